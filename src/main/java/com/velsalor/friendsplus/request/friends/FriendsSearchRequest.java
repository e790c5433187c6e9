/*
 * Searches a user's friends by name. Unlike the other list requests, the constructor only stores
 * userId and type and sends nothing. startRequest(String) sets the name, raises limitSize to 100
 * and then sends. addParams packs name, pageNum, limitSize, type and userId into a SearchReq, and
 * parseGsonBody decodes the reply as a BaseListVo of ManageListResp.
 */
package com.velsalor.friendsplus.request.friends;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.user.friends.ManageListResp;
import me.velsalor.protocol.vo.user.friends.SearchReq;

import org.json.JSONException;

import java.lang.reflect.Type;

public class FriendsSearchRequest extends BaseListRequest<BaseListVo<ManageListResp>> {

    public static final int HASH_CODE = -1687876526;

    private int userId;
    private int type;
    private String name;

    public FriendsSearchRequest(OnFailSessionObserver onFail, OnParseObserver<? super BaseListVo<ManageListResp>> onParse, int userId, int type) {
        super(onFail, onParse, 1, 20, 1);
        this.userId = userId;
        this.type = type;
    }


    /**
     * limitSize stays at 100 for every later send, because nothing sets it back. pageNum is left
     * at whatever value it already holds.
     */
    public void startRequest(String name) {
        this.name = name;
        limitSize = 100;
        startRequest();
    }

    @Override
    protected Object addParams() {
        SearchReq req = new SearchReq();
        req.setLimitSize(limitSize);
        req.setName(name);
        req.setPageNum(pageNum);
        req.setType(type);
        req.setUserId(userId);
        return req;
    }

    @Override
    protected BaseListVo<ManageListResp> parseGsonBody(String result) throws JSONException {
        BaseListVo<ManageListResp> baseListVo;

        // The TypeToken gives Gson the full BaseListVo<ManageListResp> type, so the list items
        // come out as ManageListResp.
        Type type = new TypeToken<BaseListVo<ManageListResp>>() {
        }.getType();
        Gson gson = new Gson();
        baseListVo = gson.fromJson(result, type);
        return baseListVo;
    }

    @Override
    public String getApi() {
        return "/api/user/friends/Search";
    }

    public String getName() {
        return name;
    }

    /**
     * Only stores the name. Nothing is sent until startRequest(String) is called, and that call
     * overwrites this value with its own argument.
     */
    public void setName(String name) {
        this.name = name;
    }
}
