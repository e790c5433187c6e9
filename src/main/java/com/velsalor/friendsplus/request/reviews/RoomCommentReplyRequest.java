/*
 * Sends reply text for one comment and parses the server reply into BaseVo<RoomCommentReplyResp>,
 * so the caller gets a response object rather than a Boolean. The constructor registers the
 * observers, stores the comment id and content, then starts the request. addParams builds a
 * RoomCommentReplyReq from the two values, and parseGsonBody deserializes the body through a
 * TypeToken.
 */
package com.velsalor.friendsplus.request.reviews;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.comment.RoomCommentReplyReq;
import me.velsalor.protocol.vo.room.comment.RoomCommentReplyResp;

import org.json.JSONException;

import java.lang.reflect.Type;

/**
 * 评论回复
 */
public class RoomCommentReplyRequest extends BaseRequest<BaseVo<RoomCommentReplyResp>>
{
    /**
     * 评论id
     */
    private int commentId;

    /**
     * 回复内容
     */
    private String content;

    public RoomCommentReplyRequest(OnParseObserver<? super BaseVo<RoomCommentReplyResp>> observery,
            OnFailSessionObserver failSessionObserver, int commentId, String content)
    {
        registerParserObserver(observery);
        registerFailObserver(failSessionObserver);
        this.commentId = commentId;
        this.content = content;
        // commentId and content are assigned before startRequest so the body built by addParams
        // carries them. A null or empty content is forwarded unchanged.
        startRequest();
    }

    @Override
    protected Object addParams()
    {
        RoomCommentReplyReq req = new RoomCommentReplyReq();
        req.setCommentId(commentId);
        req.setContent(content);
        return req;
    }

    @Override
    protected BaseVo<RoomCommentReplyResp> parseGsonBody(String data) throws JSONException
    {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseVo<RoomCommentReplyResp>>()
        {
        }.getType();
        BaseVo<RoomCommentReplyResp> vo = gson.fromJson(data, type);

        return vo;
    }

    @Override
    public String getApi()
    {
        return "/api/room/comment/reply.do";
    }
}
