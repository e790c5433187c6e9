/*
 * Tests the room page as a guest sees it: its content and links, a closed room, the favourite
 * heart, chat with the host and the share sheet. Each test first posts a room as its host. Setup
 * that the page only displays, such as a story or closing the room, is done by request while the
 * host is still logged in, before guest(...) switches the login. The share test reaches into
 * SharePopupWidow by reflection, wrapping its WeChat API to record what it is handed while passing
 * every call on.
 */
package com.velsalor.friendsplus.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.frame.view.pullview.PullListView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.housing.RoomBanFlagUpdRequest;
import com.velsalor.friendsplus.request.story.StoryLinkRequest;
import com.velsalor.friendsplus.request.story.StoryPostRequest;
import com.velsalor.friendsplus.service.ImLoginService;
import com.velsalor.friendsplus.ui.booking.MasterStoryActivity;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.FavoriteActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.messgae.ChatActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;
import com.velsalor.friendsplus.window.SharePopupWidow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Server;
import io.rong.imkit.RongIM;
import me.velsalor.protocol.vo.room.story.PostReq;
import me.velsalor.protocol.vo.room.story.PostResp;

/** Viewing a room, favouriting it, chatting with the host and sharing the room. */
public class RoomPageJobsTest extends BookingCase {

	/** 21: the room as its host posted it, the host's other room, its story; the links to the story and the host. */
	@Test
	public void viewRoomShowsItsHostStoryAndOtherRooms() throws Exception {
		Room room = postRoom("湖边小院", 0);
		// Both rooms belong to the same host, so the second one shows as the host's other room.
		postRoom(room.host, "山上的木屋", 0);
		Reply<BaseVo<PostResp>> story = new Reply<>();
		PostReq post = new PostReq();
		post.setTitle("我和小院的故事");
		post.setHouseTitle("小院");
		post.setHouseAboutus("院子里有一棵老桂花树，秋天满院子香。");
		post.setAuthorAboutus("我是一个喜欢种花的人。");
		// Posted while the host is logged in, then linked to the room through the returned
		// storyId.
		new StoryPostRequest(story, story, post);
		int storyId = story.await().getData().getStoryId();
		Reply<Boolean> link = new Reply<>();
		new StoryLinkRequest(link, link, room.id, storyId, 1);
		link.await();

		guest(true);
		ListingsDetailsActivity details = openRoom(room.id);
		List<String> texts = texts(details);
		assertTrue(texts.toString(), texts.contains("湖边小院"));
		assertTrue(texts.toString(), texts.contains("杭州 西湖区 北山街"));
		// Checked on the joined list, since the story text may sit inside a longer view.
		assertTrue(texts.toString(), texts.toString().contains("老桂花树"));
		assertTrue(texts.toString(), texts.contains("山上的木屋"));

		// read_more opens the story, and the avatar opens the host's personal page.
		details.findViewById(R.id.read_more).performClick();
		Intent next = nextStarted();
		assertEquals(MasterStoryActivity.class.getName(), next.getComponent().getClassName());
		details.findViewById(R.id.listings_avatar).performClick();
		next = nextStarted();
		assertEquals(PersonalActivity.class.getName(), next.getComponent().getClassName());
	}

