/*
 * Drives two older editing flows that no screen opens. The first opens EditHousingActivity for a
 * published room, passing roomId as a string. It visits each child screen in turn, and each child
 * writes into the app's held audit response. It then submits and reads the room back with the
 * older get request, after setting an unavailable day. The second seeds the app's release request,
 * walks the wizard through its next buttons, and posts once photos are present. The app object is
 * the shared state: screens write into getGetAuditResp or getReleaseRoomReq, and the assertions
 * read from there.
 */
package com.velsalor.friendsplus.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.housing.BandayRequest;
import com.velsalor.friendsplus.request.housing.GetRoomRequest;
import com.velsalor.friendsplus.ui.housing.HousingBasicActivity;
import com.velsalor.friendsplus.ui.housing.HousingDetatilsEditActivity;
import com.velsalor.friendsplus.ui.housing.HousingFourActivity;
import com.velsalor.friendsplus.ui.housing.HousingMatingActivity;
import com.velsalor.friendsplus.ui.housing.HousingRequirementsActivity;
import com.velsalor.friendsplus.ui.housing.HousingTagActivity;
import com.velsalor.friendsplus.ui.housing.HousingTimeActivity;
import com.velsalor.friendsplus.ui.housing.HousingVisibleActivity;
import com.velsalor.friendsplus.ui.housing.HousingWritingActivity;
import com.velsalor.friendsplus.ui.me.EditHousingActivity;
import com.velsalor.friendsplus.ui.me.MyListingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import me.velsalor.protocol.vo.room.GetRoomInfoResp;
import me.velsalor.protocol.vo.room.ReleaseRoomReq;

/** The older editor, opened by its Intent (no screen opens it), its screens, and the room it posts. */
@Config(qualifiers = "h2000dp")
@SuppressWarnings("unchecked")
public class OldEditorJobsTest extends ListingTestCase {

	/** Ticks the toggle of the row that shows text. */
	private static void check(Activity activity, String text) {
		((View) find(activity.getWindow().getDecorView(), text).getParent()).findViewById(R.id.toggle).performClick();
		// The toggle is looked up in the parent of the label, so a row's label and toggle must be
		// siblings; frame then lets lists rebind.
		frame();
	}

