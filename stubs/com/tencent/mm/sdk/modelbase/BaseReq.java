/*
 * Stand-in for the WeChat SDK's request base (com.tencent.mm.sdk.modelbase.BaseReq), which no
 * registry serves. The common type of the requests the app hands to IWXAPI.sendReq; in this
 * stand-in WeChat is absent and no request is ever sent.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** The caller's own id for the request. */
    public String transaction;
}
