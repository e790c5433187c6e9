/*
 * Exercises the home tab's feeds after posting rooms, stories, a booking and reviews through the
 * app's own requests (SearchCase helpers). The first test pages the vertical story pager ten cards
 * at a time until a swipe on the last card shows the last-page toast. The second loads the home
 * feed list five items at a time, newest first, and follows each card's links. The third checks
 * the housing tab's hot cities and recommended rooms, and that its home data is cached. Opened
 * screens are read from the started-intent queue through opened, and views are laid out and
 * touched by hand with drag, scroll and layout.
 */
package com.velsalor.friendsplus.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.HomeAdapter;
import com.velsalor.friendsplus.adapter.HousingPageAdapter;
import com.velsalor.friendsplus.adapter.home.HomePageAdapter;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.item.home.ItemHousingPage;
import com.velsalor.friendsplus.item.home.ItemNewHome;
import com.velsalor.friendsplus.request.order.OrdersStatusRequest;
import com.velsalor.friendsplus.request.order.PostReservedOrdersRequest;
import com.velsalor.friendsplus.request.reviews.RoomCommentAddRequest;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.booking.MasterStoryActivity;
import com.velsalor.friendsplus.ui.home.HomeActivity;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsListActivity;
import com.velsalor.friendsplus.ui.search.SearchActivity;
import com.velsalor.friendsplus.ui.search.SearchConditionActivity;
import com.velsalor.friendsplus.view.pull.page.VerticalViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Users;
import me.velsalor.protocol.vo.home.home.RecmdStoryListGetResp;
import me.velsalor.protocol.vo.room.home.SearchHomeDataReq;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersReq;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersResp;

/** The home tab's story cards, the home feed list, the recommended rooms and hot cities. */
public class HomeFeedJobsTest extends SearchCase {

	@Test
	public void storyCardsPageThroughRecommendedStoriesAndOpenTheStory() {
		signIn();
		String prefix = unique("故事");
		List<Integer> ids = new ArrayList<Integer>();
		// Twelve stories, more than one page of ten, so the paging loop below has to fetch at
		// least one further page.
		for (int i = 0; i < 12; i++) {
			ids.add(postStory(prefix + "-" + i));
		}
		MainActivity main = start(MainActivity.class);
		VerticalViewPager pager = (VerticalViewPager) main.findViewById(R.id.verifica_page);
		HomePageAdapter cards = (HomePageAdapter) pager.getAdapter();
		waitFor(() -> cards.getCount() >= 10);
		assertEquals("a page holds 10 stories", 10, cards.getCount());
		// swiping on to the third card from the end fetches the next page; on the last card a swipe up says
		// whether more is loading, until a page comes back empty
		ShadowToast.reset();
		// ShadowToast was reset above, so a toast from earlier cannot end the wait in lastPage by
		// mistake.
		int before;
		do {
			before = cards.getCount();
			// Moving to the third card from the end is what asks for the next page; the wait ends
			// when the count grows or when a swipe on the last card shows the last-page toast.
			pager.setCurrentItem(before - 3);
			int shown = before;
			waitFor(() -> cards.getCount() > shown || lastPage(pager, cards));
		} while (cards.getCount() > before);
		// Other tests' stories share the store, so the oldest story posted here is found by id
		// rather than at a fixed position.
		int oldest = position(cards, ids.get(0));
		assertTrue("the first story posted is paged in", oldest >= 10);
		// a card opens its story
		pager.setCurrentItem(oldest);
		// Settled so the pager lays out the card at that position before card searches its
		// children by title.
		settle();
		View card = card(pager, prefix + "-0");
		card.findViewById(R.id.story_view).performClick();
		assertEquals((int) ids.get(0), opened(MasterStoryActivity.class).getIntExtra("storyId", 0));
		main.findViewById(R.id.home_list).performClick();
		opened(HomeActivity.class);
	}

