/*
 * Drives a Loader subclass against an in-process HttpServer to check three outcomes: a Code 200
 * reply, another code, and no server at all. Each test starts a TestLoader, then waitForReply
 * polls while idling Robolectric's main looper until an observer fills body or failMessage. The
 * callbacks write straight into the test's fields, so the assertions read what the loader
 * delivered. setParams records that the request was built off the main thread, and each observer
 * records that it ran on it.
 */
package com.frame.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.frame.app.FrameApplication;
import com.frame.network.base.Loader;
import com.frame.network.bean.NameValueParams;
import com.frame.network.config.NetworkConfig;
import com.frame.network.config.NetworkEventCode;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The HTTP layer every request rests on: Loader -> BaseLoader -> BaseRequest -> Request with
 * HttpTool, against a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FrameApplication.class)
public class HttpLayerTest {

    private HttpServer server;
    private String domain;

    /** What the observers got, and on which thread. */
    private String body;
    private String failMessage;
    private int failCode;
    /**
     * Set by whichever observer fires; every test asserts it, so results must be handed over
     * through the main looper.
     */
    private boolean observedOnMain;
    /**
     * Set in setParams; only the success test asserts it.
     */
    private boolean requestedOffMain;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS pick a free port, and domain is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes the posted form back as "data".
        server.createContext("/ok", new Reply("{\"Code\":200,\"Message\":\"成功\",\"data\":%s}"));
        // This template has no %s, so String.format returns it unchanged and the posted form is
        // dropped.
        server.createContext("/fail", new Reply("{\"Code\":4009,\"Message\":\"用户不存在\"}"));
        server.start();
        domain = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // stop(0) closes at once without waiting for open exchanges, so each test gets a fresh
        // server.
        server.stop(0);
    }

    @Test
    public void successReachesParseObserverWithBody() throws IOException {
        new TestLoader(domain, "/api/ok").startRequest();
        waitForReply();

        // The echoed form is still URL-encoded, so it is decoded first; URLDecoder turns both +
        // and %20 back into the space in 房间 1.
        assertEquals("name=房间 1", URLDecoder.decode(body, "UTF-8"));
        assertNull(failMessage);
        // True means setParams ran on a worker thread, so building the request did not block the
        // main thread.
        assertTrue(requestedOffMain);
        assertTrue(observedOnMain);
    }

    @Test
    public void otherCodeReachesFailObserverWithServerMessage() {
        new TestLoader(domain, "/api/fail").startRequest();
        waitForReply();

        assertNull(body);
        // The loader gets Code and Message as text from parsingJson; the server's Message must
        // arrive unchanged and 4009 must come back as the int failCode.
        assertEquals("用户不存在", failMessage);
        assertEquals(4009, failCode);
        assertTrue(observedOnMain);
    }

    @Test
    public void unreachableServerReachesFailObserverWithNetworkError() throws IOException {
        int freePort;
        // Binding port 0 and closing the socket yields a port that was free a moment ago, so
        // nothing should be listening when the loader connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        new TestLoader("http://127.0.0.1:" + freePort, "/api/ok").startRequest();
        waitForReply();

        assertNull(body);
        assertEquals(NetworkConfig.getError(NetworkEventCode.NEWWORK_FAILED), failMessage);
        // NEWWORK_FAILED is a String constant, hence parseInt, and NetworkConfig maps it to the
        // message the observer must receive.
        assertEquals(Integer.parseInt(NetworkEventCode.NEWWORK_FAILED), failCode);
        assertTrue(observedOnMain);
    }

    /** Waits for the worker's reply, idling the main looper so the result is handed over. */
    private void waitForReply() {
        // 10 s deadline at 20 ms per pass gives about 500 passes; each pass idles the main looper
        // so results the worker posted there get run.
        long end = System.currentTimeMillis() + 10000;
        while (body == null && failMessage == null && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with a clear message after a timeout instead of letting later assertions run
        // against nulls.
        assertTrue("no reply", body != null || failMessage != null);
    }

    /**
     * Inner, not static, so the callbacks can write the test's fields; it registers itself as both
     * observers before startRequest is called.
     */
    private class TestLoader extends Loader<String> implements OnParseObserver<String>, OnFailSessionObserver {
        private final String domain;
        private final String api;

        TestLoader(String domain, String api) {
            this.domain = domain;
            this.api = api;
            registerParserObserver(this);
            registerFailObserver(this);
        }

        @Override
        protected String[] parsingJson(JSONObject json) {
            // Returns Code then Message as text; optString yields a value even when a key is
            // absent, so this never throws.
            return new String[]{json.optString("Code"), json.optString("Message")};
        }

        @Override
        protected void setParams(List<NameValueParams> params) {
            // Recorded here because setParams runs while the request is being built; the
            // comparison is false on the main thread.
            requestedOffMain = Looper.myLooper() != Looper.getMainLooper();
            params.add(new NameValueParams("name", "房间 1"));
        }

        @Override
        public String getApi() {
            return api;
        }

        @Override
        protected String getDomain() {
            return domain;
        }

        @Override
        protected String parseGsonBody(String data) throws JSONException {
            // Takes the echoed form from the data field; getString throws JSONException when the
            // field is absent rather than returning null.
            return new JSONObject(data).getString("data");
        }

        @Override
        protected String getTag() {
            return null;
        }

        @Override
        protected boolean isNetwork() {
            return true;
        }

        @Override
        public void onParseSuccess(String bodyClass, int requestId, Object callBackData) {
            observedOnMain = Looper.myLooper() == Looper.getMainLooper();
            body = bodyClass;
        }

        @Override
        public void onFailSession(String error, int code, int requestId, Object callBackData) {
            observedOnMain = Looper.myLooper() == Looper.getMainLooper();
            failMessage = error;
            failCode = code;
        }
    }

    /** Answers with the template, the posted form (as a JSON string) in place of %s. */
    private static class Reply implements HttpHandler {
        private final String template;

        Reply(String template) {
            this.template = template;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            ByteArrayOutputStream posted = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buf = new byte[1024];
            // Reads the whole request body in 1 KB chunks until read returns -1, then decodes it
            // as UTF-8.
            for (int n; (n = in.read(buf)) != -1; ) {
                posted.write(buf, 0, n);
            }
            String form = posted.toString("UTF-8");
            // JSONObject.quote wraps and escapes the form, so data stays a valid JSON string even
            // if the form holds quotes or backslashes; name=a becomes "data":"name=a".
            byte[] reply = String.format(template, JSONObject.quote(form)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the count of UTF-8 bytes, not chars, since 房间 takes more bytes than
            // chars; passing 0 here would switch to chunked encoding.
            exchange.sendResponseHeaders(200, reply.length);
            // Closing the response body completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
    }
}
