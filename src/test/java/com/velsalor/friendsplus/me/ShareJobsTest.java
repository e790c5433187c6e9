/*
 * Checks the share sheet in three places: for the app itself from the me tab and the welcome
 * display, from the friends screen with the user's invitation code, and from a story or a room
 * with their ids. Only the copy choice has an effect the test can see, putting a link on the
 * clipboard and showing a toast; the WeChat choices are tapped only to show that the sheet closes.
 * choose compares the top view before and after the tap, so each call must come right after a
 * sheet has opened. The story and room sheets are built with a picture URL obtained through the
 * app's own upload request.
 */
package com.velsalor.friendsplus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.ServiceApi;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.UploadImageRequst;
import com.velsalor.friendsplus.service.ConfigService;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.friends.FriendsActivity;
import com.velsalor.friendsplus.ui.start.DisplayActivity;
import com.velsalor.friendsplus.window.SharePopupWidow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.Users;
import me.velsalor.protocol.vo.basic.upload.ImageUploadResp;

/** Sharing the app, and the share sheet's links (WeChat is absent: only the copy does something). */
public class ShareJobsTest extends MeCase {

	/**
	 * The clipboard's text, where the copy choice puts its link.
	 */
	private String clipboard() {
		return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
	}

	/** Taps one of the sheet's choices; the sheet closes whichever it is. */
	private static void choose(int choice) {
		View sheet = top();
		sheet.findViewById(choice).performClick();
		// A different top view after the tap is taken to mean the sheet has closed.
		assertNotSame(sheet, top());
	}

	@Test
	public void shareTheAppFromTheMeTabAndTheWelcomeDisplay() {
		MainActivity main = MeTabJobsTest.meTab();
		View before = top();
		main.findViewById(R.id.me_share_friend).performClick();
		// The share button is seen to open the sheet by the top view changing.
		assertNotSame(before, top());
		choose(R.id.share_wechat);
		main.findViewById(R.id.me_share_friend).performClick();
		choose(R.id.share_wechat_friends);

		DisplayActivity display = start(DisplayActivity.class);
		display.findViewById(R.id.btn_friends).performClick();
		choose(R.id.share_copy);
		assertEquals("http://public.app.example/activity/coupon/home.htm?actId=1", clipboard());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void friendStoryAndRoomLinksCarryTheirIds() throws Exception {
		Users.User user = signIn();
		// the invitation code comes with the main screen's ConfigService
		start(MainActivity.class);
		// Robolectric does not run services on its own, so the config service is created by hand,
		// and its invitation code is awaited before the friends screen reads it.
		Robolectric.buildService(ConfigService.class).create();
		waitFor(() -> app().getMeUserPre().getInvitationCode() == user.inviteCode);
		FriendsActivity friends = start(FriendsActivity.class);
		friends.findViewById(R.id.wechat).performClick();
		choose(R.id.share_copy);
		assertEquals(ServiceApi.API_PHP + "/html/wx_share/index.html?code=" + user.inviteCode, clipboard());

		// a story's and a room's sheet open once their picture has loaded
		Activity screen = start(DisplayActivity.class);
		Reply<BaseVo<ImageUploadResp>> uploaded = new Reply<BaseVo<ImageUploadResp>>();
		// The upload's reply supplies a server picture URL, and both sheets are built from it.
		new UploadImageRequst(uploaded, uploaded, image(new File(app().getCacheDir(), "story.png")).getPath(), "story", 2);
		String picture = uploaded.get().getData().getImgUrl();
		SharePopupWidow story = new SharePopupWidow(screen, picture);
		story.showAtBottom(screen, SharePopupWidow.ShareEnum.STORY, 12, "房东故事", "住进朋友家");
		waitFor(story::isShowing);
		choose(R.id.share_wechat);
		// Any choice closes the sheet, so each sheet is shown again before its copy choice is
		// tested.
		story.showAtBottom(screen, SharePopupWidow.ShareEnum.STORY, 12, "房东故事", "住进朋友家");
		choose(R.id.share_copy);
		// The copied link ends with the id given to showAtBottom: 12 for this story, and 34 for
		// the room below.
		assertEquals(ServiceApi.API_PHP + "/html/wx_share/story/detail.html?storyId=12", clipboard());
		SharePopupWidow room = new SharePopupWidow(screen, picture);
		room.showAtBottom(screen, SharePopupWidow.ShareEnum.HOUSING, 34, "海边小屋", "看看朋友的房间");
		waitFor(room::isShowing);
		choose(R.id.share_wechat_friends);
		room.showAtBottom(screen, SharePopupWidow.ShareEnum.HOUSING, 34, "海边小屋", "看看朋友的房间");
		choose(R.id.share_copy);
		assertEquals(ServiceApi.API_PHP + "/html/wx_share/room/detail.html?roomId=34", clipboard());
	}
}
