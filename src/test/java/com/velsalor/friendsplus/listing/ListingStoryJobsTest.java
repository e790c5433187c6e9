/*
 * Drives the path a host takes to link a story to a room. It publishes a complete room and posts a
 * story through the request the story editor sends. It then opens the story list from the listing
 * form's story row, binds the story on the linking screen, and checks that the room's form later
 * shows the story. Each step reads a screen the step before asked the app to open, so the order is
 * fixed.
 */
package com.velsalor.friendsplus.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.request.story.StoryPostRequest;
import com.velsalor.friendsplus.ui.booking.AddStoryActivity;
import com.velsalor.friendsplus.ui.booking.BindingListingsActivity;
import com.velsalor.friendsplus.ui.booking.StoryListActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.ui.me.MyListingsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import me.velsalor.protocol.vo.room.story.PostReq;
import me.velsalor.protocol.vo.room.story.PostResp;

/** Linking a story to a listing, from the form's story row. */
@SuppressWarnings("unchecked")
public class ListingStoryJobsTest extends ListingTestCase {

	/** A story the host wrote (WriteStoryJobsTest writes it through AddStoryActivity), posted as it posts one. */
	private static int story(String title, String house) {
		// Only the title and the house text are set, and the test later looks for that house text
		// on the room.
		PostReq post = new PostReq();
		post.setTitle(title);
		post.setHouseAboutus(house);
		// answer waits for the listener's reply and fails the test on a session failure, so the
		// cast below only runs on a parsed reply.
		Object reply = answer(listener -> new StoryPostRequest(listener, listener, post));
		return ((BaseVo<PostResp>) reply).getData().getStoryId();
	}

	@Test
	public void aStoryFromTheFormsStoryRowIsLinkedAndShownOnTheRoom() {
		signIn();
		publish(completeRoom("湖边小屋"));
		int storyId = story("我的小院", "院子里有棵枣树");

		ActivityController<EditListingsActivity> form = newForm();
		click(form.get(), R.id.listings_story);
		// follow passes over any other screens opened since and starts the last StoryListActivity
		// the row asked for.
		StoryListActivity stories = follow(StoryListActivity.class);
		// The list loads from the server, so the test polls until the story posted above appears.
		waitFor(() -> texts(stories).contains("我的小院"));
		tap(stories, "我的小院");
		// Tapping a story only records the editor's Intent; the test checks the extra instead of
		// starting the editor.
		Intent edit = opened(AddStoryActivity.class);
		// getIntExtra falls back to 0, so the check fails when the extra is missing.
		assertEquals(storyId, edit.getIntExtra("storyId", 0));

		// what AddStoryActivity opens once the story is posted: the rooms to link it to
		BindingListingsActivity binding = start(BindingListingsActivity.class,
				new Intent(app(), BindingListingsActivity.class).putExtra("StoryId", storyId));
		waitFor(() -> texts(binding).contains("湖边小屋"));
		// text_right confirms linking the story to the listed room.
		click(binding, R.id.text_right);
		// The screen finishes once the link request has been answered, and only then is the
		// success toast shown.
		waitFor(() -> binding.isFinishing());
		assertEquals("关联房源成功", toast());

		MyListingsActivity listings = start(MyListingsActivity.class);
		waitFor(() -> texts(listings).contains("编辑房源"));
		tap(listings, "编辑房源");
		EditListingsActivity room = follow(EditListingsActivity.class);
		// A fresh form opened from my listings must load the linked story's house text from the
		// server.
		waitFor(() -> texts(room).contains("院子里有棵枣树"));
		assertEquals(View.VISIBLE, room.findViewById(R.id.story_view).getVisibility());
		assertTrue(texts(room).contains("主人故事"));
	}
}
