package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.common.FavoriteListData;
import me.velsalor.protocol.vo.common.FriendsAuthorData;
import me.velsalor.protocol.vo.common.FriendsLimitData;
import me.velsalor.protocol.vo.common.HomeIndexCommentAuthorData;
import me.velsalor.protocol.vo.common.HomeIndexCommentData;
import me.velsalor.protocol.vo.common.HomeIndexData;
import me.velsalor.protocol.vo.common.HomeIndexRoomData;
import me.velsalor.protocol.vo.common.HomeIndexStoryData;
import me.velsalor.protocol.vo.common.RoomListResponData;
import me.velsalor.protocol.vo.common.RoomListViewData;
import me.velsalor.protocol.vo.common.SearchData;
import me.velsalor.protocol.vo.common.SearchHomeData;
import me.velsalor.protocol.vo.home.home.HomeIndexReq;
import me.velsalor.protocol.vo.home.home.HomeIndexResp;
import me.velsalor.protocol.vo.recommend.RecmdInfoResp;
import me.velsalor.protocol.vo.room.home.SearchHomeDataReq;
import me.velsalor.protocol.vo.room.home.SearchHomeDataResp;
import me.velsalor.protocol.vo.user.favorite.CollectionOfRoomListReq;
import me.velsalor.protocol.vo.user.favorite.CollectionOfRoomListResp;
import me.velsalor.protocol.vo.user.favorite.FavoriteRoomAddReq;
import me.velsalor.protocol.vo.user.favorite.FavoriteRoomDelReq;
import me.velsalor.protocol.vo.user.recent.RoomSearchRecordGetResp;
import me.velsalor.protocol.vo.user.room.RoomNormalListResp;

/**
 * Part of the backend stand-in server (see Server, Rooms): the room search, the home feed and the recommendations,
 * all computed from the stored rooms, stories and reviews; each user's favourite rooms, recent searches and recently
 * viewed rooms.
 */
class Search {

	/** The search screen's labels by position (SearchMoreActivity sends their positions). */
	static final String[] LABELS = {"", "海景房", "别墅", "有院子", "山景房", "游泳池", "烧烤", "农家小院", "温泉", "适合户外",
			"私密会所", "城市中心", "远离城市", "浪漫情侣", "全家出游", "聚会会议", "k歌", "轰趴", "桌球", "主人导览", "主人交流", "提供早餐",
			"机场接送", "有设计感", "艺术工作室"};

	static final int RECENT = 10;

	private final Rooms rooms;
	/** Each user's favourite rooms, in the order added. */
	private final Map<Integer, List<Integer>> favorites = new HashMap<Integer, List<Integer>>();
	/** Each user's searches (the search as JSON, with its time), latest first. */
	private final Map<Integer, LinkedList<String>> searches = new HashMap<Integer, LinkedList<String>>();
	/** Each user's viewed rooms, latest first. */
	private final Map<Integer, LinkedList<Integer>> views = new HashMap<Integer, LinkedList<Integer>>();

	Search(Rooms rooms) {
		this.rooms = rooms;
	}

	void register() {
		rooms.route("/api/room/home/search.do", call -> search(call));
		rooms.route("/api/home/home/index", call -> {
			HomeIndexReq req = call.body(HomeIndexReq.class);
			return Rooms.page(feed(call.user()), req.getPageNum(), req.getLimitSize());
		});
		rooms.route("/api/recmd/info.do", call -> recommend());
		rooms.route("/api/user/favoriteRoom/add.do", call -> {
			int room = rooms.room(call.body(FavoriteRoomAddReq.class).getRoomId()).id;
			List<Integer> list = favorites(call.me().id);
			if (!list.contains(room)) {
				list.add(room);
			}
			return null;
		});
		rooms.route("/api/user/favoriteRoom/del.do", call -> {
			favorites(call.me().id).remove((Integer) call.body(FavoriteRoomDelReq.class).getRoomId());
			return null;
		});
		rooms.route("/api/user/favorite/room", call -> favoriteList(call));
		rooms.route("/api/user/recent/search/list.do", call -> {
			RoomSearchRecordGetResp resp = new RoomSearchRecordGetResp();
			resp.setKeyWordList(new ArrayList<String>(recent(searches, call.me().id)));
			return resp;
		});
		rooms.route("/api/user/recent/view/list.do", call -> {
			List<RoomListResponData> list = new ArrayList<RoomListResponData>();
			for (int id : recent(views, call.me().id)) {
				Rooms.Room room = rooms.rooms.get(id);
				if (room != null && Rooms.open(room)) {
					list.add(rooms.responData(room));
				}
			}
			RoomNormalListResp resp = new RoomNormalListResp();
			resp.setNormalRoomList(list);
			return resp;
		});
	}

