package com.velsalor.friendsplus.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.velsalor.friendsplus.AppTestCase;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.UploadImageRequst;
import com.velsalor.friendsplus.item.me.ItemMeOrder;
import com.velsalor.friendsplus.request.housing.RoomAuditSaveRequest;
import com.velsalor.friendsplus.request.order.OrdersStatusRequest;
import com.velsalor.friendsplus.ui.booking.BookingApplytActivity;
import com.velsalor.friendsplus.ui.booking.PayActivity;
import com.velsalor.friendsplus.ui.housing.details.CalendarActivity;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.view.calendar.CalendarPickerView;
import com.velsalor.friendsplus.view.calendar.entity.MonthCellDescriptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.Backend;
import backend.Server;
import backend.Users;
import me.velsalor.protocol.vo.basic.upload.ImageUploadResp;
import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.room.info.RoomAuditSaveResp;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the booking jobs share: a host who posts a room through the app's own requests (a photo upload, then
 * RoomAuditSaveRequest), a guest who signs in, the room's page opened as the app opens it, and dates picked on
 * the calendar as a user taps them.
 */
public abstract class BookingCase extends AppTestCase {

	/** One request's answer: the parsed body, or the failure's message. */
	protected static class Reply<T> implements OnParseObserver<T>, OnFailSessionObserver {
		T body;
		String error;
		boolean done;

		@Override
		public void onParseSuccess(T body, int requestId, Object callBackData) {
			this.body = body;
			done = true;
		}

		@Override
		public void onFailSession(String error, int failCode, int requestId, Object callBackData) {
			this.error = error;
			done = true;
		}

		T await() {
			waitFor(() -> done);
			assertNull(error, error);
			return body;
		}
	}

	/** A published room and its host. */
	protected static class Room {
		int id;
		Users.User host;
	}

	/** A new host signs in, uploads a photo and submits a room (100 a night, 120 at weekends, 8.5折 a week, for 2). */
	protected Room postRoom(String title, int sexLimit) throws Exception {
		return postRoom(signIn(), title, sexLimit);
	}

	/** The signed-in host uploads a photo and submits another room. */
	protected Room postRoom(Users.User host, String title, int sexLimit) throws Exception {
		Room room = new Room();
		room.host = host;
		Reply<BaseVo<ImageUploadResp>> upload = new Reply<>();
		new UploadImageRequst(upload, upload, photo().getAbsolutePath(), "room", 3);
		String photo = upload.await().getData().getImgUrl();

		CommitRoomData data = new CommitRoomData();
		data.setRoomType(1);
		data.setTitle(title);
		data.setRoomDesc("安静的两居，步行到西湖");
		data.setPhoto(new Gson().toJson(Collections.singletonList(photo)));
		AddressInfoData address = new AddressInfoData();
		address.setCity("杭州");
		address.setArea("西湖区");
		address.setRoad("北山街");
		data.setAddressInfo(new Gson().toJson(address));
		AmountData amount = new AmountData();
		amount.setDayMoney(100);
		amount.setWeekendMoney(120);
		amount.setSevenMoney(85);
		data.setAmount(new Gson().toJson(amount));
		DataInfoData info = new DataInfoData();
		info.setMaxNum(2);
		data.setDataInfo(new Gson().toJson(info));
		data.setSexLimit(sexLimit);
		Reply<BaseVo<RoomAuditSaveResp>> save = new Reply<>();
		new RoomAuditSaveRequest(save, save, data);
		room.id = save.await().getData().getRoomId();
		return room;
	}

	/** A small picture file, as the camera or a crop would leave it. */
	protected static File photo() throws Exception {
		File file = File.createTempFile("photo", ".png");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff3a94ec);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private static int guests;

	/** A new account that signs in; complete when it already has an avatar, identity tags and an age (Utils.isOrder). */
	protected Users.User guest(boolean complete) {
		Users.User user = Backend.account(newPhone(), PASSWORD, "房客" + (++guests));
		if (complete) {
			user.avatar = Server.base() + "/img/avatar.png";
			user.userStatus = "摄影,旅行";
			user.ageTag = "90";
		}
		logIn(user);
		return user;
	}

	/** The signed-in guest books room for the nights from day from to day to, through its page and the booking form. */
	protected void book(Room room, int from, int to) {
		ListingsDetailsActivity details = openRoom(room.id);
		details.findViewById(R.id.acceding).performClick();
		BookingApplytActivity booking = next(BookingApplytActivity.class);
		pickStay(booking, from, to);
		waitFor(() -> !"￥0".equals(((TextView) booking.findViewById(R.id.apply_price)).getText().toString()));
		booking.findViewById(R.id.send_order).performClick();
		waitFor(() -> booking.isFinishing());
	}

	/** What the pay jobs share: the guest's "my bookings", the booking's order id and its price. */
	protected ActivityController<OrderActivity> orders;
	protected int orderId;
	protected float money;

