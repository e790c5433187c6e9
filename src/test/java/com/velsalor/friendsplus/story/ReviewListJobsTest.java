/*
 * Tests the review lists of a room and of a person, a host's reply to a review, and deleting a
 * reply and then a review. Each test builds a StoryCase.Stay (a booked, accepted and paid stay)
 * and sends reviews or replies through the app's own requests, waiting with Reply.get. Then it
 * opens the screens and reads rows through StoryCase.rows, which joins a row's visible texts with
 * "|". Stay ends signed in as the host, so the tests call logIn before acting as the guest or the
 * host. Taps on row buttons go through row, which needs the list drawn.
 */
package com.velsalor.friendsplus.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.reviews.RoomCommentAddRequest;
import com.velsalor.friendsplus.request.reviews.RoomCommentListRequest;
import com.velsalor.friendsplus.request.reviews.RoomCommentReplyRequest;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.MyReviewsActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.reviews.ListingsReviewsActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import me.velsalor.protocol.vo.room.comment.CommentListResp;

/** A room's and a person's reviews, replying to a review, deleting a review or a reply. */
public class ReviewListJobsTest extends StoryCase {

	/**
	 * Review and reply texts shared by the tests, so assertions can find them inside the joined
	 * row texts.
	 */
	private static final String GUEST_SAYS = "院子很美，房东做的饭也好吃，下次一定再来";
	private static final String HOST_SAYS = "很爱干净的房客，走之前还把碗都洗了";
	private static final String REPLY = "谢谢喜欢，柿子熟了的时候欢迎再来摘";

	/** The guest's review of the stay (4 stars), sent by the app's request; ends signed in as the guest. */
	private void guestReviews(Stay stay) {
		// Stay ends signed in as the host, so the guest must sign in again before reviewing the
		// order.
		logIn(stay.guest);
		Reply reply = new Reply();
		// The request is sent on construction, and get waits for its answer; the guest gives 4
		// stars.
		new RoomCommentAddRequest(reply, reply, stay.orderId, GUEST_SAYS, 4);
		reply.get();
	}

	/** The room's page, then its "查看全部" reviews. */
	private ListingsReviewsActivity roomReviews(Stay stay) {
		ListingsDetailsActivity room = start(ListingsDetailsActivity.class,
				new Intent(app(), ListingsDetailsActivity.class).putExtra("roomId", stay.roomId));
		// Waits until the reviews section is shown and its summary counts exactly one review.
		waitFor(() -> room.findViewById(R.id.reviews_view).isShown()
				&& "共1条，查看全部".equals(((TextView) room.findViewById(R.id.reviews_more)).getText().toString()));
		// Takes off any screen the page requested while loading, so follow sees only the reviews
		// screen.
		nextStarted();
		room.findViewById(R.id.reviews_more_view).performClick();
		ListingsReviewsActivity reviews = follow(ListingsReviewsActivity.class);
		waitFor(() -> rows(list(reviews)).size() == 1);
		return reviews;
	}

	private static ListView list(Activity screen) {
		return (ListView) screen.findViewById(R.id.pull_list);
	}

	/** The row of a list as shown on screen (the list drawn first), to tap its buttons. */
	private static View row(ListView list, int i) {
		// Rows get child views only after layout. The index turns a data position into a child
		// index: with 1 header, i 0 and first visible 0, it returns child 1.
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
	}

	@Test
	public void roomReviewsShowWhatTheGuestWrote() throws Exception {
		Stay stay = new Stay();
		// The name is set before the review, so the room's row starts with it.
		stay.guest.trueName = "周游";
		guestReviews(stay);
		// A new account reads the reviews, so the rows do not depend on being the guest or the
		// host.
		signIn();
		String row = rows(list(roomReviews(stay))).get(0);
		assertTrue(row, row.startsWith("周游|") && row.contains(GUEST_SAYS));

		// Type 1 with a roomId lists that room's reviews under the "房源点评" title.
		Intent intent = new Intent(app(), ReviewsListActivity.class).putExtra("type", 1).putExtra("roomId", stay.roomId);
		ReviewsListActivity list = start(ReviewsListActivity.class, intent);
		waitFor(() -> rows(list(list)).size() == 1);
		assertTrue(texts(list).contains("房源点评"));
		assertTrue(rows(list(list)).get(0).contains(GUEST_SAYS));
	}

