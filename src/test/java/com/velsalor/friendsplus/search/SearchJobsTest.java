/*
 * Runs the search journeys against a live test backend: rooms are posted with a unique keyword,
 * then screens are started, tapped and fed activity results as a user would, and the requests they
 * send and the rows they show are checked. Each search goes through results(), which clears the
 * stored recent-search text first so that searched() can wait for this search's own entry before
 * the page is read. The date tests rely on day() returning local midnight, because the calendar's
 * cells and the request's seconds are compared against exactly those instants. titles() and
 * shown() read adapters rather than views, so rows off screen are counted too.
 */
package com.velsalor.friendsplus.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.frame.view.AssortView;
import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.search.SearchAdapter;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.search.SearchRequest;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.housing.details.CalendarActivity;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.FavoriteActivity;
import com.velsalor.friendsplus.ui.search.CityActivity;
import com.velsalor.friendsplus.ui.search.SearchActivity;
import com.velsalor.friendsplus.ui.search.SearchConditionActivity;
import com.velsalor.friendsplus.ui.search.SearchMoreActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.calendar.CalendarCellView;
import com.velsalor.friendsplus.view.calendar.CalendarPickerView;
import com.velsalor.friendsplus.view.calendar.entity.MonthCellDescriptor;
import com.velsalor.friendsplus.view.pull.PullViewPage;
import com.velsalor.friendsplus.view.wheel.RangeSeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import me.velsalor.protocol.vo.common.SearchData;
import me.velsalor.protocol.vo.room.home.SearchHomeDataReq;
import me.velsalor.protocol.vo.room.home.SearchHomeDataResp;

/** The search tab, the conditions, the city and date pickers, more filters, results, a recent search. */
public class SearchJobsTest extends SearchCase {

