/*
 * Tests the orders screen from both sides: opened with type 1 it lists the current user's
 * bookings, and with type 0 the orders on that user's rooms. Each test books as one or more
 * guests, then uses logIn to act as the host, so the list and buttons a row shows depend on who is
 * logged in. Rows are found by their shown text through await, which also waits until every pull
 * list has finished refreshing, and order ids are parsed back out of the rows. acceptAndPay skips
 * the screens: it accepts by request as the host, marks the order paid through Backend, and leaves
 * the host logged in.
 */
package com.velsalor.friendsplus.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.RemindDialog;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.item.me.ItemMeOrder;
import com.velsalor.friendsplus.item.me.ItemOrder;
import com.velsalor.friendsplus.request.housing.OthersRoomInfoRequest;
import com.velsalor.friendsplus.request.order.OrdersStatusRequest;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.housing.details.CalendarActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.ui.me.EarningsActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.request.reviews.RoomCommentAddRequest;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.reviews.ListingsReviewsActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsHousingActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsPersonalActivity;

import com.velsalor.friendsplus.view.calendar.entity.MonthCellDescriptor;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.Users;
import me.velsalor.protocol.vo.user.room.OthersRoomInfoResp;

/** My orders, the guest's order actions and the host's order actions. */
public class OrderJobsTest extends BookingCase {

	/**
	 * type 0 lists the orders on the user's rooms and 1 the user's own bookings, as the tests use
	 * them.
	 */
	private OrderActivity orders(int type) {
		return start(OrderActivity.class, new Intent(app(), OrderActivity.class).putExtra("type", type));
	}

	/** The row that shows text, once the lists have come and the list has it. */
	private <T extends View> T await(OrderActivity orders, Class<T> type, String text) {
		// The lambda only yields a boolean, so the row is looked up once more after the wait; no
		// row is taken while any list is still refreshing.
		waitFor(() -> loaded(orders) && row(orders, type, text) != null);
		return row(orders, type, text);
	}

	private static boolean loaded(OrderActivity orders) {
		// Walks every view under the window and answers false at the first PullListView still
		// refreshing; a screen with no pull list counts as loaded.
		for (View view : all(orders.getWindow().getDecorView())) {
			if (view instanceof PullListView && ((PullListView) view).isRefreshing()) {
				return false;
			}
		}
		return true;
	}

	private static int orderId(View row) {
		// Example: a row showing 订单编号:57 gives 57; any other leftover text makes parseInt throw.
		return Integer.parseInt(text(row, R.id.order_numbering).replace("订单编号:", ""));
	}

	/** The host accepts the booking shown in row, and a payment confirmation makes it paid (only a test may). */
	private void acceptAndPay(Users.User host, int orderId) throws Exception {
		// The status change must come from the host, so this switches the login and does not
		// switch back; callers log in again as the guest when they need to.
		logIn(host);
		Reply<Boolean> accept = new Reply<>();
		// The request is sent on construction, with the Reply as both its listeners; status 1 is
		// used here as accept, which turns the order to 等待付款.
		new OrdersStatusRequest(accept, accept, orderId, 1);
		accept.await();
		// Payment skips WeChat Pay and Alipay: the backend marks the order paid directly.
		Backend.paid(orderId);
	}

	/** 27: the guest's booking under "my bookings", the same booking under the host's "orders on my rooms". */
	@Test
	public void myOrdersShowBothSides() throws Exception {
		Room room = postRoom("订单里的房子", 0);
		Users.User guest = guest(true);
		// Books nights 1 to 3 as the guest just created.
		book(room, 1, 3);
		OrderActivity mine = orders(1);
		ItemMeOrder booked = await(mine, ItemMeOrder.class, "订单里的房子");
		assertEquals("等待房东确认", text(booked, R.id.order_state));
		assertEquals("取消订单", text(booked, R.id.order_clean));
		// A waiting booking shows no contact button on the guest's side.
		assertEquals(View.GONE, booked.findViewById(R.id.order_phone).getVisibility());

		// The host sees the same order under type 0, labelled with the guest's real name.
		logIn(room.host);
		OrderActivity theirs = orders(0);
		ItemOrder order = await(theirs, ItemOrder.class, "订单里的房子");
		assertEquals(guest.trueName + "(在线聊天)", text(order, R.id.tenant_name));
		assertEquals("接受订单", text(order, R.id.order_phone));
		assertEquals("拒绝订单", text(order, R.id.order_clean));
		// Both rows carry the same order number.
		assertEquals(orderId(booked), orderId(order));
	}

