/*
 * Exercises the profile photo album, the album and camera sources and the full-screen image
 * viewer, with the test playing the picker's and the camera's part. gallery() seeds a content
 * provider with real PNG files. pick() and shoot() then answer the activity-for-result that the
 * screen under test has just started, so each must be called right after the click that asks for
 * it. photos() and uploaded() read the album grid, whose last cell adds a photo rather than
 * holding one.
 */
package com.velsalor.friendsplus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.frame.price.ImgSelActivity;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.RowsProvider;
import com.velsalor.friendsplus.entity.housing.Cover;
import com.velsalor.friendsplus.ui.image.GestureActivity;
import com.velsalor.friendsplus.ui.me.MeEditActivity;
import com.velsalor.friendsplus.ui.me.edit.PhotoGalleryActivity;
import com.velsalor.friendsplus.view.gesture.zoom.ZoomImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Users;

/** The photo album, the photo sources, the full-screen viewer. */
public class PhotoJobsTest extends MeCase {

	/**
	 * Replaces the rows of the "media" provider with count PNG files written under the cache's
	 * dcim folder, named 0.png upward; ROWS is static, so it is cleared first or rows from an
	 * earlier call would remain.
	 */
	private void gallery(int count) throws Exception {
		Robolectric.setupContentProvider(RowsProvider.class, "media");
		RowsProvider.ROWS.clear();
		for (int i = 0; i < count; i++) {
			String path = image(new File(app().getCacheDir(), "dcim/" + i + ".png")).getPath();
			RowsProvider.ROWS.add(new Object[]{path, new File(path).getName()});
		}
	}

