package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.income.InfoReq;
import me.velsalor.protocol.vo.user.income.InfoResp;

import org.json.JSONException;

/**
 * 我的收益（余额、总收入、本月收入和收入列表）
 */
public class IncomeInfoRequest extends BaseRequest<BaseVo<InfoResp>> {

    private int userId;

    public IncomeInfoRequest(OnParseObserver<? super BaseVo<InfoResp>> onParseObserver,
                             OnFailSessionObserver onFailSessionObserver, int userId) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams() {
        InfoReq infoReq = new InfoReq();
        infoReq.setUserId(userId);
        return infoReq;
    }

    @Override
    protected BaseVo<InfoResp> parseGsonBody(String result) throws JSONException {
        TypeToken<BaseVo<InfoResp>> type = new TypeToken<BaseVo<InfoResp>>() {};
        return new Gson().fromJson(result, type.getType());
    }

    @Override
    public String getApi() {
        return "/api/user/income/info";
    }

}
