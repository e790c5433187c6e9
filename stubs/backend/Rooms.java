package backend;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.common.DayInfoData;
import me.velsalor.protocol.vo.common.LngAndLatData;
import me.velsalor.protocol.vo.common.MyRoomListData;
import me.velsalor.protocol.vo.common.ReceptionTimeData;
import me.velsalor.protocol.vo.common.RoomListData;
import me.velsalor.protocol.vo.common.RoomListResponData;
import me.velsalor.protocol.vo.common.RoomListViewData;
import me.velsalor.protocol.vo.common.StoryData;
import me.velsalor.protocol.vo.common.SurroundingInfoData;
import me.velsalor.protocol.vo.room.BanRentalDateReq;
import me.velsalor.protocol.vo.room.GetRoomInfoReq;
import me.velsalor.protocol.vo.room.GetRoomInfoResp;
import me.velsalor.protocol.vo.room.ReleaseRoomReq;
import me.velsalor.protocol.vo.room.ReleaseRoomResp;
import me.velsalor.protocol.vo.room.draft.RoomDraftDelReq;
import me.velsalor.protocol.vo.room.draft.RoomDraftSaveResp;
import me.velsalor.protocol.vo.room.info.RoomAuditSaveResp;
import me.velsalor.protocol.vo.room.info.RoomBanDayUpdReq;
import me.velsalor.protocol.vo.room.info.RoomBanFlagUpdReq;
import me.velsalor.protocol.vo.room.info.RoomOrderDayGetReq;
import me.velsalor.protocol.vo.room.info.RoomOrderDayGetResp;
import me.velsalor.protocol.vo.room.info.RoomPriceUpdReq;
import me.velsalor.protocol.vo.room.info.RoomSeparatePriceUpdReq;
import me.velsalor.protocol.vo.user.room.GetAuditRoomReq;
import me.velsalor.protocol.vo.user.room.GetDraftRoomReq;
import me.velsalor.protocol.vo.user.room.GetMyRoomListReq;
import me.velsalor.protocol.vo.user.room.GetMyRoomListResp;
import me.velsalor.protocol.vo.user.room.GetRoomDetailResp;
import me.velsalor.protocol.vo.user.room.MeAuditReq;
import me.velsalor.protocol.vo.user.room.MeAuditResp;
import me.velsalor.protocol.vo.user.room.OthersRoomInfoReq;
import me.velsalor.protocol.vo.user.room.OthersRoomInfoResp;
import me.velsalor.protocol.vo.user.room.RoomListReq;
import me.velsalor.protocol.vo.user.room.RoomListResp;
import me.velsalor.protocol.vo.user.room.RoomNormalListReq;
import me.velsalor.protocol.vo.user.room.RoomNormalListResp;

/**
 * The backend stand-in's rooms (part of the stand-in server, see Server): a host's drafts, the audit submissions
 * that publish a room (kept simple: a submission makes the room published and open at once), the published rooms
 * with their prices, per-date prices, unavailable days and publish switch, and every view of a room the app reads.
 * Beside it, each registered from register(): Search (search, home feed, recommendations, favourites, recent
 * searches and viewed rooms), Orders (bookings, payments that stay unpaid, coupons, income), Reviews and Stories.
 * All of them keep their store in memory and answer under the server's lock, as Users and Relay do.
 */
public class Rooms {

	final Server server;
	final Search search = new Search(this);
	final Orders orders = new Orders(this);
	final Reviews reviews = new Reviews(this);
	final Stories stories = new Stories(this);

	/** A room a host published: the form as last submitted (its JSON-text fields included) and its story. */
	static class Room {
		int id;
		int userId;
		CommitRoomData data;
		int storyId;
	}

	/** A host's unfinished form; data.getRoomId() > 0 when it edits a published room. */
	static class Draft {
		int id;
		int userId;
		CommitRoomData data;
		long updated;
	}

	final Map<Integer, Room> rooms = new LinkedHashMap<Integer, Room>();
	final Map<Integer, Draft> drafts = new LinkedHashMap<Integer, Draft>();
	private int nextRoom = 1;
	private int nextDraft = 1;

	Rooms(Server server) {
		this.server = server;
	}

