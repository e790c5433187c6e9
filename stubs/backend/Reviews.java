package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.velsalor.protocol.vo.common.CommentData;
import me.velsalor.protocol.vo.common.PageListData;
import me.velsalor.protocol.vo.common.RoomCmtReferData;
import me.velsalor.protocol.vo.common.RoomCommentListData;
import me.velsalor.protocol.vo.common.RoomResultData;
import me.velsalor.protocol.vo.common.UserResultData;
import me.velsalor.protocol.vo.room.comment.CommentGuestListResp;
import me.velsalor.protocol.vo.room.comment.CommentHostListResp;
import me.velsalor.protocol.vo.room.comment.CommentListResp;
import me.velsalor.protocol.vo.room.comment.PersonalCommentListReq;
import me.velsalor.protocol.vo.room.comment.RemarkListReq;
import me.velsalor.protocol.vo.room.comment.RemarkListResp;
import me.velsalor.protocol.vo.room.comment.RemarkRoomReq;
import me.velsalor.protocol.vo.room.comment.RemarkTenantReq;
import me.velsalor.protocol.vo.room.comment.RoomCommentAddReq;
import me.velsalor.protocol.vo.room.comment.RoomCommentDelReq;
import me.velsalor.protocol.vo.room.comment.RoomCommentListReq;
import me.velsalor.protocol.vo.room.comment.RoomCommentReplyReq;
import me.velsalor.protocol.vo.room.comment.RoomCommentReplyResp;
import me.velsalor.protocol.vo.room.comment.RoomListReq;

/**
 * Part of the backend stand-in server (see Server, Rooms): reviews after a stay. A guest reviews the room (status
 * 1), the host reviews the guest (status 2), each once per stayed booking; the one reviewed may reply once, and a
 * writer may delete a review or reply.
 */
class Reviews {

	static class Comment {
		int id;
		int orderId;
		int roomId;
		int authorId;
		/** The one reviewed: the room's host for status 1, the guest for status 2. */
		int subjectId;
		int status;
		int stars;
		String content;
		long added;
		/** For a reply: the review it answers (0 for a review). */
		int replyTo;
	}

	private final Rooms rooms;
	final Map<Integer, Comment> comments = new LinkedHashMap<Integer, Comment>();
	private int nextComment = 1;

	Reviews(Rooms rooms) {
		this.rooms = rooms;
	}

