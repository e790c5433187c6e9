/*
 * Turns a method, url, params, headers and an optional body into an okhttp Request and wraps it in
 * a RequestCall. Params are appended as encoded query parameters and headers are added in map
 * order. The body is the given RequestBody, or else the content text sent as UTF-8 plain text.
 */
package com.frame.network.okhttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 任意方法的请求(HEAD, GET, POST...): 参数拼在地址后面, 请求体为requestBody或文本content
 */
public class OtherRequest {

    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private RequestBody requestBody;
    private String content;
    private String method;
    private String url;
    private Object tag;
    private Map<String, String> params;
    private Map<String, String> headers;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers) {
        this.requestBody = requestBody;
        this.content = content;
        this.method = method;
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
    }

    public RequestCall build() {
        // HttpUrl.get throws IllegalArgumentException for a url it cannot parse, so a bad url
        // fails here while building.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // addHeader keeps any earlier value under the same name instead of replacing it.
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        RequestBody body = requestBody;
        // requestBody takes precedence over content; example: a null requestBody with content "hi"
        // sends a 2-byte text/plain body.
        if (body == null && content != null) {
            body = RequestBody.create(MEDIA_TYPE_PLAIN, content);
        }
        // okhttp's method() throws IllegalArgumentException for POST or PUT with a null body and
        // for GET or HEAD with a body, so method and body must match.
        builder.method(method, body);
        return new RequestCall(builder.build());
    }
}