	void register() {
		route("/api/room/draft/save.do", call -> draftSave(call));
		route("/api/room/draft/del.do", call -> {
			Draft draft = draft(call, call.body(RoomDraftDelReq.class).getId());
			drafts.remove(draft.id);
			return null;
		});
		route("/api/room/audit/save.do", call -> {
			RoomAuditSaveResp resp = new RoomAuditSaveResp();
			resp.setRoomId(publish(call, call.body(CommitRoomData.class)).id);
			return resp;
		});
		route("/api/user/room/getDraft.do", call -> {
			Draft draft = draft(call, call.body(GetDraftRoomReq.class).getDraftId());
			Room room = rooms.get(draft.data.getRoomId());
			GetRoomDetailResp resp = detail(draft.data, draft.id, room, draft.userId);
			// The address and check-in times the draft was saved without stay out, as the app sent them.
			if (parse(draft.data.getAddressInfo(), AddressInfoData.class) == null) {
				resp.getRoomData().setAddressInfo(null);
			}
			if (parse(draft.data.getReceptionTime(), ReceptionTimeData.class) == null) {
				resp.getRoomData().setReceptionTime(null);
			}
			return resp;
		});
		route("/api/user/room/getAudit.do", call -> {
			Room room = mine(call, call.body(GetAuditRoomReq.class).getRoomId());
			return detail(room.data, 0, room, room.userId);
		});
		route("/api/user/room/getList.do", call -> myList(call));
		route("/api/user/room/getInfo.do", call -> othersInfo(call));
		route("/api/user/room/getNormalList.do", call -> {
			RoomNormalListResp resp = new RoomNormalListResp();
			resp.setNormalRoomList(normalList(call.body(RoomNormalListReq.class).getUserId()));
			return resp;
		});
		route("/api/user/room/me.do", call -> {
			RoomListReq req = call.body(RoomListReq.class);
			List<RoomListResp> list = new ArrayList<RoomListResp>();
			for (Room room : roomsOf(req.getUserId(), call)) {
				RoomListResp item = new RoomListResp();
				item.setAuthorData(author(room.userId));
				item.setRoomData(listData(room));
				list.add(item);
			}
			return page(list, req.getPageNum(), req.getLimitSize());
		});
		route("/api/user/room/meAudit", call -> {
			MeAuditReq req = call.body(MeAuditReq.class);
			List<MeAuditResp> list = new ArrayList<MeAuditResp>();
			for (Room room : roomsOf(req.getUserId(), call)) {
				MeAuditResp item = new MeAuditResp();
				item.setAuthorData(author(room.userId));
				item.setRoomData(listData(room));
				list.add(item);
			}
			return page(list, req.getPageNum(), req.getLimitSize());
		});
		route("/api/room/info/getOrderDay.do", call -> {
			RoomOrderDayGetResp resp = new RoomOrderDayGetResp();
			resp.setOrderDayList(orders.orderDays(room(call.body(RoomOrderDayGetReq.class).getRoomId()).id));
			return resp;
		});
		route("/api/room/info/updBanDay.do", call -> {
			RoomBanDayUpdReq req = call.body(RoomBanDayUpdReq.class);
			mine(call, req.getRoomId()).data.setBanDay(Server.GSON.toJson(strings(req.getBanDay())));
			return null;
		});
		route("/api/room/info/updBanFlag.do", call -> {
			RoomBanFlagUpdReq req = call.body(RoomBanFlagUpdReq.class);
			if (req.getOper() != 1 && req.getOper() != 2) {
				throw new Fail(Fail.BAD_REQUEST, "房源状态不正确");
			}
			mine(call, req.getRoomId()).data.setIsBan(req.getOper());
			return null;
		});
		route("/api/room/info/updPrice.do", call -> {
			RoomPriceUpdReq req = call.body(RoomPriceUpdReq.class);
			Room room = mine(call, req.getRoomId());
			if (req.getNormalPrice() <= 0) {
				throw new Fail(Fail.BAD_REQUEST, "请填写房价");
			}
			AmountData amount = amount(room.data);
			amount.setDayMoney(req.getNormalPrice());
			amount.setWeekendMoney(req.getWeekendPrice());
			amount.setSevenMoney(req.getWeeklyPrice());
			amount.setThityMoney(req.getMonthlyPrice());
			room.data.setAmount(Server.GSON.toJson(amount));
			return null;
		});
		route("/api/room/info/updSeparatePrice.do", call -> {
			RoomSeparatePriceUpdReq req = call.body(RoomSeparatePriceUpdReq.class);
			Room room = mine(call, req.getRoomId());
			Map<String, Integer> prices = separatePrices(room.data);
			prices.putAll(separatePrices(req.getSeparatePriceInfo()));
			room.data.setSeparatePriceInfo(Server.GSON.toJson(prices));
			return null;
		});
		// The first listing screens (no present caller): one room read, posted or given unavailable days.
		route("/api/room/do/get", call -> roomInfo(call, room(call.body(GetRoomInfoReq.class).getRoomId())));
		route("/api/room/do/post", call -> {
			ReleaseRoomReq req = call.body(ReleaseRoomReq.class);
			Room old = req.getRoomId() > 0 ? mine(call, req.getRoomId()) : null;
			CommitRoomData data = old == null ? new CommitRoomData() : old.data;
			data.setRoomId(req.getRoomId());
			data.setRoomType(req.getRoomType());
			data.setTitle(req.getTitle());
			data.setDataInfo(req.getDataInfo());
			data.setAddressInfo(req.getAddressInfo());
			data.setLatAndLng(req.getLngAndLat());
			data.setBathroomInfo(req.getBathroomInfo());
			data.setOtherInfo(req.getOtherInfo());
			data.setServiceInfo(req.getServiceInfo());
			data.setSexLimit(req.getSexLimit());
			data.setFriendsLimit(req.getFriendsLimit());
			data.setEndTime(req.getEndTime());
			data.setReceptionTime(req.getReceptionTime());
			data.setPayStatus(req.getPayStatus());
			data.setRoomTag(req.getRoomTag());
			data.setRoomDesc(req.getRoomDesc());
			data.setAmount(req.getAmount());
			data.setPayRemark(req.getPayRemark());
			data.setMobile(req.getMobile());
			data.setPhoto(req.getPhoto());
			ReleaseRoomResp resp = new ReleaseRoomResp();
			resp.setRoomId(publish(call, data).id);
			return resp;
		});
		route("/api/room/do/banday", call -> {
			BanRentalDateReq req = call.body(BanRentalDateReq.class);
			mine(call, req.getRoomId()).data.setBanDay(Server.GSON.toJson(strings(req.getBanDay())));
			return null;
		});
		search.register();
		orders.register();
		reviews.register();
		stories.register();
		server.users.tally = new Users.Tally() {
			@Override
			public int orders(Users.User user) {
				synchronized (server) {
					return orders.count(user.id);
				}
			}

			@Override
			public int rooms(Users.User user) {
				synchronized (server) {
					int count = 0;
					for (Room room : rooms.values()) {
						count += room.userId == user.id ? 1 : 0;
					}
					return count;
				}
			}

			@Override
			public int favorites(Users.User user) {
				synchronized (server) {
					return search.favorites(user.id).size();
				}
			}

			@Override
			public int comments(Users.User user) {
				synchronized (server) {
					return reviews.about(user.id).size();
				}
			}
		};
	}

