/*
 * Requests a comment list for either a room or a user. Both cases share one RemarkListReq that
 * always carries both ids, the show type and the inherited orderby, limitSize and pageNum. Unlike
 * most requests here, the constructor only fixes the paging values 1, 20, 1 and the show type
 * without starting anything. The caller picks startHousing or startReviews, and each sets its own
 * id and then calls startRequest.
 */
package com.velsalor.friendsplus.request.reviews;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.room.comment.RemarkListReq;
import me.velsalor.protocol.vo.room.comment.RemarkListResp;

import org.json.JSONException;

import java.lang.reflect.Type;

/**
 * 评论列表
 * 
 */
public class RemarkListRequest extends BaseListRequest<BaseVo<RemarkListResp>>
{

    private int userId;

    private int showType;

    private int roomId;

    public RemarkListRequest(OnFailSessionObserver failSessionObserver,
            OnParseObserver<? super BaseVo<RemarkListResp>> parserObserver, int showType)
    {
        super(failSessionObserver, parserObserver, 1, 20, 1);
        this.showType = showType;
    }

    /**
     * Only roomId is set here. userId keeps its earlier value, which is 0 on a fresh instance, and
     * is still sent.
     */
    public void startHousing(int roomId)
    {
        this.roomId = roomId;
        startRequest();
    }

    /**
     * Works like startHousing but sets userId. A roomId from an earlier call is not cleared, so
     * using one instance for both kinds of list sends both ids.
     */
    public void startReviews(int userId)
    {
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams()
    {
        RemarkListReq req = new RemarkListReq();
        req.setUserId(userId);
        req.setOrderby(orderby);
        req.setLimitSize(limitSize);
        req.setPageNum(pageNum);
        req.setShowType(showType);
        req.setRoomId(roomId);
        return req;
    }

    @Override
    protected BaseVo<RemarkListResp> parseGsonBody(String data) throws JSONException
    {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseVo<RemarkListResp>>()
        {
        }.getType();
        BaseVo<RemarkListResp> vo = gson.fromJson(data, type);
        return vo;
    }

    @Override
    public String getApi()
    {
        return "/api/room/comment/list";
    }

    public static final int HASH_CODE = -782860207;
}
