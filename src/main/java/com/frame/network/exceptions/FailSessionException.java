/*
 * Checked exception that carries a failure message together with an integer failCode, which
 * callers read through getFailCode.
 */
package com.frame.network.exceptions;

/**
 * 请求失败: 信息为失败的提示, failCode为服务器或网络组件的错误代码
 */
public class FailSessionException extends Exception {

    private int failCode;

    public FailSessionException(String detailMessage, int failCode) {
        super(detailMessage);
        this.failCode = failCode;
    }

    public int getFailCode() {
        return failCode;
    }
}