	/** Answers path with route under the server's lock. */
	void route(String path, Server.Route route) {
		server.route(path, call -> {
			synchronized (server) {
				return route.answer(call);
			}
		});
	}

	// ---- drafts and publishing

	private RoomDraftSaveResp draftSave(Call call) throws Fail {
		int me = uid(call.me());
		CommitRoomData data = call.body(CommitRoomData.class);
		Draft draft = data.getDraftId() > 0 ? drafts.get(data.getDraftId()) : null;
		if (draft == null && data.getRoomId() > 0) {
			mine(call, data.getRoomId());
			draft = draftOf(data.getRoomId());
		}
		if (draft != null && draft.userId != me) {
			throw new Fail(Fail.NOT_FOUND, "草稿不存在");
		}
		if (draft == null) {
			draft = new Draft();
			draft.id = nextDraft++;
			draft.userId = me;
			drafts.put(draft.id, draft);
		}
		data.setDraftId(draft.id);
		data.setUserId(me);
		data.setUpdateTime(day(now()));
		draft.data = data;
		draft.updated = now();
		RoomDraftSaveResp resp = new RoomDraftSaveResp();
		resp.setId(draft.id);
		return resp;
	}

	/** Makes data the published, open room of the caller: a new room, or the room it edits; its draft goes. */
	private Room publish(Call call, CommitRoomData data) throws Fail {
		int me = uid(call.me());
		if (parse(data.getPhoto(), STRINGS) == null || !isText(data.getTitle())) {
			throw new Fail(Fail.BAD_REQUEST, "请完善房源信息");
		}
		Room room = data.getRoomId() > 0 ? mine(call, data.getRoomId()) : null;
		if (room == null) {
			room = new Room();
			room.id = nextRoom++;
			room.userId = me;
			data.setAddDate(now());
			data.setCreateTime(day(now()));
			rooms.put(room.id, room);
		} else {
			data.setAddDate(room.data.getAddDate());
			data.setCreateTime(room.data.getCreateTime());
			if (data.getSeparatePriceInfo() == null || "null".equals(data.getSeparatePriceInfo())) {
				data.setSeparatePriceInfo(room.data.getSeparatePriceInfo());
			}
		}
		if (data.getDraftId() > 0) {
			Draft draft = drafts.get(data.getDraftId());
			if (draft != null && draft.userId == me) {
				drafts.remove(draft.id);
			}
		}
		Draft pending = draftOf(room.id);
		if (pending != null) {
			drafts.remove(pending.id);
		}
		data.setDraftId(0);
		data.setRoomId(room.id);
		data.setUserId(me);
		data.setIsBan(1);
		data.setIsTrue(1);
		data.setStatus(1);
		data.setUpdateTime(day(now()));
		room.data = data;
		return room;
	}

