package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.impression.PostImpressionReq;

import org.json.JSONException;

/**
 * 写好友印象（或给已有印象+1）
 */
public class ImpressionPostRequest extends BaseRequest<String> {

    private String impressStr;
    private int userId;

    public ImpressionPostRequest(OnParseObserver<? super String> onParseObserver,
                                 OnFailSessionObserver onFailSessionObserver, String impressStr, int userId) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        this.impressStr = impressStr;
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams() {
        PostImpressionReq postImpressionReq = new PostImpressionReq();
        postImpressionReq.setImpressStr(impressStr);
        postImpressionReq.setUserId(userId);
        return postImpressionReq;
    }

    @Override
    protected String parseGsonBody(String result) throws JSONException {
        // The reply carries no body (PostImpressionResp is empty), and this runs only for Code
        // 200, so the impression that was posted is handed back for the callers to show.
        return impressStr;
    }

    @Override
    public String getApi() {
        return "/api/user/impression/post";
    }

}
