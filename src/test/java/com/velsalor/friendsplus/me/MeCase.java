package com.velsalor.friendsplus.me;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.WindowManagerGlobal;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.velsalor.friendsplus.AppTestCase;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.housing.RoomAuditSaveRequest;
import com.velsalor.friendsplus.request.order.OrdersStatusRequest;
import com.velsalor.friendsplus.request.order.PostReservedOrdersRequest;
import com.velsalor.friendsplus.ui.start.LoginActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.Users;
import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.room.info.RoomAuditSaveResp;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersReq;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersResp;

/** What the Me jobs' tests share beside AppTestCase: signing in again, the window on top, a paid booking, an image file. */
public abstract class MeCase extends AppTestCase {

	/** Signs user in again through LoginActivity (the session of whoever was signed in before ends). */
	protected void logIn(Users.User user, String password) {
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.edit_phone, user.phone);
		type(login, R.id.edit_passsword, password);
		login.findViewById(R.id.butt_login).performClick();
		waitFor(() -> app().getLoginPre().getUserId() == user.id);
		settle();
	}

	/** The window shown last (a popup's or a dialog's), as a user sees it on top. */
	@SuppressWarnings("unchecked")
	protected static View top() {
		try {
			Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
			views.setAccessible(true);
			List<View> list = (List<View>) views.get(WindowManagerGlobal.getInstance());
			return list.get(list.size() - 1);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A real image file, as a camera or a gallery would hand it over. */
	protected static File image(File file) throws Exception {
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	/** The reply a request hands its observer, once it has come (null when it failed). */
	protected static class Reply<T> implements OnParseObserver<T>, OnFailSessionObserver {
		T value;
		boolean done;

		@Override
		public void onParseSuccess(T body, int requestId, Object callBackData) {
			value = body;
			done = true;
		}

		@Override
		public void onFailSession(String error, int failCode, int requestId, Object callBackData) {
			done = true;
		}

		T get() {
			waitFor(() -> done);
			assertNotNull("request failed", value);
			return value;
		}
	}

	/** A room the signed-in host publishes through the app's request, at 300 a night; answers its id. */
	protected int publish(String title) {
		CommitRoomData room = new CommitRoomData();
		room.setTitle(title);
		room.setPhoto("[\"" + backend.Server.base() + "/img/1.jpg\"]");
		AmountData amount = new AmountData();
		amount.setDayMoney(300);
		room.setAmount(new Gson().toJson(amount));
		Reply<BaseVo<RoomAuditSaveResp>> published = new Reply<BaseVo<RoomAuditSaveResp>>();
		new RoomAuditSaveRequest(published, published, room);
		return published.get().getData().getRoomId();
	}

	/**
	 * A booking made through the app's requests, then paid: a new host publishes a room at 300 a night, a new guest
	 * books tonight, the host accepts, Backend.paid. The host stays signed in; answers {host, guest, order id}.
	 */
	protected Object[] paidBooking(String title) throws Exception {
		Users.User host = signIn();
		int roomId = publish(title);

		Users.User guest = signIn();
		PostReservedOrdersReq booking = new PostReservedOrdersReq();
		booking.setRoomId(roomId);
		booking.setStartDate(System.currentTimeMillis() / 1000);
		booking.setEndDate(System.currentTimeMillis() / 1000 + 86400);
		booking.setPeopleNum(1);
		Reply<BaseVo<PostReservedOrdersResp>> booked = new Reply<BaseVo<PostReservedOrdersResp>>();
		new PostReservedOrdersRequest(booked, booked, booking);
		int orderId = booked.get().getData().getOrdersId();

		logIn(host, PASSWORD);
		Reply<Boolean> accepted = new Reply<Boolean>();
		new OrdersStatusRequest(accepted, accepted, orderId, 1);
		accepted.get();
		Backend.paid(orderId);
		return new Object[]{host, guest, orderId};
	}
}