	List<Integer> favorites(int userId) {
		List<Integer> list = favorites.get(userId);
		if (list == null) {
			list = new ArrayList<Integer>();
			favorites.put(userId, list);
		}
		return list;
	}

	boolean isFavorite(int userId, int roomId) {
		return favorites(userId).contains(roomId);
	}

	/** Remembers that userId looked at roomId (the details screen). */
	void viewed(int userId, int roomId) {
		LinkedList<Integer> list = recent(views, userId);
		list.remove((Integer) roomId);
		list.addFirst(roomId);
		while (list.size() > RECENT) {
			list.removeLast();
		}
	}

	private static <T> LinkedList<T> recent(Map<Integer, LinkedList<T>> map, int userId) {
		LinkedList<T> list = map.get(userId);
		if (list == null) {
			list = new LinkedList<T>();
			map.put(userId, list);
		}
		return list;
	}

	// ---- search

	/** The open rooms that meet every condition posted, newest first, paged by the last room id sent. */
	private SearchHomeDataResp search(Call call) {
		SearchHomeDataReq req = call.body(SearchHomeDataReq.class);
		Users.User user = call.user();
		if (user != null && req.getLastId() == 0 && (Rooms.isText(req.getCity()) || Rooms.isText(req.getKeyWord())
				|| req.getStartDate() > 0)) {
			remember(user.id, req);
		}
		List<Rooms.Room> found = new ArrayList<Rooms.Room>();
		for (Rooms.Room room : rooms.rooms.values()) {
			if (Rooms.open(room) && matches(room, req)) {
				found.add(room);
			}
		}
		Collections.reverse(found);
		int size = req.getLimitSize() > 0 ? req.getLimitSize() : 10;
		List<SearchData> page = new ArrayList<SearchData>();
		boolean more = false;
		for (Rooms.Room room : found) {
			if (req.getLastId() > 0 && room.id >= req.getLastId()) {
				continue;
			}
			if (page.size() == size) {
				more = true;
				break;
			}
			SearchData item = new SearchData();
			item.setAuthorData(rooms.author(room.userId, user));
			item.setRoomData(searchData(room, user));
			page.add(item);
		}
		SearchHomeDataResp resp = new SearchHomeDataResp();
		resp.setSearchData(page);
		resp.setEndFlag(!more);
		resp.setLastId(page.isEmpty() ? String.valueOf(req.getLastId())
				: page.get(page.size() - 1).getRoomData().getRoomId());
		return resp;
	}

	private void remember(int userId, SearchHomeDataReq search) {
		SearchHomeDataReq req = Server.GSON.fromJson(Server.GSON.toJson(search), SearchHomeDataReq.class);
		req.setLastId(0);
		req.setPageNum(0);
		req.setLimitSize(0);
		req.setOrderby(0);
		req.setSearchTime(null);
		String key = Server.GSON.toJson(req);
		LinkedList<String> list = recent(searches, userId);
		for (String old : new ArrayList<String>(list)) {
			SearchHomeDataReq was = Server.GSON.fromJson(old, SearchHomeDataReq.class);
			was.setSearchTime(null);
			if (Server.GSON.toJson(was).equals(key)) {
				list.remove(old);
			}
		}
		req.setSearchTime(Rooms.time(Rooms.now()));
		list.addFirst(Server.GSON.toJson(req));
		while (list.size() > RECENT) {
			list.removeLast();
		}
	}

