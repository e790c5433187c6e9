/*
 * Holds accounts, sessions, phone codes, friend requests and account notices in memory, and most
 * routes go through on(), which runs the handler while holding the server object's lock. A phone
 * code is a random six-digit number stored under its type and phone, so a new code replaces the
 * old one; checkCode compares against the stored code, and the step that completes removes it.
 * Each login adds a new random session key and keeps the user's earlier keys. Friend degrees come
 * from a breadth-first walk over friend sets, at most three steps deep, and ring() runs that walk
 * once for every user. The version check offers an update only when the friendsplus.version
 * property compares above the fixed CLIENT_VERSION.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import me.velsalor.protocol.vo.basic.ClientVersionCheckResp;
import me.velsalor.protocol.vo.basic.SettingsCommentaryGetResp;
import me.velsalor.protocol.vo.basic.chatMsg.ChatMsgDelReq;
import me.velsalor.protocol.vo.basic.chatMsg.ChatMsgListReq;
import me.velsalor.protocol.vo.basic.chatMsg.ChatMsgListResp;
import me.velsalor.protocol.vo.basic.chatMsg.ChatMsgNotifyReq;
import me.velsalor.protocol.vo.basic.upload.ImageUploadReq;
import me.velsalor.protocol.vo.basic.upload.ImageUploadResp;
import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.ChatMsgData;
import me.velsalor.protocol.vo.common.CommonFriendsData;
import me.velsalor.protocol.vo.common.FriendImpressionData;
import me.velsalor.protocol.vo.common.HomeTownData;
import me.velsalor.protocol.vo.common.VersionInfoData;
import me.velsalor.protocol.vo.im.basic.TokenResp;
import me.velsalor.protocol.vo.user.account.UnreadMsgResp;
import me.velsalor.protocol.vo.user.auth.BindAccountReq;
import me.velsalor.protocol.vo.user.auth.FindBackPwdReq;
import me.velsalor.protocol.vo.user.auth.InviteCodeReq;
import me.velsalor.protocol.vo.user.auth.InviteCodeResp;
import me.velsalor.protocol.vo.user.auth.LoginReq;
import me.velsalor.protocol.vo.user.auth.LoginResp;
import me.velsalor.protocol.vo.user.auth.PhoneCodeReq;
import me.velsalor.protocol.vo.user.auth.PhoneCodeResp;
import me.velsalor.protocol.vo.user.auth.RegisterLastReq;
import me.velsalor.protocol.vo.user.auth.RegisterPrevReq;
import me.velsalor.protocol.vo.user.auth.RegisterPrevResp;
import me.velsalor.protocol.vo.user.auth.VerifyCodeReq;
import me.velsalor.protocol.vo.user.auth.WxLoginReq;
import me.velsalor.protocol.vo.user.friends.AddReq;
import me.velsalor.protocol.vo.user.friends.CommonFriendMsgListReq;
import me.velsalor.protocol.vo.user.friends.CommonFriendMsgListResp;
import me.velsalor.protocol.vo.user.friends.GetAmountReq;
import me.velsalor.protocol.vo.user.friends.GetAmountResp;
import me.velsalor.protocol.vo.user.friends.ImpressListReq;
import me.velsalor.protocol.vo.user.friends.ImpressListResp;
import me.velsalor.protocol.vo.user.friends.ManageListReq;
import me.velsalor.protocol.vo.user.friends.ManageListResp;
import me.velsalor.protocol.vo.user.friends.NoticeReq;
import me.velsalor.protocol.vo.user.friends.NoticeResp;
import me.velsalor.protocol.vo.user.friends.NoticestatusReq;
import me.velsalor.protocol.vo.user.friends.ProcessApplicationReq;
import me.velsalor.protocol.vo.user.friends.ProcessApplicationResp;
import me.velsalor.protocol.vo.user.friends.SearchReq;
import me.velsalor.protocol.vo.user.friends.UnreadMsgCountResp;
import me.velsalor.protocol.vo.user.general.ChangeAvatarReq;
import me.velsalor.protocol.vo.user.general.PersonReq;
import me.velsalor.protocol.vo.user.general.ResetPasswordReq;
import me.velsalor.protocol.vo.user.impression.PostImpressionReq;
import me.velsalor.protocol.vo.user.invitation.GenerateMyInviteCodeReq;
import me.velsalor.protocol.vo.user.invitation.GenerateMyInviteCodeResp;
import me.velsalor.protocol.vo.user.user.InfoReq;
import me.velsalor.protocol.vo.user.user.InfoResp;
import me.velsalor.protocol.vo.user.user.MyPageInfoResp;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoReq;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

/**
 * The backend stand-in's users: accounts made with a phone code (the code is written to the server's log, there is
 * no SMS gateway), WeChat binding by unionid, sessions, profiles, invitation codes, friends and their degrees,
 * friend requests, impressions, account notices, the chat token and chat list, image upload, the client version
 * and the search page's commentary. Everything lives in memory; every answer is computed from what was posted.
 * Routes and the public methods lock the server, as Rooms and Relay do, so the three never deadlock.
 */
