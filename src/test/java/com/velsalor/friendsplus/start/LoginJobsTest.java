/*
 * Covers the start screens: welcome, password login, WeChat login and logout. Each screen is
 * started directly or followed from the one before, and its effect is checked in the stored
 * preferences, in the backend's records of the user and session, and in what opened next. Services
 * that login starts are checked in order and then created by hand, since Robolectric only records
 * started services; only then do the chat token, the chat connection and the invitation code
 * arrive.
 */
package com.velsalor.friendsplus.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.service.ConfigService;
import com.velsalor.friendsplus.service.ImLoginService;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.me.SettingActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;
import com.velsalor.friendsplus.ui.start.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Users;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** Welcome, log in, WeChat login, and logging out. */
public class LoginJobsTest extends StartCase {

	/** The welcome screen past its guide pages, as the launcher opens it. */
	private WelcomeActivity welcome() {
		// The login and register buttons are checked on the last guide page, so the pager is moved
		// there first.
		return lastPage(start(WelcomeActivity.class));
	}

	private WelcomeActivity lastPage(WelcomeActivity welcome) {
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_pager);
		// Jumping straight to the last index skips the intermediate guide pages.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		settle();
		return welcome;
	}

	@Test
	public void welcomeOpensLoginAndRegister() {
		WelcomeActivity welcome = welcome();
		welcome.findViewById(R.id.login).performClick();
		assertEquals("LoginActivity", opened());
		welcome.findViewById(R.id.registered).performClick();
		assertEquals("RegisteredActivity", opened());
	}

	@Test
	public void loginSavesUserStartsChatAndOpensMain() {
		// Logging out of the chat client first makes the connection checked below come from this
		// login.
		RongIM.getInstance().logout();
		Users.User user = Backend.account(newPhone(), PASSWORD, "王小明");
		WelcomeActivity welcome = welcome();
		welcome.findViewById(R.id.login).performClick();
		LoginActivity login = follow(LoginActivity.class);
		type(login, R.id.edit_phone, user.phone);
		type(login, R.id.edit_passsword, PASSWORD);
		login.findViewById(R.id.butt_login).performClick();
		waitFor(() -> login.isFinishing());

		assertEquals(user.id, app().getLoginPre().getUserId());
		assertEquals(user.phone, app().getLoginPre().getAccount());
		assertEquals(user, server.users.bySession(app().getLoginPre().getSessionKey()));
		assertEquals("王小明", app().getMeUserPre().getTrueName());
		// The services are checked in start order: the chat login before the config service.
		assertEquals(ImLoginService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
		assertEquals(ConfigService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
		assertTrue(app().isLogin());
		assertTrue(welcome.isFinishing());
		assertEquals("MainActivity", opened());

		// The services as Android would run them: the chat token, then the chat connection; the invitation code.
		Robolectric.buildService(ImLoginService.class).create();
		waitFor(() -> server.users.byImToken(app().getLoginPre().getToken()) == user);
		final List<Object> chat = new ArrayList<Object>();
		// The conversation list answers through a callback; the first thing it delivers shows
		// whether the chat client connected, a list on success or an error code otherwise.
		RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
			@Override
			public void onSuccess(List<Conversation> conversations) {
				chat.add(conversations);
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				chat.add(errorCode);
			}
		});
		waitFor(() -> !chat.isEmpty());
		assertTrue("chat connected: " + chat, chat.get(0) instanceof List);
		// The config service is what fetches the invitation code into the stored profile.
		Robolectric.buildService(ConfigService.class).create();
		waitFor(() -> app().getMeUserPre().getInvitationCode() == user.inviteCode);
		RongIM.getInstance().logout();
	}

	@Test
	public void loginRefusesEmptyFieldsAndWrongPassword() {
		Users.User user = Backend.account(newPhone(), PASSWORD, "李四");
		LoginActivity login = start(LoginActivity.class);
		TextView prompt = (TextView) login.findViewById(R.id.login_prompt);
		// Empty fields are refused on the screen one at a time: the phone first, then the
		// password.
		login.findViewById(R.id.butt_login).performClick();
		assertEquals("请输入正确的手机号码!", prompt.getText().toString());
		type(login, R.id.edit_phone, user.phone);
		login.findViewById(R.id.butt_login).performClick();
		assertEquals("请输入您的密码!", prompt.getText().toString());
		settle();
		// No loading dialog means neither refusal sent a request.
		assertNull("no request, no loading", ShadowDialog.getLatestDialog());

		type(login, R.id.edit_passsword, PASSWORD + "x");
		login.findViewById(R.id.butt_login).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(app().isLogin());
		assertFalse(login.isFinishing());
		// After the failed request the loading dialog is gone and no screen was opened.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(opened());
	}

	@Test
	public void wechatLoginSignsNobodyIn() {
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.login_wechat).performClick();
		settle();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// The stored WeChat code stays empty because no WeChat reply ever arrives.
		assertEquals("", app().getWechatLoginCode());
		assertFalse(app().isLogin());
		assertNull(opened());
		// Nothing comes back from an absent WeChat: back closes the loading, the screen is usable again.
		loading.onBackPressed();
		assertFalse(loading.isShowing());
		assertFalse(login.isFinishing());
		assertFalse(app().isLogin());
	}

	@Test
	public void logoutReturnsToWelcomeWithPreferencesCleared() {
		signIn();
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.tab_me).performClick();
		settle();
		main.findViewById(R.id.me_setting).performClick();
		SettingActivity setting = follow(SettingActivity.class);
		// Logging out clears the login and profile preferences and finishes both the setting and
		// main screens.
		setting.findViewById(R.id.login_out).performClick();

		assertFalse(app().isLogin());
		assertEquals(0, app().getLoginPre().getUserId());
		assertEquals("", app().getMeUserPre().getTrueName());
		assertTrue(setting.isFinishing());
		assertTrue(main.isFinishing());
		// The reopened welcome screen is moved to its last page before its text is checked.
		WelcomeActivity welcome = lastPage(follow(WelcomeActivity.class));
		assertFalse(welcome.isFinishing());
		assertTrue(texts(welcome).contains("登录"));
	}
}