	private boolean matches(Rooms.Room room, SearchHomeDataReq req) {
		CommitRoomData d = room.data;
		DataInfoData info = Rooms.dataInfo(d);
		String city = Rooms.address(d).getCity();
		if (Rooms.isText(req.getCity()) && !(city.contains(req.getCity().trim()) || (!city.isEmpty() && req.getCity().contains(city)))) {
			return false;
		}
		if (Rooms.isText(req.getKeyWord()) && !words(d).contains(req.getKeyWord().trim())) {
			return false;
		}
		if (req.getStartDate() > 0 && req.getEndDate() > req.getStartDate()) {
			List<String> taken = new ArrayList<String>(Rooms.strings(d.getBanDay()));
			taken.addAll(rooms.orders.orderDays(room.id));
			for (String night : Rooms.nights(req.getStartDate(), req.getEndDate())) {
				if (taken.contains(night)) {
					return false;
				}
			}
		}
		if (req.getPeople() > 0 && info.getMaxNum() < req.getPeople()) {
			return false;
		}
		// 1 整套房子 (the types 1 and 5), 2 独立单间 (2 and 4), 3 合住房间 (3)
		int type = d.getRoomType();
		if (req.getRoomType() == 1 && type != 1 && type != 5 || req.getRoomType() == 2 && type != 2 && type != 4
				|| req.getRoomType() == 3 && type != 3) {
			return false;
		}
		// 1 一居室, 2 二居室, 3 三居室 or more
		if (req.getHouseType() > 0 && (req.getHouseType() < 3 ? info.getRoomType() != req.getHouseType()
				: info.getRoomType() < 3)) {
			return false;
		}
		if (Rooms.isText(req.getPrice())) {
			String[] range = req.getPrice().split(",");
			double price = Rooms.priceToday(d);
			try {
				if (price < Double.parseDouble(range[0].trim())) {
					return false;
				}
				String max = range.length > 1 ? range[1].trim() : "";
				if (!max.isEmpty() && !max.endsWith("+") && !"-1".equals(max) && price > Double.parseDouble(max)) {
					return false;
				}
			} catch (NumberFormatException e) {
				// an unreadable range filters nothing
			}
		}
		if (Rooms.isText(req.getLabel())) {
			String words = words(d);
			for (int label : Rooms.ints(req.getLabel())) {
				if (label > 0 && label < LABELS.length && !hasLabel(words, LABELS[label])) {
					return false;
				}
			}
		}
		return true;
	}

	/** A room's words a keyword or label is looked for in: title, address, description and tags. */
	private static String words(CommitRoomData d) {
		StringBuilder s = new StringBuilder();
		for (String part : new String[]{d.getTitle(), d.getAddressInfo(), d.getRoomDesc(), d.getRoomTag(), d.getRoomTypeTags(),
				d.getSpecialtyTags(), d.getCustomSpecialtyTags(), d.getInteractTags(), d.getCustomInteractTags(),
				d.getExperienceTags(), d.getCustomExperienceTags(), d.getLocationTags(), d.getCustomLocationTags(),
				d.getFacilityTags(), d.getServiceDesc()}) {
			s.append(Rooms.text(part)).append(',');
		}
		return s.toString();
	}

	/** A label matches a room's word that holds it or that it holds ("海景房" and the room tag "海景"). */
	private static boolean hasLabel(String words, String label) {
		if (words.contains(label)) {
			return true;
		}
		for (String word : words.split("[,\"\\[\\]{}:]+")) {
			if (word.length() >= 2 && label.contains(word)) {
				return true;
			}
		}
		return false;
	}