	@Test
	public void olderEditorEditsTheRoomScreenByScreenAndPostsIt() {
		signIn();
		// completeRoom gives the starting values the edits below change: two guests, sexLimit 1
		// and service info [1].
		int roomId = publish(completeRoom("湖边小屋"));
		ActivityController<EditHousingActivity> controller = Robolectric.buildActivity(EditHousingActivity.class,
				new Intent(app(), EditHousingActivity.class).putExtra("roomId", String.valueOf(roomId))).setup();
		EditHousingActivity editor = controller.get();
		// The editor loads the room by request, so the test waits for its title.
		waitFor(() -> texts(editor).contains("湖边小屋"));

		click(editor, R.id.edit_tag);
		HousingTagActivity tag = follow(HousingTagActivity.class);
		click(tag, R.id.text_right);
		// With no tag chosen, confirming shows a toast and the screen stays open.
		assertEquals("至少选择一个标签", toast());
		tap(tag, "海景房");
		click(tag, R.id.text_right);
		assertTrue(tag.isFinishing());
		// The chosen tag is stored as the string id, not as an int.
		assertEquals(Arrays.asList("1"), app().getGetAuditResp().getRoomTag());

		click(editor, R.id.edit_housing_facilities);
		HousingMatingActivity mating = follow(HousingMatingActivity.class);
		check(mating, "牙刷牙具");
		check(mating, "电视机");
		click(mating, R.id.text_right);
		// Each ticked item lands in its own group's list, each as id 1.
		assertEquals(Arrays.asList(1), app().getGetAuditResp().getBathroomInfo());
		assertEquals(Arrays.asList(1), app().getGetAuditResp().getOtherInfo());

		click(editor, R.id.edit_check_service);
		HousingBasicActivity basic = follow(HousingBasicActivity.class);
		// The invoice option is added to the room's existing service 1, which gives the [1, 2]
		// read back at the end.
		check(basic, "提供发票");
		click(basic, R.id.text_right);

		click(editor, R.id.edit_special_reminder);
		HousingRequirementsActivity remind = follow(HousingRequirementsActivity.class);
		type(remind, R.id.housing_requirements, "请勿吸烟");
		click(remind, R.id.text_right);

		tap(editor, "修改详情");
		HousingDetatilsEditActivity details = follow(HousingDetatilsEditActivity.class);
		step(details, R.id.housing_person, true, 2);
		click(details, R.id.text_right);
		// The stepper starts at the room's two guests; two taps of plus give 2 + 2 = 4.
		assertEquals(4, app().getGetAuditResp().getDataInfo().getMaxNum());

		click(editor, R.id.edit_visible);
		HousingVisibleActivity visible = follow(HousingVisibleActivity.class);
		check(visible, "仅女性好友可见");
		click(visible, R.id.visible_radio_friends);
		click(visible, R.id.text_right);
		assertTrue(visible.isFinishing());
		// Ticking the female-only option turns sexLimit from 1 into 2, and the friends radio sets
		// friendRecommendation to 1.
		assertEquals(2, app().getGetAuditResp().getSexLimit());
		assertEquals(1, app().getGetAuditResp().getFriendRecommendation());

		// the read-only page its "阅读更多>" links open (no link shows while editing)
		HousingWritingActivity.startWritingActivity(editor, "房源描述", "安静明亮");
		assertTrue(texts(follow(HousingWritingActivity.class)).containsAll(Arrays.asList("房源描述", "安静明亮")));

		click(editor, R.id.btn_modify);
		// The editor finishes only after the modify request succeeds.
		waitFor(() -> editor.isFinishing());
		assertEquals("修改成功", toast());

		// the room as stored, read and given unavailable days by the older requests
		answer(listener -> new BandayRequest(listener, listener, roomId, new Gson().toJson(Arrays.asList(day(3)))));
		GetRoomInfoResp room = ((BaseVo<GetRoomInfoResp>) answer(listener -> new GetRoomRequest(listener, listener, roomId))).getData();
		assertEquals(Arrays.asList("1"), room.getRoomTag());
		assertEquals(Arrays.asList(1), room.getBathroomInfo());
		assertEquals(Arrays.asList(1, 2), room.getServiceInfo());
		// The reminder text is stored as payRemark.
		assertEquals("请勿吸烟", room.getPayRemark());
		assertEquals(4, room.getDataInfo().getMaxNum());
		assertEquals("湖边小屋", room.getTitle());
		assertEquals(Arrays.asList(day(3)), room.getDayInfo().getBanDay());
	}
	@Test
	public void olderWizardFillsTheReleaseStepByStepAndPostsIt() {
		signIn();
		// Only the title, description and amount are seeded; the amount is completeRoom's day
		// price of 200, shown on the fourth step as 200.0 per night.
		ReleaseRoomReq kept = new ReleaseRoomReq();
		kept.setTitle("山顶木屋");
		kept.setRoomDesc("看日出");
		kept.setAmount(completeRoom("").getAmount());
		app().getReleaseRoomPre().setReleaseRoomReq(kept);

		// Started directly, the wizard begins at the facilities step.
		HousingMatingActivity mating = start(HousingMatingActivity.class);
		check(mating, "牙刷牙具");
		click(mating, R.id.next);
		HousingBasicActivity basic = follow(HousingBasicActivity.class);
		check(basic, "早餐");
		click(basic, R.id.next);
		HousingVisibleActivity visible = follow(HousingVisibleActivity.class);
		check(visible, "仅女性好友可见");
		click(visible, R.id.visible_radio_friends);
		click(visible, R.id.next);
		// The visible step requests HousingTimeActivity; the test only checks that it was asked
		// for and starts the tag step itself.
		opened(HousingTimeActivity.class);
		ReleaseRoomReq release = app().getReleaseRoomReq();
		// Unlike the editor's lists, the wizard keeps these as JSON strings.
		assertEquals("[1]", release.getBathroomInfo());
		assertEquals("[1]", release.getServiceInfo());
		assertEquals(2, release.getSexLimit());
		assertEquals(1, release.getFriendRecommendation());

		HousingTagActivity tag = start(HousingTagActivity.class);
		tap(tag, "海景房");
		click(tag, R.id.next);
		// The fourth step is kept under its controller so that pause and resume can make it
		// re-read the release later.
		ActivityController<HousingFourActivity> four = Robolectric.buildActivity(HousingFourActivity.class,
				opened(HousingFourActivity.class)).setup();
		assertTrue(texts(four.get()).toString(), texts(four.get()).containsAll(Arrays.asList("山顶木屋", "看日出", "200.0元/晚")));
		click(four.get(), R.id.next);
		// Submitting with no photos is refused with a toast.
		assertEquals("请上传至少5张图片", toast());
		click(four.get(), R.id.four_additional);
		HousingRequirementsActivity remind = follow(HousingRequirementsActivity.class);
		type(remind, R.id.housing_requirements, "请勿吸烟");
		click(remind, R.id.text_right);

		// the photos kept with the release (the wizard's photo step now fills the new form)
		String photos = completeRoom("").getPhoto();
		// The five photos of completeRoom are set on both the release and the app's photo path.
		release.setPhoto(photos);
		app().getReleaseRoomPre().setPhotoPath(photos);
		four.pause().resume();
		assertTrue(texts(four.get()).toString(), texts(four.get()).containsAll(Arrays.asList("请勿吸烟", "1/5")));
		click(four.get(), R.id.next);
		waitFor(() -> "发布房源成功".equals(toast()));
		settle();
		// A successful post closes every step of the wizard.
		for (Activity step : Arrays.asList(mating, basic, visible, tag, four.get())) {
			assertTrue(step.getClass().getSimpleName() + " closed", step.isFinishing());
		}
		MyListingsActivity listings = start(MyListingsActivity.class);
		waitFor(() -> texts(listings).contains("山顶木屋"));
		assertTrue(texts(listings).contains("已发布，可预订房源"));
	}
}
