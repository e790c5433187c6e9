package com.velsalor.friendsplus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.start.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;
import backend.Server;
import backend.Users;

/**
 * What the job tests share: the backend stand-in started in-process on the setting's address, waiting for
 * replies that come back through the main looper, signing in through the app's own login screen, and what a
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected static final String PASSWORD = "abc123";
	private static int phones;

	protected Server server;

	@Before
	public void startBackend() {
		server = Backend.server();
	}

	/** FileProvider keeps the folders it read in the first test, and each test has folders of its own. */
	@Before
	public void forgetFileProviderFolders() throws Exception {
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

	protected FriendApplication app() {
		return (FriendApplication) RuntimeEnvironment.getApplication();
	}

	/** A phone number no other test has used in this run. */
	protected static String newPhone() {
		return String.valueOf(13900000000L + (++phones) + System.nanoTime() % 1000 * 1000);
	}

	/** Runs the main looper until condition holds (requests answer off the main thread), or fails after 10 s. */
	protected static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				assertTrue("timed out waiting", System.currentTimeMillis() < end);
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Idles the main looper for a while, so replies that are to come have come. */
	protected static void settle() {
		for (int i = 0; i < 15; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen the app asked to open last, or null. */
	protected Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** A new account on the backend, signed in through LoginActivity as a user does. */
	protected Users.User signIn() {
		Users.User user = Backend.account(newPhone(), PASSWORD, "测试用户");
		logIn(user);
		return user;
	}

	/** An account made before signs in through LoginActivity, as its owner would on this phone. */
	protected void logIn(Users.User user) {
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.edit_phone, user.phone);
		type(login, R.id.edit_passsword, PASSWORD);
		login.findViewById(R.id.butt_login).performClick();
		waitFor(() -> app().isLogin());
		settle();
	}

	/** The texts a screen shows, in order: what a user reads on it. */
	protected static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
