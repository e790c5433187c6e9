package com.velsalor.friendsplus.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.velsalor.friendsplus.AppTestCase;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.UploadImageRequst;
import com.velsalor.friendsplus.request.housing.RoomAuditSaveRequest;
import com.velsalor.friendsplus.request.order.OrdersStatusRequest;
import com.velsalor.friendsplus.request.order.PostReservedOrdersRequest;
import com.velsalor.friendsplus.request.story.StoryLinkRequest;
import com.velsalor.friendsplus.request.story.StoryPostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.Server;
import backend.Users;
import me.velsalor.protocol.vo.basic.upload.ImageUploadResp;
import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.common.HousePhotoData;
import me.velsalor.protocol.vo.room.info.RoomAuditSaveResp;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersReq;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersResp;
import me.velsalor.protocol.vo.room.story.PostReq;
import me.velsalor.protocol.vo.room.story.PostResp;

/**
 * What the story and review tests share: the app's own requests sent from the test and waited for, logging in
 * again as an earlier account, and the rooms, stories and stayed bookings the jobs start from.
 */
abstract class StoryCase extends AppTestCase {

	/** One request's answer, as its observers get it. */
	static class Reply implements OnParseObserver<Object>, OnFailSessionObserver {
		Object body;
		String fail;

		@Override
		public void onParseSuccess(Object body, int id, Object callBackData) {
			this.body = body;
		}

		@Override
		public void onFailSession(String error, int code, int id, Object callBackData) {
			fail = error;
		}

		/** Waits for the answer; fails on a refusal. */
		@SuppressWarnings("unchecked")
		<T> T get() {
			waitFor(() -> body != null || fail != null);
			assertNull(fail, fail);
			return (T) body;
		}
	}

	/** Opens the screen the app asked for last (it must be type), as Android would. */
	protected <T extends Activity> T follow(Class<T> type) {
		Intent next = nextStarted();
		assertNotNull("no screen opened", next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return start(type, next);
	}

	/** The texts each row of a list shows (headers left out), drawn by its adapter, the rows below the fold too. */
	protected static List<String> rows(ListView list) {
		List<String> texts = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			StringBuilder row = new StringBuilder();
			collect(adapter.getView(i, null, list), row);
			texts.add(row.toString());
		}
		return texts;
	}

	private static void collect(View view, StringBuilder row) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			row.append(row.length() == 0 ? "" : "|").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), row);
			}
		}
	}

	/** The signed-in host publishes a room titled title; its id. */
	protected int postRoom(String title) {
		CommitRoomData data = new CommitRoomData();
		data.setTitle(title);
		data.setPhoto(new Gson().toJson(Arrays.asList(Server.base() + "/img/room.jpg")));
		AmountData amount = new AmountData();
		amount.setDayMoney(300);
		data.setAmount(new Gson().toJson(amount));
		data.setRoomDesc("院子里有一棵柿子树");
		Reply reply = new Reply();
		new RoomAuditSaveRequest(reply, reply, data);
		return reply.<BaseVo<RoomAuditSaveResp>>get().getData().getRoomId();
	}

	/** A small PNG file on this machine, as a photo picked from the gallery. */
	protected static String pngFile() throws Exception {
		java.io.File file = java.io.File.createTempFile("story", ".png");
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
		return file.getAbsolutePath();
	}

	/** The signed-in user uploads a photo (type 4, a story's); the url it is served at. */
	protected String upload() throws Exception {
		Reply reply = new Reply();
		new UploadImageRequst(reply, reply, pngFile(), "1", 4);
		return reply.<BaseVo<ImageUploadResp>>get().getData().getImgUrl();
	}

	/** The signed-in host posts a story titled title, with a cover and house photos (captioned 院子1, 院子2 ...); its id. */
	protected int postStory(String title, String photo, String... house) {
		PostReq post = new PostReq();
		post.setTitle(title);
		post.setPhoto(photo);
		post.setAuthorTitle("设计师");
		post.setAuthorPhoto(photo);
		post.setAuthorAboutus("我在城里做了八年设计");
		post.setHouseTitle("一个慢下来的地方");
		post.setHouseAboutus("院子里有一棵柿子树，秋天可以摘");
		List<HousePhotoData> photos = new ArrayList<HousePhotoData>();
		for (String url : house) {
			HousePhotoData one = new HousePhotoData();
			one.setPhoto(url);
			one.setAlt("院子" + (photos.size() + 1));
			photos.add(one);
		}
		post.setHousePhoto(new Gson().toJson(photos));
		Reply reply = new Reply();
		new StoryPostRequest(reply, reply, post);
		return reply.<BaseVo<PostResp>>get().getData().getStoryId();
	}

	/** The signed-in host links story to room. */
	protected void link(int roomId, int storyId) {
		Reply reply = new Reply();
		new StoryLinkRequest(reply, reply, roomId, storyId, 1);
		reply.get();
	}

	/** A stayed booking of the room of the stay's host by its guest: booked from today, accepted, paid. */
	protected class Stay {
		final Users.User host = signIn();
		final int roomId = postRoom("山脚下的小院" + host.id);
		final Users.User guest = signIn();
		final int orderId;

		Stay() throws Exception {
			PostReservedOrdersReq req = new PostReservedOrdersReq();
			req.setRoomId(roomId);
			req.setStartDate(System.currentTimeMillis() / 1000L);
			req.setEndDate(System.currentTimeMillis() / 1000L + 86400L);
			req.setPeopleNum(1);
			Reply booked = new Reply();
			new PostReservedOrdersRequest(booked, booked, req);
			orderId = booked.<BaseVo<PostReservedOrdersResp>>get().getData().getOrdersId();
			logIn(host);
			Reply accepted = new Reply();
			new OrdersStatusRequest(accepted, accepted, orderId, 1);
			accepted.get();
			Backend.paid(orderId);
		}
	}
}
