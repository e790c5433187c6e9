package com.velsalor.friendsplus.listing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.velsalor.friendsplus.AppTestCase;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.item.me.ItemMyListings;
import com.velsalor.friendsplus.request.housing.RoomAuditSaveRequest;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.ui.me.MyListingsActivity;
import com.velsalor.friendsplus.view.calendar.CalendarCellView;
import com.velsalor.friendsplus.view.calendar.entity.MonthCellDescriptor;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import backend.Backend;
import backend.Users;
import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.common.ReceptionTimeData;
import me.velsalor.protocol.vo.room.info.RoomAuditSaveResp;

/**
 * What the listing jobs share: following the screens the app opens, the listing form kept alive under its
 * controller (its child screens edit the room it holds), the last toast, the days of a calendar, and a room
 * published the way the form submits one.
 */
@SuppressWarnings("unchecked")
abstract class ListingTestCase extends AppTestCase {

	/** The screen of type the app asked to open last (others opened since are passed over), started. */
	protected <T extends Activity> T follow(Class<T> type) {
		return start(type, opened(type));
	}

	protected Intent opened(Class<? extends Activity> type) {
		Intent next = nextStarted();
		while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
			next = nextStarted();
		}
		assertNotNull(type.getSimpleName() + " opened", next);
		return next;
	}

	/** A host whose profile is complete (avatar, identity, age, company), signed in through LoginActivity. */
	protected Users.User host() {
		Users.User user = Backend.account(newPhone(), PASSWORD, "房东");
		user.avatar = "http://p/avatar.jpg";
		user.userStatus = "设计师";
		user.ageTag = "90";
		user.company = "朋友家";
		user.work = "朋友家";
		logIn(user);
		return user;
	}

	/** "发布房源" in my listings: the form for a new room, with its controller. */
	protected ActivityController<EditListingsActivity> newForm() {
		MyListingsActivity listings = start(MyListingsActivity.class);
		settle();
		listings.findViewById(R.id.text_right).performClick();
		return Robolectric.buildActivity(EditListingsActivity.class, opened(EditListingsActivity.class)).setup();
	}

	/** A draft of a new room with this title, saved from the form's "保存草稿". */
	protected void saveDraft(String title) {
		ActivityController<EditListingsActivity> form = newForm();
		app().getCommitRoomData().setTitle(title);
		click(form.get(), R.id.save_draft);
		waitFor(() -> form.get().isFinishing());
	}

	/** The row of my listings that shows title. */
	protected static View rowOf(Activity listings, String title) {
		return rowOf(listings.getWindow().getDecorView(), title);
	}

	private static View rowOf(View view, String title) {
		if (view instanceof ItemMyListings) {
			return title.equals(((TextView) view.findViewById(R.id.listings_title)).getText().toString()) ? view : null;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View row = rowOf(((ViewGroup) view).getChildAt(i), title);
				if (row != null) {
					return row;
				}
			}
		}
		return null;
	}

	/** The texts a part of a screen shows, in order. */
	protected static List<String> textsOf(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** Back on the form from a child screen: it is shown again. */
	protected static EditListingsActivity back(ActivityController<EditListingsActivity> form) {
		return form.pause().resume().get();
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Taps what shows text as a user does: the nearest view that takes the click, or the list row. */
	protected static void tap(Activity activity, String text) {
		tap(activity.getWindow().getDecorView(), text);
	}

	protected static void tap(View root, String text) {
		View view = find(root, text);
		assertNotNull("shows " + text, view);
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			View parent = (View) view.getParent();
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int position = list.getPositionForView(view);
				list.performItemClick(view, position, list.getItemIdAtPosition(position));
				frame();
				return;
			}
			view = parent;
		}
		view.performClick();
		frame();
	}

	/** Lets the next frame draw: lists bind their changed rows. */
	protected static void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	protected static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the plus (or minus) of a stepper times times. */
	protected static void step(Activity activity, int stepper, boolean plus, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(stepper).findViewById(plus ? R.id.image_plus : R.id.image_minus).performClick();
		}
	}

	/** The text of the last toast, a plain or a custom one. */
	protected static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		String text = ShadowToast.getTextOfLatestToast();
		return text != null ? text : ((TextView) toast.getView()).getText().toString();
	}

	/** The clickable days after today that a calendar shows, in order. */
	protected static List<CalendarCellView> days(View root) {
		List<CalendarCellView> cells = new ArrayList<CalendarCellView>();
		collectCells(root, cells);
		List<CalendarCellView> days = new ArrayList<CalendarCellView>();
		for (CalendarCellView cell : cells) {
			MonthCellDescriptor day = (MonthCellDescriptor) cell.getTag();
			if (day.isMonth() && day.isClick() && !day.isToday()) {
				days.add(cell);
			}
		}
		return days;
	}

	/** The days a calendar shows as not to be let, as yyyy-MM-dd. */
	protected static List<String> notRentDays(Activity activity) {
		List<CalendarCellView> cells = new ArrayList<CalendarCellView>();
		collectCells(activity.getWindow().getDecorView(), cells);
		List<String> days = new ArrayList<String>();
		for (CalendarCellView cell : cells) {
			MonthCellDescriptor day = (MonthCellDescriptor) cell.getTag();
			if (day.isMonth() && day.isNotRent()) {
				days.add(String.format("%tF", day.getDate()));
			}
		}
		return days;
	}

	private static void collectCells(View view, List<CalendarCellView> cells) {
		if (view instanceof CalendarCellView && view.getTag() instanceof MonthCellDescriptor) {
			cells.add((CalendarCellView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectCells(((ViewGroup) view).getChildAt(i), cells);
			}
		}
	}

	/** Taps the first count days after today on a calendar screen; answers them as yyyy-MM-dd. */
	protected static List<String> tapDays(Activity activity, int count) {
		List<String> tapped = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			CalendarCellView day = days(activity.getWindow().getDecorView()).get(i);
			Date date = ((MonthCellDescriptor) day.getTag()).getDate();
			day.performClick();
			settle();
			tapped.add(String.format("%tF", date));
		}
		return tapped;
	}

	/** What a calendar shows for day (yyyy-MM-dd). */
	protected static MonthCellDescriptor cell(Activity activity, String day) {
		return (MonthCellDescriptor) cellView(activity, day).getTag();
	}

	/** Taps day (yyyy-MM-dd) on a calendar screen. */
	protected static void tapDay(Activity activity, String day) {
		cellView(activity, day).performClick();
		settle();
	}

	private static CalendarCellView cellView(Activity activity, String day) {
		List<CalendarCellView> cells = new ArrayList<CalendarCellView>();
		collectCells(activity.getWindow().getDecorView(), cells);
		for (CalendarCellView cell : cells) {
			MonthCellDescriptor descriptor = (MonthCellDescriptor) cell.getTag();
			if (descriptor.isMonth() && day.equals(String.format("%tF", descriptor.getDate()))) {
				return cell;
			}
		}
		throw new AssertionError("no day " + day);
	}

	protected static String day(int fromToday) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, fromToday);
		return String.format("%tF", day);
	}

	/** A room complete in every part the form checks, as the form's screens write it. */
	protected static CommitRoomData completeRoom(String title) {
		Gson gson = new Gson();
		CommitRoomData room = new CommitRoomData();
		room.setPhoto(gson.toJson(Arrays.asList("http://p/1.jpg", "http://p/2.jpg", "http://p/3.jpg", "http://p/4.jpg", "http://p/5.jpg")));
		room.setTitle(title);
		AddressInfoData address = new AddressInfoData();
		address.setProvince("北京市");
		address.setCity("北京市");
		address.setArea("东城区");
		address.setRoad("东四大街");
		room.setAddressInfo(gson.toJson(address));
		AmountData amount = new AmountData();
		amount.setDayMoney(200);
		room.setAmount(gson.toJson(amount));
		room.setRoomType(1);
		DataInfoData info = new DataInfoData();
		info.setRoomSize(60);
		info.setMaxNum(2);
		info.setBedNum(1);
		info.setWcNum(1);
		room.setDataInfo(gson.toJson(info));
		room.setPayStatus(2);
		room.setSexLimit(1);
		room.setRoomTypeTags("公寓");
		room.setRoomDesc("安静明亮");
		room.setInteractTags("独立入住");
		room.setExperienceTags("咖啡");
		room.setLocationTags("近地铁");
		room.setFacilityTags("无线网络");
		room.setServiceInfo("[1]");
		room.setCancelPolicyId(1);
		ReceptionTimeData time = new ReceptionTimeData();
		time.setStartTime("14:00");
		time.setEndTime("22:00");
		room.setReceptionTime(gson.toJson(time));
		room.setEndTime(12);
		room.setMobile("13800138000");
		return room;
	}

	/** Publishes room for the signed-in user as the form's submit does; answers the new room's id. */
	protected static int publish(CommitRoomData room) {
		Object reply = answer(listener -> new RoomAuditSaveRequest(listener, listener, room));
		return ((BaseVo<RoomAuditSaveResp>) reply).getData().getRoomId();
	}

	/** What the request that send makes answers (its parsed reply), once it has come. */
	protected static Object answer(Consumer<Listener> send) {
		AtomicReference<Object> reply = new AtomicReference<Object>();
		send.accept(new Listener(reply));
		waitFor(() -> reply.get() != null);
		assertTrue(String.valueOf(reply.get()), !String.valueOf(reply.get()).startsWith("failed: "));
		return reply.get();
	}

	protected static final class Listener implements OnParseObserver<Object>, OnFailSessionObserver {
		private final AtomicReference<Object> reply;

		Listener(AtomicReference<Object> reply) {
			this.reply = reply;
		}

		@Override
		public void onParseSuccess(Object o, int id, Object callBackData) {
			reply.set(o);
		}

		@Override
		public void onFailSession(String error, int failCode, int id, Object callBackData) {
			reply.set("failed: " + error);
		}
	}
}