	/** 27: with no orders, the rooms tab leads to posting a room and the bookings tab back to the rooms. */
	@Test
	public void emptyOrdersLeadToPostingAndToRooms() {
		guest(false);
		// MainActivity is started first so that leaving the orders screen lands on it, where the
		// housing tab is then checked.
		MainActivity main = start(MainActivity.class);
		OrderActivity orders = orders(0);
		waitFor(() -> texts(orders).contains("上传房源"));
		drain();
		click(orders, "上传房源");
		assertEquals(EditListingsActivity.class.getName(), nextStarted().getComponent().getClassName());

		// me_order switches to the bookings tab, whose empty state points back to the rooms.
		orders.findViewById(R.id.me_order).performClick();
		waitFor(() -> texts(orders).contains("发现好房子"));
		click(orders, "发现好房子");
		assertTrue(orders.isFinishing());
		settle();
		assertTrue(((RadioButton) main.findViewById(R.id.tab_housing)).isChecked());
	}

	/**
	 * Taps the first shown TextView whose text equals text, in the order all() yields views;
	 * hidden views are skipped, and finding nothing fails the test.
	 */
	private static void click(OrderActivity activity, String text) {
		for (View view : all(activity.getWindow().getDecorView())) {
			if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
				view.performClick();
				return;
			}
		}
		throw new AssertionError("nothing shows " + text);
	}

	/** 30: the guest cancels a waiting booking; once a booking is paid and its stay has come, calls the host and reviews. */
	@Test
	public void guestCancelsCallsTheHostAndReviews() throws Exception {
		Room room = postRoom("房客操作的房子", 0);
		Users.User guest = guest(true);
		book(room, 3, 5);
		OrderActivity orders = orders(1);
		ItemMeOrder booked = await(orders, ItemMeOrder.class, "房客操作的房子");
		booked.findViewById(R.id.order_clean).performClick();
		ErrorDialog ask = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("是否真的取消订单?", ask.errorContent.getText().toString());
		ask.save.performClick();
		// The confirmation is itself an ErrorDialog, so the wait needs a newer one that is not
		// ask.
		waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog() instanceof ErrorDialog);
		ErrorDialog done = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("取消订单成功", done.errorTitle.getText().toString());
		drain();
		// The success dialog's button leads to EarningsActivity.
		done.save.performClick();
		assertEquals(EarningsActivity.class.getName(), nextStarted().getComponent().getClassName());
		waitFor(() -> "房客取消".equals(text(await(orders, ItemMeOrder.class, "房客操作的房子"), R.id.order_state)));
		// Still one row: the cancelled booking is reloaded in the list, not added a second time.
		assertEquals("the list reloads in place", 1, rows(orders, ItemMeOrder.class).size());

		// Nights 0 to 1: once paid, this stay has begun, so the row turns to 已入住.
		book(room, 0, 1);
		// Found by its waiting state, since the cancelled booking now reads 房客取消; orders(1) starts
		// a fresh list for this guest.
		int stay = orderId(await(orders(1), ItemMeOrder.class, "等待房东确认"));
		acceptAndPay(room.host, stay);
		// acceptAndPay left the host logged in.
		logIn(guest);
		OrderActivity after = orders(1);
		ItemMeOrder stayed = await(after, ItemMeOrder.class, "订单编号:" + stay);
		assertEquals("已入住", text(stayed, R.id.order_state));
		assertEquals("联系房东", text(stayed, R.id.order_phone));
		// With CALL_PHONE granted, the button shows a dialog holding the host's number, and its
		// confirm starts ACTION_CALL.
		shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
		stayed.findViewById(R.id.order_phone).performClick();
		ErrorDialog phone = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertTrue(phone.errorContent.getText().toString().contains(room.host.phone));
		drain();
		phone.save.performClick();
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + room.host.phone, call.getDataString());

		// After the stay, the cancel button reads 去点评 and opens the room review screen.
		assertEquals("去点评", text(stayed, R.id.order_clean));
		stayed.findViewById(R.id.order_clean).performClick();
		assertEquals(ReviewsHousingActivity.class.getName(), nextStarted().getComponent().getClassName());

		// 21: the review written there shows on the room's page, whose link opens all its reviews.
		Reply<Boolean> review = new Reply<>();
		// The review is posted by request for order stay, because the review screen is only
		// checked to open; the room page must then show it.
		new RoomCommentAddRequest(review, review, stay, "院子很安静，房东很热情，下次还来住。", 5);
		review.await();
		ListingsDetailsActivity details = openRoom(room.id);
		assertTrue(texts(details).contains("院子很安静，房东很热情，下次还来住。"));
		details.findViewById(R.id.reviews_more_view).performClick();
		assertEquals(ListingsReviewsActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** 31: the host accepts one booking and refuses another, then blocks those days; calls a guest who stays and reviews. */
	@Test
	public void hostAcceptsRefusesCallsAndReviews() throws Exception {
		Room room = postRoom("房东操作的房子", 0);
		// Each guest(true) creates a new guest who books right after: the first guest books nights
		// 1 to 3, the second 4 to 6 and the third 0 to 1.
		Users.User first = guest(true);
		book(room, 1, 3);
		Users.User second = guest(true);
		book(room, 4, 6);
		Users.User third = guest(true);
		book(room, 0, 1);

		logIn(room.host);
		OrderActivity orders = orders(0);
		// Host rows are told apart by the guest name shown in tenant_name.
		ItemOrder accept = await(orders, ItemOrder.class, first.trueName + "(在线聊天)");
		accept.findViewById(R.id.order_phone).performClick();
		ErrorDialog ask = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("您确认接受订单吗?", ask.errorContent.getText().toString());
		ask.save.performClick();
		// Accepting moves the order to 等待付款.
		waitFor(() -> "等待付款".equals(text(await(orders, ItemOrder.class, first.trueName + "(在线聊天)"), R.id.order_state)));

		ItemOrder refuse = await(orders, ItemOrder.class, second.trueName + "(在线聊天)");
		refuse.findViewById(R.id.order_clean).performClick();
		ask = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("您确认拒绝订单吗？", ask.errorContent.getText().toString());
		ask.save.performClick();
		// After a refusal a RemindDialog offers to block dates, and its save opens the room
		// calendar.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof RemindDialog);
		drain();
		ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
		CalendarActivity calendar = next(CalendarActivity.class);
		// Day 1 belongs to the accepted booking, so its cell is already leased.
		assertTrue("the accepted nights are taken", ((MonthCellDescriptor) cell(calendar, day(1)).getTag()).isLeased());
		// Days 4 and 5 are the refused booking's nights (4 to 6, with the checkout day excluded).
		tapDay(calendar, day(4));
		tapDay(calendar, day(5));
		calendar.findViewById(R.id.text_right).performClick();
		waitFor(() -> calendar.isFinishing());
		// Ban days are read back from the room info, in the form name(day) gives.
		Reply<BaseVo<OthersRoomInfoResp>> info = new Reply<>();
		new OthersRoomInfoRequest(info, info, room.id);
		List<String> banned = info.await().getData().getRoomData().getBanDay();
		assertTrue(banned.toString(), banned.containsAll(Arrays.asList(name(day(4)), name(day(5)))));
		waitFor(() -> "房东拒绝".equals(text(await(orders, ItemOrder.class, second.trueName + "(在线聊天)"), R.id.order_state)));

		// acceptAndPay leaves the host logged in, which is the user this list needs.
		int stay = orderId(await(orders, ItemOrder.class, third.trueName + "(在线聊天)"));
		acceptAndPay(room.host, stay);
		OrderActivity after = orders(0);
		ItemOrder stayed = await(after, ItemOrder.class, "订单编号:" + stay);
		assertEquals("已入住", text(stayed, R.id.order_state));
		shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
		stayed.findViewById(R.id.order_phone).performClick();
		ErrorDialog phone = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertTrue(phone.errorContent.getText().toString().contains(third.phone));
		drain();
		phone.save.performClick();
		assertEquals("tel:" + third.phone, nextStarted().getDataString());
		assertEquals("去点评", text(stayed, R.id.order_clean));
		// For the host, 去点评 opens the review of the guest, not of the room.
		stayed.findViewById(R.id.order_clean).performClick();
		assertEquals(ReviewsPersonalActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
