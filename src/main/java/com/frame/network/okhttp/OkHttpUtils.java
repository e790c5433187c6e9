/*
 * Lazily creates one OkHttpClient with a 15-second connect timeout and a 30-second read timeout.
 * RequestCall and HttpTool share that client, and post() starts a form-request builder.
 */
package com.frame.network.okhttp;

import com.frame.network.okhttp.builder.PostFormBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * okhttp的入口: 共用一个OkHttpClient
 */
public class OkHttpUtils {

    private static OkHttpUtils mInstance;
    private OkHttpClient mOkHttpClient;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized, so two threads calling it for the first time cannot each create a client.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * post表单请求
     */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
