/*
 * Resets a forgotten password with a phone code and proves the change took effect at the backend.
 * The flow runs from the login screen's link through the code request, a mismatched repeat that
 * must be refused, and a matching one that finishes the screen. Logging in afterwards is tried
 * first with the old password, which must fail, and then with the new one.
 */
package com.velsalor.friendsplus.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.start.ForgetPasswordActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Users;

/** A forgotten password replaced through a phone code. */
public class ForgetPasswordJobsTest extends StartCase {

	@Test
	public void newPasswordLogsInAndTheOldOneNot() {
		Users.User user = Backend.account(newPhone(), PASSWORD, "张三");
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.forget_password).performClick();
		ForgetPasswordActivity forget = follow(ForgetPasswordActivity.class);
		type(forget, R.id.edit_phone, "138");
		// Typing then clearing the phone checks that the clear icon hides on an empty field and
		// shows once a number is entered.
		type(forget, R.id.edit_phone, "");
		assertEquals(View.GONE, forget.findViewById(R.id.edit_close).getVisibility());
		requestCode(forget, user.phone, R.id.btn_code);
		assertEquals(View.VISIBLE, forget.findViewById(R.id.edit_close).getVisibility());
		assertNumberField(forget, R.id.edit_code);
		assertTrue(countdown(forget, R.id.btn_code).matches("\\d+秒后可重发"));
		// The code is taken from the test backend for this phone, as a user would read it from the
		// SMS.
		type(forget, R.id.edit_code, Backend.code(3, user.phone));
		type(forget, R.id.edit_password, "newpass9");
		type(forget, R.id.edit_repeat, "newpass8");
		forget.findViewById(R.id.complete).performClick();
		// A repeat that differs from the new password is caught on the screen, before any request.
		assertEquals("2次输入密码不一致", ((TextView) forget.findViewById(R.id.prompt)).getText().toString());
		type(forget, R.id.edit_repeat, "newpass9");
		forget.findViewById(R.id.complete).performClick();
		waitFor(() -> forget.isFinishing());
		assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());

		// The old password must now be refused with the same message as any wrong password.
		logIn(user.phone, PASSWORD);
		assertFalse(app().isLogin());
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		logIn(user.phone, "newpass9");
		assertTrue(app().isLogin());
	}
}