	/** Picks the gallery's first images in ImgSelActivity (asked for with 8196) and hands them back to the asker. */
	private void pick(Activity asker, int count) {
		// The picker must be the latest activity asker started for a result, with request code
		// 8196.
		ShadowActivity.IntentForResult asked = shadowOf(asker).getNextStartedActivityForResult();
		assertEquals(8196, asked.requestCode);
		ImgSelActivity select = Robolectric.buildActivity(ImgSelActivity.class, asked.intent).setup().get();
		// The grid is reached by position, as the second child of the content view's root, so this
		// depends on the picker's layout.
		GridView grid = (GridView) ((android.view.ViewGroup) ((android.view.ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		waitFor(() -> grid.getCount() == RowsProvider.ROWS.size());
		for (int i = 0; i < count; i++) {
			grid.performItemClick(grid.getChildAt(i), i, i);
		}
		// The done button's label counts at most five, so picking 6 taps "完成(5/5)".
		tapText(select, "完成(" + Math.min(count, 5) + "/5)");
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		// The picker's result intent goes back to the asker as if the picker had finished.
		shadowOf(asker).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
	}

	private static void tapText(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Clicks the first view whose text matches; with none found, get(0) throws.
		found.get(0).performClick();
	}

	/** Lets the camera (asked for with 8194) write its picture where it was told and come back. */
	private static void shoot(Activity asker) throws Exception {
		ShadowActivity.IntentForResult asked = shadowOf(asker).getNextStartedActivityForResult();
		assertEquals(8194, asked.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
		Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals("content", output.getScheme());
		// The picture is written through the content resolver to the URI the asker chose, because
		// the result handed back below is null and carries nothing.
		try (OutputStream out = asker.getContentResolver().openOutputStream(output)) {
			Files.copy(image(File.createTempFile("shot", ".png")).toPath(), out);
		}
		shadowOf(asker).receiveResult(asked.intent, Activity.RESULT_OK, null);
	}

	private static List<Cover> photos(GridView grid) {
		List<Cover> photos = new ArrayList<Cover>();
		// Stops one short of the count: the last cell is the add cell, tapped at the index equal
		// to the photo count to open the source popup.
		for (int i = 0; i < grid.getCount() - 1; i++) {
			photos.add((Cover) grid.getItemAtPosition(i));
		}
		return photos;
	}

	private static void tap(GridView grid, int position) {
		grid.performItemClick(grid.getChildAt(position), position, position);
		settle();
	}

	private static void uploaded(GridView grid, int count) {
		// Done when every listed cover reports isProgress() and there are exactly count of them; a
		// cover not yet reporting it, or a count short, keeps waiting.
		waitFor(() -> {
			List<Cover> photos = photos(grid);
			for (Cover cover : photos) {
				if (!cover.isProgress()) {
					return false;
				}
			}
			return photos.size() == count;
		});
	}

	@Test
	public void albumOfUpToFivePhotosWithCoverAndDelete() throws Exception {
		Users.User user = signIn();
		gallery(4);
		ActivityController<MeEditActivity> profile = Robolectric.buildActivity(MeEditActivity.class).setup();
		profile.get().findViewById(R.id.add_photo_view).performClick();
		ActivityController<PhotoGalleryActivity> controller = Robolectric.buildActivity(PhotoGalleryActivity.class, nextStarted()).setup();
		PhotoGalleryActivity album = controller.get();
		GridView grid = (GridView) album.findViewById(R.id.phone_grid);

		// Four gallery images are seeded but three are picked, so cell 3 is then the add cell. The
		// camera makes four, one more pick makes five, and tapping the add cell at 5 is refused.
		tap(grid, 0);
		top().findViewById(R.id.popup_photo_album).performClick();
		pick(album, 3);
		uploaded(grid, 3);
		tap(grid, 3);
		top().findViewById(R.id.taking_pictures).performClick();
		shoot(album);
		uploaded(grid, 4);
		tap(grid, 4);
		top().findViewById(R.id.popup_photo_album).performClick();
		pick(album, 1);
		uploaded(grid, 5);
		tap(grid, 5);
		assertEquals("最多只能选择5张图片", ShadowToast.getTextOfLatestToast());

		// delete the fifth, then make the third the cover (after trying the fourth)
		tap(grid, 4);
		// With the fifth photo selected, delete asks for confirmation in a dialog.
		album.findViewById(R.id.image_detele).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		assertEquals(4, photos(grid).size());
		tap(grid, 3);
		tap(grid, 2);
		// The URLs are read in grid order, so urls.get(2) is the photo made cover.
		List<String> urls = new ArrayList<String>();
		for (Cover cover : photos(grid)) {
			assertTrue(cover.getUrl().startsWith(backend.Server.base() + "/img/"));
			urls.add(cover.getUrl());
		}
		album.findViewById(R.id.text_right).performClick();
		waitFor(album::isFinishing);
		// Saving puts the cover first and keeps the others in grid order: with A, B, C, D and C
		// the cover, the saved list is C, A, B, D.
		List<String> saved = Arrays.asList(urls.get(2), urls.get(0), urls.get(1), urls.get(3));
		assertEquals(saved, user.photos);
		assertEquals(saved, app().getMeUserPre().getPhoto());
		// Pausing and resuming makes the profile editor show the saved album: image_page becomes
		// visible and photo_view is hidden.
		profile.pause().resume();
		assertEquals(View.VISIBLE, profile.get().findViewById(R.id.image_page).getVisibility());
		assertEquals(View.GONE, profile.get().findViewById(R.id.photo_view).getVisibility());
	}

	@Test
	public void photoSourcesHandTheirPicturesToTheAskerWithinTheirLimits() throws Exception {
		Users.User user = signIn();
		MeEditActivity profile = Robolectric.buildActivity(MeEditActivity.class).setup().get();
		// camera, then the crop, for the avatar
		profile.findViewById(R.id.avatat_view).performClick();
		top().findViewById(R.id.taking_pictures).performClick();
		shoot(profile);
		// After the shot comes the crop, request code 8195, fed a content URI.
		ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(8195, crop.requestCode);
		assertEquals("content", crop.intent.getData().getScheme());
		// Plays the crop's part by writing an image to the output path it was given.
		image(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);
		waitFor(() -> user.avatar.startsWith(backend.Server.base() + "/img/"));

		// the multi-select takes five at most
		gallery(6);
		PhotoGalleryActivity album = Robolectric.buildActivity(PhotoGalleryActivity.class).setup().get();
		GridView grid = (GridView) album.findViewById(R.id.phone_grid);
		tap(grid, 0);
		top().findViewById(R.id.popup_photo_album).performClick();
		// Picking all six gives the limit toast, and only five get uploaded.
		pick(album, 6);
		assertEquals("最多选择5张", ShadowToast.getTextOfLatestToast());
		uploaded(grid, 5);

		// without the camera permission, the camera is not opened
		String[] asked = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).requestedPermissions;
		// Nulls CAMERA in the package's requested permission list, so the app's camera check
		// fails.
		asked[Arrays.asList(asked).indexOf(android.Manifest.permission.CAMERA)] = null;
		// Empties the queue of for-result launches so the assertion below sees only what the next
		// tap starts.
		while (shadowOf(profile).getNextStartedActivityForResult() != null) {
			// what the steps above started
		}
		profile.findViewById(R.id.avatat_view).performClick();
		top().findViewById(R.id.taking_pictures).performClick();
		assertEquals(null, shadowOf(profile).getNextStartedActivityForResult());
		assertEquals("请在安全中心中打开拍照权限",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_content)).getText().toString());
	}

	@Test
	public void viewerOpensOnTheChosenImagePagesAndZooms() {
		ArrayList<String> images = new ArrayList<String>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"));
		// "uri" names the image to open on; it is the second in "uris", so the pager starts at
		// index 1 and shows 2/3.
		Intent intent = new Intent(app(), GestureActivity.class).putStringArrayListExtra("uris", images).putExtra("uri", "/sdcard/b.jpg");
		GestureActivity viewer = start(GestureActivity.class, intent);
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.view_page);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(texts(viewer).contains("2/3"));
		pager.setCurrentItem(2);
		assertTrue(texts(viewer).contains("3/3"));

		ZoomImageView page = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The pager keeps neighbouring pages as children too; the page on screen is the one
			// whose left edge equals the pager's scroll offset.
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				page = (ZoomImageView) pager.getChildAt(i);
			}
		}
		// A double tap zooms to 2x, and a second one returns to 1x.
		doubleTap(page);
		assertEquals(2f, page.getScale(), 0.001f);
		doubleTap(page);
		assertEquals(1f, page.getScale(), 0.001f);
	}

	private static void doubleTap(View view) {
		// Four events at the view's centre, 0, 50, 150 and 200 ms after t: two down-up pairs 150
		// ms apart.
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
		long[] times = {0, 50, 150, 200};
		for (int i = 0; i < actions.length; i++) {
			// Each event's down time is that of its own gesture's ACTION_DOWN: t for the first
			// pair and t + 150 for the second.
			long down = t + (i < 2 ? 0 : 150);
			view.dispatchTouchEvent(MotionEvent.obtain(down, t + times[i], actions[i], x, y, 0));
		}
	}
}
