package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The backend stand-in's chat relay and plain pages. The relay holds the messages of the chat SDK stand-in
 * (io.rong.imlib.RongIMClient, whose top comment is the contract answered here under /im/) for their receivers;
 * a token is the one Users issues for /api/im/basic/token. page() serves GETs: the images uploaded through
 * /api/basic/img/upload.do by the url the upload answered, and a plain HTML page for each web address the app
 * opens (ServiceApi.INDEX_ID_* and the WeChat share pages under /html/wx_share/), and the package of the newer
 * version the version check names (/apk/friends-VERSION.apk).
 */
public class Relay {

	final Server server;

	private final List<Msg> messages = new ArrayList<Msg>();
	private final Map<String, byte[]> images = new HashMap<String, byte[]>();

	/** The pages ServiceApi.INDEX_ID_* open, by path: title and text. */
	private static final Map<String, String[]> PAGES = new LinkedHashMap<String, String[]>();

	static {
		PAGES.put("/html/index_1.html", new String[]{"朋友家使用协议",
				"房源只租给一度、二度和三度好友；房东与房客如实填写资料，按约定入住、付款和点评。"});
		PAGES.put("/html/index_5.html", new String[]{"常见问题",
				"好友度数由共同好友算出；订单在房东接受并付款后生效；提现到支付宝或银行卡。"});
		PAGES.put("/html/index_7.html", new String[]{"房东指南",
				"发布房源，设置价格和日历，接受或拒绝预订，入住后给房客点评。"});
		PAGES.put("/html/index_8.html", new String[]{"房客指南",
				"在朋友的房源中寻找，选择日期和人数申请预订，房东接受后付款，退房后点评。"});
		PAGES.put("/html/index_9.html", new String[]{"了解朋友家",
				"朋友家让你把房间租给朋友和朋友的朋友。"});
	}

	/** One chat message on the relay. */
	static class Msg {
		int id;
		int from;
		int to;
		String content;
		String extra;
		long sentTime;
		boolean read;
		/** The users who cleared this message from their side. */
		final Set<Integer> hiddenFor = new HashSet<Integer>();

		boolean between(int user, int other) {
			return from == user && to == other || from == other && to == user;
		}
	}

	Relay(Server server) {
		this.server = server;
	}

	private void on(String name, final Server.Route route) {
		server.routeFlat("/im/" + name, new Server.Route() {
			@Override
			public Object answer(Call call) throws Fail {
				synchronized (server) {
					return route.answer(call);
				}
			}
		});
	}

	void register() {
		on("connect", call -> {
			int user = user(call);
			JsonObject answer = new JsonObject();
			answer.addProperty("userId", String.valueOf(user));
			answer.addProperty("lastMessageId", messages.size());
			return answer;
		});
		on("send", call -> {
			int user = user(call);
			Msg msg = new Msg();
			msg.id = messages.size() + 1;
			msg.from = user;
			msg.to = target(call);
			msg.content = text(call.field("content"));
			msg.extra = text(call.field("extra"));
			msg.sentTime = System.currentTimeMillis();
			messages.add(msg);
			JsonObject answer = new JsonObject();
			answer.add("message", json(msg));
			return answer;
		});
		on("poll", call -> {
			int user = user(call);
			int after = number(call.field("after"));
			JsonArray list = new JsonArray();
			for (Msg msg : messages) {
				if (msg.id > after && msg.to == user) {
					list.add(json(msg));
				}
			}
			JsonObject answer = new JsonObject();
			answer.add("messages", list);
			return answer;
		});
		on("messages", call -> {
			int user = user(call);
			int other = target(call);
			int count = number(call.field("count"));
			JsonArray list = new JsonArray();
			for (int i = messages.size() - 1; i >= 0 && list.size() < count; i--) {
				Msg msg = messages.get(i);
				if (msg.between(user, other) && !msg.hiddenFor.contains(user)) {
					list.add(json(msg));
				}
			}
			JsonObject answer = new JsonObject();
			answer.add("messages", list);
			return answer;
		});
		on("conversations", call -> {
			int user = user(call);
			JsonArray list = new JsonArray();
			for (Msg latest : latest(user)) {
				int other = latest.from == user ? latest.to : latest.from;
				int unread = 0;
				for (Msg msg : messages) {
					unread += msg.from == other && msg.to == user && !msg.read && !msg.hiddenFor.contains(user) ? 1 : 0;
				}
				JsonObject conversation = new JsonObject();
				conversation.addProperty("targetId", String.valueOf(other));
				conversation.addProperty("unreadCount", unread);
				conversation.add("latestMessage", json(latest));
				list.add(conversation);
			}
			JsonObject answer = new JsonObject();
			answer.add("conversations", list);
			return answer;
		});
		on("clear", call -> {
			clear(user(call), target(call));
			return new JsonObject();
		});
		on("read", call -> {
			int user = user(call);
			String messageId = call.field("message_id");
			int other = messageId == null ? target(call) : 0;
			for (Msg msg : messages) {
				if (msg.to == user && (messageId != null ? msg.id == number(messageId) : msg.from == other)) {
					msg.read = true;
				}
			}
			return new JsonObject();
		});
	}