public class Users {

	/** The failures the app tells apart. */
	static final int PHONE_TAKEN = 6001;
	static final int PHONE_UNKNOWN = 6002;
	static final int CODE_WRONG = 6003;
	static final int WECHAT_UNKNOWN = 4009;
	static final int LOGIN_WRONG = 4001;

	/** The invitation code the app sends when the user has none. */
	static final int NO_INVITATION = 888888;

	/** The version of the app these answers are for (the app's build); the check sends no version of its own. */
	static final String CLIENT_VERSION = "2.7.2";

	final Server server;

	private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
	private final Map<String, User> sessions = new HashMap<String, User>();
	private final Map<String, User> imTokens = new HashMap<String, User>();
	/** The last phone code sent, by type and phone ("1:13800000000"). */
	private final Map<String, Integer> codes = new HashMap<String, Integer>();
	private final List<FriendNotice> friendNotices = new ArrayList<FriendNotice>();
	private final List<AccountNotice> accountNotices = new ArrayList<AccountNotice>();
	private final Random random = new Random();
	private int lastUserId;
	private int lastNoticeId;

	/** What Rooms keeps about a user, for the user's pages; Rooms sets it in its register() (null: all 0). */
	public interface Tally {
		int orders(User user);

		int rooms(User user);

		int favorites(User user);

		int comments(User user);
	}

	public Tally tally;

	Users(Server server) {
		this.server = server;
	}

	/** One account. Rooms reads these fields; the profile ones are the app's own formats. */
	public static class User {
		public final int id;
		public String phone = "";
		String password = "";
		/** The WeChat unionid bound to the account, or "". */
		public String unionId = "";
		public String trueName = "";
		public String avatar = "";
		public String bg = "";
		/** Identity tags, comma separated (profile type 2). */
		public String userStatus = "";
		/** The profession (profile type 5); company holds the same. */
		public String work = "";
		public String company = "";
		public String about = "";
		public String school = "";
		/** The age bracket without "后", e.g. "90" (profile type 11). */
		public String ageTag = "";
		/** 1 male, 2 female. */
		public int sex = 1;
		public AddressInfoData address = new AddressInfoData();
		/** The home town, null until set. */
		public HomeTownData hometown;
		/** The album's image urls, at most 5. */
		public List<String> photos = new ArrayList<String>();
		/** When the account was made, milliseconds since 1970. */
		public final long addDate = System.currentTimeMillis();
		/** The user's own six-digit invitation code. */
		public int inviteCode;
		/** Who invited the user (a user id), or 0. */
		public int recommendId;
		/** The money the user may withdraw: kept by Rooms (income, withdrawals). */
		public double balance;
		/** The ids of the user's first-degree friends. */
		public final Set<Integer> friends = new LinkedHashSet<Integer>();
		/** The user's impressions: each text with the ids of those who gave it. */
		final Map<String, Set<Integer>> impressions = new LinkedHashMap<String, Set<Integer>>();
		String imToken;

		User(int id) {
			this.id = id;
		}
	}

	private static class FriendNotice {
		int id;
		int from;
		int to;
		String content;
		int status = 1;
		boolean read;
	}

	private static class AccountNotice {
		int userId;
		int from;
		String content;
		int url;
		int linkId;
		long time = System.currentTimeMillis();
		boolean read;
	}

	// ---------------------------------------------------------------- for Rooms and Relay

	public User byId(int id) {
		synchronized (server) {
			return users.get(id);
		}
	}

	public User bySession(String sessionKey) {
		synchronized (server) {
			return sessionKey == null ? null : sessions.get(sessionKey);
		}
	}

	public User byImToken(String token) {
		synchronized (server) {
			return token == null ? null : imTokens.get(token);
		}
	}

	public List<User> all() {
		synchronized (server) {
			return new ArrayList<User>(users.values());
		}
	}

	/** How far to is from from through mutual friendship: 1, 2 or 3; 0 for the same user or farther. */
	public int degree(int from, int to) {
		synchronized (server) {
			if (from == to) {
				return 0;
			}
			Set<Integer> seen = new HashSet<Integer>(Collections.singleton(from));
			Set<Integer> ring = seen;
			for (int degree = 1; degree <= 3; degree++) {
				Set<Integer> next = new HashSet<Integer>();
				for (int id : ring) {
					User user = users.get(id);
					for (int friend : user == null ? Collections.<Integer>emptySet() : user.friends) {
						if (seen.add(friend)) {
							next.add(friend);
						}
					}
				}
				if (next.contains(to)) {
					return degree;
				}
				ring = next;
			}
			return 0;
		}
	}

	/** The app's words for a degree ("一度好友"...), "" when none. */
	public static String line(int degree) {
		return degree == 1 ? "一度好友" : degree == 2 ? "二度好友" : degree == 3 ? "三度好友" : "";
	}