	@Test
	public void homeFeedListsStoriesAndReviewsInPagesOfFiveAndOpensEachCard() throws Exception {
		Users.User host = signIn();
		String title = unique("海边小屋");
		int roomId = postRoom(title, "厦门市", 1, 1, 2, 200, "海景");
		List<Integer> stories = new ArrayList<Integer>();
		// Fourteen stories plus two reviews give sixteen items: pages of five fill as 5, 5, 5 and
		// 1, so after four pages the first story sits at index 15.
		for (int i = 0; i < 14; i++) {
			stories.add(postStory(title + "故事" + i));
		}
		Thread.sleep(1100); // the feed orders by the second: the reviews come after the stories
		Users.User guest = signIn();
		final PostReservedOrdersReq booking = new PostReservedOrdersReq();
		booking.setRoomId(roomId);
		// Dates are in seconds; the stay runs for one night starting now.
		booking.setStartDate(System.currentTimeMillis() / 1000);
		booking.setEndDate(System.currentTimeMillis() / 1000 + 86400);
		booking.setPeopleNum(1);
		BaseVo<PostReservedOrdersResp> order = send((ok, fail) -> new PostReservedOrdersRequest(ok, fail, booking));
		int orderId = order.getData().getOrdersId();
		// The host sets the order's status to 1, the backend marks it paid, and the host's review
		// goes before the guest's, so the guest's review is the newest item.
		logIn(host);
		send((ok, fail) -> new OrdersStatusRequest(ok, fail, orderId, 1));
		Backend.paid(orderId);
		send((ok, fail) -> new RoomCommentAddRequest(ok, fail, orderId, "房东很热情，房间干净，推荐给朋友们", 5));
		logIn(guest);
		send((ok, fail) -> new RoomCommentAddRequest(ok, fail, orderId, "房子住得很好，海景真的很美，下次还来", 5));

		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.home_list).performClick();
		HomeActivity home = start(HomeActivity.class, opened(HomeActivity.class));
		PullListView list = (PullListView) home.findViewById(R.id.pull_list);
		// PullListView wraps its adapter to add header rows, so the feed adapter is unwrapped from
		// the HeaderViewListAdapter.
		HomeAdapter feed = (HomeAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		waitFor(() -> feed.getCount() > 0 && !list.isRefreshing());
		settle();
		// newest first: the guest's review of the room, the host's of the guest, then the stories
		assertEquals(5, feed.getCount());
		assertEquals(4, feed.getItem(0).getType());
		assertEquals(5, feed.getItem(1).getType());
		assertEquals((int) stories.get(13), feed.getItem(2).getLinkId());
		// each load more appends the next page: the fourth holds the first story
		for (int page = 2; page <= 4; page++) {
			int before = feed.getCount();
			// Scrolling near the end and then dragging upward triggers load more; each round waits
			// until the count has grown.
			scroll(list, list.getCount() - 2);
			drag(list, 100, 300, 100, 100);
			waitFor(() -> feed.getCount() > before);
		}
		assertEquals((int) stories.get(0), feed.getItem(15).getLinkId());
		// pulling down reloads the first page
		scroll(list, 0);
		// A downward drag from the top pulls to refresh, and the count drops back from sixteen to
		// five.
		drag(list, 100, 100, 100, 400);
		waitFor(() -> !list.isRefreshing());
		assertEquals(5, feed.getCount());

		ItemNewHome roomCard = card(list, 0);
		assertTrue(texts(home).contains("收到房客" + guest.trueName + "点评"));
		roomCard.findViewById(R.id.home_housing_title).performClick();
		Intent reviews = opened(ReviewsListActivity.class);
		// The room card opens the review list with type 1 and the room id; the host's card below
		// uses type 2 and passes the guest's id under the same roomId key.
		assertEquals(1, reviews.getIntExtra("type", 0));
		assertEquals(roomId, reviews.getIntExtra("roomId", 0));
		ViewGroup photos = (ViewGroup) roomCard.findViewById(R.id.listings_page);
		photos.getChildAt(0).performClick();
		assertEquals(roomId, opened(ListingsDetailsActivity.class).getIntExtra("roomId", 0));
		roomCard.findViewById(R.id.personal_avatar).performClick();
		assertEquals(host.id, opened(PersonalActivity.class).getIntExtra("userId", 0));
		card(list, 1).findViewById(R.id.view_image).performClick();
		reviews = opened(ReviewsListActivity.class);
		assertEquals(2, reviews.getIntExtra("type", 0));
		assertEquals(guest.id, reviews.getIntExtra("roomId", 0));
		card(list, 2).findViewById(R.id.view_image).performClick();
		assertEquals((int) stories.get(13), opened(MasterStoryActivity.class).getIntExtra("storyId", 0));

		// the room favoured on its details screen is marked so on the card
		ListingsDetailsActivity details = start(ListingsDetailsActivity.class,
				new Intent(home, ListingsDetailsActivity.class).putExtra("roomId", roomId));
		// Clicks the favourite only once the button carries a tag; the card in the still-open feed
		// then shows the new status without a reload.
		waitFor(() -> details.findViewById(R.id.favorite).getTag() != null);
		details.findViewById(R.id.favorite).performClick();
		waitFor(() -> feed.getItem(0).getDataInfo().getRoomData().getFavoriteStatus() == 1);
	}

