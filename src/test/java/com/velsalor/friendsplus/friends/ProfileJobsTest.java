/*
 * Tests a person's profile and the friend actions around it: what the profile shows and where its
 * buttons lead, sending and accepting a friend request, writing and adding to impressions, and the
 * relation screen listing mutual friends. The profile helper opens a profile as the app does and
 * waits for the person's name and for pending work, so fetched details are in before checks. Tests
 * switch accounts with logIn to see the same data from the other side.
 */
package com.velsalor.friendsplus.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.frame.view.TabButton;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.ChatVo;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.friends.AddFriendsActivity;
import com.velsalor.friendsplus.ui.friends.FriendsActivity;
import com.velsalor.friendsplus.ui.me.FriendsImpressionActivity;
import com.velsalor.friendsplus.ui.me.FriendsRelationActivity;
import com.velsalor.friendsplus.ui.me.MeEditActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.messgae.ChatActivity;
import com.velsalor.friendsplus.ui.messgae.FriendNoticeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Users;
import me.velsalor.protocol.vo.common.HomeTownData;

/** A profile, adding a friend, impressions, mutual friends, accepting a request. */
public class ProfileJobsTest extends FriendsCase {

	private PersonalActivity profile(Activity from, Users.User user) {
		PersonalActivity.startPersonalActivity(from, user.id);
		PersonalActivity profile = follow(PersonalActivity.class);
		waitShown(profile, user.trueName);
		settle();
		return profile;
	}