	/**
	 * Adds an account notice for userId (AccountNoticeRequest): from the user from (null: from 朋友家 itself), url the
	 * app's target screen (1 orders on my rooms, 2 review a guest, 3 my bookings, 4 earnings, 5 review a stay,
	 * 6 my reviews, 7 my profile, 8 write an impression of linkId, 9 the room linkId).
	 */
	public void notice(int userId, User from, String content, int url, int linkId) {
		synchronized (server) {
			AccountNotice notice = new AccountNotice();
			notice.userId = userId;
			notice.from = from == null ? 0 : from.id;
			notice.content = content;
			notice.url = url;
			notice.linkId = linkId;
			accountNotices.add(notice);
		}
	}

	// ---------------------------------------------------------------- routes

	private void on(String path, final Server.Route route) {
		server.route(path, new Server.Route() {
			@Override
			public Object answer(Call call) throws Fail {
				synchronized (server) {
					return route.answer(call);
				}
			}
		});
	}

	void register() {
		auth();
		profile();
		friends();
		messages();
		basics();
	}

	private void auth() {
		on("/api/user/auth/phonecode.do", call -> {
			PhoneCodeReq req = call.body(PhoneCodeReq.class);
			String phone = phone(req.getPhone());
			User user = byPhone(phone);
			if (req.getType() == 1 && user != null) {
				throw new Fail(PHONE_TAKEN, "该手机号已被注册");
			}
			if (req.getType() == 3 && user == null) {
				throw new Fail(PHONE_UNKNOWN, "该手机号未注册");
			}
			if (req.getType() != 0 && req.getType() != 1 && req.getType() != 3) {
				throw new Fail(Fail.BAD_REQUEST, "验证码类型不正确");
			}
			int code = 100000 + random.nextInt(900000);
			codes.put(req.getType() + ":" + phone, code);
			Server.log("phone code for " + phone + " (type " + req.getType() + "): " + code);
			return new PhoneCodeResp();
		});
		on("/api/user/auth/verifyCode", call -> {
			VerifyCodeReq req = call.body(VerifyCodeReq.class);
			checkCode(1, req.getPhone(), req.getCode(), CODE_WRONG);
			return null;
		});
		on("/api/user/auth/registerPrev", call -> {
			RegisterPrevReq req = call.body(RegisterPrevReq.class);
			String phone = phone(req.getPhone());
			if (byPhone(phone) != null) {
				throw new Fail(PHONE_TAKEN, "该手机号已被注册");
			}
			checkCode(1, phone, req.getCode(), CODE_WRONG);
			RegisterPrevResp resp = new RegisterPrevResp();
			resp.setRecommendId(String.valueOf(inviter(number(req.getIcode()))));
			return resp;
		});
		on("/api/user/auth/registerLast", call -> {
			RegisterLastReq req = call.body(RegisterLastReq.class);
			String phone = phone(req.getPhone());
			if (byPhone(phone) != null) {
				throw new Fail(PHONE_TAKEN, "该手机号已被注册");
			}
			checkCode(1, phone, req.getPcode(), CODE_WRONG);
			String password = password(req.getPassword(), req.getPassword());
			int inviter = req.getRecommendId() > 0 && users.containsKey(req.getRecommendId()) ? req.getRecommendId()
					: inviter(req.getIcode());
			codes.remove("1:" + phone);
			User user = create(phone);
			user.password = password;
			user.trueName = text(req.getTrueName());
			user.sex = req.getSex() == 2 ? 2 : 1;
			user.userStatus = text(req.getUserStatus());
			user.ageTag = text(req.getAgeTag());
			if (inviter > 0) {
				user.recommendId = inviter;
				befriend(user, users.get(inviter));
			}
			return login(user);
		});
		on("/api/user/auth/login", call -> {
			LoginReq req = call.body(LoginReq.class);
			User user = byPhone(text(req.getPhone()));
			if (user == null || user.password.isEmpty() || !user.password.equals(req.getPassword())) {
				throw new Fail(LOGIN_WRONG, "手机号或密码错误");
			}
			return login(user);
		});
		on("/api/user/auth/wxLogin.do", call -> {
			String unionId = text(call.body(WxLoginReq.class).getUnionId());
			if (unionId.isEmpty()) {
				throw new Fail(Fail.BAD_REQUEST, "微信登录失败");
			}
			User user = byUnionId(unionId);
			if (user == null) {
				throw new Fail(WECHAT_UNKNOWN, "该微信尚未绑定手机号");
			}
			return login(user);
		});
		on("/api/user/auth/bind.do", call -> {
			BindAccountReq req = call.body(BindAccountReq.class);
			String phone = phone(req.getTel());
			JsonObject info;
			try {
				info = JsonParser.parseString(text(req.getWxUserInfo())).getAsJsonObject();
			} catch (RuntimeException e) {
				throw new Fail(Fail.BAD_REQUEST, "微信信息不完整");
			}
			String unionId = info.has("unionid") ? info.get("unionid").getAsString() : "";
			if (unionId.isEmpty()) {
				throw new Fail(Fail.BAD_REQUEST, "微信信息不完整");
			}
			checkCode(0, phone, number(req.getVerifyCode()), CODE_WRONG);
			User user = byPhone(phone);
			User bound = byUnionId(unionId);
			if (bound != null && bound != user) {
				throw new Fail(Fail.BAD_REQUEST, "该微信已绑定其他手机号");
			}
			if (user != null && !user.unionId.isEmpty() && !user.unionId.equals(unionId)) {
				throw new Fail(Fail.BAD_REQUEST, "该手机号已绑定其他微信");
			}
			codes.remove("0:" + phone);
			if (user == null) {
				user = create(phone);
				user.trueName = info.has("nickname") ? info.get("nickname").getAsString() : "";
				user.sex = info.has("sex") && info.get("sex").getAsInt() == 2 ? 2 : 1;
				user.avatar = info.has("headimgurl") ? info.get("headimgurl").getAsString() : "";
			}
			user.unionId = unionId;
			return login(user);
		});
		on("/api/user/auth/findBackPwd", call -> {
			FindBackPwdReq req = call.body(FindBackPwdReq.class);
			String phone = phone(req.getPhone());
			User user = byPhone(phone);
			if (user == null) {
				throw new Fail(PHONE_UNKNOWN, "该手机号未注册");
			}
			// The app reads 6001 on this path as a wrong code.
			checkCode(3, phone, req.getCode(), PHONE_TAKEN);
			user.password = password(req.getNewPassword(), req.getRePassword());
			codes.remove("3:" + phone);
			return null;
		});
		on("/api/user/auth/invitecode", call -> {
			InviteCodeResp resp = new InviteCodeResp();
			int inviter = byInviteCode(number(call.body(InviteCodeReq.class).getCode()));
			if (inviter == 0) {
				throw new Fail(Fail.BAD_REQUEST, "Code Is Error");
			}
			resp.setRecommendId(inviter);
			return resp;
		});
		on("/api/user/invitation/general", call -> {
			User user = call.me();
			int id = call.body(GenerateMyInviteCodeReq.class).getUserId();
			if (id != 0 && id != user.id) {
				throw new Fail(Fail.BAD_REQUEST, "只能生成自己的邀请码");
			}
			GenerateMyInviteCodeResp resp = new GenerateMyInviteCodeResp();
			resp.setCode(user.inviteCode);
			return resp;
		});
		on("/api/user/general/password", call -> {
			User user = call.me();
			ResetPasswordReq req = call.body(ResetPasswordReq.class);
			if (!text(req.getPhone()).isEmpty() && !req.getPhone().equals(user.phone)) {
				throw new Fail(Fail.BAD_REQUEST, "手机号不正确");
			}
			if (!user.password.equals(text(req.getNowPassword()))) {
				throw new Fail(Fail.BAD_REQUEST, "原密码不正确");
			}
			user.password = password(req.getNewPassword(), req.getRePassword());
			return null;
		});
		on("/api/im/basic/token", call -> {
			User user = call.me();
			if (user.imToken == null) {
				user.imToken = UUID.randomUUID().toString();
				imTokens.put(user.imToken, user);
			}
			TokenResp resp = new TokenResp();
			resp.setToken(user.imToken);
			return resp;
		});
	}

