/*
 * Follows the steps after sign-up on one signed-in path: the contacts screen's button finishes it
 * and opens the display screen, whose friends button raises a share popup, and sharing to WeChat
 * from that popup opens the main screen and closes the display screen. Each screen is reached
 * through the one before, so the order of taps matters.
 */
package com.velsalor.friendsplus.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.start.ContactsActivity;
import com.velsalor.friendsplus.ui.start.DisplayActivity;

import org.junit.Test;

/** After sign-up, contacts then the coupon share sheet or on to the main tabs. */
public class AfterSignUpJobsTest extends StartCase {

	@Test
	public void contactsLeadToDisplayThenShareOrMain() {
		signIn();
		ContactsActivity contacts = start(ContactsActivity.class);
		contacts.findViewById(R.id.btn_contacts).performClick();
		assertTrue(contacts.isFinishing());
		DisplayActivity display = follow(DisplayActivity.class);
		display.findViewById(R.id.btn_friends).performClick();
		// The share sheet is a popup window owned by the application, not a new activity.
		assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
		display.findViewById(R.id.share_wechat).performClick();
		assertEquals("MainActivity", opened());
		assertTrue(display.isFinishing());
	}
}
