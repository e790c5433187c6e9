package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.friends.AddReq;

import org.json.JSONException;

/**
 * 添加好友（发送好友申请）
 */
public class FriendsAddRequest extends BaseRequest<Boolean> {

    private int friendsId;
    private String content;

    /**
     * friendsId is the user asked, content the verification message shown in their notice.
     */
    public FriendsAddRequest(OnParseObserver<? super Boolean> onParseObserver,
                             OnFailSessionObserver onFailSessionObserver, int friendsId, String content) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        this.friendsId = friendsId;
        this.content = content;
        startRequest();
    }

    @Override
    protected Object addParams() {
        AddReq addReq = new AddReq();
        addReq.setFriendsId(friendsId);
        addReq.setContent(content);
        return addReq;
    }

    @Override
    protected Boolean parseGsonBody(String result) throws JSONException {
        return isSuccess(result);
    }

    @Override
    public String getApi() {
        return "/api/user/friends/add";
    }

}