	private void profile() {
		on("/api/user/info/get.do", call -> {
			User viewer = call.user();
			int id = call.body(MyPersonalInfoReq.class).getUserId();
			User user = id == 0 && viewer != null ? viewer : found(id);
			MyPersonalInfoResp resp = new MyPersonalInfoResp();
			resp.setAvatar(user.avatar);
			resp.setTrueName(user.trueName);
			resp.setUserStatus(user.userStatus);
			resp.setWork(user.work);
			resp.setAddress(user.address);
			resp.setPhone(user.phone);
			resp.setBg(user.bg);
			resp.setSex(user.sex);
			resp.setAddDate(user.addDate / 1000);
			resp.setCompany(user.company);
			resp.setAbout(user.about);
			resp.setHometown(user.hometown);
			resp.setSchool(user.school);
			resp.setPhoto(user.photos);
			resp.setAgeTag(user.ageTag);
			resp.setRegisterTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date(user.addDate)));
			resp.setFriendsLine(viewer == null ? "" : line(degree(viewer.id, user.id)));
			resp.setHxUserName(String.valueOf(user.id));
			return resp;
		});
		on("/api/user/general/person", call -> {
			User user = call.me();
			PersonReq req = call.body(PersonReq.class);
			String value = text(req.getUpdateStr());
			switch (req.getUpdateType()) {
				case 1:
					if (value.trim().isEmpty()) {
						throw new Fail(Fail.BAD_REQUEST, "姓名不能为空");
					}
					user.trueName = value.trim();
					break;
				case 2:
					user.userStatus = value;
					break;
				case 4:
					user.address = json(value, AddressInfoData.class);
					break;
				case 5:
					user.work = value;
					user.company = value;
					break;
				case 6:
					if (!"1".equals(value) && !"2".equals(value)) {
						throw new Fail(Fail.BAD_REQUEST, "性别不正确");
					}
					user.sex = Integer.parseInt(value);
					break;
				case 7:
					user.about = value;
					break;
				case 8:
					user.hometown = json(value, HomeTownData.class);
					break;
				case 9:
					user.school = value;
					break;
				case 10:
					List<String> photos = json(value, new TypeToken<List<String>>() {}.getType());
					if (photos.size() > 5) {
						throw new Fail(Fail.BAD_REQUEST, "相册最多5张");
					}
					user.photos = photos;
					break;
				case 11:
					user.ageTag = value.replace("后", "");
					break;
				default:
					throw new Fail(Fail.BAD_REQUEST, "不能修改的资料");
			}
			return null;
		});
		on("/api/user/general/avatar", call -> {
			User user = call.me();
			String img = text(call.body(ChangeAvatarReq.class).getImg());
			if (img.isEmpty()) {
				throw new Fail(Fail.BAD_REQUEST, "请先上传头像");
			}
			user.avatar = img;
			return null;
		});
		// Rooms answers the tally under its own lock and may ask Users meanwhile: it is asked here outside the server's.
		server.route("/api/user/user/getMyPageInfo.do", call -> {
			User user = call.me();
			MyPageInfoResp resp = new MyPageInfoResp();
			resp.setMyOrdersAmount(tally == null ? 0 : tally.orders(user));
			resp.setMyHousesAmount(tally == null ? 0 : tally.rooms(user));
			resp.setMyFavoritesAmount(tally == null ? 0 : tally.favorites(user));
			synchronized (server) {
				resp.setMyBalance(user.balance);
				resp.setMyFriendsAmount(user.friends.size());
			}
			return resp;
		});
		server.route("/api/user/user/info", call -> {
			User viewer = call.me();
			int id = call.body(InfoReq.class).getUserId();
			User user;
			synchronized (server) {
				user = id == 0 ? viewer : found(id);
			}
			InfoResp resp = new InfoResp();
			resp.setMyOrders(tally == null ? 0 : tally.orders(user));
			resp.setMyHouses(tally == null ? 0 : tally.rooms(user));
			resp.setMyColletions(tally == null ? 0 : tally.favorites(user));
			resp.setMyComments(tally == null ? 0 : tally.comments(user));
			synchronized (server) {
				resp.setMyBalance(user == viewer ? (float) user.balance : 0);
				resp.setFriendImpression(new ArrayList<FriendImpressionData>());
				resp.setFriendsLine(line(degree(viewer.id, user.id)));
			}
			return resp;
		});
		on("/api/user/impression/getList.do", call -> {
			User viewer = call.user();
			User user = found(call.body(ImpressListReq.class).getUserId());
			List<ImpressListResp> list = new ArrayList<ImpressListResp>();
			for (Map.Entry<String, Set<Integer>> impression : user.impressions.entrySet()) {
				ImpressListResp resp = new ImpressListResp();
				resp.setImpressStr(impression.getKey());
				resp.setNum(impression.getValue().size());
				resp.setClick(viewer == null || !impression.getValue().contains(viewer.id));
				list.add(resp);
			}
			return list;
		});
		on("/api/user/impression/post", call -> {
			User user = call.me();
			PostImpressionReq req = call.body(PostImpressionReq.class);
			User friend = found(req.getUserId());
			String impression = text(req.getImpressStr()).trim();
			if (impression.isEmpty()) {
				throw new Fail(Fail.BAD_REQUEST, "请输入印象");
			}
			if (!user.friends.contains(friend.id)) {
				throw new Fail(Fail.BAD_REQUEST, "只有一度好友才能写印象");
			}
			Set<Integer> givers = friend.impressions.get(impression);
			if (givers == null) {
				givers = new LinkedHashSet<Integer>();
				friend.impressions.put(impression, givers);
			}
			if (!givers.add(user.id)) {
				throw new Fail(Fail.BAD_REQUEST, "你已经写过这个印象了");
			}
			notice(friend.id, user, user.trueName + "给你写了印象：" + impression, 7, user.id);
			return null;
		});
	}

	private void friends() {
		on("/api/user/friends/add", call -> {
			User user = call.me();
			AddReq req = call.body(AddReq.class);
			User friend = found(req.getFriendsId());
			if (friend == user) {
				throw new Fail(Fail.BAD_REQUEST, "不能添加自己为好友");
			}
			if (user.friends.contains(friend.id)) {
				throw new Fail(Fail.BAD_REQUEST, "你们已经是好友了");
			}
			String content = text(req.getContent());
			FriendNotice notice = null;
			for (FriendNotice pending : friendNotices) {
				if (pending.from == user.id && pending.to == friend.id && pending.status == 1) {
					notice = pending;
				}
			}
			if (notice == null) {
				notice = new FriendNotice();
				notice.id = ++lastNoticeId;
				notice.from = user.id;
				notice.to = friend.id;
				friendNotices.add(notice);
			}
			notice.content = content.isEmpty() || "add".equals(content) ? "请求添加你为好友" : content;
			notice.read = false;
			return null;
		});
		on("/api/user/friends/status", call -> {
			User user = call.me();
			ProcessApplicationReq req = call.body(ProcessApplicationReq.class);
			FriendNotice notice = null;
			for (FriendNotice one : friendNotices) {
				if (one.id == req.getMessageId() && one.to == user.id) {
					notice = one;
				}
			}
			if (notice == null) {
				throw new Fail(Fail.NOT_FOUND, "没有这条好友申请");
			}
			if (notice.status != 1) {
				throw new Fail(Fail.BAD_REQUEST, "该申请已处理");
			}
			if (req.getStatus() != 2 && req.getStatus() != 3) {
				throw new Fail(Fail.BAD_REQUEST, "处理状态不正确");
			}
			notice.status = req.getStatus();
			notice.read = true;
			ProcessApplicationResp resp = new ProcessApplicationResp();
			User friend = users.get(notice.from);
			if (notice.status == 3 && friend != null) {
				befriend(user, friend);
				notice(friend.id, user, user.trueName + "同意了你的好友申请，给Ta写个印象吧", 8, user.id);
				resp.setFriendsId(String.valueOf(friend.id));
			}
			return resp;
		});
		on("/api/user/friends/notice", call -> {
			User user = call.me();
			NoticeReq req = call.body(NoticeReq.class);
			List<NoticeResp> list = new ArrayList<NoticeResp>();
			for (FriendNotice notice : page(mine(user), req.getPageNum(), req.getLimitSize())) {
				User from = users.get(notice.from);
				NoticeResp resp = new NoticeResp();
				resp.setId(notice.id);
				resp.setAvatar(from == null ? "" : from.avatar);
				resp.setTrueName(from == null ? "" : from.trueName);
				resp.setContent(notice.content);
				resp.setType("1");
				resp.setNoticeStatus(String.valueOf(notice.status));
				notice.read = true;
				list.add(resp);
			}
			return list;
		});
		on("/api/user/friends/noticestatus", call -> {
			User user = call.me();
			int id = call.body(NoticestatusReq.class).getId();
			for (FriendNotice notice : mine(user)) {
				if (notice.id == id) {
					notice.read = true;
					return null;
				}
			}
			throw new Fail(Fail.NOT_FOUND, "没有这条通知");
		});
		on("/api/user/friends/getnum", call -> {
			int count = 0;
			for (FriendNotice notice : mine(call.me())) {
				count += notice.read ? 0 : 1;
			}
			UnreadMsgCountResp resp = new UnreadMsgCountResp();
			resp.setCount(count);
			return resp;
		});
		on("/api/user/friends/num", call -> {
			User me = call.me();
			int id = call.body(GetAmountReq.class).getUserId();
			User user = id == 0 ? me : found(id);
			GetAmountResp resp = new GetAmountResp();
			resp.setCount_I(ring(user, 1).size());
			resp.setCount_II(ring(user, 2).size());
			resp.setCount_III(ring(user, 3).size());
			resp.setCount(resp.getCount_I() + resp.getCount_II() + resp.getCount_III());
			return resp;
		});
		on("/api/user/friends/list", call -> {
			User me = call.me();
			ManageListReq req = call.body(ManageListReq.class);
			return people(req.getUserId() == 0 ? me : found(req.getUserId()), req.getType(), req.getName(),
					req.getPageNum(), req.getLimitSize());
		});
		on("/api/user/friends/Search", call -> {
			User me = call.me();
			SearchReq req = call.body(SearchReq.class);
			return people(req.getUserId() == 0 ? me : found(req.getUserId()), req.getType(), req.getName(),
					req.getPageNum(), req.getLimitSize());
		});
		on("/api/user/friends/common", call -> {
			User user = call.me();
			CommonFriendMsgListReq req = call.body(CommonFriendMsgListReq.class);
			User other = found(req.getUserId());
			int degree = req.getType() > 0 ? req.getType() : degree(user.id, other.id);
			List<CommonFriendMsgListResp> list = new ArrayList<CommonFriendMsgListResp>();
			for (User link : links(user, other, degree)) {
				CommonFriendMsgListResp resp = new CommonFriendMsgListResp();
				resp.setUserId(String.valueOf(link.id));
				resp.setAvatar(link.avatar);
				resp.setTrueName(link.trueName);
				resp.setSex(String.valueOf(link.sex));
				resp.setUserStatus(link.userStatus);
				list.add(resp);
			}
			return list;
		});
	}

	private void messages() {
		on("/api/user/account/getnum", call -> {
			User user = call.me();
			int count = 0;
			for (AccountNotice notice : accountNotices) {
				count += notice.userId == user.id && !notice.read ? 1 : 0;
			}
			UnreadMsgResp resp = new UnreadMsgResp();
			resp.setCount(count);
			return resp;
		});
		on("/api/user/account/notice", call -> {
			User user = call.me();
			me.velsalor.protocol.vo.user.account.NoticeReq req = call.body(me.velsalor.protocol.vo.user.account.NoticeReq.class);
			List<AccountNotice> mine = new ArrayList<AccountNotice>();
			for (AccountNotice notice : accountNotices) {
				if (notice.userId == user.id) {
					mine.add(0, notice);
				}
			}
			List<me.velsalor.protocol.vo.user.account.NoticeResp> list = new ArrayList<me.velsalor.protocol.vo.user.account.NoticeResp>();
			for (AccountNotice notice : page(mine, req.getPageNum(), req.getLimitSize())) {
				User from = users.get(notice.from);
				me.velsalor.protocol.vo.user.account.NoticeResp resp = new me.velsalor.protocol.vo.user.account.NoticeResp();
				resp.setAvatar(from == null ? "" : from.avatar);
				resp.setTrueName(from == null ? "朋友家" : from.trueName);
				resp.setContent(notice.content);
				resp.setAddDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(notice.time)));
				resp.setUrl(notice.url);
				resp.setLinkId(notice.linkId);
				notice.read = true;
				list.add(resp);
			}
			return list;
		});
		on("/api/basic/chatMsg/list.do", call -> {
			User user = call.me();
			ChatMsgListReq req = call.body(ChatMsgListReq.class);
			List<ChatMsgData> list = new ArrayList<ChatMsgData>();
			for (Relay.Msg msg : page(server.relay.latest(user.id), req.getPage(), req.getPageSize())) {
				User from = users.get(msg.from);
				User to = users.get(msg.to);
				ChatMsgData data = new ChatMsgData();
				data.setFromUserId(msg.from);
				data.setFromUserName(from == null ? "" : from.trueName);
				data.setFromUserAvatar(from == null ? "" : from.avatar);
				data.setToUserId(msg.to);
				data.setToUserName(to == null ? "" : to.trueName);
				data.setToUserAvatar(to == null ? "" : to.avatar);
				data.setContent(msg.content);
				data.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(msg.sentTime)));
				list.add(data);
			}
			ChatMsgListResp resp = new ChatMsgListResp();
			resp.setChatMsgList(list);
			return resp;
		});
		on("/api/basic/chatMsg/del.do", call -> {
			User user = call.me();
			server.relay.clear(user.id, found(call.body(ChatMsgDelReq.class).getUserId()).id);
			return null;
		});
		on("/api/basic/chatMsg/notify.do", call -> {
			User user = call.me();
			ChatMsgNotifyReq req = call.body(ChatMsgNotifyReq.class);
			if (req.getFromUserId() != user.id) {
				throw new Fail(Fail.BAD_REQUEST, "只能通知自己发出的消息");
			}
			User to = found(req.getToUserId());
			// No SMS or push gateway: the notification the receiver would get goes to the log.
			Server.log("notify " + to.phone + ": " + user.trueName + ": " + text(req.getContent()));
			return null;
		});
	}

	private void basics() {
		on("/api/basic/img/upload.do", call -> {
			ImageUploadReq req = call.body(ImageUploadReq.class);
			byte[] image = call.file("file");
			if (image == null || image.length == 0) {
				throw new Fail(Fail.BAD_REQUEST, "没有收到图片");
			}
			ImageUploadResp resp = new ImageUploadResp();
			resp.setImgName(req.getImgName());
			resp.setImgUrl(server.relay.keep(image));
			return resp;
		});
		on("/api/client/version/chk.do", call -> {
			String latest = System.getProperty("friendsplus.version", CLIENT_VERSION);
			ClientVersionCheckResp resp = new ClientVersionCheckResp();
			if (compare(latest, CLIENT_VERSION) > 0) {
				VersionInfoData info = new VersionInfoData();
				info.setVersionName(latest);
				info.setUpdateStyle(Integer.getInteger("friendsplus.version.style", 1));
				info.setChangeLog(System.getProperty("friendsplus.version.log", "朋友家 " + latest + " 已发布"));
				info.setDownloadUrl(Server.base() + "/apk/friends-" + latest + ".apk");
				resp.setVersionInfo(info);
			}
			return resp;
		});
		on("/api/settings/commentary/get.do", call -> {
			SettingsCommentaryGetResp resp = new SettingsCommentaryGetResp();
			resp.setCommentary(System.getProperty("friendsplus.commentary", "住进朋友家，像回到自己家"));
			return resp;
		});
	}

	// ---------------------------------------------------------------- helpers

	private User create(String phone) {
		User user = new User(++lastUserId);
		user.phone = phone;
		do {
			user.inviteCode = 100000 + random.nextInt(900000);
		} while (user.inviteCode == NO_INVITATION || byInviteCode(user.inviteCode) != 0);
		users.put(user.id, user);
		Server.log("user " + user.id + " made for " + phone + ", invitation code " + user.inviteCode);
		return user;
	}

	private LoginResp login(User user) {
		String key = UUID.randomUUID().toString().replace("-", "");
		sessions.put(key, user);
		LoginResp resp = new LoginResp();
		resp.setUserId(user.id);
		resp.setSessionKey(key);
		return resp;
	}

	private void befriend(User one, User other) {
		if (one != null && other != null && one != other) {
			one.friends.add(other.id);
			other.friends.add(one.id);
		}
	}

	private User found(int id) throws Fail {
		User user = users.get(id);
		if (user == null) {
			throw new Fail(Fail.NOT_FOUND, "用户不存在");
		}
		return user;
	}

	private User byPhone(String phone) {
		for (User user : users.values()) {
			if (user.phone.equals(phone)) {
				return user;
			}
		}
		return null;
	}

	private User byUnionId(String unionId) {
		for (User user : users.values()) {
			if (user.unionId.equals(unionId)) {
				return user;
			}
		}
		return null;
	}

	/** The id of the user with this invitation code, or 0. */
	private int byInviteCode(int code) {
		for (User user : users.values()) {
			if (user.inviteCode == code) {
				return user.id;
			}
		}
		return 0;
	}

	/** The inviter of an invitation code: 0 for none (the app's 888888 or no code), a Fail for an unknown one. */
	private int inviter(int code) throws Fail {
		if (code == 0 || code == NO_INVITATION) {
			return 0;
		}
		int inviter = byInviteCode(code);
		if (inviter == 0) {
			throw new Fail(Fail.BAD_REQUEST, "Code Is Error");
		}
		return inviter;
	}

	private String phone(String phone) throws Fail {
		if (phone == null || !phone.matches("1\\d{10}")) {
			throw new Fail(Fail.BAD_REQUEST, "手机号码不正确");
		}
		return phone;
	}

	/** Checks code against the last phone code of this type sent to phone (the step that completes removes it). */
	private void checkCode(int type, String phone, int code, int failCode) throws Fail {
		Integer sent = codes.get(type + ":" + phone);
		if (sent == null || sent != code) {
			throw new Fail(failCode, "验证码校验失败");
		}
	}

	private String password(String password, String repeat) throws Fail {
		if (password == null || !password.matches("[0-9A-Za-z]{6,15}")) {
			throw new Fail(Fail.BAD_REQUEST, "请输入6-15位长度的数字或字母密码");
		}
		if (!password.equals(repeat)) {
			throw new Fail(Fail.BAD_REQUEST, "两次输入的密码不一致");
		}
		return password;
	}

	/** The users exactly degree steps from user, in the order they were reached. */
	private List<User> ring(User user, int degree) {
		List<User> ring = new ArrayList<User>();
		for (User other : users.values()) {
			if (degree(user.id, other.id) == degree) {
				ring.add(other);
			}
		}
		return ring;
	}

	/** user's friends through whom other is reached at this degree: the mutual friends for 1 and 2, the friends of a friend's friend for 3. */
	private List<User> links(User user, User other, int degree) {
		List<User> links = new ArrayList<User>();
		for (int id : user.friends) {
			if (id != other.id && degree(id, other.id) == Math.max(1, degree - 1)) {
				links.add(users.get(id));
			}
		}
		return links;
	}

	/** The friends of user at a degree whose name or phone holds name, a page of them, with who links them. */
	private List<ManageListResp> people(User user, int degree, String name, int pageNum, int limitSize) {
		List<User> found = new ArrayList<User>();
		for (User other : ring(user, degree)) {
			if (name == null || name.isEmpty() || other.trueName.contains(name) || other.phone.contains(name)) {
				found.add(other);
			}
		}
		List<ManageListResp> list = new ArrayList<ManageListResp>();
		for (User other : page(found, pageNum, limitSize)) {
			List<User> links = links(user, other, degree);
			CommonFriendsData common = new CommonFriendsData();
			common.setFriendName(links.isEmpty() ? "" : links.get(0).trueName);
			common.setCount(links.size());
			ManageListResp resp = new ManageListResp();
			resp.setAvatar(other.avatar);
			resp.setCount(links.size());
			resp.setCommonFriends(common);
			resp.setCommonFriendId(links.isEmpty() ? 0 : links.get(0).id);
			resp.setFriendUid(String.valueOf(other.id));
			resp.setUserName(other.trueName);
			list.add(resp);
		}
		return list;
	}

	/** The friend requests sent to user, newest first. */
	private List<FriendNotice> mine(User user) {
		List<FriendNotice> mine = new ArrayList<FriendNotice>();
		for (FriendNotice notice : friendNotices) {
			if (notice.to == user.id) {
				mine.add(0, notice);
			}
		}
		return mine;
	}

	/** Page pageNum (from 1) of limitSize items; all of them when limitSize is 0 or less. */
	static <T> List<T> page(List<T> all, int pageNum, int limitSize) {
		if (limitSize <= 0) {
			return all;
		}
		int from = Math.max(0, pageNum - 1) * limitSize;
		return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + limitSize));
	}

	private static String text(String text) {
		return text == null ? "" : text;
	}

	private static int number(String text) {
		try {
			return Integer.parseInt(text(text).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static <T> T json(String json, java.lang.reflect.Type type) throws Fail {
		try {
			T value = Server.GSON.fromJson(json, type);
			if (value == null) {
				throw new Fail(Fail.BAD_REQUEST, "资料格式不正确");
			}
			return value;
		} catch (JsonSyntaxException e) {
			throw new Fail(Fail.BAD_REQUEST, "资料格式不正确");
		}
	}

	/** Compares two versions such as "2.7.2" part by part. */
	static int compare(String one, String other) {
		String[] a = one.split("\\.");
		String[] b = other.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? number(a[i]) : 0;
			int y = i < b.length ? number(b[i]) : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}
}
