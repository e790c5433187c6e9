package com.velsalor.friendsplus.friends;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsalor.friendsplus.AppTestCase;
import com.velsalor.friendsplus.ui.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import backend.Backend;
import backend.Users;

/**
 * What the friends and messages tests share: friendships made in the stand-in's store, the services the app
 * asked to start run as Android would run them, the screen the app opened, and a tap on what a screen shows.
 */
abstract class FriendsCase extends AppTestCase {

	/** A phone lists the app's own process, in the foreground while a user works in it (Robolectric lists none). */
	@Before
	public void foreground() {
		runningAs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
	}

	void runningAs(int importance) {
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app().getPackageName(),
				Process.myPid(), null);
		process.importance = importance;
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
	}

	/** Two accounts made first-degree friends in the store beforehand (the test's own setup). */
	static void befriend(Users.User one, Users.User other) {
		synchronized (Backend.server()) {
			one.friends.add(other.id);
			other.friends.add(one.id);
		}
	}

	static Users.User account(String name) {
		return Backend.account(newPhone(), PASSWORD, name);
	}

	/**
	 * Creates the services the app started since the last call (chat login, counts, invitation code): each once,
	 * as Android creates a started service once however often it is started.
	 */
	@SuppressWarnings("unchecked")
	void runServices() {
		Set<String> created = new HashSet<String>();
		Intent intent;
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			try {
				if (created.add(intent.getComponent().getClassName())) {
					Robolectric.buildService((Class<Service>) Class.forName(intent.getComponent().getClassName()), intent).create();
				}
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The signed-in main screen with its services run and their replies in. */
	MainActivity main() {
		MainActivity main = start(MainActivity.class);
		runServices();
		settle();
		return main;
	}

	/** The last screen of this type the app asked to open (skipping others), or null. */
	Intent opened(Class<? extends Activity> type) {
		Intent intent;
		while ((intent = nextStarted()) != null) {
			if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
				return intent;
			}
		}
		return null;
	}

	/** Opens the screen the app asked for, failing when it asked for none of that type. */
	<T extends Activity> T follow(Class<T> type) {
		Intent intent = opened(type);
		if (intent == null) {
			throw new AssertionError(type.getSimpleName() + " was not opened");
		}
		return start(type, intent);
	}

	/** Taps view until the screen has what it needs (a reply) and asks for type; answers what it asked. */
	Intent openedBy(View view, Class<? extends Activity> type) {
		Intent[] intent = new Intent[1];
		waitFor(() -> {
			view.performClick();
			return (intent[0] = opened(type)) != null;
		});
		return intent[0];
	}

	<T extends Activity> T openFrom(View view, Class<T> type) {
		return start(type, openedBy(view, type));
	}

	/** Taps what shows text: the nearest view up from it that listens for clicks. */
	static void tap(Activity activity, String text) {
		settle();
		View view = find(activity.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("\"" + text + "\" not shown in " + texts(activity));
		}
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	static View find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Whether the screen shows text (exactly) within 10 s. */
	static void waitShown(Activity activity, String text) {
		try {
			waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
		} catch (AssertionError e) {
			throw new AssertionError("\"" + text + "\" not shown in " + texts(activity), e);
		}
	}
}
