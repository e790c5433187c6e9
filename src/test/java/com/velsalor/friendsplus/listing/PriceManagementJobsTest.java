/*
 * Publishes a room and sets a special price on two dates and a new day price on its price screen.
 * It checks that the listing row and the calendar show both prices after reopening. It then signs
 * in again, books across those dates, and checks the total: two special nights at 300 and one
 * ordinary night at 220 give 820. The listing screen stays under its controller so resuming it
 * reloads the rows.
 */
package com.velsalor.friendsplus.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.booking.BookingApplytActivity;
import com.velsalor.friendsplus.ui.housing.details.CalendarActivity;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.listings.PriceManagementActivity;
import com.velsalor.friendsplus.ui.me.MyListingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.List;

/** Per-date prices and the day price of a room, then shown on its calendar and totalled when booked. */
@Config(qualifiers = "h2000dp")
public class PriceManagementJobsTest extends ListingTestCase {

	@Test
	public void perDatePricesAndTheDayPriceAreSavedShownAndTotalledWhenBooked() {
		signIn();
		int roomId = publish(completeRoom("湖边小屋"));
		ActivityController<MyListingsActivity> list = Robolectric.buildActivity(MyListingsActivity.class).setup();
		MyListingsActivity listings = list.get();
		waitFor(() -> texts(listings).contains("湖边小屋"));
		tap(rowOf(listings, "湖边小屋"), "改价");
		PriceManagementActivity prices = follow(PriceManagementActivity.class);
		// The calendar fills from the server, so the test waits for clickable days.
		waitFor(() -> !days(prices.getWindow().getDecorView()).isEmpty());
		// tapDays selects the first two clickable days after today and answers them as yyyy-MM-dd.
		List<String> special = tapDays(prices, 2);
		// The save button appears once dates are selected.
		assertEquals(View.VISIBLE, prices.findViewById(R.id.price_save).getVisibility());
		click(prices, R.id.price_save);
		// Saving opens a popup that takes one price for the selected dates.
		PopupWindow window = shadowOf(app()).getLatestPopupWindow();
		EditText money = (EditText) window.getContentView().findViewById(R.id.edit_price);
		window.getContentView().findViewById(R.id.service_save).performClick();
		assertEquals("请输入价格", toast());
		money.setText("30");
		window.getContentView().findViewById(R.id.service_save).performClick();
		// An empty price and a price below 50 are each refused with a toast, and the popup stays
		// open.
		assertEquals("建议房价不低于50", toast());
		money.setText("300");
		window.getContentView().findViewById(R.id.service_save).performClick();
		// A valid price closes the popup and marks the cell; the delta of 0 asks for the exact
		// value.
		assertFalse(window.isShowing());
		assertEquals(300, cell(prices, special.get(0)).getPrice(), 0);

		type(prices, R.id.price_every, "220.5");
		click(prices, R.id.text_right);
		// The day price must be a whole number of at least 50.
		assertEquals("请输入整数价格", toast());
		type(prices, R.id.price_every, "40");
		click(prices, R.id.text_right);
		assertEquals("建议房价不低于50", toast());
		type(prices, R.id.price_every, "220");
		click(prices, R.id.text_right);
		waitFor(() -> prices.isFinishing());
		assertEquals("价格修改成功，房客可以看到最新价格", toast());

		// Pausing and resuming the list reloads its rows, which now show the new day price.
		list.pause().resume();
		waitFor(() -> textsOf(rowOf(listings, "湖边小屋")).contains("￥220"));
		tap(rowOf(listings, "湖边小屋"), "改价");
		PriceManagementActivity again = follow(PriceManagementActivity.class);
		waitFor(() -> !days(again.getWindow().getDecorView()).isEmpty());
		assertEquals(300, cell(again, special.get(1)).getPrice(), 0);
		// day(20) lies past the two special dates, so it shows the day price.
		assertEquals(220, cell(again, day(20)).getPrice(), 0);

		// a guest books the two dates and the night after them
		signIn();
		Intent room = new Intent(app(), ListingsDetailsActivity.class).putExtra("roomId", roomId);
		ListingsDetailsActivity details = start(ListingsDetailsActivity.class, room);
		waitFor(() -> texts(details).contains("湖边小屋"));
		click(details, R.id.acceding);
		BookingApplytActivity booking = follow(BookingApplytActivity.class);
		click(booking, R.id.select_calendar);
		// The booking screen asks for dates for a result; the test starts the calendar itself and
		// hands its result back below.
		ShadowActivity.IntentForResult dates = shadowOf(booking).getNextStartedActivityForResult();
		CalendarActivity calendar = start(CalendarActivity.class, dates.intent);
		tapDay(calendar, special.get(0));
		// Check-in is on the first special date and checkout two days after the second; for
		// consecutive dates d and d+1 this covers the nights d, d+1 and d+2, so 300 + 300 + 220 =
		// 820.
		tapDay(calendar, next(special.get(1), 2));
		click(calendar, R.id.text_right);
		shadowOf(booking).receiveResult(dates.intent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
		// The price shows ￥0 until the total comes back, so the test waits for a change.
		waitFor(() -> !"￥0".equals(((TextView) booking.findViewById(R.id.apply_price)).getText().toString()));
		assertEquals("￥820.0", ((TextView) booking.findViewById(R.id.apply_price)).getText().toString());
	}

	/** The day count days after day (yyyy-MM-dd). */
	private static String next(String day, int count) {
		// The day is parsed as an ISO date, the form day() and tapDays produce.
		return LocalDate.parse(day).plusDays(count).toString();
	}
}