	/** 21: a room its host has closed shows the offline dialog to others, and opens as usual for its host. */
	@Test
	public void closedRoomIsOfflineButNotForItsHost() throws Exception {
		Room room = postRoom("关了的房子", 0);
		Reply<Boolean> close = new Reply<>();
		// The host closes the room by request, with flag 2.
		new RoomBanFlagUpdRequest(close, close, room.id, 2);
		close.await();
		// The host still opens it through openRoom as usual.
		openRoom(room.id);

		guest(false);
		Intent intent = new Intent(app(), ListingsDetailsActivity.class).putExtra("roomId", room.id);
		// Started directly rather than through openRoom, because the page never shows the room to
		// a guest.
		ListingsDetailsActivity details = start(ListingsDetailsActivity.class, intent);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog);
		ErrorDialog offline = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("您查看的该房源已经下线，再看看别的吧", offline.errorContent.getText().toString());
		assertFalse(texts(details).contains("关了的房子"));
		offline.save.performClick();
		// Confirming the dialog closes the page.
		assertTrue(details.isFinishing());
	}

	/** 22: signed out, the heart asks to log in; signed in, it adds the room to the favourites and takes it out again. */
	@Test
	public void favouriteToggleAddsAndRemovesTheRoom() throws Exception {
		Room room = postRoom("想住的房子", 0);
		start(LoginActivity.class);
		ListingsDetailsActivity details = openRoom(room.id);
		drain();
		details.findViewById(R.id.favorite).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// Signed out, the heart shows a toast and starts LoginActivity.
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

		guest(false);
		details = openRoom(room.id);
		ImageView heart = (ImageView) details.findViewById(R.id.favorite);
		heart.performClick();
		// The heart's drawable resource shows its state; the wait covers the round trip to the
		// backend.
		waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.collect_yes);
		assertTrue(favourites().contains("想住的房子"));

		heart.performClick();
		waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.collect_no);
		assertFalse(favourites().contains("想住的房子"));
	}

	private List<String> favourites() {
		// A new FavoriteActivity is opened on each call so the list reflects the backend as it is
		// now; its texts are returned once the pull list stops refreshing.
		FavoriteActivity favorites = start(FavoriteActivity.class);
		settle();
		waitFor(() -> !((PullListView) favorites.findViewById(R.id.pull_list)).isRefreshing());
		return texts(favorites);
	}

	/** 23: "在线聊天" opens the chat with the host, from this room (source 2); what is sent there reaches the host. */
	@Test
	public void chatWithTheHostFromTheRoom() throws Exception {
		Room room = postRoom("可以聊聊的房子", 0);
		guest(true);
		// The chat connection, as the ImLoginService that signing in started makes it.
		Robolectric.buildService(ImLoginService.class).create();
		waitFor(() -> app().getLoginPre().getToken() != null && !app().getLoginPre().getToken().isEmpty());
		ListingsDetailsActivity details = openRoom(room.id);
		details.findViewById(R.id.online_chat).performClick();
		Intent intent = nextStarted();
		assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
		// source 2 marks a chat opened from the room page (the success screen uses 3), and roomId
		// travels as a string.
		assertEquals(2, intent.getIntExtra("source", 0));
		assertEquals(String.valueOf(room.id), intent.getStringExtra("roomId"));
		ChatActivity chat = start(ChatActivity.class, intent);
		assertTrue(texts(chat).contains(room.host.trueName));
		type(chat, R.id.chat_edit, "你好，下周末有空房吗？");
		chat.findViewById(R.id.chat_send).performClick();
		waitFor(() -> texts(chat).contains("你好，下周末有空房吗？"));
		// Ends the RongIM session that the service opened.
		RongIM.getInstance().logout();
	}

	/** 32: the share sheet hands WeChat the room's link, title, text and thumbnail (WeChat is absent: nothing is sent); copy puts the link on the clipboard. */
	@Test
	public void shareTheRoom() throws Exception {
		Room room = postRoom("分享的房子", 0);
		guest(true);
		ListingsDetailsActivity details = openRoom(room.id);
		details.findViewById(R.id.image_right).performClick();
		// The sheet may show a little after the tap, so it is polled for.
		waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
		PopupWindow sheet = shadowOf(app()).getLatestPopupWindow();
		List<BaseReq> handed = new ArrayList<>();
		List<Boolean> sent = new ArrayList<>();
		// The sheet's own IWXAPI is read by reflection and replaced by a wrapper that records each
		// request and passes every call on, so the sheet behaves as before.
		IWXAPI weChat = (IWXAPI) field(sheet, "iwxapi");
		setField(sheet, "iwxapi", new IWXAPI() {
			public boolean registerApp(String appId) {
				return weChat.registerApp(appId);
			}

			public boolean isWXAppInstalled() {
				return weChat.isWXAppInstalled();
			}

			public boolean sendReq(BaseReq req) {
				handed.add(req);
				sent.add(weChat.sendReq(req));
				// Returns what the real API answered.
				return sent.get(sent.size() - 1);
			}
		});
		// Expected link: the server base plus the room's share page with its id; copying must give
		// the same string.
		String link = Server.base() + "/html/wx_share/room/detail.html?roomId=" + room.id;
		sheet.getContentView().findViewById(R.id.share_wechat).performClick();
		// Tapping WeChat closes the sheet.
		assertFalse(sheet.isShowing());
		SendMessageToWX.Req req = (SendMessageToWX.Req) handed.get(0);
		assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertEquals("分享的房子", req.message.title);
		assertEquals("安静的两居，步行到西湖", req.message.description);
		assertTrue(req.message.thumbData.length > 0);
		// WXSceneSession sends to a chat rather than to moments.
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertFalse("WeChat is absent: nothing is sent", sent.get(0));

		sheet.getContentView().findViewById(R.id.share_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
	}

	private static Object field(Object owner, String name) throws Exception {
		// Looks the field up on SharePopupWidow itself, so owner must be that popup; a renamed
		// field throws NoSuchFieldException.
		Field field = SharePopupWidow.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static void setField(Object owner, String name, Object value) throws Exception {
		// Writes the field the same way field reads it.
		Field field = SharePopupWidow.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}
}