	@Test
	public void profileShowsThePersonAndLeadsToChatAddFriendAndMyOwnEdit() {
		Users.User me = signIn();
		Users.User host = account("房东老王");
		host.about = "喜欢做饭";
		host.school = "复旦大学";
		host.userStatus = "设计师";
		host.hometown = new HomeTownData();
		host.hometown.setProvince("浙江省");
		host.hometown.setCity("杭州市");
		host.address.setProvince("上海市");
		host.address.setCity("上海市");
		host.address.setArea("徐汇区");
		Users.User mutual = account("老朋友");
		// Linked through the mutual friend, the host is second degree to me, so the profile offers
		// adding as a first-degree friend.
		befriend(me, mutual);
		befriend(mutual, host);
		MainActivity main = main();

		PersonalActivity profile = profile(main, host);
		List<String> shown = texts(profile);
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("喜欢做饭", "复旦大学", "设计师", "二度好友", "加为一度好友")));
		// indexOfSubList checks that labels and values appear back to back in screen order;
		// hometown joins province and city, the current city joins province, city and district,
		// each with single spaces.
		assertTrue(shown.toString(), Collections.indexOfSubList(shown, Arrays.asList(
				"家乡", "浙江省 杭州市", "所在城市", "上海市 上海市 徐汇区", "学校", "复旦大学")) >= 0);
		profile.findViewById(R.id.chat_with).performClick();
		Intent chat = opened(ChatActivity.class);
		// Source 1 marks a chat opened from a profile; the ChatVo extra carries the host's id as a
		// string and the name.
		assertEquals(1, chat.getIntExtra("source", 0));
		ChatVo with = (ChatVo) chat.getSerializableExtra("chat");
		assertEquals(String.valueOf(host.id), with.getId());
		assertEquals("房东老王", with.getName());
		profile.findViewById(R.id.friends_impression).performClick();
		// On a non-friend's profile the button with id friends_impression opens the add-friend
		// screen for that person.
		assertEquals(host.id, opened(AddFriendsActivity.class).getIntExtra("userId", 0));

		main.findViewById(R.id.tab_me).performClick();
		settle();
		PersonalActivity own = openFrom(main.findViewById(R.id.me_personal), PersonalActivity.class);
		waitShown(own, me.trueName);
		assertFalse(own.findViewById(R.id.chat_with).isShown());
		own.findViewById(R.id.personal_edit).performClick();
		assertNotNull(opened(MeEditActivity.class));
	}

	@Test
	public void requestedFriendSeesTheRequestAndAcceptingMakesBothFriends() {
		Users.User friend = account("小李");
		Users.User me = signIn();
		PersonalActivity profile = profile(main(), friend);
		profile.findViewById(R.id.friends_impression).performClick();
		AddFriendsActivity add = follow(AddFriendsActivity.class);
		type(add, R.id.verification, "我是你同事小张");
		tap(add, "发送");
		// Sending finishes the add screen once the server has taken the request.
		waitFor(add::isFinishing);
		assertEquals("你已发送好友申请,正在等待回复", ShadowToast.getTextOfLatestToast());

		logIn(friend);
		MainActivity main = main();
		// After switching to the friend's account, the friend-request count reaches 1 once the
		// services' replies arrive, and the messages tab shows it.
		waitFor(() -> app().getFriendsNum() == 1);
		TabButton messages = (TabButton) main.findViewById(R.id.tab_messages);
		assertEquals(1, messages.getCount());
		messages.performClick();
		waitShown(main, "您有新的好友消息");
		tap(main, "好友小助手");
		ActivityController<FriendNoticeActivity> notices = Robolectric.buildActivity(FriendNoticeActivity.class,
				opened(FriendNoticeActivity.class)).setup();
		waitShown(notices.get(), "我是你同事小张");
		settle();
		assertEquals(1, Collections.frequency(texts(notices.get()), "我是你同事小张"));
		assertTrue(texts(notices.get()).contains(me.trueName));
		tap(notices.get(), "接受");
		waitShown(notices.get(), "已添加");
		notices.pause().stop().destroy();
		settle();
		assertEquals("leaving the notices takes them off the tab", 0, messages.getCount());

		FriendsActivity friends = start(FriendsActivity.class);
		waitShown(friends, "管理一度好友(1)");
		// A new request to someone already a friend is refused with a toast, and the screen stays
		// open.
		AddFriendsActivity again = start(AddFriendsActivity.class, new Intent(app(), AddFriendsActivity.class).putExtra("userId", me.id));
		tap(again, "发送");
		waitFor(() -> "你们已经是好友了".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());
	}

	@Test
	public void impressionByAFriendShowsOnTheProfileAndAnotherFriendAddsOne() {
		Users.User friend = account("小周");
		Users.User other = account("小吴");
		befriend(other, friend);
		Users.User me = signIn();
		befriend(me, friend);
		PersonalActivity profile = profile(main(), friend);
		tap(profile, "写好友印象");
		Intent write = opened(FriendsImpressionActivity.class);
		FriendsImpressionActivity impression = start(FriendsImpressionActivity.class, write);
		tap(impression, "保存");
		// Saving an empty impression is refused with a prompt, and the screen stays open.
		assertEquals("请输入好友印象", ShadowToast.getTextOfLatestToast());
		type(impression, R.id.edit_impress, "靠谱");
		tap(impression, "保存");
		waitFor(impression::isFinishing);
		// Robolectric doesn't route a finished activity's result back to its caller, so the result
		// is handed to the profile by hand.
		shadowOf(profile).receiveResult(write, Activity.RESULT_OK, shadowOf(impression).getResultIntent());
		waitShown(profile, "靠谱  1");

		logIn(other);
		PersonalActivity seen = profile(main(), friend);
		waitShown(seen, "靠谱  1");
		// Another friend tapping an existing impression adds one to it, raising the count to 2
		// with a success toast.
		tap(seen, "靠谱  1");
		waitShown(seen, "靠谱 2");
		assertEquals("添加好友印象成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void relationListsTheFriendsThroughWhomWeAreLinked() {
		Users.User me = signIn();
		Users.User a = account("阿甲");
		Users.User b = account("阿乙");
		Users.User far = account("远方");
		// a and b each link me to far, while my friend with no link to far must not be listed
		// among the two.
		befriend(me, a);
		befriend(me, b);
		befriend(a, far);
		befriend(b, far);
		befriend(me, account("无关"));
		PersonalActivity profile = profile(main(), far);
		assertTrue(texts(profile).contains("二度好友"));
		tap(profile, "更多");
		FriendsRelationActivity relation = follow(FriendsRelationActivity.class);
		waitShown(relation, "你们有以下2个间接好友");
		assertTrue(texts(relation).containsAll(Arrays.asList("阿甲", "阿乙")));
		assertFalse(texts(relation).contains("无关"));
	}
}
