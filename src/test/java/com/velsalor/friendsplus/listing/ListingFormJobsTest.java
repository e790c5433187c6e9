/*
 * Covers the listing form as a whole. The form can open blank from the release menu or the orders
 * screen, or filled from a published room. Leaving with back offers to save a draft, and the draft
 * reopens from my listings. Submitting walks through its checks in order until the room goes for
 * review. A signed-in user with an incomplete profile is sent to the profile screen instead. The
 * room being edited lives in the application's commit room data, which the tests read and write
 * directly.
 */
package com.velsalor.friendsplus.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.Button;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.ui.housing.HousingTitleActivity;
import com.velsalor.friendsplus.ui.housing.ReleaseMenuActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.ui.me.MyListingsActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.ui.me.PerfectPersonalActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import me.velsalor.protocol.vo.common.CommitRoomData;

/** Opening the listing form, saving a draft, submitting for review. */
public class ListingFormJobsTest extends ListingTestCase {

	/**
	 * The submit button label differs between the two sign-in helpers used in these tests.
	 */
	private static String submitLabel(EditListingsActivity form) {
		return ((Button) form.findViewById(R.id.submit_review)).getText().toString();
	}

	@Test
	public void formOpensEmptyFromTheMenuAndFilledFromAPublishedRoom() {
		signIn();
		ReleaseMenuActivity menu = start(ReleaseMenuActivity.class);
		click(menu, R.id.release);
		EditListingsActivity blank = follow(EditListingsActivity.class);
		assertTrue(texts(blank).contains("给您的房源起一个有趣的标题"));
		// A blank form starts with an empty title, not null.
		assertEquals("", app().getCommitRoomData().getTitle());
		OrderActivity orders = start(OrderActivity.class);
		waitFor(() -> texts(orders).contains("上传房源"));
		tap(orders, "上传房源");
		// The orders screen is a second way into the same form.
		follow(EditListingsActivity.class);

		publish(completeRoom("湖边小屋"));
		MyListingsActivity listings = start(MyListingsActivity.class);
		waitFor(() -> texts(listings).contains("湖边小屋"));
		assertTrue(texts(listings).contains("编辑房源"));
		tap(listings, "编辑房源");
		EditListingsActivity form = follow(EditListingsActivity.class);
		waitFor(() -> texts(form).contains("湖边小屋"));
		assertTrue(texts(form).toString(), texts(form).contains("宜住2人"));
		// Opening a published room loads all its fields, including the phone, not only what the
		// form displays.
		assertEquals("13800138000", app().getCommitRoomData().getMobile());
	}

	@Test
	public void draftIsSavedOnLeavingAndReopensFromMyListings() {
		signIn();
		ActivityController<EditListingsActivity> form = newForm();
		click(form.get(), R.id.edit_title);
		HousingTitleActivity title = follow(HousingTitleActivity.class);
		type(title, R.id.edit_title, "湖边小屋");
		click(title, R.id.text_right);
		assertTrue(title.isFinishing());
		EditListingsActivity shown = back(form);
		assertTrue(texts(shown).contains("湖边小屋"));
		// as their screens write them: the photos and the price, but no address
		CommitRoomData full = completeRoom("湖边小屋");
		app().getCommitRoomData().setPhoto(full.getPhoto());
		app().getCommitRoomData().setAmount(full.getAmount());

		// onKeyDown is called directly to act as the back key, which asks whether to save the
		// draft.
		shown.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ErrorDialog leave = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("您还没有保存草稿,是否保存后返回?", leave.errorContent.getText().toString());
		leave.save.performClick();
		// The save finishes the screen only after its request answers, so the test waits for that.
		waitFor(() -> shown.isFinishing());
		assertEquals("保存草稿成功", toast());

		MyListingsActivity listings = start(MyListingsActivity.class);
		waitFor(() -> texts(listings).contains("湖边小屋"));
		assertTrue(texts(listings).containsAll(java.util.Arrays.asList("待发布", "未完成", "继续修改")));
		tap(listings, "继续修改");
		EditListingsActivity draft = follow(EditListingsActivity.class);
		waitFor(() -> texts(draft).contains("湖边小屋"));
		// A reopened draft carries the positive draft id given on save.
		assertTrue(app().getCommitRoomData().getDraftId() > 0);
		click(draft, R.id.submit_review);
		// Photos and title are set, so the address check is the first to fail, ahead of price.
		assertEquals("地址信息需要设置", toast());
	}

