/*
 * Drives the room's photo screen. Saving is refused with no photos. Six pictures written to the
 * cache are served to the album picker through RowsProvider, and the picker caps the choice at
 * five. One photo is deleted, one is added from the camera, and the third is made the cover. The
 * grid always has one cell more than there are photos, and that last cell opens the source popup.
 * Uploads are awaited by polling each cell's progress bar. The save is checked as a JSON list of
 * five distinct urls with the cover first.
 */
package com.velsalor.friendsplus.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.frame.price.ImgSelActivity;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.RowsProvider;
import com.velsalor.friendsplus.dialog.housing.PhotoDeleteDialog;
import com.velsalor.friendsplus.entity.housing.Cover;
import com.velsalor.friendsplus.ui.housing.HousingPhotoViewActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** The room's photos — picked from the album and the camera, compressed, uploaded, a cover chosen, one deleted. */
public class ListingPhotosJobsTest extends ListingTestCase {

	/**
	 * Writes a 40×30 PNG and returns its path. The parent directories are created first, so the
	 * cache subfolder exists before the stream opens.
	 */
	private static String picture(File file) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getAbsolutePath();
	}

	private static GridView grid(Activity photos) {
		return (GridView) photos.findViewById(R.id.phone_grid);
	}

	private static void tapCell(Activity photos, int position) {
		GridView grid = grid(photos);
		// The child index is used as the position, which holds while the grid shows its first cell
		// at the top; settle lets posted work run after the click.
		grid.performItemClick(grid.getChildAt(position), position, position);
		settle();
	}

	/** Every photo's upload has answered: no cell shows its progress bar. */
	private static boolean uploaded(Activity photos) {
		GridView grid = grid(photos);
		for (int i = 0; i < grid.getChildCount(); i++) {
			// Only cells laid out as children are checked.
			if (grid.getChildAt(i).findViewById(R.id.progressbar).getVisibility() == View.VISIBLE) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void photosArePickedUploadedGivenACoverAndDeleted() throws Exception {
		signIn();
		ActivityController<EditListingsActivity> form = newForm();
		click(form.get(), R.id.edit_listings_image);
		HousingPhotoViewActivity photos = follow(HousingPhotoViewActivity.class);
		click(photos, R.id.text_right);
		assertEquals("请最少上传一张照片", toast());

		// the album: the multi-select picker over the device's pictures, at most 5
		String[] paths = new String[6];
		for (int i = 0; i < paths.length; i++) {
			paths[i] = picture(new File(app().getCacheDir(), "dcim/room" + i + ".png"));
		}
		// The rows are static, so they are cleared so that earlier tests leave nothing behind.
		// Each row is a path and a file name.
		RowsProvider.ROWS.clear();
		for (String path : paths) {
			RowsProvider.ROWS.add(new Object[]{path, new File(path).getName()});
		}
		// It is registered under the media authority, so the picker's media store queries reach
		// these rows.
		Robolectric.setupContentProvider(RowsProvider.class, "media");
		// Both permissions are granted up front, so neither the picker nor the camera stops to
		// ask.
		shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		// With no photos, cell 0 is the extra cell, and tapping it opens the source popup.
		tapCell(photos, 0);
		PopupWindow source = shadowOf(app()).getLatestPopupWindow();
		source.getContentView().findViewById(R.id.popup_photo_album).performClick();
		ShadowActivity.IntentForResult album = shadowOf(photos).getNextStartedActivityForResult();
		assertEquals(ImgSelActivity.class.getName(), album.intent.getComponent().getClassName());
		ImgSelActivity picker = start(ImgSelActivity.class, album.intent);
		// The test waits until all six pictures are laid out before tapping them.
		waitFor(() -> ((GridView) find(picker, GridView.class)).getChildCount() == 6);
		GridView pictures = (GridView) find(picker, GridView.class);
		for (int i = 0; i < 6; i++) {
			pictures.performItemClick(pictures.getChildAt(i), i, i);
		}
		// The sixth tap is refused, leaving five chosen.
		assertEquals("最多选择5张", toast());
		tap(picker, "完成(5/5)");
		assertTrue(picker.isFinishing());
		shadowOf(photos).receiveResult(album.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		// Six cells means five photos plus the extra cell; the uploads must also have answered.
		waitFor(() -> grid(photos).getAdapter().getCount() == 6 && uploaded(photos));

		// delete the first, then save: too few
		click(photos, R.id.image_detele);
		PhotoDeleteDialog delete = (PhotoDeleteDialog) ShadowDialog.getLatestDialog();
		delete.findViewById(R.id.confirm).performClick();
		settle();
		// The adapter count of 5 is four photos plus the extra cell; the message adds the child
		// count to help read a failure.
		assertEquals(grid(photos).getChildCount() + " shown", 5, grid(photos).getAdapter().getCount());
		click(photos, R.id.text_right);
		// Four photos are below the minimum of five.
		assertEquals("请至少上传5张图片", toast());

		// the camera adds the fifth
		tapCell(photos, 4);
		source = shadowOf(app()).getLatestPopupWindow();
		source.getContentView().findViewById(R.id.taking_pictures).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(photos).getNextStartedActivityForResult();
		assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera is given a content uri to write into; the test writes a PNG there through the
		// content resolver, as a camera app would.
		Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		assertEquals("content", output.getScheme());
		try (OutputStream out = app().getContentResolver().openOutputStream(output)) {
			Files.copy(Paths.get(picture(File.createTempFile("shot", ".png"))), out);
		}
		// The result intent is empty because the picture is read from the output uri, not from the
		// result.
		shadowOf(photos).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		waitFor(() -> grid(photos).getAdapter().getCount() == 6 && uploaded(photos));

		// the third is the cover: it goes first
		tapCell(photos, 2);
		// The cover's url is read from position 2 before saving, so it can be matched after the
		// reorder.
		String cover = ((Cover) grid(photos).getAdapter().getItem(2)).getUrl();
		click(photos, R.id.text_right);
		assertTrue(photos.isFinishing());
		List<?> saved = new Gson().fromJson(app().getCommitRoomData().getPhoto(), List.class);
		assertEquals(5, saved.size());
		// The set has the same size as the list, so no image was saved twice.
		assertEquals("5 different images", 5, new java.util.HashSet<Object>(saved).size());
		assertEquals(cover, saved.get(0));
		EditListingsActivity shown = back(form);
		// Once photos are saved, the form shows its picture view.
		assertEquals(View.VISIBLE, shown.findViewById(R.id.edit_picture).getVisibility());
	}

	private static View find(Activity activity, Class<? extends View> type) {
		return find(activity.getWindow().getDecorView(), type);
	}

	/**
	 * A depth-first search in pre-order, the root included. It returns the first view of the given
	 * type, or null if there is none.
	 */
	private static View find(View view, Class<? extends View> type) {
		if (type.isInstance(view)) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
