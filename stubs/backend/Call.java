package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/** One request to the backend stand-in: its form fields, the JSON of its "data" field and who sent it. */
public class Call {

	final Server server;
	final Map<String, String> form;
	final Map<String, byte[]> files;

	Call(Server server, Map<String, String> form, Map<String, byte[]> files) {
		this.server = server;
		this.form = form;
		this.files = files;
	}

	/** The "data" field read into the app's request class (a me.velsalor.protocol ...Req). */
	public <T> T body(Class<T> type) {
		String data = form.get("data");
		T body = data == null ? null : Server.GSON.fromJson(data, type);
		if (body == null) {
			try {
				return type.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return body;
	}

	/** The "data" field as a JSON object (empty when there is none). */
	public JsonObject json() {
		String data = form.get("data");
		return data == null || data.isEmpty() || !data.trim().startsWith("{") ? new JsonObject()
				: JsonParser.parseString(data).getAsJsonObject();
	}

	public String field(String name) {
		return form.get(name);
	}

	/** The bytes of a file posted as a multipart part, or null. */
	public byte[] file(String name) {
		return files.get(name);
	}

	/** The signed-in user of this call's session_key, or null. */
	public Users.User user() {
		return server.users.bySession(form.get("session_key"));
	}

	/** The signed-in user, or a Fail for a call that needs one. */
	public Users.User me() throws Fail {
		Users.User user = user();
		if (user == null) {
			throw new Fail(Fail.NOT_LOGGED_IN, "请先登录");
		}
		return user;
	}
}
