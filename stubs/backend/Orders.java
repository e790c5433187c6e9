/*
 * Each handler that register() binds on Rooms reads and changes three tables kept here: the
 * bookings, each user's coupons and each user's ledger. Reading a booking's state through status()
 * can itself move it from paid to stayed, and looking up a user's coupons through coupons()
 * creates the welcome coupon on the first look, so even lookups change state. add() writes the
 * ledger entry and moves the user's balance together, rounding the balance to cents.
 */
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.velsalor.protocol.vo.common.CouponInfoData;
import me.velsalor.protocol.vo.common.IncomeListData;
import me.velsalor.protocol.vo.room.orders.CalcOrderTotalMoneyReq;
import me.velsalor.protocol.vo.room.orders.CalcOrderTotalMoneyResp;
import me.velsalor.protocol.vo.room.orders.CheckOrderStatusReq;
import me.velsalor.protocol.vo.room.orders.GetNotifyUrlReq;
import me.velsalor.protocol.vo.room.orders.GetNotifyUrlResp;
import me.velsalor.protocol.vo.room.orders.MyOrderInfoReq;
import me.velsalor.protocol.vo.room.orders.MyOrderInfoResp;
import me.velsalor.protocol.vo.room.orders.OrderProcessReq;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersReq;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersResp;
import me.velsalor.protocol.vo.room.orders.PostWxReq;
import me.velsalor.protocol.vo.room.orders.PostWxResp;
import me.velsalor.protocol.vo.room.orders.ResetOrderCouponInfoReq;
import me.velsalor.protocol.vo.room.orders.TotalFeeReq;
import me.velsalor.protocol.vo.room.orders.TotalFeeResp;
import me.velsalor.protocol.vo.user.account.WithdrawalsReq;
import me.velsalor.protocol.vo.user.coupon.CouponAmountOfEachStatusResp;
import me.velsalor.protocol.vo.user.coupon.CouponAmountOfUsableStatusReq;
import me.velsalor.protocol.vo.user.coupon.CouponAmountOfUsableStatusResp;
import me.velsalor.protocol.vo.user.coupon.CouponListReq;
import me.velsalor.protocol.vo.user.coupon.CouponListResp;
import me.velsalor.protocol.vo.user.income.IncomeListReq;
import me.velsalor.protocol.vo.user.income.IncomeListResp;
import me.velsalor.protocol.vo.user.income.InfoResp;

/**
 * Part of the backend stand-in server (see Server, Rooms): bookings and their states, the payment paths, coupons
 * (the app's 住宿基金) and each user's balance with its income and withdrawals.
 *
 * A booking's total is the price of its nights (per-date price, else weekend or day price) less the room's 7- or
 * 30-day discount, less a coupon. States as the screens read them: 3 waiting for the host, 1 accepted and waiting
 * for payment, 2 paid, 4 invalid, 5 refused, 6 cancelled by the guest, 8 stayed (a paid booking once its first
 * night has come). Payment is stood in for as unpaid: the payment paths answer, nothing becomes paid by itself and
 * checkStatus reports unpaid.
 */
class Orders {

	static final int WAITING = 3, ACCEPTED = 1, PAID = 2, REFUSED = 5, CANCELLED = 6, STAYED = 8;

	/** The share of a paid booking the app keeps; the stand-in keeps none. */
	static final float COMMISSION = 0f;

	/** The coupon a user holds from the start: the app's share text promises "200元住宿基金". */
	static final int WELCOME_DISCOUNT = 200;
	static final float WELCOME_MINIMUM = 400f;
	static final long WELCOME_DAYS = 90;
	/** A coupon that ends within these days counts as expiring. */
	static final long EXPIRING_DAYS = 7;

	static class Order {
		int id;
		String num;
		int roomId;
		int hostId;
		int guestId;
		long start;
		long end;
		int people;
		float money;
		int status = WAITING;
		long added;
		int couponId;
		float discount;
		int masterComment;
		int slaveComment;
	}

	static class Coupon {
		int id;
		int userId;
		String title;
		String typeName;
		int discount;
		float minimum;
		long start;
		long end;
		int orderId;
		boolean used;
	}

	/** One move of a user's balance: income, refund (positive) or withdrawal (negative). */
	static class Entry {
		long time;
		String content;
		float money;
		boolean income;
	}