	SearchHomeData searchData(Rooms.Room room, Users.User viewer) {
		RoomListViewData v = rooms.fullView(room, viewer);
		SearchHomeData s = new SearchHomeData();
		s.setRoomId(String.valueOf(room.id));
		s.setTitle(v.getTitle());
		s.setRoomType(String.valueOf(v.getRoomType()));
		s.setLngAndLat(v.getLatAndLng());
		s.setDataInfo(v.getDataInfo());
		s.setAddressInfo(v.getAddressInfo());
		s.setBathroomInfo(v.getBathroomInfo());
		s.setOtherInfo(v.getOtherInfo());
		s.setServiceInfo(v.getServiceInfo());
		s.setSexLimit(v.getSexLimit());
		s.setFriendsLimit(friendsLimit(v.getFriendsLimit()));
		s.setFriendsCount(v.getFriendsLimit().size());
		s.setEndTime(v.getEndTime());
		s.setReceptionTime(v.getReceptionTime());
		s.setPayStatus(v.getPayStatus());
		s.setRoomTag(v.getRoomTag());
		s.setRoomDesc(v.getRoomDesc());
		s.setAmount(v.getAmount());
		s.setPayRemark(v.getPayRemark());
		s.setPhoto(v.getPhoto());
		s.setAddDate(Rooms.day(v.getAddDate()));
		s.setCommentNum(v.getCommentCount());
		s.setAuditStatus(v.getStatus());
		s.setIsBan(v.getIsBan());
		s.setIsTrue(v.getIsTrue());
		s.setOrderDay(v.getOrderDay());
		s.setBanDay(v.getBanDay());
		s.setFavoriteStatus(v.getFavoriteStatus());
		s.setStarNum(v.getStarNum());
		return s;
	}

	static FriendsLimitData friendsLimit(List<Integer> limits) {
		FriendsLimitData data = new FriendsLimitData();
		data.setOne(limits.contains(1) ? 1 : 0);
		data.setTwo(limits.contains(2) ? 1 : 0);
		data.setThree(limits.contains(3) ? 1 : 0);
		return data;
	}

	// ---- favourites

	private CollectionOfRoomListResp favoriteList(Call call) throws Fail {
		int me = call.me().id;
		CollectionOfRoomListReq req = call.body(CollectionOfRoomListReq.class);
		List<FavoriteListData> list = new ArrayList<FavoriteListData>();
		List<Integer> ids = new ArrayList<Integer>(favorites(me));
		Collections.reverse(ids);
		for (int id : ids) {
			Rooms.Room room = rooms.rooms.get(id);
			if (room == null) {
				continue;
			}
			Users.User host = rooms.user(room.userId);
			FavoriteListData f = new FavoriteListData();
			f.setRoomId(room.id);
			f.setAvatar(host == null ? "" : host.avatar);
			f.setTrueName(host == null ? "" : host.trueName);
			f.setUserStatus(host == null ? "" : host.userStatus);
			f.setSex(host == null ? 0 : host.sex);
			f.setTitle(Rooms.text(room.data.getTitle()));
			f.setRoomType(room.data.getRoomType());
			f.setPhoto(Rooms.strings(room.data.getPhoto()));
			f.setDataInfo(Rooms.dataInfo(room.data));
			f.setAddressInfo(Rooms.address(room.data));
			f.setAmount(Rooms.amount(room.data));
			f.setAddDate(Rooms.day(room.data.getAddDate()));
			f.setIsFavorite(1);
			f.setCount(rooms.reviews.roomComments(room.id).size());
			f.setIsBan(room.data.getIsBan());
			f.setIsTrue(room.data.getIsTrue());
			list.add(f);
		}
		CollectionOfRoomListResp resp = new CollectionOfRoomListResp();
		resp.setFavoriteCount(list.size());
		resp.setFavoriteList(Rooms.page(list, req.getPageNum(), req.getLimitSize()));
		return resp;
	}

	// ---- home feed and recommendations

