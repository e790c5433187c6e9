/*
 * Receives the failure message and code plus the request's requestId and callBackData from
 * BaseRequest.doRequestComplete.
 */
package com.frame.network.interfaces;

public interface OnFailSessionObserver {

    void onFailSession(
            String error,
            int failCode,
            int requestId,
            Object callBackData);

}
