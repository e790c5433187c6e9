/*
 * Adds a comment with content and a star count to an order and reports the outcome as the Boolean
 * from isSuccess on the raw reply. The constructor registers the observers, stores the three
 * values and starts the request at once.
 */
package com.velsalor.friendsplus.request.reviews;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.comment.RoomCommentAddReq;

import org.json.JSONException;

/**
 * 添加新的评论
 * 
 */
public class RoomCommentAddRequest extends BaseRequest<Boolean>
{

    /**
     * 订单id
     */
    private int orderId;

    /**
     * 评论内容
     */
    private String content;

    /**
     * 评星数
     */
    private int starNum;

    /**
     * The target is given by an order id, not a room id. content and starNum are sent exactly as
     * given, with no checks.
     */
    public RoomCommentAddRequest(OnParseObserver<? super Boolean> observery,
            OnFailSessionObserver failSessionObserver, int orderId, String content, int starNum)
    {
        registerParserObserver(observery);
        registerFailObserver(failSessionObserver);
        this.orderId = orderId;
        this.content = content;
        this.starNum = starNum;
        startRequest();
    }

    @Override
    protected Object addParams()
    {
        RoomCommentAddReq req = new RoomCommentAddReq();
        req.setContent(content);
        req.setOrderId(orderId);
        req.setStarNum(starNum);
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
        return "/api/room/comment/add.do";
    }

    public static final int HASH_CODE = -1187157326;
}
