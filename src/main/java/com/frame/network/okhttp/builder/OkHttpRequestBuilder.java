/*
 * Holds the shared state of the fluent builders (url, tag, headers, params), each null until set.
 * build turns that state into a RequestCall.
 */
package com.frame.network.okhttp.builder;

import com.frame.network.okhttp.request.RequestCall;

import java.util.Map;

/**
 * 请求构建的基类: 地址, tag, 参数和请求头
 */
public abstract class OkHttpRequestBuilder {

    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public abstract RequestCall build();
}
