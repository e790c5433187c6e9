package backend;

/** A failed answer of the backend stand-in: its Code and Message reach the app. */
public class Fail extends Exception {

	public static final int BAD_REQUEST = 400;
	public static final int NOT_LOGGED_IN = 401;
	public static final int NOT_FOUND = 404;

	final int code;

	public Fail(int code, String message) {
		super(message);
		this.code = code;
	}
}
