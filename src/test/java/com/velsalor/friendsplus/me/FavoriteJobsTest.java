/*
 * One host publishes two rooms, and a new guest favourites only the second through the app's
 * request. The guest's favourites screen, opened from the Me tab, must then list that room with a
 * count of one and not list the other.
 */
package com.velsalor.friendsplus.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.request.favorite.AddRequest;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.me.FavoriteActivity;

import org.junit.Test;

import java.util.List;

import backend.Users;

/** The favourites list shows the rooms favourited (RoomPageJobsTest's AddRequest), and only those. */
public class FavoriteJobsTest extends MeCase {

	@Test
	public void favouritedRoomsAreListed() {
		signIn();
		publish("湖边小院");
		int room = publish("雪山木屋");
		Users.User guest = signIn();
		Reply<Boolean> added = new Reply<Boolean>();
		// Reply serves as both success and failure observer; get() waits for either and fails the
		// test if no body came.
		new AddRequest(added, added, guest.id, room);
		added.get();

		MainActivity main = MeTabJobsTest.meTabLoaded();
		main.findViewById(R.id.me_collection).performClick();
		FavoriteActivity favorites = start(FavoriteActivity.class, nextStarted());
		waitFor(() -> texts(favorites).contains("雪山木屋"));
		List<String> texts = texts(favorites);
		assertTrue(texts.toString(), texts.contains("共收藏了1套房源"));
		assertFalse(texts.toString(), texts.contains("湖边小院"));
	}
}