	Draft draftOf(int roomId) {
		for (Draft draft : drafts.values()) {
			if (draft.data.getRoomId() == roomId) {
				return draft;
			}
		}
		return null;
	}

	private Draft draft(Call call, int draftId) throws Fail {
		Draft draft = drafts.get(draftId);
		if (draft == null || draft.userId != uid(call.me())) {
			throw new Fail(Fail.NOT_FOUND, "草稿不存在");
		}
		return draft;
	}

	Room room(int roomId) throws Fail {
		Room room = rooms.get(roomId);
		if (room == null) {
			throw new Fail(Fail.NOT_FOUND, "房源不存在");
		}
		return room;
	}

	/** The caller's own room, or a Fail. */
	Room mine(Call call, int roomId) throws Fail {
		Room room = room(roomId);
		if (room.userId != uid(call.me())) {
			throw new Fail(Fail.NOT_FOUND, "房源不存在");
		}
		return room;
	}

	static boolean open(Room room) {
		return room.data.getIsBan() == 1 && room.data.getIsTrue() == 1;
	}

	/** The rooms of userId a caller sees: all of them for the owner, the open ones for others. */
	List<Room> roomsOf(int userId, Call call) {
		Users.User user = call.user();
		boolean owner = user != null && uid(user) == userId;
		List<Room> list = new ArrayList<Room>();
		for (Room room : rooms.values()) {
			if (room.userId == userId && (owner || open(room))) {
				list.add(room);
			}
		}
		Collections.reverse(list);
		return list;
	}

	List<RoomListResponData> normalList(int userId) {
		List<RoomListResponData> list = new ArrayList<RoomListResponData>();
		for (Room room : rooms.values()) {
			if (room.userId == userId && open(room)) {
				list.add(responData(room));
			}
		}
		Collections.reverse(list);
		return list;
	}

	// ---- answers

	private GetRoomDetailResp detail(CommitRoomData data, int draftId, Room room, int userId) {
		GetRoomDetailResp resp = new GetRoomDetailResp();
		resp.setDraftId(draftId);
		resp.setAuthorData(author(userId));
		RoomListViewData view = view(data);
		view.setDraftId(draftId);
		if (room != null) {
			view.setOrderDay(orders.orderDays(room.id));
			resp.setStoryData(stories.storyData(room));
		}
		resp.setRoomData(view);
		return resp;
	}

	/** Every row of "my listings": published rooms (with their pending edit) and drafts of new rooms. */
	private GetMyRoomListResp myList(Call call) throws Fail {
		int me = uid(call.me());
		GetMyRoomListReq req = call.body(GetMyRoomListReq.class);
		List<MyRoomListData> list = new ArrayList<MyRoomListData>();
		for (Room room : rooms.values()) {
			if (room.userId == me) {
				Draft draft = draftOf(room.id);
				MyRoomListData item = myData(room.data);
				item.setDraftId(draft == null ? 0 : draft.id);
				list.add(item);
			}
		}
		for (Draft draft : drafts.values()) {
			if (draft.userId == me && rooms.get(draft.data.getRoomId()) == null) {
				MyRoomListData item = myData(draft.data);
				item.setDraftId(draft.id);
				item.setRoomId(0);
				item.setIsBan(-1);
				item.setIsTrue(1);
				item.setStatus(0);
				list.add(item);
			}
		}
		Collections.sort(list, (a, b) -> String.valueOf(b.getUpdateTime()).compareTo(String.valueOf(a.getUpdateTime())));
		GetMyRoomListResp resp = new GetMyRoomListResp();
		resp.setCount(list.size());
		resp.setRoomList(page(list, req.getPageNum(), req.getPageSize()));
		return resp;
	}

