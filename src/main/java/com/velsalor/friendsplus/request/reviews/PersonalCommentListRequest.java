/*
 * Loads a page of one user's personal comments into BaseVo<CommentListResp>. The caller's size is
 * passed as the fourth argument to BaseListRequest, while the first and last paging values stay at
 * 1. addParams sends the inherited pageNum and limitSize along with the user id, and parseGsonBody
 * deserializes the reply through a TypeToken.
 */
package com.velsalor.friendsplus.request.reviews;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.room.comment.CommentListResp;
import me.velsalor.protocol.vo.room.comment.PersonalCommentListReq;

import org.json.JSONException;

import java.lang.reflect.Type;

/**
 * 获取用户个人评论列表
 */
public class PersonalCommentListRequest extends BaseListRequest<BaseVo<CommentListResp>>
{

    private int userId;

    public PersonalCommentListRequest(OnFailSessionObserver failSessionObserver,
            OnParseObserver<? super BaseVo<CommentListResp>> parserObserver, int userId, int size)
    {
        // size is not checked here, so zero or negative values reach the base class unchanged.
        // userId is set after super and before startRequest, so the body built by addParams
        // carries it.
        super(failSessionObserver, parserObserver, 1, size, 1);
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams()
    {
        PersonalCommentListReq req = new PersonalCommentListReq();
        req.setPage(pageNum);
        req.setPageSize(limitSize);
        req.setUserId(userId);
        return req;
    }

    @Override
    protected BaseVo<CommentListResp> parseGsonBody(String data) throws JSONException
    {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseVo<CommentListResp>>()
        {
        }.getType();
        BaseVo<CommentListResp> vo = gson.fromJson(data, type);
        return vo;
    }

    @Override
    public String getApi()
    {
        return "/api/user/comment/getPersonalList.do";
    }

    public static final int HASH_CODE = 332812978;
}