	void register() {
		rooms.route("/api/room/comment/add.do", call -> {
			RoomCommentAddReq req = call.body(RoomCommentAddReq.class);
			add(call.me(), rooms.orders.order(req.getOrderId()), req.getStarNum(), req.getContent());
			return null;
		});
		rooms.route("/api/room/comment/reply.do", call -> {
			RoomCommentReplyReq req = call.body(RoomCommentReplyReq.class);
			Comment reply = reply(call.me(), req.getCommentId(), req.getContent());
			RoomCommentReplyResp resp = new RoomCommentReplyResp();
			resp.setCommentId(reply.id);
			resp.setStatus((byte) 1);
			return resp;
		});
		rooms.route("/api/room/comment/del.do", call -> {
			Comment comment = comments.get(call.body(RoomCommentDelReq.class).getCommentId());
			if (comment == null || comment.authorId != call.me().id) {
				throw new Fail(Fail.NOT_FOUND, "评论不存在");
			}
			comments.remove(comment.id);
			Comment reply = replyOf(comment.id);
			if (reply != null) {
				comments.remove(reply.id);
			}
			return null;
		});
		rooms.route("/api/room/comment/getList.do", call -> {
			RoomCommentListReq req = call.body(RoomCommentListReq.class);
			return list(roomComments(req.getRoomId()), req.getPage(), req.getPageSize());
		});
		rooms.route("/api/user/comment/getPersonalList.do", call -> {
			PersonalCommentListReq req = call.body(PersonalCommentListReq.class);
			return list(about(req.getUserId()), req.getPage(), req.getPageSize());
		});
		rooms.route("/api/room/comment/getHostList.do", call -> toReview(call.me().id, false));
		rooms.route("/api/room/comment/GetGuestList.do", call -> toReview(call.me().id, true));
		// The first review paths (no present caller): by room and guest instead of by booking.
		rooms.route("/api/room/comment/post", call -> {
			RemarkRoomReq req = call.body(RemarkRoomReq.class);
			Users.User me = call.me();
			add(me, stay(req.getRoomId(), me.id, false), req.getStarNum(), req.getContent());
			return null;
		});
		rooms.route("/api/room/comment/slave", call -> {
			RemarkTenantReq req = call.body(RemarkTenantReq.class);
			Users.User me = call.me();
			Orders.Order order = stay(req.getRoomId(), req.getUserId(), true);
			if (order.hostId != me.id) {
				throw new Fail(Fail.NOT_FOUND, "没有可点评的订单");
			}
			add(me, order, req.getStarNum(), req.getContent());
			return null;
		});
		rooms.route("/api/room/comment/list", call -> remarks(call.body(RemarkListReq.class)));
		rooms.route("/api/room/comment/get", call -> {
			RoomListReq req = call.body(RoomListReq.class);
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (Rooms.Room room : rooms.roomsOf(req.getUserId(), call)) {
				Map<String, Object> item = new LinkedHashMap<String, Object>();
				item.put("RoomId", room.id);
				item.put("Title", Rooms.text(room.data.getTitle()));
				item.put("Count", roomComments(room.id).size());
				list.add(item);
			}
			return Rooms.page(list, req.getPageNum(), req.getLimitSize());
		});
	}

	/** The guest's review of the room or the host's of the guest, once per stayed booking. */
	private void add(Users.User me, Orders.Order order, int stars, String content) throws Fail {
		boolean guest = order.guestId == me.id;
		if (!guest && order.hostId != me.id) {
			throw new Fail(Fail.NOT_FOUND, "订单不存在");
		}
		if (rooms.orders.status(order) != Orders.STAYED) {
			throw new Fail(Fail.BAD_REQUEST, "入住后才能点评");
		}
		if (guest ? order.slaveComment != 0 : order.masterComment != 0) {
			throw new Fail(Fail.BAD_REQUEST, "您已经点评过了");
		}
		if (!Rooms.isText(content)) {
			throw new Fail(Fail.BAD_REQUEST, "请输入点评内容");
		}
		Comment comment = new Comment();
		comment.id = nextComment++;
		comment.orderId = order.id;
		comment.roomId = order.roomId;
		comment.authorId = me.id;
		comment.subjectId = guest ? order.hostId : order.guestId;
		comment.status = guest ? 1 : 2;
		comment.stars = Math.max(0, Math.min(5, stars));
		comment.content = content;
		comment.added = Rooms.now();
		comments.put(comment.id, comment);
		if (guest) {
			order.slaveComment = 1;
		} else {
			order.masterComment = 1;
		}
		rooms.server.users.notice(comment.subjectId, me, me.trueName + (guest ? "点评了您的房源" : "点评了您") + "：" + content, 6, comment.id);
	}

	private Comment reply(Users.User me, int commentId, String content) throws Fail {
		Comment comment = comments.get(commentId);
		if (comment == null || comment.replyTo > 0) {
			throw new Fail(Fail.NOT_FOUND, "评论不存在");
		}
		if (comment.subjectId != me.id) {
			throw new Fail(Fail.BAD_REQUEST, "只有被点评的人可以回复");
		}
		if (replyOf(comment.id) != null) {
			throw new Fail(Fail.BAD_REQUEST, "您已经回复过了");
		}
		if (!Rooms.isText(content)) {
			throw new Fail(Fail.BAD_REQUEST, "请输入回复内容");
		}
		Comment reply = new Comment();
		reply.id = nextComment++;
		reply.orderId = comment.orderId;
		reply.roomId = comment.roomId;
		reply.authorId = me.id;
		reply.subjectId = comment.authorId;
		reply.status = comment.status;
		reply.content = content;
		reply.added = Rooms.now();
		reply.replyTo = comment.id;
		comments.put(reply.id, reply);
		return reply;
	}