	private MyRoomListData myData(CommitRoomData data) {
		MyRoomListData item = new MyRoomListData();
		item.setRoomId(data.getRoomId());
		item.setUserId(data.getUserId());
		item.setTitle(data.getTitle());
		item.setAmount(amount(data));
		item.setIsBan(data.getIsBan());
		item.setIsTrue(data.getIsTrue());
		item.setStatus(data.getStatus());
		item.setPhoto(strings(data.getPhoto()));
		item.setBanDay(strings(data.getBanDay()));
		item.setUpdateTime(data.getUpdateTime());
		item.setAddDate(data.getAddDate());
		item.setSeparatePriceInfo(separatePrices(data));
		return item;
	}

	/** A room as the details screen reads it; viewing someone else's room counts as a recently viewed room. */
	private OthersRoomInfoResp othersInfo(Call call) throws Fail {
		Room room = room(call.body(OthersRoomInfoReq.class).getRoomId());
		Users.User viewer = call.user();
		if (viewer != null && uid(viewer) != room.userId && open(room)) {
			search.viewed(uid(viewer), room.id);
		}
		RoomListViewData view = fullView(room, viewer);
		OthersRoomInfoResp resp = new OthersRoomInfoResp();
		resp.setRoomData(view);
		resp.setAuthor(author(room.userId, viewer));
		resp.setCommentList(view.getCommentList());
		resp.setCommentCount(view.getCommentCount());
		resp.setCommentPoint(view.getCommentPoint());
		resp.setStoryData(stories.storyData(room));
		resp.setFavoriteStatus(view.getFavoriteStatus());
		return resp;
	}

	/** view() with what the store adds: booked days, reviews, stars and the viewer's favourite. */
	RoomListViewData fullView(Room room, Users.User viewer) {
		RoomListViewData view = view(room.data);
		view.setOrderDay(orders.orderDays(room.id));
		view.setCommentList(reviews.roomComments(room.id));
		view.setCommentCount(view.getCommentList().size());
		view.setCommentPoint(reviews.points(room.id));
		view.setStarNum(reviews.stars(room.id));
		view.setFavoriteStatus(viewer != null && search.isFavorite(uid(viewer), room.id) ? 1 : 0);
		view.setCurFriendsLine(viewer == null ? 0 : friendsLine(uid(viewer), room.userId));
		return view;
	}

	private GetRoomInfoResp roomInfo(Call call, Room room) {
		RoomListViewData view = fullView(room, call.user());
		GetRoomInfoResp resp = new GetRoomInfoResp();
		resp.setRoomId(room.id);
		resp.setTitle(view.getTitle());
		resp.setRoomType(view.getRoomType());
		resp.setRoomTag(view.getRoomTag());
		resp.setPhoto(view.getPhoto());
		resp.setPayStatus(view.getPayStatus());
		resp.setAmount(view.getAmount());
		resp.setLngAndLat(view.getLatAndLng());
		resp.setRoomDesc(view.getRoomDesc());
		resp.setAddressInfo(view.getAddressInfo());
		resp.setDataInfo(view.getDataInfo());
		resp.setBathroomInfo(view.getBathroomInfo());
		resp.setFriendsLimit(view.getFriendsLimit());
		resp.setServiceInfo(view.getServiceInfo());
		resp.setSexLimit(view.getSexLimit());
		resp.setDayInfo(view.getDayInfo());
		resp.setReceptionTime(view.getReceptionTime());
		resp.setEndTime(view.getEndTime());
		resp.setPayRemark(view.getPayRemark());
		resp.setStoryData(stories.storyData(room));
		resp.setMobile(view.getMobile());
		resp.setAddDate(String.valueOf(view.getAddDate()));
		resp.setStarNum(view.getStarNum());
		resp.setOtherInfo(view.getOtherInfo());
		resp.setAuthorData(author(room.userId));
		resp.setCurFriendsLine(view.getCurFriendsLine());
		resp.setFavoriteStatus(view.getFavoriteStatus());
		resp.setIsTrue(String.valueOf(view.getIsTrue()));
		resp.setCommentCount(view.getCommentCount());
		resp.setCommentPoint(view.getCommentPoint());
		resp.setCommentList(view.getCommentList());
		resp.setIsBan(view.getIsBan());
		return resp;
	}

	// ---- the form's JSON-text fields read back into the view types

	static final Type STRINGS = new TypeToken<List<String>>() {
	}.getType();
	static final Type INTS = new TypeToken<List<Integer>>() {
	}.getType();
	static final Type PRICES = new TypeToken<Map<String, Integer>>() {
	}.getType();

