/*
 * Tests the friends overview and the screens it leads to: inviting with a share link, listing and
 * texting phone contacts, and browsing friends of one degree. Each test signs in, builds its own
 * friendship graph in the backend store with befriend, then drives the real activities, reaching a
 * screen either by starting it directly or by following the intent the app asked for. Replies
 * arrive asynchronously, so checks on fetched text come after waitShown, waitFor or settle.
 */
package com.velsalor.friendsplus.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.ContactsContract;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.RowsProvider;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.friends.FriendsActivity;
import com.velsalor.friendsplus.ui.friends.LinkmanActivity;
import com.velsalor.friendsplus.ui.friends.ManageFriendsActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Users;

/** The friend overview, inviting over WeChat, the phone's contacts, friends by degree. */
public class FriendsJobsTest extends FriendsCase {

	@Test
	public void overviewCountsEachDegreeWithMyInvitationCode() {
		// Graph: me–one, one–two, two–丙, one–丁. First degree is {one}, so 1; second degree is
		// one's friends other than me, {two, 丁}, so 2; third degree is {丙}, reached only through
		// two, so 1.
		Users.User me = signIn();
		Users.User one = account("甲");
		Users.User two = account("乙");
		befriend(me, one);
		befriend(one, two);
		befriend(two, account("丙"));
		befriend(one, account("丁"));
		MainActivity main = main();
		main.findViewById(R.id.tab_messages).performClick();
		settle();
		main.findViewById(R.id.image_right).performClick();
		FriendsActivity friends = follow(FriendsActivity.class);
		waitShown(friends, "发现二度好友(2)");
		assertTrue(texts(friends).toString(), texts(friends).containsAll(Arrays.asList("管理一度好友(1)", "发现三度好友(1)",
				"邀请码 " + me.inviteCode)));
		// The second-degree count is also kept in the signed-in user's preferences, which the
		// second opening below relies on.
		assertEquals(2, app().getMeUserPre().getFriendsNum().getCount_II());

		// the Me tab opens it too, showing the kept counts before any reply
		main.findViewById(R.id.tab_me).performClick();
		settle();
		Intent fromMe = openedBy(main.findViewById(R.id.me_friend), FriendsActivity.class);
		befriend(me, two);
		// Built straight from that intent: the second-degree label must read 2 at once, from the
		// kept count, while the first-degree label only reaches 2 after the reply takes in the new
		// me–two friendship.
		FriendsActivity again = Robolectric.buildActivity(FriendsActivity.class, fromMe).create().get();
		assertEquals("发现二度好友(2)", ((TextView) again.findViewById(R.id.friends_2)).getText().toString());
		waitFor(() -> "管理一度好友(2)".equals(((TextView) again.findViewById(R.id.friends_1)).getText().toString()));
	}

	@Test
	public void inviteOverWeChatCarriesMyInvitationCode() {
		Users.User me = signIn();
		main();
		FriendsActivity friends = start(FriendsActivity.class);
		friends.findViewById(R.id.wechat).performClick();
		PopupWindow share = shadowOf(app()).getLatestPopupWindow();
		assertTrue(share.isShowing());
		share.getContentView().findViewById(R.id.share_wechat).performClick();
		assertFalse("WeChat is absent: nothing sent, the sheet closes", share.isShowing());

		friends.findViewById(R.id.wechat).performClick();
		shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.share_copy).performClick();
		String link = ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
		// The copy action puts the share page link, ending in the code parameter with my
		// invitation code, on the clipboard and confirms it with a toast.
		assertTrue(link, link.endsWith("/html/wx_share/index.html?code=" + me.inviteCode));
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void phoneContactsAreListedSearchedAndTextedBySms() {
		signIn();
		// RowsProvider answers the contacts queries from ROWS, which is static, so it is cleared
		// first; the row with a null number must not be listed at all.
		RowsProvider.ROWS.clear();
		RowsProvider.ROWS.add(new Object[]{"张三", "13811112222", 0L, 1L});
		RowsProvider.ROWS.add(new Object[]{"李四", "13933334444", 0L, 2L});
		RowsProvider.ROWS.add(new Object[]{"无号码", null, 0L, 3L});
		Robolectric.setupContentProvider(RowsProvider.class, ContactsContract.AUTHORITY);
		FriendsActivity friends = start(FriendsActivity.class);
		friends.findViewById(R.id.phone).performClick();
		LinkmanActivity linkman = follow(LinkmanActivity.class);
		settle();
		List<String> shown = texts(linkman);
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("张三", "李四")));
		assertFalse(shown.contains("无号码"));

		type(linkman, R.id.linkman_search, "李");
		settle();
		assertFalse(texts(linkman).contains("张三"));
		tap(linkman, "李四");
		Intent sms = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13933334444", sms.getDataString());
		assertEquals("你好", sms.getStringExtra("sms_body"));
	}

	@Test
	public void contactsNeedTheContactsPermission() {
		signIn();
		PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
		// Swaps the contacts permission in the package's requested list for an empty string, so
		// the app finds it not held and opens no contacts screen, showing an ErrorDialog instead.
		info.requestedPermissions[Arrays.asList(info.requestedPermissions).indexOf(Manifest.permission.READ_CONTACTS)] = "";
		FriendsActivity friends = start(FriendsActivity.class);
		friends.findViewById(R.id.phone).performClick();
		assertNull(opened(LinkmanActivity.class));
		ErrorDialog dialog = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("请您开启获取联系人权限", dialog.errorContent.getText().toString());
	}

	@Test
	public void manageFriendsOfADegreeSearchesThemAndOpensAProfile() {
		// Graph: me–阿一, 阿一–张二, 阿一–李二, so 张二 and 李二 are both second degree, each linked through the
		// one mutual friend 阿一.
		Users.User me = signIn();
		Users.User one = account("阿一");
		Users.User zhang = account("张二");
		Users.User li = account("李二");
		befriend(me, one);
		befriend(one, zhang);
		befriend(one, li);
		FriendsActivity friends = start(FriendsActivity.class);
		friends.findViewById(R.id.two_friends).performClick();
		ManageFriendsActivity manage = follow(ManageFriendsActivity.class);
		waitShown(manage, "李二");
		settle();
		List<String> shown = texts(manage);
		// The row names the mutual friend with a count of one, and a person reached once must be
		// listed only once.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("二度好友", "张二", "阿一 等1个共同好友")));
		assertEquals(shown.toString(), 1, Collections.frequency(shown, "张二"));

		type(manage, R.id.linkman_search, "李");
		// The search runs from a row showing the typed query after a prefix; tapping it replaces
		// the list with the matches, and a query matching nobody shows the not-found message.
		tap(manage, "搜一搜:李");
		waitShown(manage, "李二");
		assertFalse(texts(manage).contains("张二"));
		tap(manage, "李二");
		assertEquals(li.id, opened(PersonalActivity.class).getIntExtra("userId", 0));

		type(manage, R.id.linkman_search, "王");
		tap(manage, "搜一搜:王");
		waitShown(manage, "没有查到此好友");
	}
}
