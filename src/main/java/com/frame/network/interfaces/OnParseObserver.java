/*
 * Receives the parsed body with requestId and callBackData once BaseLoader sees a success code.
 */
package com.frame.network.interfaces;

public interface OnParseObserver<T> {

    void onParseSuccess(
            T bodyClass,
            int requestId,
            Object callBackData);

}
