/*
 * Loads a page of comments for one room into BaseVo<CommentListResp>, the same response type the
 * personal comment list uses. The caller's size is the fourth argument to BaseListRequest, with 1
 * on either side. addParams sends the inherited pageNum and limitSize along with the room id.
 */
package com.velsalor.friendsplus.request.reviews;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.room.comment.CommentListResp;
import me.velsalor.protocol.vo.room.comment.RoomCommentListReq;

import org.json.JSONException;

import java.lang.reflect.Type;

/**
 * 获取房源评论列表
 * 
 */
public class RoomCommentListRequest extends BaseListRequest<BaseVo<CommentListResp>>
{

    private int roomId;

    public RoomCommentListRequest(OnFailSessionObserver failSessionObserver,
            OnParseObserver<? super BaseVo<CommentListResp>> parserObservery, int roomId, int size)
    {
        super(failSessionObserver, parserObservery, 1, size, 1);
        this.roomId = roomId;
        startRequest();
    }

    @Override
    protected Object addParams()
    {
        RoomCommentListReq req = new RoomCommentListReq();
        req.setPage(pageNum);
        req.setPageSize(limitSize);
        req.setRoomId(roomId);
        return req;
    }

    @Override
    protected BaseVo<CommentListResp> parseGsonBody(String data) throws JSONException
    {
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic argument for Gson. An empty body yields a null
        // vo, which is returned as is with no count recorded.
        Type type = new TypeToken<BaseVo<CommentListResp>>()
        {
        }.getType();
        BaseVo<CommentListResp> vo = gson.fromJson(data, type);
        return vo;
    }

    @Override
    public String getApi()
    {
        return "/api/room/comment/getList.do";
    }

    public static final int HASH_CODE = 333147277;
}
