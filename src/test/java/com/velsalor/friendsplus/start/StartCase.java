package com.velsalor.friendsplus.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.frame.activity.inject.utils.ActivityContext;
import com.velsalor.friendsplus.AppTestCase;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;
import com.velsalor.friendsplus.ui.start.RegisteredActivity;
import com.velsalor.friendsplus.ui.start.RegisteredPasswordActivity;
import com.velsalor.friendsplus.ui.start.WelcomeActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the start jobs' tests share: following the screens the app opens, its confirm dialog, a login. */
abstract class StartCase extends AppTestCase {

	/**
	 * Screens an earlier test of this JVM left registered (Robolectric finishes none of them for real): a new
	 * start of the app has none.
	 */
	@Before
	public void forgetEarlierScreens() {
		for (Class<?> type : new Class<?>[]{MainActivity.class, WelcomeActivity.class, LoginActivity.class,
				RegisteredActivity.class, RegisteredPasswordActivity.class}) {
			Object screen = ActivityContext.get(type);
			if (screen != null) {
				ActivityContext.remove(screen);
			}
		}
	}

	/** Opens the screen the app asked for last (it must be type), as Android would. */
	protected <T extends Activity> T follow(Class<T> type) {
		Intent next = nextStarted();
		assertNotNull("no screen opened", next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return start(type, next);
	}

	/** Waits until the app has asked for a screen (a reply came that opens one). */
	protected void waitOpened() {
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
	}

	/** The name of the screen the app asked for last, or null. */
	protected String opened() {
		Intent next = nextStarted();
		return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	/** Types phone, taps the code button and confirms the number in the app's dialog. */
	protected static void requestCode(Activity activity, String phone, int button) {
		type(activity, R.id.edit_phone, phone);
		activity.findViewById(button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
	}

	/** The field takes digits only: the app reads its code as a number. */
	protected static void assertNumberField(Activity activity, int id) {
		EditText field = (EditText) activity.findViewById(id);
		assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType() & InputType.TYPE_MASK_CLASS);
	}

	/** Waits for the countdown the app starts once the code is sent, and returns the button's text. */
	protected static String countdown(Activity activity, int button) {
		waitFor(() -> !activity.findViewById(button).isClickable());
		return ((TextView) activity.findViewById(button)).getText().toString();
	}

	/** Logs in on LoginActivity with phone and password; waits until signed in or a message is shown. */
	protected LoginActivity logIn(String phone, String password) {
		ShadowToast.reset();
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.edit_phone, phone);
		type(login, R.id.edit_passsword, password);
		login.findViewById(R.id.butt_login).performClick();
		waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
		return login;
	}
}