	static <T> T parse(String json, Type type) {
		if (json == null || json.trim().isEmpty()) {
			return null;
		}
		try {
			return Server.GSON.fromJson(json, type);
		} catch (RuntimeException e) {
			return null;
		}
	}

	static boolean isText(String s) {
		return s != null && !s.trim().isEmpty();
	}

	static String text(String s) {
		return s == null ? "" : s;
	}

	static List<String> strings(String json) {
		List<String> list = parse(json, STRINGS);
		List<String> out = new ArrayList<String>();
		if (list != null) {
			for (String s : list) {
				if (isText(s)) {
					out.add(s);
				}
			}
		}
		return out;
	}

	/** A list of numbers written as JSON, or split by the app's "@", "," or "^". */
	static List<Integer> ints(String text) {
		List<Integer> list = parse(text, INTS);
		if (list != null) {
			list.removeAll(Collections.singleton((Integer) null));
			return list;
		}
		list = new ArrayList<Integer>();
		if (text != null) {
			for (String part : text.split("[@,^\\[\\]\\s]+")) {
				try {
					list.add(Integer.valueOf(part));
				} catch (NumberFormatException e) {
					// not a number: left out
				}
			}
		}
		return list;
	}

	/** The comma-separated tags the app writes (Utils.getListString / setHousingTag). */
	static List<String> tags(String text) {
		List<String> list = new ArrayList<String>();
		if (text != null) {
			for (String tag : text.split(",")) {
				if (isText(tag)) {
					list.add(tag.trim());
				}
			}
		}
		return list;
	}

	static AmountData amount(CommitRoomData data) {
		AmountData amount = parse(data.getAmount(), AmountData.class);
		return amount == null ? new AmountData() : amount;
	}

	static Map<String, Integer> separatePrices(CommitRoomData data) {
		return separatePrices(data.getSeparatePriceInfo());
	}

	static Map<String, Integer> separatePrices(String json) {
		Map<String, Integer> prices = parse(json, PRICES);
		Map<String, Integer> out = new HashMap<String, Integer>();
		if (prices != null) {
			for (Map.Entry<String, Integer> e : prices.entrySet()) {
				if (e.getValue() != null) {
					out.put(e.getKey(), e.getValue());
				}
			}
		}
		return out;
	}

	static DataInfoData dataInfo(CommitRoomData data) {
		DataInfoData info = parse(data.getDataInfo(), DataInfoData.class);
		return info == null ? new DataInfoData() : info;
	}

	static AddressInfoData address(CommitRoomData data) {
		AddressInfoData a = parse(data.getAddressInfo(), AddressInfoData.class);
		if (a == null) {
			a = new AddressInfoData();
		}
		a.setCountry(text(a.getCountry()));
		a.setProvince(text(a.getProvince()));
		a.setCity(text(a.getCity()));
		a.setArea(text(a.getArea()));
		a.setRoad(text(a.getRoad()));
		a.setAtArea(text(a.getAtArea()));
		a.setAddressMsg(text(a.getAddressMsg()));
		return a;
	}

	static String cover(CommitRoomData data) {
		List<String> photos = strings(data.getPhoto());
		return photos.isEmpty() ? "" : photos.get(0);
	}

