/*
 * Fetches one page of comments tied to a guest user and parses it into
 * BaseListVo<CommentGuestListResp>. While parsing, it also records in the application instance how
 * many items came back. The constructor passes the fixed paging values 1, 10, 1 to
 * BaseListRequest, stores the user id and starts the request. addParams sends the inherited
 * pageNum and limitSize together with that id.
 */
package com.velsalor.friendsplus.request.reviews;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.room.comment.CommentGuestListReq;
import me.velsalor.protocol.vo.room.comment.CommentGuestListResp;

import org.json.JSONException;

import java.lang.reflect.Type;

/**
 * 获取 房客的评论列表
 * 
 */
public class CommentGuestListRequest extends BaseListRequest<BaseListVo<CommentGuestListResp>>
{

    private int userId;

    public CommentGuestListRequest(OnFailSessionObserver failSessionObserver,
            OnParseObserver<? super BaseListVo<CommentGuestListResp>> parserObserver, int userId)
    {
        super(failSessionObserver, parserObserver, 1, 10, 1);
        this.userId = userId;

        startRequest();
    }

    @Override
    protected Object addParams()
    {
        CommentGuestListReq req = new CommentGuestListReq();
        req.setUserId(userId);
        req.setPageSize(limitSize);
        req.setPage(pageNum);
        return req;
    }

    @Override
    protected BaseListVo<CommentGuestListResp> parseGsonBody(String data) throws JSONException
    {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseListVo<CommentGuestListResp>>()
        {
        }.getType();
        BaseListVo<CommentGuestListResp> vo = gson.fromJson(data, type);
        // The stored count is the size of this response's data list only, not a running total. A
        // null vo, which Gson returns for an empty body, records 0.
        FriendApplication.getInstance().setCommentGuest((vo == null ? 0 : vo.getData().size()));
        return vo;
    }

    @Override
    public String getApi()
    {
        return "/api/room/comment/GetGuestList.do";
    }

    public static final int HASH_CODE = -104211592;
}
