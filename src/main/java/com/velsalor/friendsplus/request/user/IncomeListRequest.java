/*
 * Asks the server for a user's income entries. The constructor registers the failure and parse
 * observers, stores the user id and type, then calls startRequest(). addParams() wraps both ints
 * in an IncomeListReq, and parseGsonBody() turns the reply into a BaseListVo of IncomeListResp.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.income.IncomeListReq;
import me.velsalor.protocol.vo.user.income.IncomeListResp;

import org.json.JSONException;

/**
 * 获取收入明细
 */
public class IncomeListRequest extends BaseRequest<BaseListVo<IncomeListResp>> {

    /**
     * Both values are set once by the constructor and are only read in addParams().
     */
    private int userId;
    private int type;

    /**
     * 构造方法
     * IncomeListRequest
     * @param onParseObserver
     * @param onFailSessionObserver
     */
    public IncomeListRequest(OnParseObserver<? super BaseListVo<IncomeListResp>> onParseObserver,
                             OnFailSessionObserver onFailSessionObserver, int userId, int type) {
        registerFailObserver(onFailSessionObserver);
        registerParserObserver(onParseObserver);
        this.userId = userId;
        this.type = type;
        // Runs last, after both fields are assigned, so addParams() never reads them at their
        // default 0.
        startRequest();
    }

    @Override
    protected Object addParams() {
        IncomeListReq incomeListReq = new IncomeListReq();
        incomeListReq.setUserId(userId);
        incomeListReq.setType(type);
        return incomeListReq;
    }

    @Override
    protected BaseListVo<IncomeListResp> parseGsonBody(String result) throws JSONException {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can fill
        // IncomeListResp items rather than untyped maps.
        TypeToken<BaseListVo<IncomeListResp>> type = new TypeToken<BaseListVo<IncomeListResp>>() {};
        BaseListVo<IncomeListResp> entityVo = new Gson().fromJson(result, type.getType());
        return entityVo;
    }

    @Override
    public String getApi() {
        return "/api/user/income/list";
    }

}
