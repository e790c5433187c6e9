/*
 * Sends a notice id to the notice-status endpoint and reports the outcome as a Boolean. The
 * constructor registers the observers, stores the id and sends at once. addParams wraps the id in
 * a NoticestatusReq.
 */
package com.velsalor.friendsplus.request.friends;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.friends.NoticestatusReq;

import org.json.JSONException;

public class NoticeStatusRequest extends BaseRequest<Boolean> {
    private int id;

    public NoticeStatusRequest(OnParseObserver<? super Boolean> onParseObserver, OnFailSessionObserver onFailObserver, int id) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailObserver);
        this.id = id;
        startRequest();
    }

    @Override
    protected Object addParams() {
        NoticestatusReq noticestatusReq = new NoticestatusReq();
        noticestatusReq.setId(id);
        return noticestatusReq;
    }

    @Override
    protected Boolean parseGsonBody(String result) throws JSONException {
        // The reply body is not decoded into an object. The parse observer receives only the value
        // that the inherited isSuccess check returns for the raw text.
        return isSuccess(result);
    }

    @Override
    public String getApi() {
        return "/api/user/friends/noticestatus";
    }
}