	private final Rooms rooms;
	final Map<Integer, Order> orders = new LinkedHashMap<Integer, Order>();
	private final Map<Integer, List<Coupon>> coupons = new HashMap<Integer, List<Coupon>>();
	private final Map<Integer, List<Entry>> ledgers = new HashMap<Integer, List<Entry>>();
	private int nextOrder = 1;
	private int nextCoupon = 1;

	Orders(Rooms rooms) {
		this.rooms = rooms;
	}

	void register() {
		rooms.route("/api/room/orders/calcTotalMoney.do", call -> {
			CalcOrderTotalMoneyReq req = call.body(CalcOrderTotalMoneyReq.class);
			Rooms.Room room = rooms.room(req.getRoomId());
			CalcOrderTotalMoneyResp resp = new CalcOrderTotalMoneyResp();
			resp.setTotal(Rooms.total(room.data, nights(req.getStartDate(), req.getEndDate())));
			return resp;
		});
		rooms.route("/api/room/orders/comment", call -> book(call));
		rooms.route("/api/room/orders/process.do", call -> {
			OrderProcessReq req = call.body(OrderProcessReq.class);
			process(call.me(), order(req.getOrdersId()), req.getStatus());
			return null;
		});
		rooms.route("/api/room/orders/me", call -> {
			MyOrderInfoReq req = call.body(MyOrderInfoReq.class);
			int me = call.me().id;
			List<MyOrderInfoResp> list = new ArrayList<MyOrderInfoResp>();
			for (Order order : orders.values()) {
				if (req.getType() == 1 ? order.hostId == me : order.guestId == me) {
					list.add(info(order, me));
				}
			}
			Collections.reverse(list);
			return Rooms.page(list, req.getPageNum(), req.getLimitSize());
		});
		rooms.route("/api/room/orders/resetCouponInfo.do", call -> {
			Order order = guestOrder(call, call.body(ResetOrderCouponInfoReq.class).getOrderId());
			if (status(order) != ACCEPTED) {
				throw new Fail(Fail.BAD_REQUEST, "订单状态已改变");
			}
			order.couponId = 0;
			order.discount = 0;
			return null;
		});
		rooms.route("/api/room/orders/calcTotalFee.do", call -> {
			TotalFeeReq req = call.body(TotalFeeReq.class);
			Order order = guestOrder(call, req.getOrderId());
			// Coupon 0 is no coupon: the order's money, with no discount.
			Coupon coupon = req.getCouponId() == 0 ? null : coupon(order.guestId, req.getCouponId());
			if (status(order) != ACCEPTED || req.getCouponId() != 0 && (coupon == null || !usable(coupon, order))) {
				throw new Fail(Fail.BAD_REQUEST, "该住宿基金不可用于此订单");
			}
			order.couponId = req.getCouponId();
			order.discount = coupon == null ? 0 : discount(coupon, order.money);
			TotalFeeResp resp = new TotalFeeResp();
			resp.setOrderId(order.id);
			resp.setOriginalFee(order.money);
			resp.setCouponId(order.couponId);
			resp.setDiscountMoney(order.discount);
			resp.setTotalFee(order.money - order.discount);
			return resp;
		});
		// Payment: answered as an unpaid payment.
		rooms.route("/api/room/orders/postwx", call -> {
			Order order = byNum(call.body(PostWxReq.class).getOrdersNum());
			payable(call, order);
			PostWxResp resp = new PostWxResp();
			resp.setPrepayId("unpaid-" + order.num);
			resp.setNonceStr(UUID.randomUUID().toString().replace("-", ""));
			resp.setTimestamp((int) Rooms.now());
			resp.setPackage("Sign=WXPay");
			resp.setPartnerid("");
			resp.setSign("");
			return resp;
		});
		rooms.route("/api/room/orders/getNotifyURL", call -> {
			GetNotifyUrlReq req = call.body(GetNotifyUrlReq.class);
			Order order = order(req.getOrdersId());
			payable(call, order);
			GetNotifyUrlResp resp = new GetNotifyUrlResp();
			resp.setNotifyUr(notifyUrl(order));
			return resp;
		});
		rooms.route("/api/room/orders/checkStatus.do", call -> {
			Order order = order(call.body(CheckOrderStatusReq.class).getOrderId());
			int me = call.me().id;
			if (order.guestId != me && order.hostId != me) {
				throw new Fail(Fail.NOT_FOUND, "订单不存在");
			}
			Map<String, Object> resp = new LinkedHashMap<String, Object>();
			resp.put("OrderId", order.id);
			resp.put("Status", status(order));
			resp.put("Paid", status(order) == PAID || status(order) == STAYED);
			return resp;
		});
		rooms.route("/api/room/orders/countSuccess.do", call -> {
			int me = call.me().id;
			int count = 0;
			for (Order order : orders.values()) {
				count += order.guestId == me && (status(order) == PAID || status(order) == STAYED) ? 1 : 0;
			}
			Map<String, Object> resp = new LinkedHashMap<String, Object>();
			resp.put("Count", count);
			return resp;
		});
		// Coupons.
		rooms.route("/api/user/coupon/list.do", call -> {
			CouponListReq req = call.body(CouponListReq.class);
			List<CouponInfoData> list = new ArrayList<CouponInfoData>();
			for (Coupon coupon : coupons(call.me().id)) {
				if (req.getType() != 1 || state(coupon) == 3) {
					list.add(info(coupon));
				}
			}
			CouponListResp resp = new CouponListResp();
			resp.setCouponList(Rooms.page(list, req.getCurrPage(), req.getPageSize()));
			return resp;
		});
		rooms.route("/api/user/coupon/getAllAmount.do", call -> {
			int activated = 0, expiring = 0, expired = 0;
			long soon = System.currentTimeMillis() + EXPIRING_DAYS * 86400000L;
			for (Coupon coupon : coupons(call.me().id)) {
				int state = state(coupon);
				activated += state == 3 ? 1 : 0;
				expiring += state == 3 && coupon.end < soon ? 1 : 0;
				expired += state == 6 ? 1 : 0;
			}
			CouponAmountOfEachStatusResp resp = new CouponAmountOfEachStatusResp();
			resp.setActivatedAmount(activated);
			resp.setExpiringAmount(expiring);
			resp.setExpiredAmount(expired);
			return resp;
		});
		rooms.route("/api/user/coupon/getUsableAmount.do", call -> {
			Order order = guestOrder(call, call.body(CouponAmountOfUsableStatusReq.class).getOrderId());
			int usable = 0;
			for (Coupon coupon : coupons(order.guestId)) {
				usable += usable(coupon, order) ? 1 : 0;
			}
			CouponAmountOfUsableStatusResp resp = new CouponAmountOfUsableStatusResp();
			resp.setUsableAmount(usable);
			return resp;
		});
		// Income and withdrawals.
		rooms.route("/api/user/income/info", call -> {
			Users.User me = call.me();
			float total = 0, month = 0;
			Calendar now = Calendar.getInstance();
			List<IncomeListData> list = new ArrayList<IncomeListData>();
			for (Entry entry : ledger(me.id)) {
				Calendar at = Calendar.getInstance();
				at.setTimeInMillis(entry.time * 1000L);
				if (entry.income) {
					total += entry.money;
					if (at.get(Calendar.YEAR) == now.get(Calendar.YEAR) && at.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
						month += entry.money;
					}
				}
				IncomeListData item = new IncomeListData();
				item.setAddDate(String.valueOf(entry.time));
				item.setContent(entry.content);
				item.setMoney(Rooms.money(entry.money));
				list.add(0, item);
			}
			InfoResp resp = new InfoResp();
			resp.setCapital(Rooms.money(me.balance));
			resp.setTotalIncome(Rooms.money(total));
			resp.setMonthIncome(Rooms.money(month));
			resp.setIncomeList(list);
			return resp;
		});
		rooms.route("/api/user/income/list", call -> {
			IncomeListReq req = call.body(IncomeListReq.class);
			List<IncomeListResp> list = new ArrayList<IncomeListResp>();
			for (Entry entry : ledger(call.me().id)) {
				// type 1: the earnings only (收益明细); any other type: every move of the balance
				if (req.getType() != 1 || entry.income) {
					IncomeListResp item = new IncomeListResp();
					item.setAdd_date(String.valueOf(entry.time));
					item.setMessage(entry.content);
					item.setMoney(Rooms.money(entry.money));
					list.add(0, item);
				}
			}
			return list;
		});
		rooms.route("/api/user/account/me", call -> {
			Users.User me = call.me();
			WithdrawalsReq req = call.body(WithdrawalsReq.class);
			if (req.getAccountMoney() <= 0) {
				throw new Fail(Fail.BAD_REQUEST, "您不可以提现0元哦");
			}
			if (req.getAccountMoney() > me.balance + 0.001) {
				throw new Fail(Fail.BAD_REQUEST, "您要提现的金额不能大于您余额");
			}
			if (!Rooms.isText(req.getCard()) || !Rooms.isText(req.getTrueName())) {
				throw new Fail(Fail.BAD_REQUEST, "请填写提现账户");
			}
			String to = req.getAccountType() == 1 ? "支付宝 " + req.getCard()
					: Rooms.text(req.getBand()) + " " + req.getCard();
			add(me.id, "提现到" + to, -req.getAccountMoney(), false);
			return null;
		});
	}

