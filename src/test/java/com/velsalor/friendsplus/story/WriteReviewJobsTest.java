/*
 * Tests for the publish menu's two review choices: a guest reviewing a stay, and a host reviewing
 * a guest. menu() resets the app's two review counts to -1 and then waits until both are
 * non-negative, so a test goes on only after the menu has loaded fresh counts. prompt() clicks a
 * choice that has nothing to review and collects every text in the dialog that opens. rate() taps
 * a star and types text. The guest test checks the refusals in order: text that is too short, then
 * a missing rating.
 */
package com.velsalor.friendsplus.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.housing.ReleaseMenuActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsHousingActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsPersonalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** After a stay the guest reviews the room and the host reviews the guest, from the publish menu. */
public class WriteReviewJobsTest extends StoryCase {

	/** The publish menu once its lists of stays to review have come. */
	private ReleaseMenuActivity menu() {
		// -1 marks the counts as not loaded. The wait below can pass only once the menu writes new
		// values; a count left over from an earlier visit would let it pass at once.
		app().setCommentHost(-1);
		app().setCommentGuest(-1);
		ReleaseMenuActivity menu = start(ReleaseMenuActivity.class);
		waitFor(() -> app().getCommentHost() >= 0 && app().getCommentGuest() >= 0);
		return menu;
	}

	/** The prompt the menu shows for a choice with nothing to review. */
	private static String prompt(Activity menu, int choice) {
		// The choice must have nothing to review, so the click opens a dialog instead of a screen;
		// the assertion fails if the latest dialog is not showing.
		menu.findViewById(choice).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Texts are joined in view-tree order with '|', so contains can match a phrase inside any
		// one of them.
		return String.join("|", texts(dialog));
	}

	private static List<String> texts(Dialog dialog) {
		List<String> texts = new java.util.ArrayList<String>();
		// Starting at the decor view reaches every TextView in the dialog's window.
		collect((ViewGroup) dialog.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(ViewGroup group, List<String> texts) {
		for (int i = 0; i < group.getChildCount(); i++) {
			// A TextView is a leaf and is not searched further; Button and EditText extend
			// TextView, so their text is collected too.
			if (group.getChildAt(i) instanceof android.widget.TextView) {
				texts.add(((android.widget.TextView) group.getChildAt(i)).getText().toString());
			} else if (group.getChildAt(i) instanceof ViewGroup) {
				collect((ViewGroup) group.getChildAt(i), texts);
			}
		}
	}

	/** Rates stars on the screen's star bar and types text; the score the screen shows. */
	private static String rate(Activity screen, int stars, String text) {
		((ViewGroup) screen.findViewById(R.id.rating_bar)).getChildAt(stars - 1).performClick();
		type(screen, R.id.edit_comment, text);
		// The score is read after typing. These tests expect twice the stars: 4 stars show 8分 and
		// 3 show 6分.
		return ((android.widget.TextView) screen.findViewById(R.id.text_minute)).getText().toString();
	}

	@Test
	public void guestReviewsTheStayWithStarsAndEnoughText() throws Exception {
		Stay stay = new Stay();
		// Before logging in as the stay's guest, the room choice finds nothing to review.
		assertTrue(prompt(menu(), R.id.room_reviews).contains("没有可点评的房源"));

		logIn(stay.guest);
		ReleaseMenuActivity menu = menu();
		menu.findViewById(R.id.room_reviews).performClick();
		ReviewsHousingActivity review = follow(ReviewsHousingActivity.class);
		ListView stays = (ListView) review.findViewById(R.id.pull_list);
		// The guest's one stay is the only row, and its room title ends with the host's id.
		waitFor(() -> rows(stays).size() == 1);
		assertTrue(rows(stays).get(0), rows(stays).get(0).contains("山脚下的小院" + stay.host.id));

		// Nine characters fall short of the 15 needed. The text check comes before the rating
		// check, so the rating toast appears only once the 20-character text is typed.
		type(review, R.id.edit_comment, "院子很美，下次再来");
		review.findViewById(R.id.text_right).performClick();
		assertEquals("请输入15字以上的评论", ShadowToast.getTextOfLatestToast());
		type(review, R.id.edit_comment, "院子很美，房东做的饭也好吃，下次一定再来");
		review.findViewById(R.id.text_right).performClick();
		assertEquals("请记得要评分哦", ShadowToast.getTextOfLatestToast());
		assertEquals("8分", rate(review, 4, "院子很美，房东做的饭也好吃，下次一定再来"));
		review.findViewById(R.id.text_right).performClick();
		// The success toast is checked only after the screen has closed itself.
		waitFor(review::isFinishing);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

		// Reopening the menu reloads the counts; the stay that was just reviewed no longer counts.
		assertTrue("reviewed once per stay", prompt(menu(), R.id.room_reviews).contains("没有可点评的房源"));
	}

	@Test
	public void hostReviewsTheGuest() throws Exception {
		Stay stay = new Stay();
		// Set before the menu loads, so the guest row starts with this name.
		stay.guest.trueName = "周游";
		ReleaseMenuActivity menu = menu();
		menu.findViewById(R.id.personal_reviews).performClick();
		ReviewsPersonalActivity review = follow(ReviewsPersonalActivity.class);
		ListView guests = (ListView) review.findViewById(R.id.pull_list);
		waitFor(() -> rows(guests).size() == 1);
		assertTrue(rows(guests).get(0), rows(guests).get(0).startsWith("周游|"));
		assertEquals("6分", rate(review, 3, "很爱干净的房客，走之前还把碗都洗了"));
		review.findViewById(R.id.text_right).performClick();
		waitFor(review::isFinishing);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		// Once the only guest has been reviewed, the personal choice shows the empty prompt as
		// well.
		assertTrue(prompt(menu(), R.id.personal_reviews).contains("没有可点评的房客"));
	}
}
