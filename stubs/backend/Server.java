package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server (the JDK's httpserver) that answers
 * every path the app's request classes post to, computing each answer from an in-memory store filled by what was
 * posted before. It listens on the port of the setting "friendsplus.server" (a Java system property, default
 * http://localhost:18080), the same setting the app's ServiceApi and the chat stand-in read.
 * Start it alone with main() (README), or in-process with Server.start() in a test.
 *
 * Each reply is JSON: {"Code":200,"Message":"成功","Data":...}; a failure carries its code and message.
 */
public class Server {

	public static final String SETTING = "friendsplus.server";
	public static final String DEFAULT = "http://localhost:18080";
	static final Gson GSON = new Gson();

	/** One path's answer: the Data of a success, or a Fail. */
	public interface Route {
		Object answer(Call call) throws Fail;
	}

	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final Set<String> flat = new HashSet<String>();
	private HttpServer http;

	public final Users users = new Users(this);
	public final Rooms rooms = new Rooms(this);
	public final Relay relay = new Relay(this);

	public static String base() {
		String base = System.getProperty(SETTING, DEFAULT);
		return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
	}

	public static void main(String[] args) throws IOException {
		Server server = start();
		System.out.println("backend stand-in listening on " + base());
	}

	public static Server start() throws IOException {
		Server server = new Server();
		server.users.register();
		server.rooms.register();
		server.relay.register();
		URI uri = URI.create(base());
		server.http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.http.createContext("/", server::handle);
		server.http.setExecutor(Executors.newFixedThreadPool(4));
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
		((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
	}

	/** Answers the form POSTs of path with route. */
	public void route(String path, Route route) {
		routes.put(path, route);
	}

	/** Like route, but the answer's fields (a JsonObject) stand at the top of the reply, beside Code and Message "ok" (the chat relay's contract). */
	public void routeFlat(String path, Route route) {
		routes.put(path, route);
		flat.add(path);
	}

	/** Writes what the server does (phone codes among it: there is no SMS gateway) to its log. */
	public static void log(String line) {
		System.out.println("[backend] " + line);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Route route = routes.get(path);
			if (route == null) {
				Object page = relay.page(path, exchange);
				if (page == null) {
					send(exchange, 404, "text/plain", "no such path: " + path);
				}
				return;
			}
			JsonObject reply = new JsonObject();
			try {
				Map<String, byte[]> files = new HashMap<String, byte[]>();
				Object data = route.answer(new Call(this, form(exchange, files), files));
				reply.addProperty("Code", 200);
				reply.addProperty("Message", flat.contains(path) ? "ok" : "成功");
				if (data != null && flat.contains(path)) {
					for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(data).getAsJsonObject().entrySet()) {
						reply.add(field.getKey(), field.getValue());
					}
				} else if (data != null) {
					reply.add("Data", GSON.toJsonTree(data));
				}
			} catch (Fail fail) {
				reply.addProperty("Code", fail.code);
				reply.addProperty("Message", fail.getMessage());
			}
			log(path + " -> " + reply.get("Code"));
			send(exchange, 200, "application/json; charset=utf-8", reply.toString());
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e));
		}
	}

	static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
		send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}

	/** The url-encoded form fields of a POST (and of the query); a multipart POST's files go to files by field name. */
	static Map<String, String> form(HttpExchange exchange, Map<String, byte[]> files) throws IOException {
		Map<String, String> fields = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		byte[] bytes = read(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
			multipart(bytes, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), fields, files);
			bytes = new byte[0];
		}
		String body = new String(bytes, StandardCharsets.UTF_8);
		for (String text : new String[]{query, body}) {
			if (text == null || text.isEmpty()) {
				continue;
			}
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			}
		}
		return fields;
	}

	/** The parts of a multipart/form-data body: text parts to fields, parts with a filename to files. */
	static void multipart(byte[] bytes, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
		String body = new String(bytes, StandardCharsets.ISO_8859_1);
		String dash = "--" + boundary;
		for (int at = body.indexOf(dash); at >= 0; ) {
			int start = at + dash.length() + 2;
			int next = body.indexOf("\r\n" + dash, start);
			int split = body.indexOf("\r\n\r\n", start);
			if (next < 0 || split < 0 || split > next) {
				break;
			}
			String head = body.substring(start, split);
			byte[] value = body.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1);
			String name = attribute(head, "name");
			if (name != null && attribute(head, "filename") != null) {
				files.put(name, value);
			} else if (name != null) {
				fields.put(name, new String(value, StandardCharsets.UTF_8));
			}
			at = next + 2;
		}
	}

	private static String attribute(String head, String name) {
		int at = head.indexOf("; " + name + "=\"");
		return at < 0 ? null : head.substring(at + name.length() + 4, head.indexOf('"', at + name.length() + 4));
	}
}
