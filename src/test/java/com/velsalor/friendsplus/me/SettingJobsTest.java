/*
 * Checks the settings screen reached from the loaded me tab. It covers the version and cache size
 * shown, clearing the image cache, the change-password form and its error toasts, the three web
 * pages, the complaints dialog and logging out. Each step clicks a row and reads the result from
 * the MeCase started-intent queue, the latest toast or dialog, or the app's stored login state.
 * Replies that come back in the background are awaited with waitFor before any assertion. The
 * password test then logs in through the login screen to show that the old password no longer
 * works.
 */
package com.velsalor.friendsplus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.ServiceApi;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.me.EditPasswordActivity;
import com.velsalor.friendsplus.ui.me.MeEditActivity;
import com.velsalor.friendsplus.ui.me.SettingActivity;
import com.velsalor.friendsplus.ui.me.WebActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;
import com.velsalor.friendsplus.ui.start.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import backend.Users;

/** Settings — version, cache, password, the web pages, complaints, log out. */
public class SettingJobsTest extends MeCase {

	private SettingActivity settings() {
		// Starts from a me tab whose data has already loaded, so the settings row is in place when
		// it is clicked.
		MainActivity main = MeTabJobsTest.meTabLoaded();
		main.findViewById(R.id.me_setting).performClick();
		return start(SettingActivity.class, nextStarted());
	}

	@Test
	public void versionAndCacheSizeBeforeAndAfterClearing() throws Exception {
		signIn();
		File cached = new File(app().getFolder(), "image/cached.jpg");
		RandomAccessFile file = new RandomAccessFile(cached, "rw");
		// Three MiB plus five bytes; the screen is expected to show this as the whole-megabyte
		// text "3 M".
		file.setLength(3 * 1024 * 1024 + 5);
		file.close();
		SettingActivity settings = settings();
		List<String> texts = texts(settings);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("2.7.2", "3 M")));

		// Clearing ends with a toast, so the test waits for it; after that the file is gone, but
		// the image folder itself still exists.
		settings.findViewById(R.id.clean_catch).performClick();
		waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(texts(settings).contains("0 M"));
		assertFalse(cached.exists());
		assertTrue(new File(app().getFolder(), "image").isDirectory());
	}

	@Test
	public void changedPasswordIsTheOnlyOneThatLogsIn() {
		Users.User user = signIn();
		SettingActivity settings = settings();
		settings.findViewById(R.id.edit_password).performClick();
		EditPasswordActivity edit = start(EditPasswordActivity.class, nextStarted());
		assertTrue(texts(edit).contains(user.phone));
		type(edit, R.id.password, PASSWORD);
		type(edit, R.id.new_password, "xyz789");
		// The repeat differs from the new password in its last character; the mismatch toast is
		// read at once with no wait, so it is raised without a round trip.
		type(edit, R.id.repeat_new_password, "xyz780");
		edit.findViewById(R.id.text_right).performClick();
		assertEquals("2次输入密码不一致", ShadowToast.getTextOfLatestToast());
		// With the repeat now matching but a wrong old password, the rejection comes back as a
		// reply, so its toast is awaited.
		type(edit, R.id.password, "wrong1");
		type(edit, R.id.repeat_new_password, "xyz789");
		edit.findViewById(R.id.text_right).performClick();
		waitFor(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()));
		type(edit, R.id.password, PASSWORD);
		edit.findViewById(R.id.text_right).performClick();
		// The form finishes itself on success, which is the signal that the change has been saved.
		waitFor(edit::isFinishing);
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.edit_phone, user.phone);
		type(login, R.id.edit_passsword, PASSWORD);
		login.findViewById(R.id.butt_login).performClick();
		// A login with the old password must leave the login screen open; logIn then proves that
		// the new password works.
		settle();
		assertFalse(login.isFinishing());
		logIn(user, "xyz789");
	}

	@Test
	public void webPagesComplaintsProfileAndLogOut() {
		signIn();
		SettingActivity settings = settings();
		// Three parallel arrays: row i must open a web screen titled titles[i] that loads urls[i],
		// so all three keep the same order.
		int[] rows = {R.id.setting_protocol, R.id.setteing_understand, R.id.setting_problem};
		String[] titles = {"朋友家使用协议", "了解朋友家", "常见问题"};
		String[] urls = {ServiceApi.INDEX_ID_1, ServiceApi.INDEX_ID_9, ServiceApi.INDEX_ID_5};
		for (int i = 0; i < rows.length; i++) {
			settings.findViewById(rows[i]).performClick();
			WebActivity web = start(WebActivity.class, nextStarted());
			assertTrue(texts(web).contains(titles[i]));
			assertEquals(urls[i], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
		}

		settings.findViewById(R.id.setting_me).performClick();
		assertEquals(MeEditActivity.class.getName(), nextStarted().getComponent().getClassName());

		settings.findViewById(R.id.complaints).performClick();
		Dialog complaints = ShadowDialog.getLatestDialog();
		assertEquals("如您有任何投诉或建议，请拨打朋友家客服电话4000000000",
				((android.widget.TextView) complaints.findViewById(R.id.error_content)).getText().toString());
		// Confirming the dialog closes it and starts a dial intent for the number shown in its
		// text.
		complaints.findViewById(R.id.save).performClick();
		assertFalse(complaints.isShowing());
		assertEquals("tel:4000000000", nextStarted().getDataString());

		// Logging out clears the login flag and the stored user id, finishes settings and returns
		// to the welcome screen.
		settings.findViewById(R.id.login_out).performClick();
		assertFalse(app().isLogin());
		assertEquals(0, app().getLoginPre().getUserId());
		assertTrue(settings.isFinishing());
		assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
