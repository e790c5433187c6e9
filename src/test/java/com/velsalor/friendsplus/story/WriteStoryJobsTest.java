/*
 * Tests for the story editor reached from the story list of the publish menu. pick() taps an
 * image, chooses the album in the popup and answers the ACTION_PICK intent with a local PNG; the
 * editor then shows a progress view for that upload. uploaded() waits until the story and author
 * progress views are gone and the first two slots' progress views are not visible. The first test
 * saves a draft, finds it restored in a new editor and posts it, after which the new-story draft
 * is empty. The second test edits a posted story: its draft is kept under the story's id, apart
 * from the new-story draft, and is cleared on posting.
 */
package com.velsalor.friendsplus.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.booking.AddStoryActivity;
import com.velsalor.friendsplus.ui.booking.BindingListingsActivity;
import com.velsalor.friendsplus.ui.booking.StoryListActivity;
import com.velsalor.friendsplus.ui.housing.ReleaseMenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Writing a story (photos uploaded as type 4), its draft kept across a restart, posting it; editing one. */
public class WriteStoryJobsTest extends StoryCase {

	/** Taps image, chooses the album in the app's photo sheet and picks a photo there. */
	private void pick(Activity add, View image) throws Exception {
		image.performClick();
		// The image tap opens a popup window, not a dialog, so the popup is looked up on the
		// application's shadow.
		shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_photo_album).performClick();
		Intent album = shadowOf(add).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, album.getAction());
		// Answers the pick intent with RESULT_OK and the file Uri of pngFile(); Robolectric
		// delivers this to the editor's onActivityResult as the chosen photo.
		shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(pngFile()))));
	}

	private static View slot(Activity add, int i) {
		// Slot i is the i-th child of housing_list. The draft test expects three children after
		// two photos, so an empty slot follows the filled ones.
		return ((ViewGroup) add.findViewById(R.id.housing_list)).getChildAt(i);
	}

	private static String text(View view, int id) {
		return ((EditText) view.findViewById(id)).getText().toString();
	}

	private static void uploaded(Activity add) {
		// The story and author views must be GONE, while the slots only need to be not VISIBLE, so
		// INVISIBLE passes too.
		waitFor(() -> add.findViewById(R.id.story_progress).getVisibility() == View.GONE
				&& add.findViewById(R.id.author_progress).getVisibility() == View.GONE
				&& slot(add, 0).findViewById(R.id.housing_progress).getVisibility() != View.VISIBLE
				&& slot(add, 1).findViewById(R.id.housing_progress).getVisibility() != View.VISIBLE);
	}

	@Test
	public void writeStoryKeepItsDraftAcrossARestartThenPostIt() throws Exception {
		signIn();
		ReleaseMenuActivity menu = start(ReleaseMenuActivity.class);
		menu.findViewById(R.id.master_story).performClick();
		StoryListActivity list = follow(StoryListActivity.class);
		list.findViewById(R.id.text_right).performClick();
		AddStoryActivity add = follow(AddStoryActivity.class);
		type(add, R.id.story_title, "柿子树下的家");
		pick(add, add.findViewById(R.id.story_image));
		type(add, R.id.author_title, "设计师 / 业余厨子");
		pick(add, add.findViewById(R.id.author_image));
		type(add, R.id.authorr_description, "我在城里做了八年设计");
		type(add, R.id.housing_title, "一个慢下来的地方");
		type(add, R.id.housing_content, "院子里有一棵柿子树");
		pick(add, slot(add, 0).findViewById(R.id.housing_image));
		((EditText) slot(add, 0).findViewById(R.id.housing_edit)).setText("院子");
		// Only the first slot has to finish uploading here, so the refusal that follows comes from
		// the two-photo minimum rather than from a pending upload.
		waitFor(() -> add.findViewById(R.id.story_progress).getVisibility() == View.GONE
				&& add.findViewById(R.id.author_progress).getVisibility() == View.GONE
				&& slot(add, 0).findViewById(R.id.housing_progress).getVisibility() == View.GONE);
		add.findViewById(R.id.success).performClick();
		assertEquals("请上传至少2张房源图片", ShadowToast.getTextOfLatestToast());
		pick(add, slot(add, 1).findViewById(R.id.housing_image));
		((EditText) slot(add, 1).findViewById(R.id.housing_edit)).setText("客厅");
		uploaded(add);

		// Saving a draft closes the editor, which is checked just below.
		add.findViewById(R.id.save_draft).performClick();
		assertEquals("保存草稿成功", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isFinishing());
		// Type 0 opens a new story, which fills its fields from the saved draft.
		AddStoryActivity again = start(AddStoryActivity.class, new Intent(app(), AddStoryActivity.class).putExtra("type", 0));
		assertEquals("柿子树下的家", text(again.getWindow().getDecorView(), R.id.story_title));
		assertEquals("我在城里做了八年设计", text(again.getWindow().getDecorView(), R.id.authorr_description));
		assertEquals("院子里有一棵柿子树", text(again.getWindow().getDecorView(), R.id.housing_content));
		// Two filled slots plus one empty slot give three children.
		assertEquals(3, ((ViewGroup) again.findViewById(R.id.housing_list)).getChildCount());
		assertEquals("客厅", text(slot(again, 1), R.id.housing_edit));

		again.findViewById(R.id.success).performClick();
		waitFor(again::isFinishing);
		assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
		// After posting, the editor starts the binding screen with the new story's id.
		Intent binding = shadowOf(again).getNextStartedActivity();
		assertEquals(BindingListingsActivity.class.getName(), binding.getComponent().getClassName());
		assertTrue(binding.getIntExtra("StoryId", 0) > 0);
		assertEquals("the draft is gone once posted", "", app().getStoryPostPre().getStaryPost().getTitle());
		// The list opened earlier refreshes and shows the posted story.
		waitFor(() -> rows((ListView) list.findViewById(R.id.pull_list)).toString().contains("柿子树下的家"));
	}

	@Test
	public void editStoryFromTheListKeepsItsOwnDraft() throws Exception {
		signIn();
		String photo = upload();
		int storyId = postStory("旧的标题", photo, photo, photo);
		StoryListActivity list = start(StoryListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.pull_list);
		waitFor(() -> rows(rows).toString().contains("旧的标题"));
		// Positions count header rows first, so getHeaderViewsCount() is the first story row.
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		AddStoryActivity edit = follow(AddStoryActivity.class);
		waitFor(() -> text(edit.getWindow().getDecorView(), R.id.story_title).equals("旧的标题"));
		// The editor loads the story's slots, including the label postStory gave the second photo.
		assertEquals("院子2", text(slot(edit, 1), R.id.housing_edit));
		type(edit, R.id.story_title, "新的标题");
		edit.findViewById(R.id.save_draft).performClick();
		// An edit draft is kept under the story's id, and the new-story draft stays empty.
		assertEquals(storyId, app().getStoryPostEditPre().getStoryId());
		assertEquals("", app().getStoryPostPre().getStaryPost().getTitle());

		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		AddStoryActivity again = follow(AddStoryActivity.class);
		// Reopening the same row shows the edited title from the draft, not the server's old
		// title.
		waitFor(() -> text(again.getWindow().getDecorView(), R.id.story_title).equals("新的标题"));
		again.findViewById(R.id.success).performClick();
		waitFor(again::isFinishing);
		// Posting the edit clears the edit draft's id back to 0.
		assertEquals(0, app().getStoryPostEditPre().getStoryId());
		waitFor(() -> rows(rows).toString().contains("新的标题"));
		// Still one row: the edit updated the story rather than adding a new one.
		assertEquals(rows(rows).toString(), 1, rows(rows).size());
	}
}
