/*
 * Tests the calendar of unavailable days from two entry points. One is the listing form, which
 * starts the calendar for a result. The other is the my-listings row, which also carries the
 * publish switch. Tapped days become the room's ban days, stored as a JSON list. Each path then
 * reopens the room and checks that those days are drawn as not to let. showsNotToLet is the shared
 * check, and it polls because the calendar days appear only after the screen has drawn.
 */
package com.velsalor.friendsplus.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.ui.housing.details.CalendarActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.ui.me.MyListingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Unavailable days chosen on the form, and a room's availability and publish switch. */
public class ListingCalendarJobsTest extends ListingTestCase {

	/** The calendar of screen, once drawn, shows days as not to be let. */
	private static void showsNotToLet(Activity screen, List<String> days) {
		// Each poll advances a frame and looks again. The check passes once every listed day is
		// marked, so other not-to-let days do not fail it.
		waitFor(() -> {
			frame();
			return notRentDays(screen).containsAll(days);
		});
	}

	@Test
	public void unavailableDaysChosenOnTheFormAreKeptAsTheRoomsBanDays() {
		host();
		ActivityController<EditListingsActivity> form = newForm();
		// The room data is replaced before returning to the form, so the form redraws with a
		// complete room.
		app().setCommitRoomData(completeRoom("湖边小屋"));
		EditListingsActivity shown = back(form);
		click(shown, R.id.calean_view);
		// The calendar is started for a result. The test starts it itself with that same intent so
		// its extras match, and later passes the result back by hand.
		ShadowActivity.IntentForResult pick = shadowOf(shown).getNextStartedActivityForResult();
		CalendarActivity calendar = start(CalendarActivity.class, pick.intent);
		List<String> banned = tapDays(calendar, 2);
		click(calendar, R.id.text_right);
		assertTrue(calendar.isFinishing());
		// Robolectric does not return the result by itself; receiveResult feeds the calendar's
		// result intent into the form as the answer to the pick.
		shadowOf(shown).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
		// The ban days are the Gson JSON of exactly the days tapped, in tap order.
		assertEquals(new Gson().toJson(banned), app().getCommitRoomData().getBanDay());
		assertTrue(app().isRoomEdit);
		showsNotToLet(shown, banned);

		click(shown, R.id.submit_review);
		// Submitting answers with a dialog only after the request returns, so the test waits for
		// it before reopening the room from the list.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog && ShadowDialog.getLatestDialog().isShowing());
		MyListingsActivity listings = start(MyListingsActivity.class);
		waitFor(() -> texts(listings).contains("编辑房源"));
		tap(listings, "编辑房源");
		EditListingsActivity room = follow(EditListingsActivity.class);
		waitFor(() -> texts(room).contains("湖边小屋"));
		// Seeing the days again on a reopened room shows they were kept beyond the form's own
		// state.
		showsNotToLet(room, banned);
	}

	@Test
	public void availabilityAndThePublishSwitchUpdateTheRoomAndItsRow() {
		signIn();
		publish(completeRoom("湖边小屋"));
		// The controller is kept so the list can be paused and resumed later to make it reload.
		ActivityController<MyListingsActivity> list = Robolectric.buildActivity(MyListingsActivity.class).setup();
		MyListingsActivity listings = list.get();
		waitFor(() -> texts(listings).contains("已发布，可预订房源"));
		tap(listings, "上下架");
		CalendarActivity calendar = follow(CalendarActivity.class);
		// Opening the calendar from a listing row first shows a hint dialog.
		Dialog hint = ShadowDialog.getLatestDialog();
		assertEquals("您好，点击日期变灰，可以将该日期修改成不可租状态，修改后请点击右上角保存按钮",
				((ErrorDialog) hint).errorContent.getText().toString());
		assertTrue(app().getConfig().getRoomState());
		((ErrorDialog) hint).save.performClick();
		waitFor(() -> !days(calendar.getWindow().getDecorView()).isEmpty());
		List<String> banned = tapDays(calendar, 2);
		// The toggle flips the publish switch, and saving then turns the row to its closed status.
		click(calendar, R.id.toggle_button);
		click(calendar, R.id.text_right);
		waitFor(() -> calendar.isFinishing());
		assertTrue(texts(listings).toString(), texts(listings).contains("已关闭，可编辑房源"));

		// After pause and resume the row must still read closed, so the state came from the reload
		// and not only from the screen.
		list.pause().resume();
		waitFor(() -> texts(listings).contains("已关闭，可编辑房源"));
		tap(listings, "上下架");
		CalendarActivity again = follow(CalendarActivity.class);
		Dialog latest = ShadowDialog.getLatestDialog();
		// The hint is not shown a second time: the latest dialog is either the first hint or not
		// an ErrorDialog at all.
		assertTrue("the hint shows once", latest == hint || !(latest instanceof ErrorDialog));
		waitFor(() -> !days(again.getWindow().getDecorView()).isEmpty());
		showsNotToLet(again, banned);
	}
}
