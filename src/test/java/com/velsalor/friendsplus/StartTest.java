/*
 * Runs the app's entry point twice. With no account, the launched activity must be
 * WelcomeActivity, whose guide pages end on sign-in and register. After signIn, the launched
 * screen finishes itself and the test walks the started Intents to MainActivity.
 */
package com.velsalor.friendsplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.velsalor.friendsplus.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The app's start from the manifest's launcher, with FriendApplication. Run alone, it is the README's start
 * command: it prints each screen it reaches, with the texts a user sees there.
 */
public class StartTest extends AppTestCase {

	private Activity launch() throws ClassNotFoundException {
		// The class to build is read from the package's launch Intent, so the test follows
		// whatever the manifest names.
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	private List<String> show(Activity activity) {
		// Settles first so backend replies have been delivered before the texts are read.
		settle();
		List<String> texts = texts(activity);
		System.out.println("screen: " + activity.getClass().getSimpleName() + " " + texts);
		return texts;
	}

	@Test
	public void launcherShowsWelcome() throws Exception {
		Activity welcome = launch();
		assertEquals("WelcomeActivity", welcome.getClass().getSimpleName());
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_pager);
		assertTrue("guide pages first", pager.getAdapter().getCount() > 1);
		// Jumps to the last guide page, where 登录 and 注册 are expected; collect skips views that are
		// not shown.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		List<String> texts = show(welcome);
		assertTrue(texts.contains("登录"));
		assertTrue(texts.contains("注册"));
	}

	@Test
	public void signedInStartReachesMainTabs() throws Exception {
		signIn();
		Activity welcome = launch();
		assertTrue(welcome.isFinishing());
		Intent next = nextStarted();
		// nextStarted pops queued starts one at a time, so screens started earlier are skipped
		// until MainActivity's Intent; if it was never started, next ends up null.
		while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
			next = nextStarted();
		}
		List<String> texts = show(start(MainActivity.class, next));
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("首页", "消息", "我的")));
	}
}
