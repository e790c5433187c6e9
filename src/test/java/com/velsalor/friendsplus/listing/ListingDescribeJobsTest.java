/*
 * Covers the sub-screens that describe the room: guest and room counts, beds and bathrooms, the
 * tagged description, traffic, reception and experience. Each sub-screen is first saved with
 * missing input, and the toast names the first gap. It is then saved with enough input to finish.
 * The form's summary texts are checked at the end. Counters are moved with step and tags are
 * picked by tapping their visible text.
 */
package com.velsalor.friendsplus.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.ui.housing.HousingDescribeActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.ui.listings.ExperienceActivity;
import com.velsalor.friendsplus.ui.listings.ListingPersonalActivity;
import com.velsalor.friendsplus.ui.listings.ListingsBedActivity;
import com.velsalor.friendsplus.ui.listings.ReceptionActivity;
import com.velsalor.friendsplus.ui.listings.TrafficActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Describing the room — guests and bedrooms, beds and bathrooms, description, traffic, reception, experience. */
public class ListingDescribeJobsTest extends ListingTestCase {

	@Test
	public void guestsRoomsBedsAndBathroomsAreCountedAndShown() {
		signIn();
		ActivityController<EditListingsActivity> form = newForm();
		click(form.get(), R.id.listings_edit_personal);
		ListingPersonalActivity personal = follow(ListingPersonalActivity.class);
		// The counters on this screen start at 1.
		assertTrue(texts(personal).toString(), texts(personal).contains("1"));
		// One step down from 1 leaves zero guests, which saving refuses.
		step(personal, R.id.housing_person, false, 1);
		click(personal, R.id.text_right);
		assertEquals("请设置宜住人数", toast());
		// Three steps up from zero gives 3 guests; the apartment counter goes from 1 to 3 rooms,
		// while the rented bedroom stays at its starting 1.
		step(personal, R.id.housing_person, true, 3);
		step(personal, R.id.housing_apartment, true, 2);
		click(personal, R.id.text_right);
		assertTrue(personal.isFinishing());

		click(back(form), R.id.listings_parameter);
		ListingsBedActivity bed = follow(ListingsBedActivity.class);
		// Here the counters start at zero, and the bed count is checked before bathrooms.
		click(bed, R.id.text_right);
		assertEquals("请设置分享床位数量", toast());
		step(bed, R.id.housing_bed, true, 2);
		click(bed, R.id.text_right);
		assertEquals("请设置卫生间数量", toast());
		// Bathrooms go from 0 to 2 and kitchen from 0 to 1, which reads "2床2卫" and "1厨房" on the
		// form.
		step(bed, R.id.housing_sahre_bathroom, true, 2);
		step(bed, R.id.housing_kitchen, true, 1);
		click(bed, R.id.text_right);
		assertTrue(bed.isFinishing());
		List<String> shown = texts(back(form));
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("宜住3人", "户型3居室 出租1卧室", "2床2卫", "1厨房")));
	}

	@Test
	public void descriptionTakesTagsAndOwnTextOrTheTemplate() {
		signIn();
		ActivityController<EditListingsActivity> form = newForm();
		click(form.get(), R.id.listings_description);
		HousingDescribeActivity describe = follow(HousingDescribeActivity.class);
		click(describe, R.id.text_right);
		assertEquals("请选择(1-2个)房源标签", toast());
		// Two tags are picked, the upper end of the 1–2 range named in the toast, so the next gap
		// is the empty description.
		tap(describe, "个人美宿");
		tap(describe, "艺术工作室");
		click(describe, R.id.text_right);
		assertEquals("请填写房源描述", toast());
		click(describe, R.id.butt_delete);
		type(describe, R.id.edit_feature, "老城里安静的小院");
		// With own text in the box, delete asks through an ErrorDialog. Its clean button leaves
		// the typed text in place, as the summary below confirms.
		click(describe, R.id.butt_delete);
		((ErrorDialog) ShadowDialog.getLatestDialog()).clean.performClick();
		type(describe, R.id.edit_tag, "有猫");
		// The custom tag is shown beside the two picked ones.
		click(describe, R.id.add_tag);
		click(describe, R.id.text_right);
		assertTrue(describe.isFinishing());
		List<String> shown = texts(back(form));
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("个人美宿", "艺术工作室", "有猫", "老城里安静的小院")));

		click(form.get(), R.id.listings_description);
		describe = follow(HousingDescribeActivity.class);
		// Reopening loads the saved text back into the box.
		assertEquals("老城里安静的小院", ((EditText) describe.findViewById(R.id.edit_feature)).getText().toString());
		click(describe, R.id.butt_delete);
		((ErrorDialog) ShadowDialog.getLatestDialog()).save.performClick();
		assertEquals("这里写下房子的特色，让房客更了解它", ((EditText) describe.findViewById(R.id.edit_feature)).getText().toString());
	}

	@Test
	public void trafficReceptionAndExperienceNeedATagAndShowTheirText() {
		signIn();
		ActivityController<EditListingsActivity> form = newForm();
		click(form.get(), R.id.listings_traffic);
		TrafficActivity traffic = follow(TrafficActivity.class);
		click(traffic, R.id.text_right);
		assertEquals("请选择(1-4个)交通区位标签", toast());
		// One tag meets the 1–4 range, so the next gap is the missing traffic text.
		tap(traffic, "环境幽静");
		click(traffic, R.id.text_right);
		assertEquals("请撰写房子的交通情况", toast());
		type(traffic, R.id.edit_feature, "地铁5号线步行5分钟");
		// The facility and recommendation fields are shown on the form behind their own lead-in
		// phrases.
		type(traffic, R.id.edit_facility, "超市");
		type(traffic, R.id.edit_recommend, "后海");
		click(traffic, R.id.text_right);
		assertTrue(traffic.isFinishing());

		click(back(form), R.id.listings_reception);
		ReceptionActivity reception = follow(ReceptionActivity.class);
		click(reception, R.id.text_right);
		assertEquals("请选择(1-3个)接待方式标签", toast());
		// Reception takes a single tag plus text and saves at once.
		tap(reception, "主人交流");
		type(reception, R.id.edit_feature, "晚上一起喝茶");
		click(reception, R.id.text_right);
		assertTrue(reception.isFinishing());

		click(back(form), R.id.experience_listings);
		ExperienceActivity experience = follow(ExperienceActivity.class);
		click(experience, R.id.text_right);
		assertEquals("请选择(1-4个)房源个性标签", toast());
		tap(experience, "名牌家居");
		type(experience, R.id.edit_feature, "全屋北欧家具");
		click(experience, R.id.text_right);
		assertTrue(experience.isFinishing());

		List<String> shown = texts(back(form));
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("环境幽静", "地铁5号线步行5分钟", "旁边的生活便利设施有:超市",
				"如果想出去玩,我推荐您去:后海", "主人交流", "晚上一起喝茶", "名牌家居", "全屋北欧家具")));
		// The restaurant/sights lead-in must not appear among the texts.
		assertTrue(shown.toString(), !shown.contains("我向您推荐的饭店/景点:"));
	}
}