	@Test
	public void signedInSearchTabShowsRecentSearchesAndViewedRoomsAndOpensFavourites() {
		// The backend holds rooms from other tests as well, so each test posts its own under a
		// keyword made unique, and every search filters by that keyword.
		signIn();
		String title = unique("南京小楼");
		int roomId = postRoom(title, "南京市", 1, 1, 2, 180, "城市中心");
		signIn();
		results(search("南京市", title));
		// Opening the room's details is what should put its title in the viewed list checked
		// below.
		ListingsDetailsActivity details = start(ListingsDetailsActivity.class,
				new Intent(app(), ListingsDetailsActivity.class).putExtra("roomId", roomId));
		waitFor(() -> texts(details).contains(title));
		MainActivity main = searchTab();
		PullViewPage recent = (PullViewPage) main.findViewById(R.id.search_recent_page);
		PullViewPage viewed = (PullViewPage) main.findViewById(R.id.search_browse_page);
		// Both pagers are filled asynchronously and the recommendation page comes later still, so
		// the assertions wait for all three before reading any text.
		waitFor(() -> recent.getAdapter().getCount() > 0 && viewed.getAdapter().getCount() > 0
				&& main.findViewById(R.id.recommend_page) != null);
		frame();
		List<String> texts = texts(main);
		// The greeting is the signed-in nickname joined to the search date, unlike "朋友," when
		// signed out.
		assertEquals("测试用户," + Utils.getSearchDate(), text(main, R.id.nick_name));
		assertEquals("住进朋友家，像回到自己家", text(main, R.id.search_poetry));
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("推荐房源", "南京市", title)));
		assertTrue(app().getCachingPre().getSearchRecording().contains(title));
		assertTrue(app().getCachingPre().getBrowseRecording().contains(title));
		main.findViewById(R.id.search_collect).performClick();
		opened(FavoriteActivity.class);
		main.findViewById(R.id.search_scroll_view).performClick();
		opened(SearchConditionActivity.class);
	}

	@Test
	public void signedOutSearchTabAsksForNoRecentLists() {
		settle();
		// Clearing both records first means the empty values asserted at the end can only hold if
		// the signed-out tab fetched and stored nothing.
		app().getCachingPre().setSearchRecording("");
		app().getCachingPre().setBrowseRecording("");
		MainActivity main = searchTab();
		waitFor(() -> text(main, R.id.search_poetry).length() > 0);
		settle();
		assertEquals("朋友," + Utils.getSearchDate(), text(main, R.id.nick_name));
		assertEquals(View.GONE, main.findViewById(R.id.search_recode_view).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.browse_view).getVisibility());
		// neither list was asked for: none came back, and no "请先登录" failure was shown
		assertEquals("", app().getCachingPre().getSearchRecording());
		assertEquals("", app().getCachingPre().getBrowseRecording());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void conditionsSearchTheCityDatesAndKeywordOrGoToMoreFilters() {
		signIn();
		String word = unique("熊猫");
		// Same keyword in two cities, so the single Chengdu result below shows the city condition
		// is applied, not just the keyword.
		postRoom(word + "小院", "成都市", 1, 1, 2, 200, "");
		postRoom(word + "江景", "重庆市", 1, 1, 2, 200, "");
		MainActivity main = searchTab();
		main.findViewById(R.id.search_scroll_view).performClick();
		SearchConditionActivity condition = start(SearchConditionActivity.class, opened(SearchConditionActivity.class));
		condition.findViewById(R.id.city).performClick();
		Intent city = opened(CityActivity.class);
		shadowOf(condition).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("city", "成都市"));
		condition.findViewById(R.id.time).performClick();
		Intent dates = opened(CalendarActivity.class);
		// Day 1 to day 3 at midnight is 2 nights, hence the "共2晚" suffix.
		long start = day(1).getTimeInMillis();
		long end = day(3).getTimeInMillis();
		shadowOf(condition).receiveResult(dates, Activity.RESULT_OK, new Intent().putExtra("startTime", start).putExtra("endTime", end));
		assertTrue(text(condition, R.id.search_time).endsWith("共2晚"));
		type(condition, R.id.search_edit, word);
		condition.findViewById(R.id.btn_search).performClick();
		SearchHomeDataReq sent = (SearchHomeDataReq) opened(SearchActivity.class).getSerializableExtra("search");
		assertEquals("成都市", sent.getCity());
		// The calendar returns milliseconds while the request carries seconds, so start
		// 1,700,000,000,000 ms would be sent as 1,700,000,000.
		assertEquals(start / 1000, sent.getStartDate());
		assertEquals(end / 1000, sent.getEndDate());
		assertEquals(word, sent.getKeyWord());
		assertEquals(Arrays.asList(word + "小院"), titles(results(sent)));
		condition.findViewById(R.id.text_right).performClick();
		// The more-filters screen is handed the same request, keyword included.
		assertEquals(word, ((SearchHomeDataReq) opened(SearchMoreActivity.class).getSerializableExtra("search")).getKeyWord());
		// the city's icon clears it
		condition.findViewById(R.id.city_clean).performClick();
		assertEquals("", text(condition, R.id.search_city));
	}

	@Test
	public void cityPickerJumpsByLetterAndReturnsTheCityTypedOrTapped() {
		SearchConditionActivity condition = start(SearchConditionActivity.class);
		condition.findViewById(R.id.city).performClick();
		Intent intent = opened(CityActivity.class);
		CityActivity picker = start(CityActivity.class, intent);
		PullListView list = (PullListView) picker.findViewById(R.id.pull_list);
		// Before any jump the first row after the headers is the hot-cities section.
		assertEquals("热门", text(list.getChildAt(list.getHeaderViewsCount()), R.id.catalog));
		assertFalse(texts(picker).contains("S"));
		// the letter index: "S" is the 20th of its 27 entries
		AssortView assort = (AssortView) picker.findViewById(R.id.assort_view);
		// The index has 27 equal slots and "S" is index 19, so 19.5/27 of the height touches the
		// middle of its slot; on a 540 px bar that is y = 390.
		touch(assort, MotionEvent.ACTION_DOWN, 10, assort.getHeight() * 19.5f / 27);
		assertEquals("S", text(picker, R.id.text_assort));
		touch(assort, MotionEvent.ACTION_UP, 10, assort.getHeight() * 19.5f / 27);
		assertEquals(View.GONE, picker.findViewById(R.id.text_assort).getVisibility());
		// The list is laid out again so its first child reflects the jump to the S section.
		layout(list);
		assertEquals("三亚市", text(list.getChildAt(0), R.id.city));
		assertTrue(texts(picker).toString(), texts(picker).containsAll(Arrays.asList("S", "三亚市")));
		type(picker, R.id.search_edit, "x");
		assertEquals(View.GONE, assort.getVisibility());
		// Typing filters the adapter and hides the letter index; the order of this list is part of
		// the expectation.
		assertEquals(Arrays.asList("厦门市", "西安市", "香港", "襄阳市", "西宁市", "西双版纳", "徐州市"), shown(list.getAdapter()));
		type(picker, R.id.search_edit, "州");
		assertTrue(shown(list.getAdapter()).containsAll(Arrays.asList("杭州市", "苏州市", "广州市")));
		type(picker, R.id.search_edit, "杭");
		assertEquals(Arrays.asList("杭州市"), shown(list.getAdapter()));
		// getChildAt and row positions count the header rows, so the first city row sits at
		// getHeaderViewsCount().
		row(list, list.getHeaderViewsCount()).findViewById(R.id.city).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("杭州市", result.getStringExtra("city"));
		// The picker's result is replayed into the condition screen, since a Robolectric activity
		// does not deliver its result to its caller by itself.
		shadowOf(condition).receiveResult(intent, Activity.RESULT_OK, result);
		assertEquals("杭州市", text(condition, R.id.search_city));
	}

	@Test
	public void datePickerReturnsTheRangeAndAsksForADayFirst() {
		SearchConditionActivity condition = start(SearchConditionActivity.class);
		condition.findViewById(R.id.time).performClick();
		Intent intent = opened(CalendarActivity.class);
		CalendarActivity calendar = start(CalendarActivity.class, intent);
		// Confirming with no day picked must only toast and keep the calendar open.
		calendar.findViewById(R.id.text_right).performClick();
		assertEquals("请选择入住日期", ShadowToast.getTextOfLatestToast());
		CalendarPickerView picker = (CalendarPickerView) calendar.findViewById(R.id.calendar_view);
		tapDay(picker, day(2));
		// A second tap after the first sets the end of the range; day 2 to day 5 is 3 nights.
		tapDay(picker, day(5));
		calendar.findViewById(R.id.text_right).performClick();
		assertTrue(calendar.isFinishing());
		Intent result = shadowOf(calendar).getResultIntent();
		assertEquals(day(2).getTimeInMillis(), result.getLongExtra("startTime", 0));
		assertEquals(day(5).getTimeInMillis(), result.getLongExtra("endTime", 0));
		shadowOf(condition).receiveResult(intent, Activity.RESULT_OK, result);
		SimpleDateFormat label = new SimpleDateFormat("M月dd日");
		assertEquals(label.format(day(2).getTime()) + "  到  " + label.format(day(5).getTime()) + "  共3晚",
				text(condition, R.id.search_time));
	}

	@Test
	public void moreFiltersNarrowTheResultsByTypeRoomsPriceGuestsAndTags() {
		signIn();
		String word = unique("三亚");
		// The villa is the target; each of the other five rooms varies one of postRoom's settings
		// or its tags from it (单间 also its price, though 150 stays under the cap), so only the
		// villa should pass all filters together.
		postRoom(word + "海景别墅", "三亚市", 1, 2, 4, 300, "海景,游泳池");
		postRoom(word + "单间", "三亚市", 2, 2, 4, 150, "海景,游泳池");
		postRoom(word + "贵的", "三亚市", 1, 2, 4, 900, "海景,游泳池");
		postRoom(word + "三居", "三亚市", 1, 3, 6, 300, "海景,游泳池");
		postRoom(word + "两人", "三亚市", 1, 2, 2, 300, "海景,游泳池");
		postRoom(word + "无泳池", "三亚市", 1, 2, 4, 300, "海景");
		signIn();
		SearchHomeDataReq dated = search("三亚市", word);
		// Dates are set in seconds so the reopened filter screen has a range to show and clear.
		dated.setStartDate(day(1).getTimeInMillis() / 1000);
		dated.setEndDate(day(3).getTimeInMillis() / 1000);
		SearchActivity results = results(dated);
		assertEquals(6, titles(results).size());
		results.findViewById(R.id.text_right).performClick();
		Intent intent = opened(SearchMoreActivity.class);
		SearchMoreActivity more = start(SearchMoreActivity.class, intent);
		assertEquals(word, text(more, R.id.search_edit));
		more.findViewById(R.id.door_model_3).performClick();
		more.findViewById(R.id.type_2).performClick();
		((Gallery) more.findViewById(R.id.gallery)).setSelection(2);
		frame();
		RangeSeekBar<?> price = (RangeSeekBar<?>) ((ViewGroup) more.findViewById(R.id._more_view)).getChildAt(0);
		// The slider's thumbs are taken as 12 dp wide, so its track runs from thumb to width −
		// thumb; the drag moves the upper thumb from the track's end to a quarter of the way
		// along.
		float thumb = 12 * more.getResources().getDisplayMetrics().density;
		float length = price.getWidth() - 2 * thumb;
		drag(price, thumb + length, price.getHeight() / 2f, thumb + length / 4, price.getHeight() / 2f);
		int max = Integer.parseInt(text(more, R.id.price_max).substring(1));
		// Only a range is asserted for the price cap: above the 300 rooms and below the 900 one.
		assertTrue("price up to " + max, max > 300 && max < 900);
		GridView tags = (GridView) more.findViewById(R.id.search_tag_grid);
		// Tags are tapped through the adapter's views so positions off screen work too; positions
		// 0 and 4 are sent as ids 1 and 5.
		for (int position : new int[]{0, 4}) {
			tags.getAdapter().getView(position, null, tags).findViewById(R.id.tag).performClick();
		}
		more.findViewById(R.id.btn_search).performClick();
		assertTrue(more.isFinishing());
		Intent result = shadowOf(more).getResultIntent();
		SearchHomeDataReq sent = (SearchHomeDataReq) result.getSerializableExtra("search");
		assertEquals(2, sent.getHouseType());
		assertEquals(1, sent.getRoomType());
		assertEquals(3, sent.getPeople());
		assertEquals("0," + max, sent.getPrice());
		assertEquals("[1,5]", sent.getLabel());
		// Cleared so searched() waits for the recording made by this filtered search, not the
		// earlier one.
		app().getCachingPre().setSearchRecording("");
		shadowOf(results).receiveResult(intent, Activity.RESULT_OK, result);
		searched(results);
		assertEquals(Arrays.asList(word + "海景别墅"), titles(results));

		// reopened, the tags in force show checked and are sent as checked; the dates' and the city's
		// crosses clear them from the search and stay
		results.findViewById(R.id.text_right).performClick();
		SearchMoreActivity again = start(SearchMoreActivity.class, opened(SearchMoreActivity.class));
		GridView shownTags = (GridView) again.findViewById(R.id.search_tag_grid);
		// The request's "[1,5]" must map back to positions 0 and 4 being checked when the screen
		// reopens.
		for (int position = 0; position < 6; position++) {
			boolean checked = ((RadioButton) shownTags.getAdapter().getView(position, null, shownTags)
					.findViewById(R.id.tag)).isChecked();
			assertEquals("tag " + position, position == 0 || position == 4, checked);
		}
		// Tapping 4 turns it off and 7 on, giving ids 1 and 8, hence "[1,8]" below.
		for (int position : new int[]{4, 7}) {
			shownTags.getAdapter().getView(position, null, shownTags).findViewById(R.id.tag).performClick();
		}
		assertTrue(text(again, R.id.search_time).endsWith("共2晚"));
		again.findViewById(R.id.time_clean).performClick();
		// The clear crosses edit the fields in place; they must not close the screen.
		assertFalse(again.isFinishing());
		assertEquals("", text(again, R.id.search_time));
		assertEquals("三亚市", text(again, R.id.search_city));
		again.findViewById(R.id.city_clean).performClick();
		assertEquals("", text(again, R.id.search_city));
		again.findViewById(R.id.btn_search).performClick();
		SearchHomeDataReq undated = (SearchHomeDataReq) shadowOf(again).getResultIntent().getSerializableExtra("search");
		assertEquals(0, undated.getStartDate());
		assertEquals(0, undated.getEndDate());
		// A cleared city is sent as null, while cleared dates are sent as 0.
		assertNull(undated.getCity());
		assertEquals("[1,8]", undated.getLabel());

		// with every tag tapped off, the search carries none
		SearchMoreActivity untagged = start(SearchMoreActivity.class,
				new Intent(app(), SearchMoreActivity.class).putExtra("search", undated));
		GridView lastTags = (GridView) untagged.findViewById(R.id.search_tag_grid);
		for (int position : new int[]{0, 7}) {
			lastTags.getAdapter().getView(position, null, lastTags).findViewById(R.id.tag).performClick();
		}
		untagged.findViewById(R.id.btn_search).performClick();
		// With no tag checked the label is null rather than an empty list.
		assertNull(((SearchHomeDataReq) shadowOf(untagged).getResultIntent().getSerializableExtra("search")).getLabel());
	}

	@Test
	public void resultsPageByLastIdOpenARoomToggleItsFavouriteOrSayNothingMatched() {
		signIn();
		String word = unique("西湖");
		List<Integer> ids = new ArrayList<Integer>();
		// Eleven rooms with rising prices; a first page of 10 means the eleventh can only appear
		// after loading more.
		for (int i = 0; i < 11; i++) {
			ids.add(postRoom(word + "房" + i, "杭州市", 1, 1, 2, 100 + i, ""));
		}
		// A room with the same keyword in another city must never appear.
		postRoom(word + "别处", "苏州市", 1, 1, 2, 100, "");
		signIn();
		SearchActivity results = results(search("杭州市", word));
		PullListView list = (PullListView) results.findViewById(R.id.pull_list);
		assertEquals(10, titles(results).size());
		// Scrolling near the end and dragging upward from y 300 to 100 is the pull-up gesture that
		// asks for the next page.
		scroll(list, list.getCount() - 2);
		drag(list, 100, 300, 100, 100);
		waitFor(() -> titles(results).size() == 11);
		// Rooms come back newest first, so the page fetched by the last shown id holds 房0, and the
		// first row opens ids.get(10).
		assertEquals(word + "房0", titles(results).get(10));
		assertFalse(titles(results).contains(word + "别处"));
		View row = row(list, list.getHeaderViewsCount());
		row.findViewById(R.id.search_view).performClick();
		assertEquals((int) ids.get(10), opened(ListingsDetailsActivity.class).getIntExtra("roomId", 0));
		// The first item is kept so its favourite flag can be watched changing in place after the
		// taps.
		SearchData first = adapter(results).getItem(0);
		row.findViewById(R.id.favorite).performClick();
		waitFor(() -> first.getRoomData().getFavoriteStatus() == 1);
		// A fresh request straight to the backend confirms the favourite was stored there, not
		// only in the row.
		BaseVo<SearchHomeDataResp> again = send((ok, fail) -> new SearchRequest(ok, fail).setSearchHomeDataReq(search("杭州市", word)));
		assertEquals(1, again.getData().getSearchData().get(0).getRoomData().getFavoriteStatus());
		// The row is fetched again because the list may have rebuilt its views after the update.
		row = row(list, list.getHeaderViewsCount());
		row.findViewById(R.id.favorite).performClick();
		waitFor(() -> first.getRoomData().getFavoriteStatus() == 0);
		// nothing matched: the empty header
		SearchActivity none = results(search("杭州市", unique("没有")));
		assertTrue(texts(none).contains("抱歉,没有搜索到房间,\n修改搜索条件试试"));
		assertEquals(0, titles(none).size());
	}

	@Test
	public void aRecentSearchRowRunsThatSearchAgain() {
		signIn();
		String word = unique("洱海");
		postRoom(word + "客栈", "大理市", 2, 1, 2, 260, "");
		postRoom(word + "泳池客栈", "大理市", 2, 1, 2, 260, "游泳池");
		signIn();
		SearchHomeDataReq pool = search("大理市", word);
		// Label "[5]" is the pool tag's id, so only 泳池客栈 matches.
		pool.setLabel("[5]");
		assertEquals(Arrays.asList(word + "泳池客栈"), titles(results(pool)));
		MainActivity main = searchTab();
		ViewPager recent = (ViewPager) main.findViewById(R.id.search_recent_page);
		waitFor(() -> recent.getAdapter().getCount() > 0);
		frame();
		// The recent search shows the city and, in its date field, the keyword, since this search
		// had no dates.
		View recentRow = recent.getChildAt(0);
		assertEquals("大理市", text(recentRow, R.id.search_city));
		assertEquals(word, text(recentRow, R.id.search_date));
		recentRow.findViewById(R.id.recent_search_view).performClick();
		SearchHomeDataReq again = (SearchHomeDataReq) opened(SearchActivity.class).getSerializableExtra("search");
		assertEquals("大理市", again.getCity());
		assertEquals(word, again.getKeyWord());
		assertEquals(Arrays.asList(word + "泳池客栈"), titles(results(again)));
	}

	/** The main screen with the search tab (寻找) shown, as a user opens it. */
	private static MainActivity searchTab() {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.tab_search).performClick();
		// Tab content loads after the click, so the screen is settled before callers look at it.
		settle();
		return main;
	}

	/**
	 * Only city and keyword are set; dates, price and filters stay at their defaults.
	 */
	private static SearchHomeDataReq search(String city, String keyWord) {
		SearchHomeDataReq search = new SearchHomeDataReq();
		search.setCity(city);
		search.setKeyWord(keyWord);
		return search;
	}

	/** SearchActivity opened with search, once its first page has come (and, signed in, the recent searches). */
	private SearchActivity results(SearchHomeDataReq search) {
		// Cleared so the wait in searched() sees the recording written for this search.
		app().getCachingPre().setSearchRecording("");
		SearchActivity results = start(SearchActivity.class,
				new Intent(app(), SearchActivity.class).putExtra("search", search));
		searched(results);
		return results;
	}

	/** Waits for the search's first page, and the recent searches the screen asks for then when signed in. */
	private void searched(SearchActivity results) {
		// Signed out, the screen stores no recent searches, so only the end of the refresh is
		// awaited; signed in, both must happen.
		waitFor(() -> !((PullListView) results.findViewById(R.id.pull_list)).isRefreshing()
				&& (!app().isLogin() || app().getCachingPre().getSearchRecording().length() > 0));
		frame();
	}

	private static SearchAdapter adapter(SearchActivity results) {
		// PullListView wraps its adapter with its header views, so the SearchAdapter is taken from
		// inside the wrapper.
		ListAdapter wrapped = ((PullListView) results.findViewById(R.id.pull_list)).getAdapter();
		return (SearchAdapter) ((android.widget.HeaderViewListAdapter) wrapped).getWrappedAdapter();
	}

	/** The titles of the rooms found, in order. */
	private static List<String> titles(SearchActivity results) {
		List<String> titles = new ArrayList<String>();
		// Reads every loaded item, including rows scrolled out of view.
		for (SearchData data : adapter(results).getDateList()) {
			titles.add(data.getRoomData().getTitle());
		}
		return titles;
	}

	/** The city names a city list shows. */
	private static List<String> shown(ListAdapter list) {
		List<String> cities = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItem(i);
			// Items that are null are left out, so only city rows are listed.
			if (item != null) {
				cities.add(((com.velsalor.friendsplus.entity.json.Citys.City) item).getCity());
			}
		}
		return cities;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Midnight days from today. */
	private static Calendar day(int days) {
		// Time fields are zeroed before adding days, so every call for the same day gives the same
		// instant.
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		day.add(Calendar.DAY_OF_MONTH, days);
		return day;
	}

	/** Taps the day's cell of the calendar, scrolling to its month. */
	private static void tapDay(CalendarPickerView picker, Calendar day) {
		// Walks the months in turn, scrolling each into view so its cells exist before they are
		// searched.
		for (int month = 0; month < picker.getCount(); month++) {
			picker.setSelection(month);
			frame();
			for (CalendarCellView cell : cells(picker, new ArrayList<CalendarCellView>())) {
				MonthCellDescriptor descriptor = (MonthCellDescriptor) cell.getTag();
				// A cell matches only when isMonth() is true and its date equals the day's instant
				// to the millisecond.
				if (descriptor != null && descriptor.isMonth() && descriptor.getDate().getTime() == day.getTimeInMillis()) {
					cell.performClick();
					frame();
					return;
				}
			}
		}
		// Reaching here means no displayed month had a matching cell.
		throw new AssertionError("no cell for " + day.getTime());
	}

	private static List<CalendarCellView> cells(View view, List<CalendarCellView> cells) {
		// Depth-first walk that adds every calendar cell to the given list and returns that list.
		if (view instanceof CalendarCellView) {
			cells.add((CalendarCellView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				cells(((ViewGroup) view).getChildAt(i), cells);
			}
		}
		return cells;
	}
}
