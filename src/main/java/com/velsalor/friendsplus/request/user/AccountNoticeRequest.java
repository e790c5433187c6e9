package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.user.account.NoticeReq;
import me.velsalor.protocol.vo.user.account.NoticeResp;

import org.json.JSONException;

/**
 * 帐变通知列表
 */
public class AccountNoticeRequest extends BaseListRequest<BaseListVo<NoticeResp>> {

    private int userId;

    /**
     * Asks for the first page at once, as FriendsNoticeRequest does; the list asks for the others
     * through refreshPage and nextPage.
     */
    public AccountNoticeRequest(OnParseObserver<? super BaseListVo<NoticeResp>> onParseObserver,
                                OnFailSessionObserver onFailSessionObserver, int userId) {
        super(onFailSessionObserver, onParseObserver);
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams() {
        NoticeReq noticeReq = new NoticeReq();
        noticeReq.setUserId(userId);
        noticeReq.setPageNum(pageNum);
        noticeReq.setLimitSize(limitSize);
        return noticeReq;
    }

    @Override
    protected BaseListVo<NoticeResp> parseGsonBody(String result) throws JSONException {
        TypeToken<BaseListVo<NoticeResp>> type = new TypeToken<BaseListVo<NoticeResp>>() {};
        return new Gson().fromJson(result, type.getType());
    }

    @Override
    public String getApi() {
        return "/api/user/account/notice";
    }

}
