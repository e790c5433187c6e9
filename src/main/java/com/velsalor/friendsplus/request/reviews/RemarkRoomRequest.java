/*
 * Submits a star rating and a text comment about a room and reports the outcome as a Boolean. The
 * constructor registers the observers, copies all five values and starts the request. addParams
 * maps each value one-to-one onto a RemarkRoomReq. parseGsonBody builds no response object and
 * returns isSuccess of the raw body.
 */
package com.velsalor.friendsplus.request.reviews;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.comment.RemarkRoomReq;

import org.json.JSONException;

/**
 * 对房间评论
 * 
 */
public class RemarkRoomRequest extends BaseRequest<Boolean>
{

    private int roomId;

    /**
     * 评论人
     */
    private int who;

    /**
     * 星级
     */
    private int starNum;

    /**
     * 用户id
     */
    private int userId;

    /**
     * 内容
     */
    private String content;

    public RemarkRoomRequest(OnParseObserver<? super Boolean> observery,
            OnFailSessionObserver failSessionObserver, int roomId, int who, int starNum,
            int userId, String content)
    {
        registerParserObserver(observery);
        registerFailObserver(failSessionObserver);
        this.roomId = roomId;
        this.who = who;
        this.starNum = starNum;
        this.userId = userId;
        this.content = content;
        // Every field is assigned before startRequest. starNum and content are passed on without
        // range or null checks.
        startRequest();
    }

    @Override
    protected Object addParams()
    {
        RemarkRoomReq req = new RemarkRoomReq();
        req.setUserId(userId);
        req.setContent(content);
        req.setRoomId(roomId);
        req.setStarNum(starNum);
        req.setWho(who);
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
        return "/api/room/comment/post";
    }

    public static final int HASH_CODE = -533634700;
}
