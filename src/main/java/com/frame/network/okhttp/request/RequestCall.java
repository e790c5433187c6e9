/*
 * Holds a built okhttp Request and runs it asynchronously on the shared OkHttpClient.
 */
package com.frame.network.okhttp.request;

import com.frame.network.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Request;

/**
 * 构建好的请求, 交给共用的OkHttpClient执行
 */
public class RequestCall {

    private Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * 异步执行, 结果在okhttp的线程回调
     */
    public void enqueue(Callback callback) throws IOException {
        // Each call makes a new Call, so the same request may be enqueued more than once.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(callback);
    }
}
