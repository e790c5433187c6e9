/*
 * Tests the messages side: the conversations list on the main screen, deleting a conversation,
 * chatting over the IM client, account notices, and the notification for a message arriving in the
 * background. Most tests play two accounts: one is brought online only to get a chat token, the
 * other signs in and drives the app, and messages from the first are injected by posting to the
 * server's /im/send relay with that token. Bringing an account online chains logIn, runServices, a
 * wait for the token and a conversation-list round trip that proves the IM connection is up.
 */
package com.velsalor.friendsplus.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.frame.view.TabButton;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.ChatVo;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.me.FriendsImpressionActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.messgae.AccountNoticeActivity;
import com.velsalor.friendsplus.ui.messgae.ChatActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import backend.Server;
import backend.Users;
import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** Conversations, deleting one, chat, account notices, the background notification. */
public class MessageJobsTest extends FriendsCase {

	/** Signs user in with the services run and the chat stand-in connected; answers the chat token. */
	private String online(Users.User user) {
		logIn(user);
		return online();
	}

	private String online() {
		runServices();
		// runServices only creates the services; their replies come later, so this polls until a
		// non-empty chat token is in the login preferences.
		waitFor(() -> StringUtils.hasContent(app().getLoginPre().getToken()));
		// the chat stand-in answers in order: once this is answered, it is connected
		boolean[] connected = new boolean[1];
		RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
			@Override
			public void onSuccess(List<Conversation> conversations) {
				connected[0] = true;
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
			}
		});
		// Only success sets the flag; an error leaves it false, so waitFor fails on timeout
		// instead of going on unconnected.
		waitFor(() -> connected[0]);
		return app().getLoginPre().getToken();
	}

	private ActivityController<ChatActivity> chat(Activity from, Users.User with) {
		ChatVo chatVo = new ChatVo();
		chatVo.setId(String.valueOf(with.id));
		chatVo.setName(with.trueName);
		// Source 1 is also what the profile's chat button sends; the activity is then built from
		// the intent the app asked for and taken through setup to resumed.
		ChatActivity.startChatActivity(from, chatVo, 1, "");
		return Robolectric.buildActivity(ChatActivity.class, opened(ChatActivity.class)).setup();
	}

	private static void send(ChatActivity chat, String text) {
		type(chat, R.id.chat_edit, text);
		chat.findViewById(R.id.chat_send).performClick();
		waitShown(chat, text);
	}

	/** What the other user's phone sends through the relay, with its chat token. */
	private static void relaySend(String token, Users.User to, String text, String name) throws IOException {
		// The relay takes the sender's token, the receiver's id, the text, and an extra JSON
		// object carrying the sender's display name, all form-encoded.
		String body = "token=" + URLEncoder.encode(token, "UTF-8") + "&target_id=" + to.id + "&content="
				+ URLEncoder.encode(text, "UTF-8") + "&extra=" + URLEncoder.encode("{\"name\":\"" + name + "\"}", "UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(Server.base() + "/im/send").openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes("UTF-8"));
		}
		try (InputStream in = connection.getInputStream()) {
			// The relay must acknowledge with "Code":200, so a refused send fails here rather than
			// later as a missing message.
			assertTrue(new String(in.readAllBytes(), "UTF-8").contains("\"Code\":200"));
		}
	}

	/** Taps a list row by what it shows, as a finger on the row does (the list's item click). */
	private static void tapRow(Activity activity, ListView list, String text) {
		settle();
		View shown = find(list, text);
		assertNotNull("\"" + text + "\" not in the list: " + texts(activity), shown);
		// find returns the innermost TextView; the list needs the row itself, its direct child, to
		// look up the position.
		while (shown.getParent() != list) {
			shown = (View) shown.getParent();
		}
		int position = list.getPositionForView(shown);
		// performItemClick goes through the list's item click listener, which a plain performClick
		// on the row would not reach.
		list.performItemClick(shown, position, list.getItemIdAtPosition(position));
	}

	@Test
	public void conversationsListEachChatUnderTheNoticeRows() {
		Users.User friend = account("小白");
		Users.User me = signIn();
		MainActivity main = start(MainActivity.class);
		online();
		ActivityController<ChatActivity> chat = chat(main, friend);
		send(chat.get(), "周末有空吗");
		chat.pause().stop().destroy();

		Backend.server().users.notice(friend.id, null, "欢迎来到朋友家", 7, 0);
		// Switches the app to the friend's account while the main screen stays open; its messages
		// tab count must then reach 1.
		online(friend);
		waitFor(() -> ((TabButton) main.findViewById(R.id.tab_messages)).getCount() == 1);
		main.findViewById(R.id.tab_messages).performClick();
		waitShown(main, "周末有空吗");
		// The chat row shows my name and the unread count 1; the notice rows read new system
		// message, no new friend message, and order messages.
		assertTrue(texts(main).toString(), texts(main).containsAll(Arrays.asList(me.trueName, "1",
				"您有新的系统消息", "没有新的好友消息", "订单消息")));

		ListView list = (ListView) main.findViewById(R.id.pull_list);
		tapRow(main, list, "周末有空吗");
		Intent open = opened(ChatActivity.class);
		// A chat opened from the conversations list carries source 4, where the profile and the
		// chat helper send 1.
		assertEquals(4, open.getIntExtra("source", 0));
		ActivityController<ChatActivity> reply = Robolectric.buildActivity(ChatActivity.class, open).setup();
		waitShown(reply.get(), "周末有空吗");
		reply.pause().stop().destroy();
		waitFor(() -> Collections.frequency(texts(main), "1") == 1);

		tap(main, "订单消息");
		assertNotNull(opened(OrderActivity.class));
		// Once the login screen has been started, the same order row answers with a please-log-in
		// toast instead of opening orders.
		start(LoginActivity.class);
		tap(main, "订单消息");
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void swipingAConversationAwayDeletesIt() {
		Users.User friend = account("小灰");
		signIn();
		MainActivity main = start(MainActivity.class);
		online();
		ActivityController<ChatActivity> chat = chat(main, friend);
		send(chat.get(), "这条会删掉");
		chat.pause().stop().destroy();
		main.findViewById(R.id.tab_messages).performClick();
		waitShown(main, "这条会删掉");
		tap(main, "删除");
		waitFor(() -> "删除聊天记录成功".equals(ShadowToast.getTextOfLatestToast()));
		settle();
		assertFalse(texts(main).contains("这条会删掉"));

	}

	@Test
	public void chatSendsThroughTheRelayNotifiesTheServerAndKeepsTheDraft() throws IOException {
		Users.User friend = account("小红");
		// The friend goes online first only to get a chat token for relaySend; signIn then makes
		// me the app's current account.
		String friendToken = online(friend);
		Users.User me = signIn();
		MainActivity main = start(MainActivity.class);
		online();
		PersonalActivity.startPersonalActivity(main, friend.id);
		PersonalActivity profile = follow(PersonalActivity.class);
		waitShown(profile, friend.trueName);
		waitShown(profile, "聊天");
		profile.findViewById(R.id.chat_with).performClick();
		Intent open = opened(ChatActivity.class);
		ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, open).setup();
		type(first.get(), R.id.chat_edit, "周六见");
		// The typed text is never sent; destroying the activity must keep it as a draft for this
		// conversation, checked on the second opening.
		first.pause().stop().destroy();

		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
		// the text field has the focus, as on a phone (Robolectric keeps the activity's focus apart)
		shadowOf(chat).setCurrentFocus(chat.findViewById(R.id.chat_edit));
		assertEquals("the draft is kept", "周六见", ((TextView) chat.findViewById(R.id.chat_edit)).getText().toString());
		chat.findViewById(R.id.chat_emotion).performClick();
		settle();
		ViewPager emoji = (ViewPager) chat.findViewById(R.id.chat_page);
		((GridView) emoji.getChildAt(0)).performItemClick(null, 0, 0);

		// System.out is teed into a buffer while still printing to the console, because the check
		// below reads the server's printed notify line naming the friend's phone, my name and the
		// text.
		PrintStream console = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true) {
			@Override
			public void write(byte[] bytes, int offset, int length) {
				super.write(bytes, offset, length);
				console.write(bytes, offset, length);
			}
		});
		try {
			chat.findViewById(R.id.chat_send).performClick();
			waitShown(chat, "周六见[嘿嘿]");
			waitFor(() -> log.toString("UTF-8").contains("notify " + friend.phone + ": " + me.trueName + ": 周六见[嘿嘿]"));
		} finally {
			// Restored in finally, so a failed wait doesn't leave later tests writing into this
			// buffer.
			System.setOut(console);
		}
		assertEquals("", app().getLoginPre().getDraft(String.valueOf(friend.id)));
		chat.findViewById(R.id.chat_send).performClick();
		assertEquals("请输入您要发送的内容", ShadowToast.getTextOfLatestToast());

		relaySend(friendToken, me, "好的", friend.trueName);
		waitShown(chat, "好的");
	}

	@Test
	public void accountNoticeRowsOpenTheirScreens() {
		Users.User friend = account("小绿");
		Users.User me = signIn();
		// Two notices for me: one naming the friend with their id, one with no user and id 0; the
		// checks below show they open different screens.
		Backend.server().users.notice(me.id, friend, "小绿同意了你的好友申请，给Ta写个印象吧", 8, friend.id);
		Backend.server().users.notice(me.id, null, "完善资料，让朋友认出你", 7, 0);
		MainActivity main = main();
		waitFor(() -> app().getAccountNum() == 2);
		main.findViewById(R.id.tab_messages).performClick();
		waitShown(main, "您有新的系统消息");
		tap(main, "朋友家小秘书");
		ActivityController<AccountNoticeActivity> notices = Robolectric.buildActivity(AccountNoticeActivity.class,
				opened(AccountNoticeActivity.class)).setup();
		waitShown(notices.get(), "小绿同意了你的好友申请，给Ta写个印象吧");
		settle();
		assertEquals(1, Collections.frequency(texts(notices.get()), "完善资料，让朋友认出你"));
		assertTrue(texts(notices.get()).contains("朋友家"));
		tap(notices.get(), "小绿同意了你的好友申请，给Ta写个印象吧");
		assertEquals(friend.id, opened(FriendsImpressionActivity.class).getIntExtra("userId", 0));
		tap(notices.get(), "完善资料，让朋友认出你");
		// The other notice opens a profile with userId 0; the default of -1 shows the extra is set
		// rather than absent.
		assertEquals(0, opened(PersonalActivity.class).getIntExtra("userId", -1));
		notices.pause().stop().destroy();
		// Closing the notices screen clears them: both the tab count and the kept account count
		// drop to 0.
		waitFor(() -> ((TabButton) main.findViewById(R.id.tab_messages)).getCount() == 0);
		assertEquals(0, app().getAccountNum());
	}

	/** Told of each message the chat stand-in hands on (after the app, which registered first). */
	public static class Received {
		public int count;

		/**
		 * EventBus finds this by its onEventMainThread name and parameter type; the count lets a
		 * test wait until a message has been handed on.
		 */
		public void onEventMainThread(Event.OnReceiveMessageEvent event) {
			count++;
		}
	}

	@Test
	public void messageArrivingInTheBackgroundShowsANotification() throws IOException {
		Users.User friend = account("小紫");
		String friendToken = online(friend);
		Users.User me = signIn();
		start(MainActivity.class);
		online();
		Received received = new Received();
		// The default bus is shared by the whole process, so the subscriber is removed in finally.
		EventBus.getDefault().register(received);
		try {
			NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
			relaySend(friendToken, me, "在前台", friend.trueName);
			waitFor(() -> received.count == 1);
			assertEquals("in the foreground: no notification", 0, shadowOf(notifications).size());

			// FriendsCase starts each test in the foreground, so the first message raised no
			// notification; listed as background, the next one raises a notification whose id is
			// the sender's user id.
			runningAs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
			relaySend(friendToken, me, "在后台", friend.trueName);
			waitFor(() -> received.count == 2);
			Notification notification = shadowOf(notifications).getNotification(friend.id);
			assertEquals(friend.trueName, notification.extras.getString(Notification.EXTRA_TITLE));
			assertEquals("在后台", notification.extras.getString(Notification.EXTRA_TEXT));
		} finally {
			EventBus.getDefault().unregister(received);
		}
	}
}
