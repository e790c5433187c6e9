/*
 * Drives the main screen's release tab. Signed out, the tab sends the user to login; signed in, it
 * opens the release menu, whose choices are checked by clicking them and then reading either the
 * next started intent or the text of the latest dialog. The helpers menu, opened and prompt all
 * read the MeCase queue of started intents, so each click that starts a screen must be followed by
 * exactly one read of that queue, in order. The second test first books and pays for a stay, so
 * both review choices open screens rather than prompts.
 */
package com.velsalor.friendsplus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.booking.StoryListActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.ui.housing.ReleaseMenuActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsHousingActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsPersonalActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Users;

/** The "+" menu of the main screen. */
public class ReleaseMenuJobsTest extends MeCase {

	/** The menu from the main screen's centre button, once its three lists have come. */
	private ReleaseMenuActivity menu() {
		MainActivity main = start(MainActivity.class);
		// Drains what the main screen started on creation, so the intent read after the tab click
		// is the menu's own.
		nextStarted();
		main.findViewById(R.id.tab_release).performClick();
		ReleaseMenuActivity menu = start(ReleaseMenuActivity.class, nextStarted());
		// Settled twice before returning, so the work the menu queued on start has run before any
		// choice is clicked.
		settle();
		settle();
		return menu;
	}

	private String opened(ReleaseMenuActivity menu, int choice) {
		menu.findViewById(choice).performClick();
		// Reads the one intent the click started; a choice that shows a dialog instead would leave
		// nothing here to read.
		return nextStarted().getComponent().getClassName();
	}

	private static String prompt() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return ((TextView) dialog.findViewById(R.id.error_content)).getText().toString();
	}

	@Test
	public void nothingToReviewPromptsAndTheOtherChoicesOpenTheirScreens() {
		MainActivity signedOut = start(MainActivity.class);
		signedOut.findViewById(R.id.tab_release).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

		signIn();
		ReleaseMenuActivity menu = menu();
		menu.findViewById(R.id.room_reviews).performClick();
		assertEquals("没有可点评的房源", prompt());
		menu.findViewById(R.id.personal_reviews).performClick();
		assertEquals("没有可点评的房客", prompt());
		assertEquals(StoryListActivity.class.getName(), opened(menu, R.id.master_story));
		// Opening the story list finishes the menu, so the last check builds a fresh menu through
		// menu().
		assertTrue(menu.isFinishing());
		assertEquals(EditListingsActivity.class.getName(), opened(menu(), R.id.release));
	}

	@Test
	public void afterAStayTheHostReviewsTheGuestAndTheGuestTheRoom() throws Exception {
		Object[] booking = paidBooking("林间小屋");
		assertEquals(ReviewsPersonalActivity.class.getName(), opened(menu(), R.id.personal_reviews));
		// The second element of paidBooking's array is the guest; logging in as them swaps the
		// host's review choice for the guest's.
		logIn((Users.User) booking[1], PASSWORD);
		assertEquals(ReviewsHousingActivity.class.getName(), opened(menu(), R.id.room_reviews));
	}
}
