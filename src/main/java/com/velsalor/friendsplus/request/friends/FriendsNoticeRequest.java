/*
 * Loads friend notices for a user one page at a time. The constructor stores userId and sends the
 * first request immediately. addParams then packs userId, together with the inherited pageNum and
 * limitSize, into a NoticeReq. parseGsonBody decodes the reply as a BaseListVo of NoticeResp. No
 * method in this class changes pageNum.
 */
package com.velsalor.friendsplus.request.friends;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.user.friends.NoticeReq;
import me.velsalor.protocol.vo.user.friends.NoticeResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class FriendsNoticeRequest extends BaseListRequest<BaseListVo<NoticeResp>> {
    private int userId;

    public FriendsNoticeRequest(OnFailSessionObserver onFailObserver, OnParseObserver<? super BaseListVo<NoticeResp>> onParseObserver, int userId) {
        super(onFailObserver, onParseObserver, 1, 20, 1);
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams() {
        // pageNum and limitSize are read when the request is built, so each send carries their
        // current values, not the values from construction.
        NoticeReq noticeReq = new NoticeReq();
        noticeReq.setUserId(userId);
        noticeReq.setPageNum(pageNum);
        noticeReq.setLimitSize(limitSize);
        return noticeReq;
    }
    @Override
    protected BaseListVo<NoticeResp> parseGsonBody(String result) throws JSONException {
        BaseListVo<NoticeResp> baseListVo;

        // The TypeToken captures BaseListVo<NoticeResp> so that Gson creates NoticeResp elements
        // for the list.
        Type type = new TypeToken<BaseListVo<NoticeResp>>() {
        }.getType();
        Gson gson = new Gson();
        baseListVo = gson.fromJson(result, type);
        return baseListVo;
    }

    @Override
    public String getApi() {
        return "/api/user/friends/notice";
    }
}
