/*
 * Checks the host's listing page. It first checks the empty message before any room exists, then
 * the count and per-row status texts for a published room and a draft. A room closed by flipping a
 * flag in the fake backend's store shows a dialog instead of opening the form. A draft is deleted
 * only after its dialog is confirmed. The tall screen qualifier lets every row be laid out, so
 * rowOf can find it in the view tree.
 */
package com.velsalor.friendsplus.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.ui.me.MyListingsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import backend.Rooms;
import me.velsalor.protocol.vo.common.CommitRoomData;

/** My listings with their status, and deleting a draft. A tall screen shows every row. */
@Config(qualifiers = "h2000dp")
public class MyListingsJobsTest extends ListingTestCase {

	/**
	 * waitFor compares whole strings, so this must match the empty-state text exactly, newline
	 * included.
	 */
	private static final String NONE = "您还没有上传房源\n点击右上角『发布房源』,成为朋友家App房东";

	/** What the app's staff do when they close a room (no request of the app does it): the store's flag. */
	private void closedByTheApp(int roomId) throws Exception {
		// Reflection reaches the backend's private map of rooms keyed by id and each entry's data
		// field; renaming either field makes this throw.
		Field rooms = Rooms.class.getDeclaredField("rooms");
		rooms.setAccessible(true);
		Object room = ((Map<?, ?>) rooms.get(server.rooms)).get(roomId);
		Field data = room.getClass().getDeclaredField("data");
		data.setAccessible(true);
		// The flag is changed while holding the server's monitor.
		synchronized (server) {
			((CommitRoomData) data.get(room)).setIsTrue(0);
		}
	}

	@Test
	public void myListingsShowEachStatusAndTheHotlineForARoomTheAppClosed() throws Exception {
		signIn();
		MyListingsActivity empty = start(MyListingsActivity.class);
		waitFor(() -> texts(empty).contains(NONE));

		publish(completeRoom("湖边小屋"));
		// publish answers the new room's id, which closedByTheApp looks up in the map.
		closedByTheApp(publish(completeRoom("山顶木屋")));
		saveDraft("半山小院");
		MyListingsActivity listings = start(MyListingsActivity.class);
		// Three rows: two published rooms and one saved draft.
		waitFor(() -> texts(listings).contains("共上传了3套房源"));
		assertTrue(textsOf(rowOf(listings, "湖边小屋")).toString(), textsOf(rowOf(listings, "湖边小屋"))
				.containsAll(Arrays.asList("￥200", "已发布，可预订房源", "审核已通过", "编辑房源", "上下架", "改价")));
		assertTrue(textsOf(rowOf(listings, "半山小院")).containsAll(Arrays.asList("待发布", "未完成", "继续修改", "删除")));
		assertTrue(!textsOf(rowOf(listings, "半山小院")).contains("上下架"));

		// Drops the last intent recorded before the tap, so the assertNull below checks what the
		// tap opens.
		nextStarted();
		tap(rowOf(listings, "山顶木屋"), "编辑房源");
		ErrorDialog hotline = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("您的房源因不符合朋友家APP的房源标准，已经被关闭，若有疑问，请联系客服4000000000。",
				hotline.errorContent.getText().toString());
		// A closed room shows the hotline dialog and starts no screen.
		assertNull("no form opens", nextStarted());
	}

	@Test
	public void deletingADraftAsksThenRemovesItsRow() {
		signIn();
		saveDraft("半山小院");
		MyListingsActivity listings = start(MyListingsActivity.class);
		waitFor(() -> texts(listings).contains("半山小院"));
		tap(rowOf(listings, "半山小院"), "删除");
		ErrorDialog ask = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定删除草稿?", ask.errorContent.getText().toString());
		assertEquals("不删除", ask.save.getText().toString());
		// The button labelled as keeping the draft is the dialog's save view, so clicking it
		// cancels and the row must stay.
		ask.save.performClick();
		settle();
		assertNotNull(rowOf(listings, "半山小院"));

		tap(rowOf(listings, "半山小院"), "删除");
		((ErrorDialog) ShadowDialog.getLatestDialog()).clean.performClick();
		waitFor(() -> "删除草稿成功".equals(toast()));
		settle();
		View gone = rowOf(listings, "半山小院");
		// The row may stay in the view tree but hidden, so either case counts as removed.
		assertTrue(gone == null || !gone.isShown());

		// A freshly started list reloads from the server, proving the delete was stored.
		MyListingsActivity again = start(MyListingsActivity.class);
		waitFor(() -> texts(again).contains(NONE));
	}
}
