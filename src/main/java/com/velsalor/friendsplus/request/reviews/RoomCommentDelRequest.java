/*
 * Deletes one comment by id and reports the outcome as the Boolean from isSuccess on the raw
 * reply. The request starts from the constructor once the id is stored.
 */
package com.velsalor.friendsplus.request.reviews;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.comment.RoomCommentDelReq;

import org.json.JSONException;

/**
 * 删除评论
 * 
 */
public class RoomCommentDelRequest extends BaseRequest<Boolean>
{

    private int commentId;

    public RoomCommentDelRequest(OnParseObserver<? super Boolean> observery,
            OnFailSessionObserver failSessionObserver, int commentId)
    {
        registerParserObserver(observery);
        registerFailObserver(failSessionObserver);
        this.commentId = commentId;
        startRequest();
    }

    @Override
    protected Object addParams()
    {
        RoomCommentDelReq req = new RoomCommentDelReq();
        req.setCommentId(commentId);
        return req;
    }

    @Override
    protected Boolean parseGsonBody(String data) throws JSONException
    {
        // Only the success flag from isSuccess is kept, and any other data in the reply is
        // dropped.
        return isSuccess(data);
    }

    @Override
    public String getApi()
    {
        return "/api/room/comment/del.do";
    }

    public static final int HASH_CODE = 1768395784;
}
