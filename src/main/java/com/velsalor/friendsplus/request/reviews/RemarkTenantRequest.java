/*
 * Posts a rating and comment about a guest to the comment slave endpoint and reports the outcome
 * as a Boolean. The constructor registers the fail observer first, stores room id, user id,
 * commenter, stars and content, and starts the request immediately. addParams copies these into a
 * RemarkTenantReq, and parseGsonBody returns isSuccess of the raw body instead of a parsed object.
 */
package com.velsalor.friendsplus.request.reviews;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.comment.RemarkTenantReq;

import org.json.JSONException;

/**
 * 对房客评论
 * 
 */
public class RemarkTenantRequest extends BaseRequest<Boolean>
{

    /**
     * 房间id
     */
    private int roomId;

    /**
     * 评论的用户id
     */
    private int userId;

    /**
     * 评论人
     */
    private int who;

    /**
     * 星级
     */
    private int starNum;

    /**
     * 评论内容
     */
    private String content;

    /**
     * The argument order differs from RemarkRoomRequest: here userId comes straight after roomId,
     * and who comes after userId. All fields are filled before startRequest.
     */
    public RemarkTenantRequest(OnParseObserver<? super Boolean> observery,
            OnFailSessionObserver failSessionObserver, int roomId, int userId, int who,
            int starNum, String content)
    {
        registerFailObserver(failSessionObserver);
        registerParserObserver(observery);
        this.roomId = roomId;
        this.userId = userId;
        this.who = who;
        this.starNum = starNum;
        this.content = content;
        startRequest();
    }

    @Override
    protected Object addParams()
    {
        RemarkTenantReq req = new RemarkTenantReq();
        req.setRoomId(roomId);
        req.setUserId(userId);
        req.setWho(who);
        req.setStarNum(starNum);
        req.setContent(content);

        return req;
    }

    @Override
    protected Boolean parseGsonBody(String data) throws JSONException
    {
        return isSuccess(data);
    }

    @Override
    public String getApi()
    {
        return "/api/room/comment/slave";
    }

    public static final int HASH_CODE = -330870075;
}
