/*
 * Asks the server for a notify URL for one order and one payment type, and parses the reply into
 * BaseVo<GetNotifyUrlResp>. The constructor registers the observers, stores the two ids and then
 * starts the request. addParams packs both ids into a GetNotifyUrlReq, and parseGsonBody
 * deserializes the reply with a Gson TypeToken.
 */
package com.velsalor.friendsplus.request.pay;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.orders.GetNotifyUrlReq;
import me.velsalor.protocol.vo.room.orders.GetNotifyUrlResp;

import org.json.JSONException;

import java.lang.reflect.Type;

/**
 * 获取第三方提交的通知的URL
 * 
 */
public class GetNotifyURLRequest extends BaseRequest<BaseVo<GetNotifyUrlResp>>
{

    /**
     * 订单id
     */
    private int ordersId;

    /**
     * 支付方式
     */
    private int payType;

    /**
     * payType comes before ordersId here, the reverse of the order of the setters in addParams, so
     * callers must pass them in this order. Both fields are assigned before startRequest, so they
     * are set whenever addParams builds the body.
     */
    public GetNotifyURLRequest(OnParseObserver<? super BaseVo<GetNotifyUrlResp>> observery,
            OnFailSessionObserver failSessionObserver, int payType, int ordersId)
    {
        registerParserObserver(observery);
        registerFailObserver(failSessionObserver);
        this.ordersId = ordersId;
        this.payType = payType;
        startRequest();
    }

    @Override
    protected Object addParams()
    {
        GetNotifyUrlReq req = new GetNotifyUrlReq();
        req.setOrdersId(ordersId);
        req.setPayType(payType);
        return req;
    }

    @Override
    protected BaseVo<GetNotifyUrlResp> parseGsonBody(String data) throws JSONException
    {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseVo<GetNotifyUrlResp>>()
        {
        }.getType();
        BaseVo<GetNotifyUrlResp> vo = gson.fromJson(data, type);
        return vo;
    }

    @Override
    public String getApi()
    {
        return "/api/room/orders/getNotifyURL";
    }

    public static final int HASH_CODE = -2010580577;
}