	/** The newest message of each conversation of user that user has not cleared, newest first. */
	List<Msg> latest(int user) {
		synchronized (server) {
			List<Msg> latest = new ArrayList<Msg>();
			Set<Integer> seen = new HashSet<Integer>();
			for (int i = messages.size() - 1; i >= 0; i--) {
				Msg msg = messages.get(i);
				if ((msg.from == user || msg.to == user) && !msg.hiddenFor.contains(user)
						&& seen.add(msg.from == user ? msg.to : msg.from)) {
					latest.add(msg);
				}
			}
			return latest;
		}
	}

	/** Hides, for user only, every message held now between user and other. */
	void clear(int user, int other) {
		synchronized (server) {
			for (Msg msg : messages) {
				if (msg.between(user, other)) {
					msg.hiddenFor.add(user);
				}
			}
		}
	}

	/** Keeps an uploaded image and answers the url it is served at. */
	String keep(byte[] image) {
		synchronized (server) {
			boolean png = image.length > 3 && (image[0] & 0xff) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
			String path = "/img/" + (images.size() + 1) + (png ? ".png" : ".jpg");
			images.put(path, image);
			return Server.base() + path;
		}
	}

	/** Answers a GET of a page or an uploaded image; null when path is none of them. */
	Object page(String path, HttpExchange exchange) throws IOException {
		byte[] image;
		synchronized (server) {
			image = images.get(path);
		}
		if (image != null) {
			Server.send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", image);
			return path;
		}
		if (path.equals("/apk/friends-" + System.getProperty("friendsplus.version", Users.CLIENT_VERSION) + ".apk")) {
			Server.send(exchange, 200, "application/vnd.android.package-archive", apk(path.substring(5)));
			return path;
		}
		String title;
		String text;
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		if (PAGES.containsKey(path)) {
			title = PAGES.get(path)[0];
			text = PAGES.get(path)[1];
		} else if (path.equals("/html/wx_share/index.html")) {
			Users.User inviter = null;
			for (Users.User user : server.users.all()) {
				if (String.valueOf(user.inviteCode).equals(query.get("code"))) {
					inviter = user;
				}
			}
			title = "邀请你加入朋友家";
			text = inviter == null ? "这个邀请码已失效。"
					: inviter.trueName + "邀请你加入朋友家，注册时填写邀请码 " + inviter.inviteCode + "，你们就是一度好友。";
		} else if (path.equals("/html/wx_share/story/detail.html")) {
			title = "房东故事";
			text = "在朋友家打开故事 " + query.get("storyId") + "，读完整的房东故事。";
		} else if (path.equals("/html/wx_share/room/detail.html")) {
			title = "朋友家的房源";
			text = "在朋友家打开房源 " + query.get("roomId") + "，看看朋友的房间。";
		} else {
			return null;
		}
		Server.send(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
				+ title + "</title></head><body><h1>" + title + "</h1><p>" + escape(text) + "</p></body></html>");
		return path;
	}

	/** A newer version's package: the stand-in has no build of it, so a zip that names the version it stands for. */
	private static byte[] apk(String name) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry("version.txt"));
		zip.write(name.getBytes(StandardCharsets.UTF_8));
		zip.close();
		return bytes.toByteArray();
	}

	private int user(Call call) throws Fail {
		Users.User user = server.users.byImToken(call.field("token"));
		if (user == null) {
			throw new Fail(4010, "token incorrect");
		}
		return user.id;
	}

	private int target(Call call) throws Fail {
		int target = number(call.field("target_id"));
		if (server.users.byId(target) == null) {
			throw new Fail(Fail.NOT_FOUND, "no such user: " + call.field("target_id"));
		}
		return target;
	}

	private static JsonObject json(Msg msg) {
		JsonObject json = new JsonObject();
		json.addProperty("messageId", msg.id);
		json.addProperty("fromUserId", String.valueOf(msg.from));
		json.addProperty("toUserId", String.valueOf(msg.to));
		json.addProperty("content", msg.content);
		json.addProperty("extra", msg.extra);
		json.addProperty("sentTime", msg.sentTime);
		json.addProperty("read", msg.read);
		return json;
	}

	private static Map<String, String> query(String query) throws IOException {
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return fields;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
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
}