	/** The room form as RoomListViewData: each JSON-text field read back, every list and object present. */
	static RoomListViewData view(CommitRoomData d) {
		RoomListViewData v = new RoomListViewData();
		v.setDraftId(d.getDraftId());
		v.setRoomId(d.getRoomId());
		v.setUserId(d.getUserId());
		v.setRoomType(d.getRoomType());
		v.setTitle(text(d.getTitle()));
		v.setDataInfo(dataInfo(d));
		v.setAddressInfo(address(d));
		LngAndLatData lngLat = parse(d.getLatAndLng(), LngAndLatData.class);
		v.setLatAndLng(lngLat == null ? new LngAndLatData() : lngLat);
		v.setBathroomInfo(ints(d.getBathroomInfo()));
		v.setOtherInfo(ints(d.getOtherInfo()));
		v.setServiceInfo(ints(d.getServiceInfo()));
		v.setSexLimit(d.getSexLimit());
		v.setEndTime(d.getEndTime());
		ReceptionTimeData reception = parse(d.getReceptionTime(), ReceptionTimeData.class);
		if (reception == null) {
			reception = new ReceptionTimeData();
		}
		reception.setStartTime(text(reception.getStartTime()));
		reception.setEndTime(text(reception.getEndTime()));
		v.setReceptionTime(reception);
		v.setPayStatus(d.getPayStatus());
		v.setPayRemark(text(d.getPayRemark()));
		v.setRoomTag(tags(d.getRoomTag()));
		v.setRoomDesc(text(d.getRoomDesc()));
		v.setAmount(amount(d));
		v.setPhoto(strings(d.getPhoto()));
		v.setAddDate(d.getAddDate());
		v.setBanDay(strings(d.getBanDay()));
		v.setOrderDay(new ArrayList<String>());
		DayInfoData dayInfo = new DayInfoData();
		dayInfo.setOrderDay(new ArrayList<Integer>());
		dayInfo.setBanDay(v.getBanDay());
		v.setDayInfo(dayInfo);
		v.setIsBan(d.getIsBan());
		v.setIsTrue(d.getIsTrue());
		v.setMobile(text(d.getMobile()));
		v.setHomeRecommondation(d.getHomeRecommondation());
		v.setFriendRecommondation(d.getFriendRecommondation());
		v.setRecordSrc(d.getRecordSrc());
		v.setStatus(d.getStatus());
		v.setUpdateTime(text(d.getUpdateTime()));
		v.setCreateTime(text(d.getCreateTime()));
		v.setRoomTypeTags(text(d.getRoomTypeTags()));
		v.setSpecialtyTags(text(d.getSpecialtyTags()));
		v.setCustomSpecialtyTags(text(d.getCustomSpecialtyTags()));
		v.setInteractTags(text(d.getInteractTags()));
		v.setCustomInteractTags(text(d.getCustomInteractTags()));
		v.setInteractDesc(text(d.getInteractDesc()));
		v.setExperienceTags(text(d.getExperienceTags()));
		v.setCustomExperienceTags(text(d.getCustomExperienceTags()));
		v.setExperienceDesc(text(d.getExperienceDesc()));
		v.setLocationTags(text(d.getLocationTags()));
		v.setCustomLocationTags(text(d.getCustomLocationTags()));
		v.setLocationDesc(text(d.getLocationDesc()));
		SurroundingInfoData surrounding = parse(d.getSurroundingInfo(), SurroundingInfoData.class);
		v.setSurroundingInfo(surrounding == null ? new SurroundingInfoData() : surrounding);
		v.setFacilityTags(text(d.getFacilityTags()));
		v.setFacilityRemind(text(d.getFacilityRemind()));
		v.setServiceDesc(text(d.getServiceDesc()));
		v.setFriendsLimit(ints(d.getFriendsLimit()));
		v.setCancelPolicyId(d.getCancelPolicyId());
		v.setSeparatePriceInfo(separatePrices(d));
		v.setCommentList(new ArrayList<>());
		return v;
	}

	RoomListData listData(Room room) {
		CommitRoomData d = room.data;
		RoomListData r = new RoomListData();
		r.setRoomId(String.valueOf(room.id));
		r.setTitle(text(d.getTitle()));
		r.setRoomType(String.valueOf(d.getRoomType()));
		LngAndLatData lngLat = parse(d.getLatAndLng(), LngAndLatData.class);
		r.setLngAndLat(lngLat == null ? new LngAndLatData() : lngLat);
		r.setDataInfo(dataInfo(d));
		r.setAddressInfo(address(d));
		r.setBathroomInfo(ints(d.getBathroomInfo()));
		r.setOtherInfo(ints(d.getOtherInfo()));
		r.setServiceInfo(ints(d.getServiceInfo()));
		r.setSexLimit(d.getSexLimit());
		r.setEndTime(d.getEndTime());
		r.setReceptionTime(view(d).getReceptionTime());
		r.setPayStatus(d.getPayStatus());
		r.setRoomTag(tags(d.getRoomTag()));
		r.setRoomDesc(text(d.getRoomDesc()));
		r.setAmount(amount(d));
		r.setPayRemark(text(d.getPayRemark()));
		r.setPhoto(strings(d.getPhoto()));
		r.setAddDate(String.valueOf(d.getAddDate()));
		r.setCommentNum(reviews.roomComments(room.id).size());
		r.setIsBan(d.getIsBan());
		r.setIsTrue(d.getIsTrue());
		r.setOrderDay(orders.orderDays(room.id));
		r.setBanDay(strings(d.getBanDay()));
		r.setAuditStatus(d.getStatus());
		r.setStatus(d.getStatus());
		return r;
	}

