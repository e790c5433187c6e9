package backend;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The tests' hold on the backend stand-in: one server at a time in this JVM, on the setting's address, and
 * the test-side ways to read and set its store (a phone code from its log, an account made beforehand).
 */
public final class Backend {

	private static final String RUNNING = "backend.running";
	private static Server server;

	private Backend() {
	}

	/**
	 * This class loader's server, started when it has none running; a server that another Robolectric sandbox
	 * left running is stopped first (a sandbox's server is started anew when another sandbox stopped it).
	 */
	public static synchronized Server server() {
		if (server == null || System.getProperties().get(RUNNING) != server) {
			Object other = System.getProperties().get(RUNNING);
			try {
				if (other != null) {
					other.getClass().getMethod("stop").invoke(other);
				}
				server = Server.start();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			System.getProperties().put(RUNNING, server);
		}
		return server;
	}

	/** The phone code the server wrote to its log for phone and type (0 bind, 1 register, 3 forgotten password). */
	public static String code(int type, String phone) {
		Object code = ((Map<?, ?>) field(server().users, "codes")).get(type + ":" + phone);
		return code == null ? null : String.valueOf(code);
	}

	/** An account made in the store beforehand, as registration would make it. */
	public static Users.User account(String phone, String password, String name) {
		try {
			Method create = Users.class.getDeclaredMethod("create", String.class);
			create.setAccessible(true);
			Users.User user;
			synchronized (server()) {
				user = (Users.User) create.invoke(server.users, phone);
			}
			user.password = password;
			user.trueName = name;
			return user;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * What a payment provider's confirmation would do to an accepted booking: paid, its coupon used, the host's
	 * income in the host's balance. The stand-ins never do it (their payments stay unpaid); only a test may.
	 */
	public static void paid(int orderId) throws Fail {
		Orders orders = server().rooms.orders;
		synchronized (server) {
			Orders.Order order = orders.order(orderId);
			if (orders.status(order) != Orders.ACCEPTED) {
				throw new Fail(Fail.BAD_REQUEST, "订单当前不可支付");
			}
			Orders.Coupon coupon = orders.coupon(order.guestId, order.couponId);
			if (coupon != null) {
				coupon.used = true;
				coupon.orderId = order.id;
			}
			order.status = Orders.PAID;
			Rooms.Room room = server.rooms.rooms.get(order.roomId);
			orders.add(order.hostId, "房费收入「" + (room == null ? "" : Rooms.text(room.data.getTitle())) + "」",
					order.money - Orders.commission(order), true);
		}
	}

	static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