	@Test
	public void personsReviewsFromTheProfileAndFromTheNotice() throws Exception {
		Stay stay = new Stay();
		Reply hostReviews = new Reply();
		// Still signed in as the host after Stay, so this 5-star review is the host's review of
		// the guest.
		new RoomCommentAddRequest(hostReviews, hostReviews, stay.orderId, HOST_SAYS, 5);
		hostReviews.get();
		// After this step the guest is signed in, and the screens below are read as the guest.
		guestReviews(stay);

		PersonalActivity profile = start(PersonalActivity.class,
				new Intent(app(), PersonalActivity.class).putExtra("userId", stay.host.id));
		waitFor(() -> profile.findViewById(R.id.comment_view).isShown());
		nextStarted();
		profile.findViewById(R.id.comment_view).performClick();
		MyReviewsActivity hosts = follow(MyReviewsActivity.class);
		waitFor(() -> rows(list(hosts)).size() == 1);
		assertTrue(texts(hosts).contains("Ta收到的点评"));
		String row = rows(list(hosts)).get(0);
		assertTrue(row, row.contains("来自房客的点评") && row.contains(GUEST_SAYS));

		// the guest's own reviews, as the notice of the host's review opens them
		ReviewsListActivity mine = start(ReviewsListActivity.class,
				new Intent(app(), ReviewsListActivity.class).putExtra("type", 2).putExtra("roomId", 0));
		// Type 2 with roomId 0 lists the reviews that the signed-in guest received.
		waitFor(() -> rows(list(mine)).size() == 1);
		assertTrue(texts(mine).contains("我收到的点评"));
		row = rows(list(mine)).get(0);
		assertTrue(row, row.contains("来自房东的点评") && row.contains(HOST_SAYS));
	}

	@Test
	public void hostRepliesToTheReviewAndTheReplyShowsUnderIt() throws Exception {
		Stay stay = new Stay();
		guestReviews(stay);
		// Signed in as the host, the review's action reads "回复".
		logIn(stay.host);
		ListingsReviewsActivity reviews = roomReviews(stay);
		TextView operating = (TextView) row(list(reviews), 0).findViewById(R.id.reviews_operating);
		assertEquals("回复", operating.getText().toString());
		operating.performClick();
		PopupWindow window = shadowOf(app()).getLatestPopupWindow();
		assertTrue(window.isShowing());
		View content = window.getContentView();
		((EditText) content.findViewById(R.id.reply_content)).setText("谢谢");
		content.findViewById(R.id.reply_save).performClick();
		// A reply this short only shows the reminder, and the popup stays open for a retry.
		assertEquals("15个字以上的评论将更好的表达您的看法.", ((TextView) content.findViewById(R.id.reply_remind)).getText().toString());
		((EditText) content.findViewById(R.id.reply_content)).setText(REPLY);
		content.findViewById(R.id.reply_save).performClick();
		waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
		// A successful reply closes the popup.
		assertFalse(window.isShowing());
		String row = rows(list(reviews)).get(0);
		// The reply appears right after the review text, with the replier's name and the host
		// marker.
		assertTrue(row, row.contains(GUEST_SAYS + "|测试用户|(房东回复)|" + REPLY));

		// Reopening the screen shows the same row, so the reply was stored and not only drawn.
		ListingsReviewsActivity again = roomReviews(stay);
		assertEquals(row, rows(list(again)).get(0));
	}

	@Test
	public void deleteTheReplyThenTheReviewBothAreGone() throws Exception {
		Stay stay = new Stay();
		guestReviews(stay);
		logIn(stay.host);
		Reply list = new Reply();
		new RoomCommentListRequest(list, list, stay.roomId, 10);
		// The first comment in the room's list is the guest's review, the only one posted.
		int commentId = list.<BaseVo<CommentListResp>>get().getData().getCommentList().get(0).getCommentId();
		Reply reply = new Reply();
		// The reply is sent as the signed-in host through the request, not through the screen.
		new RoomCommentReplyRequest(reply, reply, commentId, REPLY);
		reply.get();

		ListingsReviewsActivity reviews = roomReviews(stay);
		// The host deletes the reply through its own action in the row, and a confirm dialog
		// opens.
		row(list(reviews), 0).findViewById(R.id.reply_operating).performClick();
		ErrorDialog confirm = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("删除后评论无法恢复，\n您确定要删除吗？", confirm.errorContent.getText().toString());
		confirm.save.performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(rows(list(reviews)).get(0).contains(REPLY));
		// A freshly opened reviews screen also lacks the reply, so the deletion reached the
		// server.
		assertFalse(rows(list(roomReviews(stay))).get(0).contains(REPLY));

		// The guest sees "删除" on their own review instead of the host's reply action.
		logIn(stay.guest);
		reviews = roomReviews(stay);
		TextView operating = (TextView) row(list(reviews), 0).findViewById(R.id.reviews_operating);
		assertEquals("删除", operating.getText().toString());
		operating.performClick();
		// The earlier "删除成功" toast is cleared, so the wait below needs a new one.
		ShadowToast.reset();
		((ErrorDialog) ShadowDialog.getLatestDialog()).save.performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// The only review is gone from the open list.
		assertEquals(0, rows(list(reviews)).size());
		ListingsDetailsActivity room = start(ListingsDetailsActivity.class,
				new Intent(app(), ListingsDetailsActivity.class).putExtra("roomId", stay.roomId));
		// postRoom titled the room with the host's id appended, so this wait confirms that the
		// room itself has loaded.
		waitFor(() -> texts(room).contains("山脚下的小院" + stay.host.id));
		// Lets the page finish binding, so the reviews section is hidden because the room has no
		// reviews, not because the page is still loading.
		settle();
		assertFalse(room.findViewById(R.id.reviews_view).isShown());
	}
}
