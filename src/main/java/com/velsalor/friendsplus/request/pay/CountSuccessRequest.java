/*
 * Sends a request with no parameters to the countSuccess endpoint and parses the JSON reply into a
 * BaseVo<CountResp> for the registered parse observer. The constructor registers both observers
 * and starts the request straight away, so the caller only has to create the object.
 */
package com.velsalor.friendsplus.request.pay;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.orders.CountResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class CountSuccessRequest extends BaseRequest<BaseVo<CountResp>>
{

    public CountSuccessRequest(OnParseObserver<? super BaseVo<CountResp>> observery,
            OnFailSessionObserver failSessionObserver)
    {
        registerParserObserver(observery);
        registerFailObserver(failSessionObserver);
        startRequest();
    }

    @Override
    protected Object addParams()
    {
        // Returning null means no request parameter object is supplied for this call.
        return null;
    }

    @Override
    protected BaseVo<CountResp> parseGsonBody(String data) throws JSONException
    {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic argument CountResp, which lets Gson
        // build the nested type. Gson returns null for an empty body.
        Type type = new TypeToken<BaseVo<CountResp>>()
        {
        }.getType();
        BaseVo<CountResp> vo = gson.fromJson(data, type);
        return vo;
    }

    @Override
    public String getApi()
    {
        return "/api/room/orders/countSuccess.do";
    }

}