	/** What happened lately, newest first: stories posted (type 2), rooms reviewed by guests (4), guests reviewed by hosts (5). */
	private List<HomeIndexResp> feed(Users.User viewer) {
		final Map<HomeIndexResp, Long> list = new LinkedHashMap<HomeIndexResp, Long>();
		for (Stories.Story story : rooms.stories.stories.values()) {
			HomeIndexData data = new HomeIndexData();
			data.setAuthorData(rooms.author(story.userId));
			HomeIndexStoryData storyData = new HomeIndexStoryData();
			storyData.setStoryId(story.id);
			storyData.setTitle(Rooms.text(story.post.getTitle()));
			storyData.setPhoto(Rooms.text(story.post.getPhoto()));
			storyData.setCommentNum(story.comments.size());
			data.setStoryData(storyData);
			list.put(item(2, story.id, story.userId, story.added, data, viewer), story.added);
		}
		for (Reviews.Comment comment : rooms.reviews.comments.values()) {
			Rooms.Room room = rooms.rooms.get(comment.roomId);
			if (comment.replyTo > 0 || room == null) {
				continue;
			}
			HomeIndexData data = new HomeIndexData();
			HomeIndexCommentData commentData = new HomeIndexCommentData();
			commentData.setContent(comment.content);
			data.setCommentData(commentData);
			data.setCommentAuthor(commentAuthor(comment.authorId));
			int owner;
			if (comment.status == 1) {
				owner = room.userId;
				data.setAuthorData(rooms.author(room.userId));
				data.setRoomData(homeRoom(room, viewer));
			} else {
				owner = comment.subjectId;
				data.setFriendsAuthor(friendsAuthor(comment.subjectId));
			}
			list.put(item(comment.status == 1 ? 4 : 5, comment.id, owner, comment.added, data, viewer), comment.added);
		}
		List<HomeIndexResp> feed = new ArrayList<HomeIndexResp>(list.keySet());
		Collections.sort(feed, new Comparator<HomeIndexResp>() {
			@Override
			public int compare(HomeIndexResp a, HomeIndexResp b) {
				int time = Long.compare(list.get(b), list.get(a));
				return time != 0 ? time : b.getLinkId() - a.getLinkId();
			}
		});
		return feed;
	}

	private HomeIndexResp item(int type, int linkId, int userId, long added, HomeIndexData data, Users.User viewer) {
		HomeIndexResp resp = new HomeIndexResp();
		resp.setInfoId(linkId * 8 + type);
		resp.setUserId(userId);
		resp.setType(type);
		resp.setLinkId(linkId);
		resp.setFriends(viewer == null ? 0 : rooms.friendsLine(viewer.id, userId));
		resp.setAddDate(Rooms.time(added));
		resp.setDataInfo(data);
		return resp;
	}

	private HomeIndexCommentAuthorData commentAuthor(int userId) {
		Users.User user = rooms.user(userId);
		HomeIndexCommentAuthorData a = new HomeIndexCommentAuthorData();
		a.setUserId(userId);
		a.setSex(user == null ? 0 : user.sex);
		a.setAvatar(user == null ? "" : user.avatar);
		a.setTrueName(user == null ? "" : user.trueName);
		a.setUserStatus(user == null ? "" : user.userStatus);
		a.setWork(user == null ? "" : user.work);
		return a;
	}

	private FriendsAuthorData friendsAuthor(int userId) {
		Users.User user = rooms.user(userId);
		FriendsAuthorData a = new FriendsAuthorData();
		a.setUserId(userId);
		a.setTrueName(user == null ? "" : user.trueName);
		a.setSex(user == null ? 0 : user.sex);
		a.setUserStatus(user == null ? "" : user.userStatus);
		a.setWork(user == null ? "" : user.work);
		a.setAvatar(user == null ? "" : user.avatar);
		a.setBg(user == null ? "" : user.bg);
		a.setCnum(String.valueOf(rooms.reviews.about(userId).size()));
		return a;
	}

