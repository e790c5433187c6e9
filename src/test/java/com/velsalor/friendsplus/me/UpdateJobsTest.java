/*
 * Checks the version check the main screen runs on start. System properties set before the start
 * make the check report a newer version and an upgrade style; clearing them after each test
 * restores the state with no newer version. Style 1 gives a dialog that can be cancelled. Style 2
 * hides cancel and ignores back; its button downloads the package with a notification and a
 * percentage readout, then starts an install intent. Because the properties are read when the main
 * screen starts, upgrade sets them first.
 */
package com.velsalor.friendsplus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.UpgradeDialog;
import com.velsalor.friendsplus.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

/** The version check on the main screen, the upgrade dialog and the package download. */
public class UpdateJobsTest extends MeCase {

	/**
	 * Runs after every test, so a newer version set by one test is never seen by the next.
	 */
	@After
	public void noNewerVersion() {
		System.clearProperty("friendsplus.version");
		System.clearProperty("friendsplus.version.style");
	}

	/** The main screen, then the upgrade dialog its version check brings up. */
	private static Dialog upgrade(String version, String style) {
		System.setProperty("friendsplus.version", version);
		System.setProperty("friendsplus.version.style", style);
		start(MainActivity.class);
		// The check replies in the background, so the test waits until the latest dialog is an
		// UpgradeDialog.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void noNewerVersionNoDialogThenAClosableUpgrade() {
		start(MainActivity.class);
		settle();
		// With no properties set, two settles give the check time to reply, and no dialog must
		// appear.
		settle();
		assertNull(ShadowDialog.getLatestDialog());

		Dialog dialog = upgrade("2.8.0", "1");
		assertEquals("【2.8.0】新版上线", text(dialog, R.id.version));
		assertEquals("朋友家 2.8.0 已发布", text(dialog, R.id.prompt));
		assertEquals("立即升级", text(dialog, R.id.prigress_button));
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void forcedUpgradeDownloadsThePackageWithProgressAndInstallsIt() throws Exception {
		Dialog dialog = upgrade("3.0.1", "2");
		assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
		// In the forced style, back must not dismiss the dialog.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.prigress_button).performClick();
		// The click turns the button into a progress readout starting at 0% and posts a
		// notification that uses the download layout.
		assertEquals("0%", text(dialog, R.id.prigress_button));
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(R.layout.downlaod_layout, shadowOf(notifications).getNotification(R.layout.downlaod_layout).contentView.getLayoutId());
		waitFor(() -> "立即安装".equals(text(dialog, R.id.prigress_button)));
		// Once the button offers install, the download notification has been removed.
		assertEquals(0, shadowOf(notifications).size());

		File apk = new File(app().getApkPath(), "friends.apk");
		try (ZipFile zip = new ZipFile(apk)) {
			// The downloaded file is a zip whose version.txt names the package for the announced
			// version, so it is the file fetched for 3.0.1.
			assertEquals("friends-3.0.1.apk", new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes(), StandardCharsets.UTF_8));
		}
		Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// In the forced style, the dialog stays up after the install intent has been sent.
		assertTrue(dialog.isShowing());
	}
}
