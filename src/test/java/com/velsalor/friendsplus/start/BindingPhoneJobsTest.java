/*
 * Binds a new phone to a WeChat identity and checks the user ends up signed in. The binding screen
 * is started from the login screen with user info shaped like WeChat's, then a code is requested,
 * typed from the test backend and submitted. The stored user is read back from the backend to
 * confirm that both the phone and the union id were attached, and the profile name and sex were
 * taken from the WeChat info.
 */
package com.velsalor.friendsplus.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.start.BindingPhoneActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;

import org.junit.Test;

import backend.Backend;
import backend.Users;

/** Bind a phone to a WeChat account, then signed in. */
public class BindingPhoneJobsTest extends StartCase {

	@Test
	public void bindPhoneToWechatSignsIn() {
		// The phone number is also put into the union id, so each run binds a distinct WeChat
		// identity that can be looked up afterwards.
		String phone = newPhone();
		// What LoginActivity does with WeChat's user info once the backend knows no account for it.
		LoginActivity login = start(LoginActivity.class);
		BindingPhoneActivity.startBindingPhoneActivity(login,
				"{\"unionid\":\"u" + phone + "\",\"nickname\":\"微信小王\",\"sex\":2,\"headimgurl\":\"\"}");
		BindingPhoneActivity bind = follow(BindingPhoneActivity.class);
		requestCode(bind, phone, R.id.btn_code);
		// After the code request the button shows a countdown instead of being usable again at
		// once.
		assertTrue(countdown(bind, R.id.btn_code).matches("\\d+秒后可重发"));
		assertNumberField(bind, R.id.edit_code);
		type(bind, R.id.edit_code, Backend.code(0, phone));
		bind.findViewById(R.id.btn_next).performClick();
		waitFor(() -> bind.isFinishing());
		assertTrue(app().isLogin());

		Users.User user = server.users.byId(app().getLoginPre().getUserId());
		assertEquals(phone, user.phone);
		assertEquals("u" + phone, user.unionId);
		assertEquals("微信小王", app().getMeUserPre().getTrueName());
		// sex 2 from the WeChat info is stored unchanged.
		assertEquals(2, app().getMeUserPre().getSex());
		assertEquals("MainActivity", opened());
		assertTrue(bind.isFinishing());
	}
}
