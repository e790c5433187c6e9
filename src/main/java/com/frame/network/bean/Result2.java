/*
 * Holds parsed response data: an error code and message, the request URL and a body. All four are
 * fixed at construction, and the body is read through getBody.
 */
package com.frame.network.bean;

/**
 * 解析后的数据: 头部的code和信息, 请求地址, 以及code为200时的数据体
 */
public class Result2<T> {

    private int errorCode;
    private String errorInfo;
    private String requestUrl;
    private T body;

    public Result2(int errorCode, String errorInfo, String requestUrl, T body) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.requestUrl = requestUrl;
        this.body = body;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public T getBody() {
        return body;
    }
}
