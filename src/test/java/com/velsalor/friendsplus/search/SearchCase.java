package com.velsalor.friendsplus.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.velsalor.friendsplus.AppTestCase;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.housing.RoomAuditSaveRequest;
import com.velsalor.friendsplus.request.story.StoryPostRequest;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.home.HomeActivity;
import com.velsalor.friendsplus.ui.search.SearchActivity;

import org.junit.Before;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BiConsumer;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.room.info.RoomAuditSaveResp;
import me.velsalor.protocol.vo.room.story.PostReq;
import me.velsalor.protocol.vo.room.story.PostResp;

/**
 * What the home and search jobs' tests share: rooms and stories a signed-in host posts through the app's own
 * requests, sending a request and waiting for its reply, the screen the app opened, and a finger's drag.
 */
abstract class SearchCase extends AppTestCase {

	/** Screens an earlier test of this JVM left registered: the app looks them up by class. */
	@Before
	public void forgetEarlierScreens() {
		for (Class<?> type : new Class<?>[]{MainActivity.class, HomeActivity.class, SearchActivity.class}) {
			Object screen = ActivityContext.get(type);
			if (screen != null) {
				ActivityContext.remove(screen);
			}
		}
	}

	/** A word no other test has used: the store holds every test's rooms. */
	static String unique(String prefix) {
		return prefix + Long.toString(System.nanoTime() % 100000000L, 36);
	}

	/** Sends the request request makes with the given observers and waits for its reply; fails on a failure. */
	@SuppressWarnings("unchecked")
	static <T> T send(BiConsumer<OnParseObserver<Object>, OnFailSessionObserver> request) {
		final Object[] reply = new Object[2];
		request.accept((o, id, data) -> reply[0] = o == null ? "" : o, (error, code, id2, data2) -> reply[1] = code + " " + error);
		waitFor(() -> reply[0] != null || reply[1] != null);
		assertNull(String.valueOf(reply[1]), reply[1]);
		return (T) reply[0];
	}

	/**
	 * The signed-in host posts a room for review as the listing form sends it (RoomAuditSaveRequest), one night
	 * at price; roomType 1 整套 2 独立单间 3 合住, bedrooms and guests as the form's counts.
	 */
	static int postRoom(String title, String city, int roomType, int bedrooms, int guests, double price, String tags) {
		DataInfoData info = new DataInfoData();
		info.setMaxNum(guests);
		info.setRoomType(bedrooms);
		info.setBedNum(bedrooms);
		AddressInfoData address = new AddressInfoData();
		address.setCountry("中国");
		address.setCity(city);
		address.setArea("测试区");
		address.setAtArea("测试路1号");
		AmountData amount = new AmountData();
		amount.setDayMoney(price);
		final CommitRoomData room = new CommitRoomData();
		room.setTitle(title);
		room.setRoomType(roomType);
		room.setDataInfo(new Gson().toJson(info));
		room.setAddressInfo(new Gson().toJson(address));
		room.setAmount(new Gson().toJson(amount));
		room.setPhoto(new Gson().toJson(Arrays.asList("http://localhost/img/a.jpg", "http://localhost/img/b.jpg")));
		room.setRoomTag(tags);
		room.setRoomDesc(title + "的介绍");
		BaseVo<RoomAuditSaveResp> saved = send((ok, fail) -> new RoomAuditSaveRequest(ok, fail, room));
		return saved.getData().getRoomId();
	}

	/** The signed-in host posts a story (StoryPostRequest, as the story form sends it); returns its id. */
	static int postStory(String title) {
		final PostReq post = new PostReq();
		post.setTitle(title);
		post.setPhoto("http://localhost/img/story.jpg");
		post.setHouseTitle(title);
		post.setHouseAboutus(title + "的房子");
		BaseVo<PostResp> posted = send((ok, fail) -> new StoryPostRequest(ok, fail, post));
		return posted.getData().getStoryId();
	}

	/** The screen the app asked to open last: it must be type. */
	protected Intent opened(Class<? extends Activity> type) {
		Intent next = nextStarted();
		assertNotNull("no screen opened", next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	/** A finger put down on view at (fromX, fromY), moved to (toX, toY) in a few steps and lifted. */
	static void drag(View view, float fromX, float fromY, float toX, float toY) {
		touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
		for (int i = 1; i <= 4; i++) {
			touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4);
		}
		touch(view, MotionEvent.ACTION_UP, toX, toY);
		frame();
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Lets the main looper's clock move on a frame, so views lay out what changed. */
	static void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Scrolls list so that position stands at its top, laid out as the next frame would. */
	static void scroll(ListView list, int position) {
		list.setSelection(position);
		layout(list);
	}

	/** The row of list's position (headers counted), scrolled to the top. */
	static View row(ListView list, int position) {
		scroll(list, position);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Lays view out again in its place, as the next frame would. */
	static void layout(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
		view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
	}
}
