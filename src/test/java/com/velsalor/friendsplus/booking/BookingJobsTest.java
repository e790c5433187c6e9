/*
 * Drives the booking flow through the app's screens under Robolectric, using the BookingCase
 * helpers. Each test first posts a room as its host with postRoom, then switches to a guest with
 * guest(...), and only then opens the room, so the current login decides what the page offers.
 * From the room page the guest reaches the apply screen and picks nights and guests. The guest
 * then lands on the success screen or is first sent through profile completion. Refusals are read
 * from toasts and dialogs. The price helper recomputes the expected total from the weekdays of the
 * chosen nights.
 */
package com.velsalor.friendsplus.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.ui.booking.ApplySuccessActivity;
import com.velsalor.friendsplus.ui.booking.BookingApplytActivity;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.ui.me.PerfectPersonalActivity;
import com.velsalor.friendsplus.ui.me.edit.IdentityActivity;
import com.velsalor.friendsplus.ui.messgae.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import backend.Users;

/** Applying to book, completing the profile first, and the booking sent. */
public class BookingJobsTest extends BookingCase {

	/** What the stand-in's host asks for the nights from day from to day to: 120 on Fridays and Saturdays, else 100. */
	private static float price(int from, int to) {
		// Sums one rate per night over the days from up to but not including to, since the last
		// day is the checkout. Example: from 1 to 4 counts days 1, 2 and 3; if day 1 is a Friday
		// that is 120 + 120 (Saturday) + 100 (Sunday) = 340.
		float total = 0;
		for (int i = from; i < to; i++) {
			Calendar night = Calendar.getInstance();
			night.setTime(day(i));
			int week = night.get(Calendar.DAY_OF_WEEK);
			total += week == Calendar.FRIDAY || week == Calendar.SATURDAY ? 120 : 100;
		}
		// Returned as a float, so the expected label is built as "￥" + 340.0, that is "￥340.0",
		// and the apply screen has to show that same form.
		return total;
	}

	private BookingApplytActivity apply(ListingsDetailsActivity details) {
		// Tapping acceding on the room page is how a guest reaches the apply screen; next(...)
		// hands back the activity that tap started.
		details.findViewById(R.id.acceding).performClick();
		return next(BookingApplytActivity.class);
	}

	/** 24 and 26: dates and guests give the nights' total; the booking goes to the host; "联系他" and "等待订单". */
	@Test
	public void applyToBookSendsTheBooking() throws Exception {
		// The second argument is 0 here, unlike the 2 that makes a room women-only in the refusal
		// test.
		Room room = postRoom("三晚的房子", 0);
		// guest(true) gives a guest whose button reads 发送申请给房东 and who can send at once;
		// guest(false), in the profile test, gets the completion path instead.
		guest(true);
		ListingsDetailsActivity details = openRoom(room.id);
		assertEquals("8.5折/周 ", ((TextView) details.findViewById(R.id.offer_lease)).getText().toString());
		BookingApplytActivity booking = apply(details);
		assertEquals("长租折扣：8.5折/周 ", ((TextView) booking.findViewById(R.id.week_price)).getText().toString());
		assertEquals("发送申请给房东", ((TextView) booking.findViewById(R.id.send_order)).getText().toString());
		booking.findViewById(R.id.send_order).performClick();
		// Without dates the send is refused by a toast and no screen opens.
		assertEquals("请选择入住日期", ShadowToast.getTextOfLatestToast());

		pickStay(booking, 1, 4);
		String total = "￥" + price(1, 4);
		// Polled rather than read at once, because the total shows up only after the dates are
		// picked.
		waitFor(() -> total.equals(((TextView) booking.findViewById(R.id.apply_price)).getText().toString()));
		// Days 1 to 4 give 4 - 1 = 3 nights.
		assertEquals(" 共3晚", ((TextView) booking.findViewById(R.id.apply_prompt)).getText().toString());
		// One tap raises the guests from the default 1 (seen as 1人 in the profile test) to 2.
		booking.findViewById(R.id.image_plus).performClick();
		assertEquals("2人", ((TextView) booking.findViewById(R.id.details_content)).getText().toString());
		booking.findViewById(R.id.send_order).performClick();
		waitFor(() -> booking.isFinishing());

		ApplySuccessActivity sent = next(ApplySuccessActivity.class);
		SimpleDateFormat format = new SimpleDateFormat("M月dd日", Locale.getDefault());
		// The success screen must list the formatted range with its night count, the guest count
		// and the same total string the apply screen showed.
		assertTrue(texts(sent).toString(), texts(sent).containsAll(java.util.Arrays.asList(
				format.format(day(1)) + " 到 " + format.format(day(4)) + " 共3晚", "2人", total)));
		sent.findViewById(R.id.contact).performClick();
		Intent chat = nextStarted();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// source 3 marks a chat opened from the success screen; the room page uses 2.
		assertEquals(3, chat.getIntExtra("source", 0));
		assertTrue(sent.isFinishing());

		// Contacting the host closed the success screen, so it is started again with its own
		// intent to test the order button on a live screen.
		sent = start(ApplySuccessActivity.class, sent.getIntent());
		sent.findViewById(R.id.order).performClick();
		Intent orders = nextStarted();
		assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
		// type 1 opens the guest's own bookings; 0 would show the orders on the host's rooms.
		assertEquals(1, orders.getIntExtra("type", 0));
	}