	/** A booking of 4 nights accepted by its host; the guest opens it from "my bookings" with "去付款". */
	protected PayActivity accepted(String title) throws Exception {
		Room room = postRoom(title, 0);
		Users.User guest = guest(true);
		book(room, 1, 5);
		orders = Robolectric.buildActivity(OrderActivity.class, new Intent(app(), OrderActivity.class).putExtra("type", 1)).setup();
		waitFor(() -> row(orders.get(), ItemMeOrder.class, title) != null);
		ItemMeOrder row = row(orders.get(), ItemMeOrder.class, title);
		orderId = Integer.parseInt(text(row, R.id.order_numbering).replace("订单编号:", ""));
		money = Float.parseFloat(text(row, R.id.rate_total).replaceAll("[^0-9.]", ""));
		logIn(room.host);
		Reply<Boolean> accept = new Reply<>();
		new OrdersStatusRequest(accept, accept, orderId, 1);
		accept.await();

		logIn(guest);
		orders = Robolectric.buildActivity(OrderActivity.class, new Intent(app(), OrderActivity.class).putExtra("type", 1)).setup();
		waitFor(() -> row(orders.get(), ItemMeOrder.class, "等待付款") != null);
		row = row(orders.get(), ItemMeOrder.class, title);
		assertEquals("去付款", text(row, R.id.order_phone));
		drain();
		row.findViewById(R.id.order_phone).performClick();
		Intent[] pay = new Intent[1];
		waitFor(() -> (pay[0] = nextStarted()) != null);
		assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
		ShadowToast.reset();
		PayActivity activity = start(PayActivity.class, pay[0]);
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading.isShowing() && texts(activity).contains("住宿基金:1张可用"));
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(texts(activity).contains("实付金额:" + money + " 元"));
		assertTrue(texts(activity).contains(title));
		return activity;
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The list row of type (an ItemMeOrder or ItemOrder) that shows text, or null; rows below the screen too. */
	protected static <T extends View> T row(Activity activity, Class<T> type, String text) {
		for (T row : rows(activity, type)) {
			if (shows(row, text)) {
				return row;
			}
		}
		return null;
	}

	/** Every list row of type on a screen. */
	@SuppressWarnings("unchecked")
	protected static <T extends View> List<T> rows(Activity activity, Class<T> type) {
		List<T> rows = new ArrayList<T>();
		for (View list : all(activity.getWindow().getDecorView())) {
			if (list instanceof ListView && list.isShown()) {
				Adapter adapter = ((ListView) list).getAdapter();
				for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
					View view = adapter.getView(i, null, (ListView) list);
					if (type.isInstance(view)) {
						rows.add((T) view);
					}
				}
			}
		}
		return rows;
	}

	private static boolean shows(View row, String text) {
		for (View part : all(row)) {
			if (part instanceof TextView && text.equals(((TextView) part).getText().toString())) {
				return true;
			}
		}
		return false;
	}

	/** The room's page, as a row or card opens it, with the room's answers in. */
	protected ListingsDetailsActivity openRoom(int roomId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListingsDetailsActivity.class);
		intent.putExtra("roomId", roomId);
		ListingsDetailsActivity details = start(ListingsDetailsActivity.class, intent);
		waitFor(() -> texts(details).toString().contains("北山街"));
		settle();
		return details;
	}

	/** The next started screen of type, built from the Intent the app started. */
	protected <T extends Activity> T next(Class<T> type) {
		Intent intent = nextStarted();
		while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
			intent = nextStarted();
		}
		assertNotNull("no " + type.getSimpleName() + " started", intent);
		return start(type, intent);
	}

	/** Forgets the screens started so far. */
	protected void drain() {
		while (nextStarted() != null) {
			// older starts
		}
	}

	/** Midnight, days from today. */
	protected static Date day(int days) {
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		day.add(Calendar.DAY_OF_MONTH, days);
		return day.getTime();
	}

	protected static String name(Date day) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day);
	}

	/** Taps the check-in and check-out days on the booking's calendar and confirms; the result goes back to booking. */
	protected void pickStay(BookingApplytActivity booking, int from, int to) {
		booking.findViewById(R.id.select_calendar).performClick();
		CalendarActivity calendar = next(CalendarActivity.class);
		tapDay(calendar, day(from));
		tapDay(calendar, day(to));
		calendar.findViewById(R.id.text_right).performClick();
		shadowOf(booking).receiveResult(new Intent(booking, CalendarActivity.class), shadowOf(calendar).getResultCode(),
				shadowOf(calendar).getResultIntent());
	}

	/** Taps a day's cell on a calendar, as a finger does. */
	protected static void tapDay(Activity calendar, Date day) {
		cell(calendar, day).performClick();
	}

	/** A day's cell on a calendar (its MonthCellDescriptor is its tag). */
	protected static View cell(Activity calendar, Date day) {
		CalendarPickerView picker = (CalendarPickerView) calendar.findViewById(R.id.calendar_view);
		for (int month = 0; month < picker.getAdapter().getCount(); month++) {
			View cell = find(picker.getAdapter().getView(month, null, picker), day);
			if (cell != null) {
				return cell;
			}
		}
		throw new AssertionError("no cell for " + name(day));
	}

	private static View find(View view, Date day) {
		Object tag = view.getTag();
		if (tag instanceof MonthCellDescriptor) {
			MonthCellDescriptor cell = (MonthCellDescriptor) tag;
			return cell.isMonth() && cell.getDate().equals(day) ? view : null;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), day);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A view and every view inside it. */
	protected static List<View> all(View view) {
		List<View> views = new ArrayList<View>();
		views.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				views.addAll(all(((ViewGroup) view).getChildAt(i)));
			}
		}
		return views;
	}
}