	@Test
	public void recommendedRoomsAndHotCitiesOpenTheirScreensAndAreCached() {
		signIn();
		String city = unique("城");
		String title = unique("推荐小院");
		// Three rooms share one fresh city name, which the test then expects to find among the hot
		// cities.
		int roomId = postRoom(title, city, 1, 2, 4, 350, "有院子");
		postRoom(title + "二号", city, 2, 1, 2, 150, "");
		postRoom(title + "三号", city, 3, 1, 1, 80, "");
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.tab_housing).performClick();
		settle();
		RecyclerView cities = (RecyclerView) main.findViewById(R.id.reviews_view);
		waitFor(() -> cities.getAdapter().getItemCount() > 0 && main.findViewById(R.id.pager_literature) != null);
		assertTrue(texts(main).contains("热门城市"));
		assertTrue(texts(main).contains("推荐房源"));
		// The home data cached in preferences must already contain the new room's title.
		assertTrue(app().getCachingPre().getHomeData().contains(title));
		// a room of the pager opens its details
		ViewPager rooms = (ViewPager) main.findViewById(R.id.pager_literature);
		HousingPageAdapter pages = (HousingPageAdapter) rooms.getAdapter();
		// at keeps the index of the page whose title matches the new room, or -1 if none does.
		int at = -1;
		for (int i = 0; i < pages.getCount(); i++) {
			at = title.equals(pages.getDateList().get(i).get("title")) ? i : at;
		}
		assertTrue("the new room is recommended", at >= 0);
		rooms.setCurrentItem(at);
		settle();
		// The ViewPager keeps only the pages near the current one as children, so the click is
		// looked for among them after moving to the room's page.
		for (int i = 0; i < rooms.getChildCount(); i++) {
			ItemHousingPage page = (ItemHousingPage) rooms.getChildAt(i);
			if (title.equals(((TextView) page.findViewById(R.id.recommend_title)).getText().toString())) {
				page.findViewById(R.id.recommend_layout).performClick();
			}
		}
		assertEquals(roomId, opened(ListingsDetailsActivity.class).getIntExtra("roomId", 0));
		// a hot city opens the search of its rooms
		cities.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		// The city list is laid out 4000 pixels wide so that every city gets a child view to
		// search; RecyclerView creates children only for positions that fit.
		cities.layout(0, 0, 4000, 400);
		boolean found = false;
		for (int i = 0; i < cities.getChildCount() && !found; i++) {
			View image = cities.getChildAt(i).findViewById(R.id.city_image);
			// Each city image carries its city name as a tag under the app_name key.
			if (city.equals(image.getTag(R.string.app_name))) {
				image.performClick();
				found = true;
			}
		}
		assertTrue("the city is hot", found);
		SearchHomeDataReq search = (SearchHomeDataReq) opened(SearchActivity.class).getSerializableExtra("search");
		assertEquals(city, search.getCity());
		main.findViewById(R.id.housing_search).performClick();
		opened(SearchConditionActivity.class);
	}

	/** Swipes up on the last card: true when the screen says it is the last page. */
	private static boolean lastPage(ViewPager pager, HomePageAdapter cards) {
		// Jumps to the last card and swipes up; only there does the screen say whether this was
		// the final page.
		pager.setCurrentItem(cards.getCount() - 1);
		drag(pager, 100, 300, 100, 100);
		return "已经是最后一页".equals(ShadowToast.getTextOfLatestToast());
	}

	private static int position(HomePageAdapter cards, int storyId) {
		List<RecmdStoryListGetResp> list = cards.getDateList();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getStoryId() == storyId) {
				return i;
			}
		}
		// -1 means the story has not been paged in.
		return -1;
	}

	/** The card the pager shows with this title. */
	private static View card(ViewPager pager, String title) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View card = pager.getChildAt(i);
			if (title.equals(((TextView) card.findViewById(R.id.home_title)).getText().toString())) {
				return card;
			}
		}
		throw new AssertionError("no card " + title);
	}

	/** The feed row of adapter position, scrolled to the top. */
	private static ItemNewHome card(PullListView list, int position) {
		// Header rows come first in the ListView, so the adapter position is shifted by their
		// count.
		return (ItemNewHome) row((ListView) list, position + list.getHeaderViewsCount());
	}
}
