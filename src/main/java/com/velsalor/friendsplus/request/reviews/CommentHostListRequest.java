/*
 * Fetches one page of comments tied to a host user and parses it into
 * BaseListVo<CommentHostListResp>. While parsing, it also stores the number of returned items on
 * the application instance. The constructor gives BaseListRequest the fixed paging values 1, 10,
 * 1, saves the user id and starts the request. addParams sends the inherited pageNum and limitSize
 * with the id.
 */
package com.velsalor.friendsplus.request.reviews;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.room.comment.CommentHostListReq;
import me.velsalor.protocol.vo.room.comment.CommentHostListResp;

import org.json.JSONException;

import java.lang.reflect.Type;

/**
 * 获取 房东的评论列表
 * 
 */
public class CommentHostListRequest extends BaseListRequest<BaseListVo<CommentHostListResp>>
{

    private int userId;

    public CommentHostListRequest(OnFailSessionObserver failSessionObserver,
            OnParseObserver<? super BaseListVo<CommentHostListResp>> parserObserver, int userId)
    {
        super(failSessionObserver, parserObserver, 1, 10, 1);
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams()
    {
        CommentHostListReq req = new CommentHostListReq();
        req.setPage(pageNum);
        req.setPageSize(limitSize);
        req.setUserId(userId);
        return req;
    }

    @Override
    protected BaseListVo<CommentHostListResp> parseGsonBody(String data) throws JSONException
    {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseListVo<CommentHostListResp>>()
        {
        }.getType();
        BaseListVo<CommentHostListResp> vo = gson.fromJson(data, type);
        // Only the length of this response's data list is stored, not a total across pages. When
        // Gson yields null for an empty body, 0 is recorded.
        FriendApplication.getInstance().setCommentHost((vo == null ? 0 : vo.getData().size()));
        return vo;
    }

    @Override
    public String getApi()
    {
        return "/api/room/comment/getHostList.do";
    }

    public static final int HASH_CODE = -688410358;
}