	// ---- bookings

	private List<String> nights(long start, long end) throws Fail {
		List<String> nights = Rooms.nights(start, end);
		if (start <= 0 || nights.isEmpty()) {
			throw new Fail(Fail.BAD_REQUEST, "请选择入住和离开日期");
		}
		return nights;
	}

	private PostReservedOrdersResp book(Call call) throws Fail {
		Users.User me = call.me();
		PostReservedOrdersReq req = call.body(PostReservedOrdersReq.class);
		Rooms.Room room = rooms.room(req.getRoomId());
		if (!Rooms.open(room)) {
			throw new Fail(Fail.BAD_REQUEST, "该房源已经下线");
		}
		if (room.userId == me.id) {
			throw new Fail(Fail.BAD_REQUEST, "不能预订自己的房源");
		}
		List<String> nights = nights(req.getStartDate(), req.getEndDate());
		if (nights.get(0).compareTo(Rooms.day(Rooms.now())) < 0) {
			throw new Fail(Fail.BAD_REQUEST, "入住日期已过");
		}
		int max = Rooms.dataInfo(room.data).getMaxNum();
		if (req.getPeopleNum() < 1 || max > 0 && req.getPeopleNum() > max) {
			throw new Fail(Fail.BAD_REQUEST, "入住人数超过房源可住人数");
		}
		free(room, nights, 0);
		Order order = new Order();
		order.id = nextOrder++;
		order.added = Rooms.now();
		order.num = Rooms.day(order.added).replace("-", "") + String.format("%06d", order.id);
		order.roomId = room.id;
		order.hostId = room.userId;
		order.guestId = me.id;
		order.start = Rooms.seconds(req.getStartDate());
		order.end = Rooms.seconds(req.getEndDate());
		order.people = req.getPeopleNum();
		order.money = Rooms.total(room.data, nights);
		orders.put(order.id, order);
		rooms.server.users.notice(room.userId, me, me.trueName + "申请预订您的房源「" + Rooms.text(room.data.getTitle()) + "」", 1, order.id);
		PostReservedOrdersResp resp = new PostReservedOrdersResp();
		resp.setOrdersId(order.id);
		resp.setOrdersNum(order.num);
		resp.setAmount(order.money);
		resp.setPayType(req.getPayType());
		resp.setNotifyUrl(notifyUrl(order));
		return resp;
	}

