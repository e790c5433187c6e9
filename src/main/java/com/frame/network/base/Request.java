/*
 * Runs a request in three stages. preRequest runs synchronously on the caller's thread. doRequest
 * runs on a new daemon thread named after the subclass. Its result is then posted to the main
 * looper for doRequestComplete.
 */
package com.frame.network.base;

import android.os.Handler;
import android.os.Looper;

/**
 * 请求的执行流程: preRequest在调用线程, doRequest在子线程, doRequestComplete回到主线程
 */
public abstract class Request<T> {

    /**
     * 请求前的准备
     */
    protected abstract void preRequest();

    /**
     * 执行请求(子线程)
     */
    protected abstract T doRequest();

    /**
     * 请求结束(主线程)
     */
    protected abstract void doRequestComplete(T result);

    /**
     * 发起请求
     */
    public void startRequest() {
        preRequest();
        // Bound to the main looper, so completion reaches the UI thread whichever thread called
        // startRequest.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // If doRequest throws, the worker thread ends and doRequestComplete is never
                // posted.
                final T result = doRequest();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        doRequestComplete(result);
                    }
                });
            }
        }, getClass().getSimpleName());
        // A request left running does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }
}
