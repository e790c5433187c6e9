/*
 * Posts one order number to the postwx endpoint and parses the reply into BaseVo<PostWxResp>. The
 * constructor registers the fail observer and then the parse observer, stores the order number and
 * starts the request at once. addParams wraps the number in a PostWxReq, and parseGsonBody
 * deserializes the body through a TypeToken.
 */
package com.velsalor.friendsplus.request.pay;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.orders.PostWxReq;
import me.velsalor.protocol.vo.room.orders.PostWxResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class PostWxRequest extends BaseRequest<BaseVo<PostWxResp>>
{

    public static final int HASH_CODE = 743610254;

    private String ordersNum;

    public PostWxRequest(OnParseObserver<? super BaseVo<PostWxResp>> observery,
            OnFailSessionObserver failSessionObserver, String ordersNum)
    {
        registerFailObserver(failSessionObserver);
        registerParserObserver(observery);
        // The order number is assigned before startRequest, so the body built by addParams carries
        // it. A null or empty number is passed on without a check.
        this.ordersNum = ordersNum;
        startRequest();
    }

    @Override
    protected Object addParams()
    {
        PostWxReq req = new PostWxReq();
        req.setOrdersNum(ordersNum);
        return req;
    }

    @Override
    protected BaseVo<PostWxResp> parseGsonBody(String data) throws JSONException
    {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseVo<PostWxResp>>()
        {
        }.getType();
        return gson.fromJson(data, type);
    }

    @Override
    public String getApi()
    {
        return "/api/room/orders/postwx";
    }

}