	/** A Fail when one of the nights is unavailable or taken by another booking than except. */
	private void free(Rooms.Room room, List<String> nights, int except) throws Fail {
		List<String> ban = Rooms.strings(room.data.getBanDay());
		for (Order other : orders.values()) {
			if (other.roomId == room.id && other.id != except && holds(other)) {
				for (String night : Rooms.nights(other.start, other.end)) {
					if (nights.contains(night)) {
						throw new Fail(Fail.BAD_REQUEST, "所选日期已被预订");
					}
				}
			}
		}
		for (String night : nights) {
			if (ban.contains(night)) {
				throw new Fail(Fail.BAD_REQUEST, "所选日期房东不可出租");
			}
		}
	}

	/** Whether a booking holds its nights: accepted, paid or stayed. */
	private boolean holds(Order order) {
		int status = status(order);
		return status == ACCEPTED || status == PAID || status == STAYED;
	}

	/** The booked nights of a room, yyyy-MM-dd. */
	List<String> orderDays(int roomId) {
		List<String> days = new ArrayList<String>();
		for (Order order : orders.values()) {
			if (order.roomId == roomId && holds(order)) {
				days.addAll(Rooms.nights(order.start, order.end));
			}
		}
		return days;
	}

	/** The state of a booking; a paid one turns stayed when its first night has come. */
	int status(Order order) {
		if (order.status == PAID && Rooms.day(Rooms.now()).compareTo(Rooms.day(order.start)) >= 0) {
			order.status = STAYED;
		}
		return order.status;
	}

