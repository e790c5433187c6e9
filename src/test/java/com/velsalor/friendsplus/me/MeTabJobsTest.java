/*
 * Checks the Me tab as signed-in and signed-out users see it, and the call intent the hotline
 * button sends. meTab() and meTabLoaded() are the shared entry used by the other Me tests: the
 * first opens the main screen on the Me tab, and the second also waits for the counts the server
 * sends. TILES and SCREENS are read in pairs by index, so a tile and the screen it opens must sit
 * at the same position in both.
 */
package com.velsalor.friendsplus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.velsalor.friendsplus.AppTestCase;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.friends.FriendsActivity;
import com.velsalor.friendsplus.ui.me.CouponActivity;
import com.velsalor.friendsplus.ui.me.EarningsActivity;
import com.velsalor.friendsplus.ui.me.FavoriteActivity;
import com.velsalor.friendsplus.ui.me.MyListingsActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.me.SettingActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;


/** The Me tab and the customer hotline (sharing the app is in ShareJobsTest). */
public class MeTabJobsTest extends AppTestCase {

	/**
	 * Eight tiles; clicking TILES[i] must start SCREENS[i], so both arrays keep the same order and
	 * length.
	 */
	private static final int[] TILES = {R.id.me_oredr, R.id.me_residual, R.id.me_house, R.id.me_coupon, R.id.me_friend,
			R.id.me_collection, R.id.me_setting, R.id.me_personal};
	private static final Class<?>[] SCREENS = {OrderActivity.class, EarningsActivity.class, MyListingsActivity.class,
			CouponActivity.class, FriendsActivity.class, FavoriteActivity.class, SettingActivity.class, PersonalActivity.class};

	/** The main screen with the Me tab shown, as a user opens it. */
	static MainActivity meTab() {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.tab_me).performClick();
		settle();
		return main;
	}

	/** The Me tab once its page info has come (the tiles wait for it). */
	static MainActivity meTabLoaded() {
		MainActivity main = meTab();
		// The orders count is shown with a leading plus, as in "+0", so any text starting with "+"
		// means the page info has arrived.
		waitFor(() -> texts(main).stream().anyMatch(text -> text.startsWith("+")));
		return main;
	}

	@Test
	public void signedInTabShowsCountsAndEachTileOpensItsScreen() {
		signIn();
		// Drops the launch the sign-in left queued, so each nextStarted() below matches a tile
		// click.
		nextStarted();
		MainActivity main = meTabLoaded();
		// Also waits for the coupon count of 1 before the texts are read.
		waitFor(() -> texts(main).contains("1"));
		List<String> texts = texts(main);
		// name; each tile's title and count: orders, balance, the welcome coupon, friends, favourites
		assertEquals(texts.toString(), Arrays.asList("测试用户", "个人主页", "订单", "+0", "余额", "0.0", "住宿基金", "1",
				"好友", "0", "收藏", "0"), texts.subList(0, 12));
		// Only these five tiles are checked for an icon drawable.
		for (int tile : new int[]{R.id.me_oredr, R.id.me_residual, R.id.me_coupon, R.id.me_friend, R.id.me_collection}) {
			assertNotNull(((ImageView) main.findViewById(tile).findViewById(R.id.image_icon)).getDrawable());
		}
		for (int i = 0; i < TILES.length; i++) {
			main.findViewById(TILES[i]).performClick();
			Intent next = nextStarted();
			assertEquals(SCREENS[i].getName(), next.getComponent().getClassName());
		}
	}

	@Test
	public void signedOutTilesPassTheLoginGateFirst() {
		MainActivity main = meTab();
		assertTrue(texts(main).contains("登录/注册"));
		// Without a session, every tile shows the sign-in toast and starts the login screen
		// instead of its own.
		for (int tile : TILES) {
			main.findViewById(tile).performClick();
			assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
			assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		}
	}

	@Test
	public void hotlineDialsTheServiceNumber() {
		MainActivity main = meTab();
		main.findViewById(R.id.consumer_hotline).performClick();
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}
}
