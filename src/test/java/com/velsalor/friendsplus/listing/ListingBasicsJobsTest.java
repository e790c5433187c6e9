/*
 * Drives the basic sub-screens of the listing form under Robolectric. Each test signs in, opens a
 * fresh form and clicks one row to start its sub-screen. It first presses the right-hand title
 * button with empty or bad input and reads the validation toast, then presses it again with valid
 * input. It then returns to the form and checks the summary texts. Results pass between screens
 * through the application object, so the assertions also read the commit room data and the edit
 * flag there.
 */
package com.velsalor.friendsplus.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.housing.HousingAddressActivity;
import com.velsalor.friendsplus.ui.housing.HousingPriceActivity;
import com.velsalor.friendsplus.ui.housing.HousingTitleActivity;
import com.velsalor.friendsplus.ui.housing.HousingTypeActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.view.wheel.WheelView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The basics of a listing — type and area, title, price and discounts, address — each shown on the form. */
public class ListingBasicsJobsTest extends ListingTestCase {

	@Test
	public void typeAndAreaShowOnTheForm() {
		signIn();
		ActivityController<EditListingsActivity> form = newForm();
		click(form.get(), R.id.listings_type);
		HousingTypeActivity type = follow(HousingTypeActivity.class);
		// Nothing is chosen yet, so the type check must fire before the area check.
		click(type, R.id.text_right);
		assertEquals("请选择房源类型", toast());
		tap(type, "合住房间");
		click(type, R.id.text_right);
		// A type alone is not enough: the area is still empty, so saving gives the second message.
		assertEquals("请输入正确的房源面积", toast());
		type(type, R.id.housing_area, "30");
		click(type, R.id.text_right);
		// The screen finishing shows that both checks passed; an error would have left it open
		// with a toast.
		assertTrue(type.isFinishing());
		assertTrue(app().isRoomEdit);
		List<String> shown = texts(back(form));
		// The list itself is the failure message, so a miss prints every text the form showed; the
		// area of 30 is shown with the m² suffix.
		assertTrue(shown.toString(), shown.contains("合住房间") && shown.contains("单间面积30m²"));
	}

	@Test
	public void titleIsRequired() {
		signIn();
		ActivityController<EditListingsActivity> form = newForm();
		click(form.get(), R.id.edit_title);
		HousingTitleActivity title = follow(HousingTitleActivity.class);
		click(title, R.id.text_right);
		// The expected toast ends in a space, and the comparison is exact.
		assertEquals("请输入标题 ", toast());
		assertFalse(title.isFinishing());
	}

	@Test
	public void priceAndDiscountsAreCheckedThenShown() {
		signIn();
		ActivityController<EditListingsActivity> form = newForm();
		click(form.get(), R.id.edit_price);
		HousingPriceActivity price = follow(HousingPriceActivity.class);
		type(price, R.id.price_every, "40");
		click(price, R.id.text_right);
		// A daily price of 40 is below the floor of 50 that the toast names.
		assertEquals("建议房价不低于50", toast());
		type(price, R.id.price_every, "200");
		type(price, R.id.price_weekend, "260");
		type(price, R.id.price_7_discount, "90");
		type(price, R.id.price_30_discount, "120");
		click(price, R.id.text_right);
		// The 7-day value of 90 passes, but 120 for 30 days is outside 50–100, so only the 30-day
		// message appears.
		assertEquals("30天折扣应在50%-100%之间", toast());
		type(price, R.id.price_30_discount, "80");
		click(price, R.id.text_right);
		assertTrue(price.isFinishing());
		List<String> shown = texts(back(form));
		// Discounts entered as percents are shown divided by ten: 90 becomes 9.0 and 80 becomes
		// 8.0.
		assertTrue(shown.toString(), shown.contains("9.0折/周8.0折/月"));
		// The screen stores the prices as JSON, with the day and weekend prices as decimals and
		// the discounts as integers; the key ThityMoney is spelled as the app writes it.
		assertEquals("{\"DayMoney\":200.0,\"WeekendMoney\":260.0,\"SevenMoney\":90,\"ThityMoney\":80}",
				app().getCommitRoomData().getAmount());
	}

	@Test
	public void addressIsPickedFromTheCityWheelsAndShown() {
		signIn();
		ActivityController<EditListingsActivity> form = newForm();
		click(form.get(), R.id.edit_address);
		HousingAddressActivity address = follow(HousingAddressActivity.class);
		click(address, R.id.address_city);
		// Clicking the city opens a popup rather than a screen, so the app's latest popup is the
		// wheel picker.
		PopupWindow cities = shadowOf(app()).getLatestPopupWindow();
		assertTrue(cities.isShowing());
		((WheelView) cities.getContentView().findViewById(R.id.wheel_province)).setCurrentItem(1);
		((WheelView) cities.getContentView().findViewById(R.id.wheel_area)).setCurrentItem(3);
		// Confirm reads the two wheel positions and closes the popup; the names picked show up
		// later in the summary line.
		cities.getContentView().findViewById(R.id.confirm).performClick();
		assertFalse(cities.isShowing());
		click(address, R.id.text_right);
		// With the city set, the next check is the empty street.
		assertEquals("请填写街道", toast());
		type(address, R.id.housing_street, "世纪大道");
		type(address, R.id.address_details, "8号");
		type(address, R.id.housing_prompt, "靠近地铁口");
		click(address, R.id.text_right);
		assertTrue(address.isFinishing());
		List<String> shown = texts(back(form));
		// The summary joins city, district and street with single spaces.
		assertTrue(shown.toString(), shown.contains("上海市 浦东新区 世纪大道"));
	}
}
