/*
 * Holds the outcome of a request: a success flag, the raw response text and the parsed result. All
 * three are set once in the constructor and only read afterwards.
 */
package com.frame.network.bean;

/**
 * 请求的返回: 是否成功, 原始信息, 解析结果
 */
public class Response<T> {

    private boolean isSuccessful;
    private String responseInfo;
    private T result;

    public Response(boolean isSuccessful, String responseInfo, T result) {
        this.isSuccessful = isSuccessful;
        this.responseInfo = responseInfo;
        this.result = result;
    }

    public boolean getIsSuccessful() {
        return isSuccessful;
    }

    public String getResponseInfo() {
        return responseInfo;
    }

    public T getResult() {
        return result;
    }
}
