/*
 * Drives the sub-screens for the room's rules and services: booking sex limit, facilities,
 * check-in services, cancellation policy, reminders, check-in and check-out times, and the service
 * phone. Each is opened from its row on the form. Most are saved once empty to read the toast and
 * once filled. The test then checks the form's summary texts and the fields stored in the commit
 * room data. Times are set by turning the wheel popup through pickTime, and the phone is entered
 * in a dialog rather than a screen.
 */
package com.velsalor.friendsplus.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.housing.HousingBookingActivity;
import com.velsalor.friendsplus.ui.housing.HousingTimeActivity;
import com.velsalor.friendsplus.ui.listings.CancellationPolicyActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.ui.listings.FacilityActivity;
import com.velsalor.friendsplus.ui.listings.RemindActivity;
import com.velsalor.friendsplus.ui.listings.ServiceActivity;
import com.velsalor.friendsplus.view.wheel.WheelView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The rules and services of a listing, each shown on the form. */
public class ListingRulesJobsTest extends ListingTestCase {

	@Test
	public void sexLimitFacilitiesServicesAndPolicyAreChosenAndShown() {
		signIn();
		ActivityController<EditListingsActivity> form = newForm();
		click(form.get(), R.id.listings_order);
		HousingBookingActivity booking = follow(HousingBookingActivity.class);
		// The booking screen saves straight away; choosing sex_2 stores a limit of 2.
		click(booking, R.id.sex_2);
		click(booking, R.id.text_right);
		assertEquals(2, app().getCommitRoomData().getSexLimit());

		click(back(form), R.id.listings_facility);
		FacilityActivity facility = follow(FacilityActivity.class);
		click(facility, R.id.text_right);
		assertEquals("请选择至少1个屋内标签", toast());
		tap(facility, "独立卫生间");
		type(facility, R.id.edit_feature, "有浴缸");
		click(facility, R.id.text_right);
		assertTrue(facility.isFinishing());
		// reopened, the note is there to edit rather than saved over with an empty box
		click(back(form), R.id.listings_facility);
		FacilityActivity again = follow(FacilityActivity.class);
		assertEquals("有浴缸", ((EditText) again.findViewById(R.id.edit_feature)).getText().toString());
		// finish closes the reopened screen without saving, so the form comes back unchanged.
		again.finish();

		click(back(form), R.id.listings_service);
		ServiceActivity service = follow(ServiceActivity.class);
		click(service, R.id.text_right);
		assertEquals("请至少选择1个入住服务", toast());
		tap(service, "早餐");
		type(service, R.id.edit_feature, "七点供应");
		click(service, R.id.text_right);
		assertTrue(service.isFinishing());

		click(back(form), R.id.cancellation_title);
		CancellationPolicyActivity policy = follow(CancellationPolicyActivity.class);
		click(policy, R.id.text_right);
		assertEquals("请选择一个退订政策", toast());
		tap(policy, "宽松");
		click(policy, R.id.text_right);
		assertTrue(policy.isFinishing());

		List<String> shown = texts(back(form));
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("提前申请", "请发送申请给房主等待回应",
				"有浴缸", "七点供应", "退订规则以下表为准")));
		// One chosen service is stored as a JSON list holding one id.
		assertEquals("[1]", app().getCommitRoomData().getServiceInfo());
		assertEquals(1, app().getCommitRoomData().getCancelPolicyId());
	}

	@Test
	public void remindTimesAndPhoneAreSetAndShown() {
		signIn();
		ActivityController<EditListingsActivity> form = newForm();
		click(form.get(), R.id.remind_title);
		RemindActivity remind = follow(RemindActivity.class);
		type(remind, R.id.edit_feature, "请勿吸烟");
		click(remind, R.id.text_right);
		assertTrue(remind.isFinishing());

		click(back(form), R.id.listings_time);
		HousingTimeActivity time = follow(HousingTimeActivity.class);
		pickTime(time, R.id.start_time, 15, 30);
		pickTime(time, R.id.stop_time, 21, 0);
		// check_12 adds the "12:00前" part to the time summary.
		click(time, R.id.check_12);
		click(time, R.id.text_right);
		assertTrue(time.isFinishing());

		click(back(form), R.id.service_phone);
		// The phone row opens a dialog, which is the latest one shown.
		Dialog phone = ShadowDialog.getLatestDialog();
		((EditText) phone.findViewById(R.id.edit_phone)).setText("12345");
		phone.findViewById(R.id.service_save).performClick();
		// Five digits are refused, and the dialog stays open for another try.
		assertEquals("请输入正确的服务号码", toast());
		assertTrue(phone.isShowing());
		((EditText) phone.findViewById(R.id.edit_phone)).setText("13912345678");
		phone.findViewById(R.id.service_save).performClick();
		// Eleven digits are accepted: the dialog closes and the edit flag is set.
		assertTrue(!phone.isShowing());
		assertTrue(app().isRoomEdit);

		List<String> shown = texts(back(form));
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("请勿吸烟", "15:30-21:00/12:00前", "13912345678")));
		assertEquals("13912345678", app().getCommitRoomData().getMobile());
	}

	/** Opens the time wheels from field, turns them to hour:minute and confirms. */
	private static void pickTime(HousingTimeActivity time, int field, int hour, int minute) {
		click(time, field);
		// The click opens a wheel popup, which is the latest popup of the app.
		PopupWindow wheels = shadowOf(time.getApplication()).getLatestPopupWindow();
		View content = wheels.getContentView();
		((WheelView) content.findViewById(R.id.wheel_hour)).setCurrentItem(hour);
		((WheelView) content.findViewById(R.id.wheel_minute)).setCurrentItem(minute);
		content.findViewById(R.id.confirm).performClick();
	}
}
