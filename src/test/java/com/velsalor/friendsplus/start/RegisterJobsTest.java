/*
 * Drives the registration screens in Robolectric the way a user would, then checks what the app
 * stored and what the test backend recorded. The register helper walks the three steps: it
 * requests a code with StartCase.requestCode, types the code the backend issued and follows each
 * opened screen with waitOpened and follow. On success, all three screens finish and the contacts
 * screen is requested. The tests begin registration from the login screen or from the invitation
 * screen, check that an already registered phone is refused, and then read the user back through
 * server.users.
 */
package com.velsalor.friendsplus.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.ServiceApi;
import com.velsalor.friendsplus.ui.me.WebActivity;
import com.velsalor.friendsplus.ui.start.InvitationActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;
import com.velsalor.friendsplus.ui.start.RegisteredActivity;
import com.velsalor.friendsplus.ui.start.RegisteredPasswordActivity;
import com.velsalor.friendsplus.ui.start.RegisteredPersonActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Users;

/** Registering (phone and code, password, profile) and the invitation code. */
public class RegisterJobsTest extends StartCase {

	/**
	 * These screens show validation and server messages in the prompt view, so tests read it to
	 * see why a step was refused.
	 */
	private static String prompt(android.app.Activity activity) {
		return ((TextView) activity.findViewById(R.id.prompt)).getText().toString();
	}

	/** The three steps of registration, from RegisteredActivity on, as a user fills them; signed in at the end. */
	private RegisteredPersonActivity register(RegisteredActivity registered, String phone, String password) {
		requestCode(registered, phone, R.id.send_code);
		// countdown waits until the button stops being clickable, so the code has been sent; its
		// text is then digits followed by the resend suffix.
		assertTrue(countdown(registered, R.id.send_code).matches("\\d+秒后可重发"));
		assertNumberField(registered, R.id.edit_code);
		// The code the backend holds for kind 1 and this phone; the refused-phone test expects
		// null here because no code was issued.
		type(registered, R.id.edit_code, Backend.code(1, phone));
		registered.findViewById(R.id.complete).performClick();
		// Completing sends a request, so the next screen is requested only once the reply comes;
		// follow needs that intent to exist.
		waitOpened();
		RegisteredPasswordActivity step2 = follow(RegisteredPasswordActivity.class);

		// Five characters is below the 6 to 15 rule, so the screen stays open, shows the rule and
		// requests no next screen.
		type(step2, R.id.edit_password, "12345");
		step2.findViewById(R.id.complete).performClick();
		assertEquals("请输入6-15位长度的数字或字母密码", prompt(step2));
		assertNull(opened());
		type(step2, R.id.edit_password, password);
		step2.findViewById(R.id.complete).performClick();
		RegisteredPersonActivity step3 = follow(RegisteredPersonActivity.class);

		type(step3, R.id.edit_name, "陈新人");
		type(step3, R.id.edit_status, "学生");
		step3.findViewById(R.id.person_female).performClick();
		step3.findViewById(R.id.person_age).performClick();
		// The age choices appear in a popup window, not in the activity, so the list is taken from
		// the app's latest popup.
		ListView ages = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listview);
		// Position 2 is the choice that shows "90后", which is stored as age tag "90" at the end of
		// the first test.
		ages.performItemClick(null, 2, 2);
		assertEquals("90后", ((TextView) step3.findViewById(R.id.person_age)).getText().toString());
		step3.findViewById(R.id.complete).performClick();
		// The final step finishes only after the server accepts the profile, so every later
		// assertion waits on this.
		waitFor(() -> step3.isFinishing());
		assertTrue(app().isLogin());
		assertTrue(registered.isFinishing());
		assertTrue(step2.isFinishing());
		assertTrue(step3.isFinishing());
		assertEquals("ContactsActivity", opened());
		return step3;
	}

	@Test
	public void registerInThreeStepsThenLogInWithThePassword() {
		// A fresh phone, so the backend has no account for it yet.
		String phone = newPhone();
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.login_registered).performClick();
		register(follow(RegisteredActivity.class), phone, "pass1234");

		// The app stores the new user's id at sign-in; the backend record found by that id must
		// carry the typed phone and status.
		Users.User user = server.users.byId(app().getLoginPre().getUserId());
		assertEquals(phone, user.phone);
		// With no invitation step, the last registration request carries icode 888888; the
		// invitation test expects the inviter's code in its place.
		assertEquals(888888, app().getRegisterLastReq().getIcode());
		assertEquals("陈新人", app().getMeUserPre().getTrueName());
		assertEquals(2, app().getMeUserPre().getSex());
		assertEquals("90", app().getMeUserPre().getAgeTag());
		assertEquals("学生", user.userStatus);

		// logIn returns when the screen finishes or shows a toast, so finishing here means the new
		// password was accepted.
		assertTrue(logIn(phone, "pass1234").isFinishing());
		assertEquals(user.id, app().getLoginPre().getUserId());
	}

	@Test
	public void registeredPhoneIsRefusedAndProtocolOpens() {
		// The account is created directly on the backend, so the phone is already registered
		// before the screen asks for a code.
		Users.User user = Backend.account(newPhone(), PASSWORD, "老用户");
		RegisteredActivity registered = start(RegisteredActivity.class);
		requestCode(registered, user.phone, R.id.send_code);
		waitFor(() -> "手机号码被注册".equals(prompt(registered)));
		// The button stays clickable, so no countdown started and the user can try again.
		assertTrue(registered.findViewById(R.id.send_code).isClickable());
		assertNull(Backend.code(1, user.phone));

		// Opened on its own: the protocol link does not depend on earlier registration steps.
		RegisteredPasswordActivity password = start(RegisteredPasswordActivity.class);
		password.findViewById(R.id.protocol).performClick();
		WebActivity web = follow(WebActivity.class);
		assertEquals(ServiceApi.INDEX_ID_1, web.getIntent().getStringExtra("url"));
		assertTrue(texts(web).contains("朋友家使用协议"));
	}

	@Test
	public void invitationCodeKeepsTheRecommender() {
		Users.User inviter = Backend.account(newPhone(), PASSWORD, "邀请人");
		InvitationActivity invitation = start(InvitationActivity.class);
		assertNumberField(invitation, R.id.edit_invitation);
		// "1" matches no account's invite code, so a toast appears and no screen is requested.
		type(invitation, R.id.edit_invitation, "1");
		invitation.findViewById(R.id.btn_next).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("邀请码不正确，请重新输入", ShadowToast.getTextOfLatestToast());
		assertNull(opened());

		// Skipping the code still leads to the phone step.
		invitation.findViewById(R.id.btn_jump).performClick();
		assertEquals("RegisteredActivity", opened());

		type(invitation, R.id.edit_invitation, String.valueOf(inviter.inviteCode));
		invitation.findViewById(R.id.btn_next).performClick();
		waitOpened();
		// The inviter's id is put on the registration request before any registration step runs.
		assertEquals(inviter.id, app().getRegisterLastReq().getRecommendId());
		register(follow(RegisteredActivity.class), newPhone(), "pass1234");
		Users.User user = server.users.byId(app().getLoginPre().getUserId());
		assertEquals(inviter.id, user.recommendId);
		// Registering with an invite code also makes the inviter a friend of the new user.
		assertTrue(user.friends.contains(inviter.id));
		assertEquals(inviter.inviteCode, app().getRegisterLastReq().getIcode());
		// Finishing registration does not close the invitation screen it started from.
		assertFalse(invitation.isFinishing());
	}
}