	private Comment replyOf(int commentId) {
		for (Comment c : comments.values()) {
			if (c.replyTo == commentId) {
				return c;
			}
		}
		return null;
	}

	/** A stayed booking of the room by the guest, not yet reviewed by host (byHost) or guest. */
	private Orders.Order stay(int roomId, int guestId, boolean byHost) throws Fail {
		for (Orders.Order order : rooms.orders.orders.values()) {
			if (order.roomId == roomId && order.guestId == guestId && rooms.orders.status(order) == Orders.STAYED
					&& (byHost ? order.masterComment : order.slaveComment) == 0) {
				return order;
			}
		}
		throw new Fail(Fail.NOT_FOUND, "没有可点评的订单");
	}

	// ---- lists

	/** The guests' reviews of a room, newest first. */
	List<RoomCommentListData> roomComments(int roomId) {
		List<RoomCommentListData> list = new ArrayList<RoomCommentListData>();
		for (Comment c : comments.values()) {
			if (c.roomId == roomId && c.status == 1 && c.replyTo == 0) {
				list.add(0, data(c));
			}
		}
		return list;
	}

	/** The reviews of a user: of the user's rooms and of the user as a guest, newest first. */
	List<RoomCommentListData> about(int userId) {
		List<RoomCommentListData> list = new ArrayList<RoomCommentListData>();
		for (Comment c : comments.values()) {
			if (c.subjectId == userId && c.replyTo == 0) {
				list.add(0, data(c));
			}
		}
		return list;
	}

	/** The total of a room's stars. */
	int points(int roomId) {
		int points = 0;
		for (Comment c : comments.values()) {
			points += c.roomId == roomId && c.status == 1 && c.replyTo == 0 ? c.stars : 0;
		}
		return points;
	}

	/** A room's stars, the guests' average rounded. */
	int stars(int roomId) {
		int count = roomComments(roomId).size();
		return count == 0 ? 0 : Math.round((float) points(roomId) / count);
	}

	private static CommentListResp list(List<RoomCommentListData> all, int page, int size) {
		CommentListResp resp = new CommentListResp();
		resp.setCount(all.size());
		resp.setCommentList(Rooms.page(all, page, size));
		return resp;
	}

	private RoomCommentListData data(Comment c) {
		Users.User author = rooms.user(c.authorId);
		Rooms.Room room = rooms.rooms.get(c.roomId);
		RoomCommentListData d = new RoomCommentListData();
		d.setCommentId(c.id);
		d.setRoomId(c.roomId);
		d.setContent(c.content);
		d.setStarNum(c.stars);
		d.setAddDate(Rooms.day(c.added));
		d.setUserId(c.authorId);
		d.setTrueName(author == null ? "" : author.trueName);
		d.setAvatar(author == null ? "" : author.avatar);
		d.setSex(author == null ? 0 : author.sex);
		d.setRemarkStr(Users.line(rooms.friendsLine(c.subjectId, c.authorId)));
		d.setTitle(room == null ? "" : Rooms.text(room.data.getTitle()));
		d.setStatus((byte) c.status);
		d.setComCurFriendsLine(rooms.friendsLine(c.subjectId, c.authorId));
		RoomCmtReferData refer = new RoomCmtReferData();
		Comment reply = replyOf(c.id);
		if (reply != null) {
			refer.setCommentId(reply.id);
			refer.setReferUserId(reply.authorId);
			refer.setReferTrueName(rooms.name(reply.authorId));
			refer.setReferContent(reply.content);
			refer.setReferAddDate(Rooms.day(reply.added));
		} else {
			refer.setReferTrueName("");
			refer.setReferContent("");
			refer.setReferAddDate("");
		}
		d.setReferData(refer);
		return d;
	}