	/** The bookings of a user, as guest or host. */
	int count(int userId) {
		int count = 0;
		for (Order order : orders.values()) {
			count += order.guestId == userId || order.hostId == userId ? 1 : 0;
		}
		return count;
	}

	Order order(int id) throws Fail {
		Order order = orders.get(id);
		if (order == null) {
			throw new Fail(Fail.NOT_FOUND, "订单不存在");
		}
		return order;
	}

	private Order byNum(String num) throws Fail {
		for (Order order : orders.values()) {
			if (order.num.equals(num)) {
				return order;
			}
		}
		throw new Fail(Fail.NOT_FOUND, "订单不存在");
	}

	private Order guestOrder(Call call, int id) throws Fail {
		Order order = order(id);
		if (order.guestId != call.me().id) {
			throw new Fail(Fail.NOT_FOUND, "订单不存在");
		}
		return order;
	}

	private void payable(Call call, Order order) throws Fail {
		if (order.guestId != call.me().id) {
			throw new Fail(Fail.NOT_FOUND, "订单不存在");
		}
		if (status(order) != ACCEPTED) {
			throw new Fail(Fail.BAD_REQUEST, "订单当前不可支付");
		}
	}

	/** Where a payment provider would confirm a payment; the stand-in has no provider, so nothing calls it. */
	private static String notifyUrl(Order order) {
		return Server.base() + "/api/room/orders/notify/" + order.num;
	}

	/** 1 the host accepts, 2 the host refuses (both while it waits), 3 the guest cancels (before the stay). */
	private void process(Users.User me, Order order, int action) throws Fail {
		int status = status(order);
		Rooms.Room room = rooms.rooms.get(order.roomId);
		String title = room == null ? "" : Rooms.text(room.data.getTitle());
		if (action == 1 || action == 2) {
			if (order.hostId != me.id) {
				throw new Fail(Fail.NOT_FOUND, "订单不存在");
			}
			if (status != WAITING) {
				throw new Fail(Fail.BAD_REQUEST, "订单状态已改变");
			}
			if (action == 1) {
				if (room != null) {
					free(room, Rooms.nights(order.start, order.end), order.id);
				}
				order.status = ACCEPTED;
				rooms.server.users.notice(order.guestId, me, me.trueName + "接受了您对「" + title + "」的预订，请尽快付款", 3, order.id);
			} else {
				order.status = REFUSED;
				rooms.server.users.notice(order.guestId, me, me.trueName + "拒绝了您对「" + title + "」的预订", 3, order.id);
			}
		} else if (action == 3) {
			if (order.guestId != me.id) {
				throw new Fail(Fail.NOT_FOUND, "订单不存在");
			}
			if (status != WAITING && status != ACCEPTED && status != PAID) {
				throw new Fail(Fail.BAD_REQUEST, "订单当前不可取消");
			}
			if (status == PAID) {
				float paid = order.money - order.discount;
				add(order.guestId, "取消订单「" + title + "」退款", paid, false);
				add(order.hostId, "房客取消订单「" + title + "」", -(order.money - commission(order)), true);
			} else {
				order.couponId = 0;
				order.discount = 0;
			}
			order.status = CANCELLED;
			rooms.server.users.notice(order.hostId, me, me.trueName + "取消了对「" + title + "」的预订", 1, order.id);
		} else {
			throw new Fail(Fail.BAD_REQUEST, "订单操作不正确");
		}
	}

	static float commission(Order order) {
		return Math.round(order.money * COMMISSION * 100) / 100f;
	}

