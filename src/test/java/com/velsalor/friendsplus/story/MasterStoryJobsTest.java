/*
 * Tests reading, sharing and commenting on a host's story, and the sample story shown while adding
 * a story. readFromRoom builds the fixture: the host signs in, posts a room, uploads one photo,
 * posts a story and links the story to the room. A second account then signs in and opens the
 * story from the room's page. readFromRoom stores the host in a field, which the author-page test
 * reads afterwards. Comments are tried from the story screen and from the comment screen. The
 * sample story is checked to come from the cache once it has been fetched.
 */
package com.velsalor.friendsplus.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.booking.AddStoryActivity;
import com.velsalor.friendsplus.ui.booking.MasterStoryActivity;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsStoryActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Users;

/** Reading a host story (from its room), commenting on it, the sample story. */
public class MasterStoryJobsTest extends StoryCase {

	/**
	 * Set only by readFromRoom; it stays null in tests that do not call it.
	 */
	private Users.User host;

	/** A host's story linked to the host's room, read by a new account from the room's page. */
	private MasterStoryActivity readFromRoom(String title) throws Exception {
		host = signIn();
		// The name is set on the user object signIn returned, and the story later shows it as the
		// author.
		host.trueName = "林小满";
		int roomId = postRoom("湖边小屋");
		// One upload serves as the cover, the author photo and the single house photo, so the
		// story has one caption, 院子1.
		String photo = upload();
		int storyId = postStory(title, photo, photo);
		link(roomId, storyId);
		// A second account reads the story, so the reader is not its author.
		signIn();
		ListingsDetailsActivity room = start(ListingsDetailsActivity.class,
				new Intent(app(), ListingsDetailsActivity.class).putExtra("roomId", roomId));
		// read_more gets a tag only once the room's details have arrived, so tapping earlier could
		// find no story.
		waitFor(() -> room.findViewById(R.id.read_more).getTag() != null);
		// Takes off any screen the page requested while loading, so follow sees the one that
		// read_more requests.
		nextStarted();
		room.findViewById(R.id.read_more).performClick();
		MasterStoryActivity story = follow(MasterStoryActivity.class);
		// Waits for both the title and the zero-comment count, so the detail and comment requests
		// have both answered.
		waitFor(() -> texts(story).contains(title) && texts(story).contains("目前共有0条评论"));
		return story;
	}

	@Test
	public void readHostStoryFromItsRoomShareItAndOpenTheAuthor() throws Exception {
		MasterStoryActivity story = readFromRoom("湖边的故事");
		List<String> texts = texts(story);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("林小满", "设计师", "我在城里做了八年设计",
				"一个慢下来的地方", "院子里有一棵柿子树，秋天可以摘", "院子1")));

		story.findViewById(R.id.image_right).performClick();
		// The share sheet is a popup that may show after the click returns, so the test waits for
		// it to be showing.
		waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
		PopupWindow share = shadowOf(app()).getLatestPopupWindow();
		share.getContentView().findViewById(R.id.share_wechat).performClick();
		assertFalse("WeChat is absent: the sheet closes, nothing is sent", share.isShowing());
		story.findViewById(R.id.image_right).performClick();
		shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.share_copy).performClick();
		String link = ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
		// The copied link ends with the same storyId that the room page passed in the intent.
		assertTrue(link, link.endsWith("/story/detail.html?storyId=" + story.getIntent().getIntExtra("storyId", 0)));

		story.findViewById(R.id.btn_personal).performClick();
		Intent personal = nextStarted();
		assertEquals(PersonalActivity.class.getName(), personal.getComponent().getClassName());
		// The author button opens the profile of the host captured by readFromRoom.
		assertEquals(host.id, personal.getIntExtra("userId", 0));
	}

	@Test
	public void commentOnStoryPassesTheGateIsCheckedAndShowsInItsComments() throws Exception {
		MasterStoryActivity story = readFromRoom("溪边的故事");
		// Only the config flag changes, so the comment check sees a signed-out user while the
		// account still exists.
		app().getConfig().setIsLogin(false);
		type(story, R.id.story_comments, "想去住");
		story.findViewById(R.id.post_commtents).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		app().getConfig().setIsLogin(true);
		// An empty comment is refused locally with a toast, before any request is sent.
		type(story, R.id.story_comments, "");
		story.findViewById(R.id.post_commtents).performClick();
		assertEquals("请输入您的评论内容", ShadowToast.getTextOfLatestToast());
		type(story, R.id.story_comments, "秋天一定再来摘柿子");
		story.findViewById(R.id.post_commtents).performClick();
		// The count goes from 0 to 1 only after the server stores the comment and the list
		// reloads.
		waitFor(() -> texts(story).contains("目前共有1条评论"));
		List<String> rows = rows((ListView) story.findViewById(R.id.listview));
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).contains("测试用户") && rows.get(0).contains("秋天一定再来摘柿子"));
		// A successful post clears the input field.
		assertEquals("", ((android.widget.TextView) story.findViewById(R.id.story_comments)).getText().toString());
	}

	@Test
	public void commentOnStoryFromItsCommentScreen() {
		signIn();
		// Posted with an empty cover and no house photos, because only its comments matter here.
		int storyId = postStory("井边的故事", "");
		signIn();
		ReviewsStoryActivity comments = start(ReviewsStoryActivity.class,
				new Intent(app(), ReviewsStoryActivity.class).putExtra("storyId", storyId));
		// This screen words its count differently from the story screen and has its own
		// empty-input message.
		waitFor(() -> texts(comments).contains("目前共0条点评"));
		comments.findViewById(R.id.post_commtents).performClick();
		assertEquals("请输入您要评论的内容", ShadowToast.getTextOfLatestToast());
		type(comments, R.id.story_comments, "井水很甜");
		comments.findViewById(R.id.post_commtents).performClick();
		waitFor(() -> texts(comments).contains("目前共1条点评"));
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertTrue(rows((ListView) comments.findViewById(R.id.pull_list)).get(0).contains("井水很甜"));
	}

	@Test
	public void sampleStoryFromAddStoryIsFetchedOnceThenCached() {
		signIn();
		AddStoryActivity add = start(AddStoryActivity.class);
		// On the add-story screen, the right-hand text opens the sample story.
		add.findViewById(R.id.text_right).performClick();
		MasterStoryActivity sample = follow(MasterStoryActivity.class);
		waitFor(() -> texts(sample).contains("山脚下的小院，住着一个爱做饭的人"));
		assertTrue(texts(sample).contains("参考案例"));
		// The sample story has no author page entry.
		assertFalse(texts(sample).contains("作者主页"));
		assertTrue(app().getCachingPre().getStoryTemp().contains("山脚下的小院"));

		// The cached text is edited and a type 1 story screen is opened: the edited sentence
		// appears, so the screen read the cache rather than fetching again.
		app().getCachingPre().setStoryTemp(app().getCachingPre().getStoryTemp().replace("爱做饭", "爱画画"));
		MasterStoryActivity cached = start(MasterStoryActivity.class, new Intent(app(), MasterStoryActivity.class).putExtra("type", 1));
		assertTrue(texts(cached).contains("山脚下的小院，住着一个爱画画的人"));
	}
}