	@Test
	public void submitNamesTheFirstMissingPartThenSendsForReview() {
		host();
		ActivityController<EditListingsActivity> form = newForm();
		assertEquals("提交审核", submitLabel(form.get()));
		CommitRoomData room = app().getCommitRoomData();
		CommitRoomData full = completeRoom("湖边小屋");
		// The messages run in the order the submit checks them, and message i matches case i of
		// fill.
		String[] missing = {"房源图片不能少于5张", "房源标题不能为空", "地址信息需要设置", "价格需要设置", "请输入房屋面积",
				"宜住人数需要设置", "分享床位数量需要设置", "订单类型需要设置", "请填写房源描述", "接待方式标签需要设置",
				"个性体验标签需要设置", "交通区位标签需要设置", "屋内设施不能为空", "入住服务不能为空", "您还没有选择退订政策",
				"入住退房时间需要设置", "服务电话需要设置"};
		// Each round presses submit, reads the toast and fills part i; after all 17 rounds nothing
		// is missing.
		for (int i = 0; i < missing.length; i++) {
			click(back(form), R.id.submit_review);
			assertEquals(missing[i], toast());
			// Filling after the assertion makes the next press reach the next check.
			fill(room, full, i);
		}
		click(back(form), R.id.submit_review);
		// The success dialog appears only after the send returns, so the test waits for its title.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog
				&& ((ErrorDialog) ShadowDialog.getLatestDialog()).errorTitle.getText().toString().equals("提交审核成功"));
		((ErrorDialog) ShadowDialog.getLatestDialog()).save.performClick();
		assertTrue(form.get().isFinishing());

		MyListingsActivity listings = start(MyListingsActivity.class);
		waitFor(() -> texts(listings).contains("湖边小屋"));
		assertTrue(texts(listings).contains("已发布，可预订房源"));
	}

	/** Gives room the part of full that check i asks for, as that part's screen writes it. */
	private static void fill(CommitRoomData room, CommitRoomData full, int i) {
		// Cases 4 and 5 build the data info step by step. Size alone lets the area check pass
		// while guests still fail, and adding MaxNum 2 moves the gap to beds. Case 15 also sets an
		// end time of 12 beside the reception time, and default covers the last check, the phone.
		switch (i) {
			case 0: room.setPhoto(full.getPhoto()); break;
			case 1: room.setTitle(full.getTitle()); break;
			case 2: room.setAddressInfo(full.getAddressInfo()); break;
			case 3: room.setAmount(full.getAmount()); break;
			case 4: room.setDataInfo("{\"RoomSize\":60}"); break;
			case 5: room.setDataInfo("{\"RoomSize\":60,\"MaxNum\":2}"); break;
			case 6: room.setDataInfo(full.getDataInfo()); break;
			case 7: room.setPayStatus(2); break;
			case 8: room.setRoomTypeTags(full.getRoomTypeTags()); break;
			case 9: room.setInteractTags(full.getInteractTags()); break;
			case 10: room.setExperienceTags(full.getExperienceTags()); break;
			case 11: room.setLocationTags(full.getLocationTags()); break;
			case 12: room.setFacilityTags(full.getFacilityTags()); break;
			case 13: room.setServiceInfo(full.getServiceInfo()); break;
			case 14: room.setCancelPolicyId(full.getCancelPolicyId()); break;
			case 15: room.setReceptionTime(full.getReceptionTime()); room.setEndTime(12); break;
			default: room.setMobile(full.getMobile()); break;
		}
	}

	@Test
	public void incompleteProfileIsCompletedBeforeSubmitting() {
		signIn();
		ActivityController<EditListingsActivity> form = newForm();
		// A user signed in this way sees the last-step label instead of the review label.
		assertEquals("最后一步", submitLabel(form.get()));
		CommitRoomData full = completeRoom("湖边小屋");
		app().setCommitRoomData(full);
		click(back(form), R.id.submit_review);
		// The profile screen's type extra defaults to true in this lookup, so reading false shows
		// that the form set it.
		assertFalse(opened(PerfectPersonalActivity.class).getBooleanExtra("type", true));
		// The same room object is still held, so sending the user to the profile left the room
		// data untouched.
		assertTrue(full == app().getCommitRoomData());
	}
}