	private MyOrderInfoResp info(Order order, int viewer) {
		boolean host = order.hostId == viewer;
		int other = host ? order.guestId : order.hostId;
		Users.User user = rooms.user(other);
		Rooms.Room room = rooms.rooms.get(order.roomId);
		MyOrderInfoResp r = new MyOrderInfoResp();
		r.setOrdersId(order.id);
		r.setOrders(order.num);
		r.setOrdersType(2);
		r.setStatus(status(order));
		r.setRoomId(order.roomId);
		r.setUserId(order.guestId);
		r.setMaskId(other);
		r.setRoomTitle(room == null ? "" : Rooms.text(room.data.getTitle()));
		r.setGuestName(user == null ? "" : user.trueName);
		r.setGuestStatus(user == null ? "" : user.userStatus);
		String phone = user == null ? "" : user.phone;
		if (!host && room != null && Rooms.isText(room.data.getMobile())) {
			phone = room.data.getMobile();
		}
		r.setPhone(phone);
		r.setFriendsLine(rooms.friendsLine(viewer, other));
		r.setCheckStartTime(String.valueOf(order.start));
		r.setCheckEndTime(String.valueOf(order.end));
		List<String> nights = Rooms.nights(order.start, order.end);
		r.setCheckNum(nights.size());
		r.setPeopleNum(order.people);
		r.setMoney(Rooms.money(order.money));
		r.setCommission(commission(order));
		r.setOrdersTime(Rooms.time(order.added));
		r.setIncome(order.money - commission(order));
		// The room's booked nights: the calendar after a refusal shows them as taken (ItemOrder.OnRemind).
		r.setOrdersDay(room == null ? new ArrayList<String>() : orderDays(room.id));
		r.setBanDay(room == null ? new ArrayList<String>() : Rooms.strings(room.data.getBanDay()));
		r.setAddressInfo(room == null ? Rooms.address(new me.velsalor.protocol.vo.common.CommitRoomData()) : Rooms.address(room.data));
		r.setMasterComment(order.masterComment);
		r.setSlaveComment(order.slaveComment);
		r.setNotifyUrl(notifyUrl(order));
		r.setDiscount(order.discount);
		r.setTotalFee(order.money - order.discount);
		r.setCancelPolicyId(room == null ? 0 : room.data.getCancelPolicyId());
		return r;
	}

	// ---- coupons

	/** A user's coupons, the welcome one made at the first look. */
	private List<Coupon> coupons(int userId) {
		List<Coupon> list = coupons.get(userId);
		if (list == null) {
			list = new ArrayList<Coupon>();
			Coupon coupon = new Coupon();
			coupon.id = nextCoupon++;
			coupon.userId = userId;
			coupon.title = "住宿基金";
			coupon.typeName = "满额减免";
			coupon.discount = WELCOME_DISCOUNT;
			coupon.minimum = WELCOME_MINIMUM;
			coupon.start = System.currentTimeMillis();
			coupon.end = coupon.start + WELCOME_DAYS * 86400000L;
			list.add(coupon);
			coupons.put(userId, list);
		}
		return list;
	}

	Coupon coupon(int userId, int couponId) {
		for (Coupon coupon : coupons(userId)) {
			if (coupon.id == couponId) {
				return coupon;
			}
		}
		return null;
	}

	/** 3 unused, 6 expired, 4 used. */
	private static int state(Coupon coupon) {
		return coupon.used ? 4 : System.currentTimeMillis() > coupon.end ? 6 : 3;
	}

	private static boolean usable(Coupon coupon, Order order) {
		return state(coupon) == 3 && System.currentTimeMillis() >= coupon.start && order.money >= coupon.minimum;
	}

	/** 满额减免 takes its amount off; another type is a rate in tenths of 折 (85 = 8.5折). */
	private static float discount(Coupon coupon, float money) {
		float off = "满额减免".equals(coupon.typeName) ? coupon.discount : money * (100 - coupon.discount) / 100f;
		return Math.round(Math.min(off, money) * 100) / 100f;
	}

	private static CouponInfoData info(Coupon coupon) {
		CouponInfoData data = new CouponInfoData();
		data.setId(coupon.id);
		data.setTitle(coupon.title);
		data.setDiscountTypeName(coupon.typeName);
		data.setDiscount(coupon.discount);
		data.setUsablePrice(coupon.minimum);
		data.setStartTime(coupon.start);
		data.setEndTime(coupon.end);
		data.setStatusDesc(state(coupon));
		return data;
	}

	// ---- balance

	private List<Entry> ledger(int userId) {
		List<Entry> list = ledgers.get(userId);
		if (list == null) {
			list = new ArrayList<Entry>();
			ledgers.put(userId, list);
		}
		return list;
	}

	/** Moves userId's balance (Users.User.balance) by money, written down in the user's ledger. */
	void add(int userId, String content, float money, boolean income) {
		Entry entry = new Entry();
		entry.time = Rooms.now();
		entry.content = content;
		entry.money = money;
		entry.income = income;
		ledger(userId).add(entry);
		Users.User user = rooms.user(userId);
		if (user != null) {
			user.balance = Math.round((user.balance + money) * 100) / 100.0;
		}
	}
}