	private HomeIndexRoomData homeRoom(Rooms.Room room, Users.User viewer) {
		RoomListViewData v = rooms.fullView(room, viewer);
		HomeIndexRoomData r = new HomeIndexRoomData();
		r.setRoomId(room.id);
		r.setTitle(v.getTitle());
		r.setRoomType(v.getRoomType());
		r.setLngAndLat(v.getLatAndLng());
		r.setDataInfo(v.getDataInfo());
		r.setAddressInfo(v.getAddressInfo());
		r.setBathroomInfo(v.getBathroomInfo());
		r.setOtherInfo(v.getOtherInfo());
		r.setServiceInfo(v.getServiceInfo());
		r.setSexLimit(v.getSexLimit());
		r.setFriendsLimit(friendsLimit(v.getFriendsLimit()));
		r.setEndTime(v.getEndTime());
		r.setReceptionTime(v.getReceptionTime());
		r.setPayStatus(v.getPayStatus());
		r.setRoomTag(v.getRoomTag());
		r.setRoomDesc(v.getRoomDesc());
		r.setAmount(v.getAmount());
		r.setPayRemark(v.getPayRemark());
		r.setPhoto(v.getPhoto());
		r.setAddDate(Rooms.day(v.getAddDate()));
		r.setCommentNum(v.getCommentCount());
		r.setFavoriteStatus(v.getFavoriteStatus());
		return r;
	}

	/**
	 * The recommendation modules: 1 the cities with the most open rooms (each shown with one of its rooms' covers),
	 * 2 the open rooms most favoured and reviewed. Each entry is the map the screens read (imgUrl, title, roomId,
	 * info with acceptPersons, addressInfo and price as JSON text, and roomType).
	 */
	private List<RecmdInfoResp> recommend() {
		Map<String, Integer> cityCount = new LinkedHashMap<String, Integer>();
		Map<String, String> cityImage = new HashMap<String, String>();
		List<Rooms.Room> open = new ArrayList<Rooms.Room>();
		for (Rooms.Room room : rooms.rooms.values()) {
			if (!Rooms.open(room)) {
				continue;
			}
			open.add(room);
			String city = Rooms.address(room.data).getCity();
			if (!city.isEmpty()) {
				Integer count = cityCount.get(city);
				cityCount.put(city, count == null ? 1 : count + 1);
				cityImage.put(city, Rooms.cover(room.data));
			}
		}
		List<String> cities = new ArrayList<String>(cityCount.keySet());
		Collections.sort(cities, (a, b) -> cityCount.get(b) - cityCount.get(a));
		List<Map<String, Object>> cityList = new ArrayList<Map<String, Object>>();
		for (String city : cities.subList(0, Math.min(9, cities.size()))) {
			Map<String, Object> entry = new LinkedHashMap<String, Object>();
			entry.put("imgUrl", cityImage.get(city));
			entry.put("title", city);
			cityList.add(entry);
		}
		final Map<Integer, Integer> score = new HashMap<Integer, Integer>();
		for (Rooms.Room room : open) {
			int favored = 0;
			for (List<Integer> list : favorites.values()) {
				favored += list.contains(room.id) ? 1 : 0;
			}
			score.put(room.id, favored + rooms.reviews.roomComments(room.id).size());
		}
		Collections.reverse(open);
		Collections.sort(open, (a, b) -> score.get(b.id) - score.get(a.id));
		List<Map<String, Object>> roomList = new ArrayList<Map<String, Object>>();
		for (Rooms.Room room : open.subList(0, Math.min(10, open.size()))) {
			Map<String, Object> info = new LinkedHashMap<String, Object>();
			info.put("acceptPersons", Server.GSON.toJson(Rooms.dataInfo(room.data)));
			info.put("addressInfo", Server.GSON.toJson(Rooms.address(room.data)));
			info.put("price", Server.GSON.toJson(Rooms.amount(room.data)));
			info.put("roomType", room.data.getRoomType());
			Map<String, Object> entry = new LinkedHashMap<String, Object>();
			entry.put("roomId", room.id);
			entry.put("title", Rooms.text(room.data.getTitle()));
			entry.put("imgUrl", Rooms.cover(room.data));
			entry.put("info", info);
			roomList.add(entry);
		}
		List<RecmdInfoResp> modules = new ArrayList<RecmdInfoResp>();
		modules.add(module(1, "热门城市", cityList));
		modules.add(module(2, "推荐房源", roomList));
		return modules;
	}

	private static RecmdInfoResp module(int type, String title, List<Map<String, Object>> list) {
		RecmdInfoResp module = new RecmdInfoResp();
		module.setModuleTypeId(type);
		module.setTitle(title);
		module.setList(list);
		return module;
	}
}
