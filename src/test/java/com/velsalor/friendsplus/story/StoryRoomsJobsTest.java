/*
 * Tests linking a story to one of the host's rooms, and listing and deleting the host's stories.
 * Rooms and stories are created through StoryCase's requests as the signed-in host. Then the
 * binding screen and the story list are driven, and the room pages are opened to see whether each
 * one shows a story. drawn and roomPage let lists and pages bind before rows are tapped or
 * visibility is checked.
 */
package com.velsalor.friendsplus.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.ui.booking.BindingListingsActivity;
import com.velsalor.friendsplus.ui.booking.StoryListActivity;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Linking a story to one of my rooms; listing my stories and deleting one. */
public class StoryRoomsJobsTest extends StoryCase {

	/** Lets the screens draw (a frame or two), so lists bind the rows they show. */
	private static void drawn() {
		// Advances the main looper so the lists lay out their rows; settle then runs what the
		// layout queued.
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		settle();
	}

	/** The room's page, once it shows the room (titled title). */
	private ListingsDetailsActivity roomPage(int roomId, String title) {
		ListingsDetailsActivity room = start(ListingsDetailsActivity.class,
				new Intent(app(), ListingsDetailsActivity.class).putExtra("roomId", roomId));
		// The title appears only after the room's details arrive; settle then lets sections such
		// as the story view bind.
		waitFor(() -> texts(room).contains(title));
		settle();
		return room;
	}

	@Test
	public void linkStoryToTheRoomChosenAndItsPageShowsTheStory() throws Exception {
		signIn();
		// Two rooms, so the binding screen offers a choice and the test can check that the chosen
		// one is linked.
		int first = postRoom("湖边小屋");
		int second = postRoom("山顶小屋");
		int storyId = postStory("湖边的故事", "");
		BindingListingsActivity binding = start(BindingListingsActivity.class,
				new Intent(app(), BindingListingsActivity.class).putExtra("StoryId", storyId));
		ListView list = (ListView) binding.findViewById(R.id.pull_list);
		// Counts data rows only, headers and footers excluded, and waits until both rooms have
		// loaded.
		waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
		drawn();
		List<String> rows = rows(list);
		// The rows come newest first, so the second room posted is row 0.
		assertTrue(rows.toString(), rows.get(0).contains("山顶小屋") && rows.get(1).contains("湖边小屋"));
		// the newest room comes chosen; the host chooses the other one
		list.getChildAt(list.getHeaderViewsCount() + 1 - list.getFirstVisiblePosition()).findViewById(R.id.binding_view).performClick();
		drawn();
		binding.findViewById(R.id.text_right).performClick();
		// Saving the link finishes the screen, followed by a toast.
		waitFor(binding::isFinishing);
		assertEquals("关联房源成功", ShadowToast.getTextOfLatestToast());

		ListingsDetailsActivity linked = roomPage(first, "湖边小屋");
		waitFor(() -> texts(linked).contains("院子里有一棵柿子树，秋天可以摘"));
		// The room that was not chosen shows no story section.
		assertFalse(roomPage(second, "山顶小屋").findViewById(R.id.story_view).isShown());
	}

	@Test
	public void listMyStoriesAndDeleteOneItIsGoneFromListAndRoom() throws Exception {
		signIn();
		int roomId = postRoom("湖边小屋");
		// Two stories, and only the second is linked to the room, so deleting it must also clear
		// the room's story.
		postStory("第一个故事", "");
		link(roomId, postStory("第二个故事", ""));
		StoryListActivity list = start(StoryListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.pull_list);
		waitFor(() -> rows(rows).size() == 2);
		// The rows come newest first.
		assertTrue(rows(rows).toString(), rows(rows).get(0).startsWith("第二个故事|") && rows(rows).get(1).startsWith("第一个故事|"));

		// The listener is called directly with the first data position, the second story, and
		// opens the delete confirmation.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, rows.getHeaderViewsCount(), 0);
		ErrorDialog confirm = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("是否删除这篇主人故事?", confirm.errorContent.getText().toString());
		confirm.save.performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// The open list drops the deleted story once the server confirms.
		assertEquals(1, rows(rows).size());
		assertTrue(rows(rows).get(0).startsWith("第一个故事|"));

		// A fresh screen loads from the server and lists only the remaining story.
		StoryListActivity again = start(StoryListActivity.class);
		ListView fresh = (ListView) again.findViewById(R.id.pull_list);
		waitFor(() -> rows(fresh).size() == 1);
		assertTrue(rows(fresh).get(0).startsWith("第一个故事|"));
		// The room that the deleted story was linked to no longer shows a story section.
		assertFalse(roomPage(roomId, "湖边小屋").findViewById(R.id.story_view).isShown());
	}
}