	/** 24: the host's own room has no booking button; a room for women only refuses a man. */
	@Test
	public void ownRoomAndSexLimitAreRefused() throws Exception {
		Room room = postRoom("女生专属", 2);
		// Still logged in as the host who posted it, so the page hides both booking and chat.
		ListingsDetailsActivity own = openRoom(room.id);
		assertEquals(View.GONE, own.findViewById(R.id.acceding).getVisibility());
		assertEquals(View.GONE, own.findViewById(R.id.online_chat).getVisibility());

		Users.User man = guest(true);
		// The new guest is male (sex 1), which the women-only limit must refuse.
		assertEquals(1, man.sex);
		ListingsDetailsActivity details = openRoom(room.id);
		drain();
		details.findViewById(R.id.acceding).performClick();
		ErrorDialog refused = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("预订限制", refused.errorTitle.getText().toString());
		assertTrue(refused.errorContent.getText().toString().contains("仅女性好友可租"));
		// The refusal starts no activity.
		assertNull(nextStarted());
	}

	/** 24 and 25: an incomplete profile is completed first (avatar from the album, age, identity tags), then the booking is sent. */
	@Test
	public void incompleteProfileIsCompletedBeforeTheBooking() throws Exception {
		Room room = postRoom("先完善资料", 0);
		// A guest whose profile is incomplete, so the send button promises completion first.
		guest(false);
		BookingApplytActivity booking = apply(openRoom(room.id));
		assertEquals("完善个人信息后发送申请", ((TextView) booking.findViewById(R.id.send_order)).getText().toString());
		pickStay(booking, 2, 3);
		// Only waits for some nonzero price; the exact total is checked in the first test.
		waitFor(() -> !"￥0".equals(((TextView) booking.findViewById(R.id.apply_price)).getText().toString()));
		booking.findViewById(R.id.send_order).performClick();
		PerfectPersonalActivity perfect = next(PerfectPersonalActivity.class);
		assertEquals("发送申请给房东", ((TextView) perfect.findViewById(R.id.submit)).getText().toString());
		perfect.findViewById(R.id.submit).performClick();
		// Submit checks the missing pieces in turn: avatar, then age, then identity tags, each
		// refused with its own toast.
		assertEquals("请上传头像，让房东认得您", ShadowToast.getTextOfLatestToast());

		// The avatar: the album, then the crop, then the upload.
		perfect.findViewById(R.id.perfect_avatar_view).performClick();
		PopupWindow sheet = shadowOf(app()).getLatestPopupWindow();
		sheet.getContentView().findViewById(R.id.popup_photo_album).performClick();
		// The album is opened for a result, and the test answers it with a file Uri of photo().
		Intent album = shadowOf(perfect).getNextStartedActivityForResult().intent;
		shadowOf(perfect).receiveResult(album, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
		// The album's answer makes the screen start a crop for a result, naming in EXTRA_OUTPUT
		// where the cropped image goes.
		Intent crop = shadowOf(perfect).getNextStartedActivityForResult().intent;
		Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// No crop runs here, so the test writes the photo to that output path itself before
		// reporting RESULT_OK, and the upload reads it from there.
		Files.copy(photo().toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		shadowOf(perfect).receiveResult(crop, android.app.Activity.RESULT_OK, null);
		waitFor(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
		// After the upload the stored avatar is a web address.
		assertTrue(app().getMeUserPre().getAvatar().startsWith("http"));

		// The age, from the age window.
		perfect.findViewById(R.id.perfect_age).findViewById(R.id.perfect_view).performClick();
		ListView ages = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		// The third row of the age list (position 2) is stored as age tag 90.
		shadowOf(ages).performItemClick(2);
		waitFor(() -> "修改年龄成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("90", app().getMeUserPre().getAgeTag());
		perfect.findViewById(R.id.submit).performClick();
		assertEquals("请填写您的个性标签", ShadowToast.getTextOfLatestToast());

		// The identity tags, in their editor.
		perfect.findViewById(R.id.perfect_personality).findViewById(R.id.perfect_view).performClick();
		IdentityActivity identity = next(IdentityActivity.class);
		// A tag is typed and added, then saved with text_right, which closes the editor and stores
		// the tags.
		type(identity, R.id.identity, "摄影师");
		identity.findViewById(R.id.add_identity).performClick();
		identity.findViewById(R.id.text_right).performClick();
		waitFor(() -> identity.isFinishing());
		assertEquals("摄影师", app().getMeUserPre().getUsersTatus());

		perfect.findViewById(R.id.submit).performClick();
		waitFor(() -> perfect.isFinishing());
		// Submitting sends the booking and closes both the profile screen and the apply screen
		// beneath it.
		assertTrue(booking.isFinishing());
		ApplySuccessActivity sent = next(ApplySuccessActivity.class);
		// Guests were never raised, so the booking is for 1人.
		assertTrue(texts(sent).toString(), texts(sent).contains("1人"));
		// Afterwards the app holds no pending booking request.
		assertNull(app().getPostReservedOrdersReq());
	}
}