	RoomListResponData responData(Room room) {
		RoomListResponData r = new RoomListResponData();
		r.setRoomId(room.id);
		r.setTitle(text(room.data.getTitle()));
		r.setRoomType(room.data.getRoomType());
		r.setAmount(amount(room.data));
		r.setAddressInfo(address(room.data));
		r.setPhoto(strings(room.data.getPhoto()));
		r.setDataInfo(dataInfo(room.data));
		r.setSeparatePriceInfo(separatePrices(room.data));
		return r;
	}

	// ---- prices and days

	static String day(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000L));
	}

	static String time(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
	}

	static long now() {
		return System.currentTimeMillis() / 1000L;
	}

	/** The app sends dates in seconds, a few in milliseconds: both read as seconds. */
	static long seconds(long value) {
		return value > 100000000000L ? value / 1000L : value;
	}

	/** The nights from start to end (check-in day up to the day before check-out), as yyyy-MM-dd. */
	static List<String> nights(long start, long end) {
		List<String> list = new ArrayList<String>();
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(seconds(start) * 1000L);
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		String last = day(seconds(end));
		for (int i = 0; i < 366; i++) {
			String name = day(day.getTimeInMillis() / 1000L);
			if (name.compareTo(last) >= 0) {
				break;
			}
			list.add(name);
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		return list;
	}

	/** A night's price: the per-date price, else the weekend price on Friday and Saturday, else the day price. */
	static double price(CommitRoomData data, String night) {
		Integer separate = separatePrices(data).get(night);
		if (separate != null) {
			return separate;
		}
		AmountData amount = amount(data);
		Calendar day = Calendar.getInstance();
		try {
			day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(night));
		} catch (java.text.ParseException e) {
			return amount.getDayMoney();
		}
		int week = day.get(Calendar.DAY_OF_WEEK);
		if ((week == Calendar.FRIDAY || week == Calendar.SATURDAY) && amount.getWeekendMoney() > 0) {
			return amount.getWeekendMoney();
		}
		return amount.getDayMoney();
	}

	/** Tonight's price, as the lists show it. */
	static double priceToday(CommitRoomData data) {
		return price(data, day(now()));
	}

	/** The price of the nights, less the room's 30-day or 7-day discount (in tenths of 折, 85 = 8.5折). */
	static float total(CommitRoomData data, List<String> nights) {
		double total = 0;
		for (String night : nights) {
			total += price(data, night);
		}
		AmountData amount = amount(data);
		if (nights.size() >= 30 && amount.getThityMoney() > 0) {
			total = total * amount.getThityMoney() / 100;
		} else if (nights.size() >= 7 && amount.getSevenMoney() > 0) {
			total = total * amount.getSevenMoney() / 100;
		}
		return Math.round(total * 100) / 100f;
	}

	static String money(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
	}

	/** One page (from 1) of list, size items at most (10 when none is given). */
	static <T> List<T> page(List<T> list, int page, int size) {
		if (page < 1) {
			page = 1;
		}
		if (size < 1) {
			size = 10;
		}
		int from = (page - 1) * size;
		return from >= list.size() ? new ArrayList<T>() : new ArrayList<T>(list.subList(from, Math.min(list.size(), from + size)));
	}

	// ---- people: the users' fields these answers show, read from server.users

	static int uid(Users.User user) {
		return user.id;
	}

	Users.User user(int userId) {
		return server.users.byId(userId);
	}

	String name(int userId) {
		Users.User user = user(userId);
		return user == null ? "" : text(user.trueName);
	}

	String phone(int userId) {
		Users.User user = user(userId);
		return user == null ? "" : text(user.phone);
	}

	AuthorData author(int userId) {
		AuthorData author = new AuthorData();
		author.setUserId(userId);
		Users.User user = user(userId);
		if (user != null) {
			author.setTrueName(text(user.trueName));
			author.setSex(user.sex);
			author.setUserStatus(text(user.userStatus));
			author.setWork(text(user.work));
			author.setAvatar(text(user.avatar));
		} else {
			author.setTrueName("");
			author.setUserStatus("");
			author.setWork("");
			author.setAvatar("");
		}
		return author;
	}

	/** The author as viewer sees it: with the friend degree between them. */
	AuthorData author(int userId, Users.User viewer) {
		AuthorData author = author(userId);
		author.setFriendsLine(viewer == null ? 0 : friendsLine(viewer.id, userId));
		return author;
	}

	/** The friend degree between two users (0 when none). */
	int friendsLine(int a, int b) {
		return server.users.degree(a, b);
	}
}