	/** The caller's stayed bookings still to review: as guest (a room and its host) or as host (a guest). */
	private List<Object> toReview(int me, boolean asHost) {
		List<Object> list = new ArrayList<Object>();
		List<Orders.Order> all = new ArrayList<Orders.Order>(rooms.orders.orders.values());
		Collections.reverse(all);
		for (Orders.Order order : all) {
			if ((asHost ? order.hostId : order.guestId) != me || rooms.orders.status(order) != Orders.STAYED
					|| (asHost ? order.masterComment : order.slaveComment) != 0) {
				continue;
			}
			Rooms.Room room = rooms.rooms.get(order.roomId);
			Users.User other = rooms.user(asHost ? order.guestId : order.hostId);
			String title = room == null ? "" : Rooms.text(room.data.getTitle());
			String type = room == null ? "0" : String.valueOf(room.data.getRoomType());
			String end = Rooms.day(order.end);
			String count = String.valueOf(roomComments(order.roomId).size());
			if (asHost) {
				CommentGuestListResp item = new CommentGuestListResp();
				item.setOrderId(order.id);
				item.setTitle(title);
				item.setRoomType(type);
				item.setDataInfo(room == null ? new me.velsalor.protocol.vo.common.DataInfoData() : Rooms.dataInfo(room.data));
				item.setEndDate(end);
				item.setAvatar(other == null ? "" : other.avatar);
				item.setTrueName(other == null ? "" : other.trueName);
				item.setCount(count);
				item.setPosition(list.size());
				list.add(item);
			} else {
				CommentHostListResp item = new CommentHostListResp();
				item.setOrderId(order.id);
				item.setTitle(title);
				item.setRoomType(type);
				item.setDataInfo(room == null ? new me.velsalor.protocol.vo.common.DataInfoData() : Rooms.dataInfo(room.data));
				item.setEndDate(end);
				item.setAvatar(other == null ? "" : other.avatar);
				item.setTrueName(other == null ? "" : other.trueName);
				item.setCount(count);
				item.setPosition(list.size());
				list.add(item);
			}
		}
		return list;
	}

	/** The first review list: per room (of RoomId, or of UserId's rooms), its guests' reviews and reviewers. */
	private RemarkListResp remarks(RemarkListReq req) {
		List<RoomResultData> results = new ArrayList<RoomResultData>();
		for (Rooms.Room room : rooms.rooms.values()) {
			if (req.getRoomId() > 0 ? room.id != req.getRoomId() : room.userId != req.getUserId()) {
				continue;
			}
			RoomResultData result = new RoomResultData();
			result.setRoomId(String.valueOf(room.id));
			result.setTitle(Rooms.text(room.data.getTitle()));
			List<CommentData> commentData = new ArrayList<CommentData>();
			List<UserResultData> users = new ArrayList<UserResultData>();
			for (RoomCommentListData c : roomComments(room.id)) {
				CommentData cd = new CommentData();
				cd.setContent(c.getContent());
				cd.setAddDate(c.getAddDate());
				cd.setStarNum(String.valueOf(c.getStarNum()));
				commentData.add(cd);
				UserResultData u = new UserResultData();
				u.setUserId(String.valueOf(c.getUserId()));
				u.setTrueName(c.getTrueName());
				u.setAvatar(c.getAvatar());
				u.setRemarkStr(c.getRemarkStr());
				users.add(u);
			}
			result.setCommentData(commentData);
			result.setUserResult(users);
			results.add(result);
		}
		PageListData page = new PageListData();
		page.setRoomResult(Rooms.page(results, req.getPageNum(), req.getLimitSize()));
		RemarkListResp resp = new RemarkListResp();
		resp.setCountNum(String.valueOf(results.size()));
		List<PageListData> pages = new ArrayList<PageListData>();
		pages.add(page);
		resp.setPageList(pages);
		return resp;
	}
}
