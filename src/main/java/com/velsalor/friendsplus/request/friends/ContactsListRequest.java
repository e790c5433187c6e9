/*
 * Fetches a paged friends list for one user and type, with an optional name filter. The
 * constructor stores userId and type and sends the first request at once. startSearch swaps in a
 * new name and sends again from page 1. On each send, addParams builds a ManageListReq from these
 * fields plus the inherited pageNum and limitSize, and parseGsonBody decodes the reply as a
 * BaseListVo of ManageListResp.
 */
package com.velsalor.friendsplus.request.friends;

import com.frame.futil.StringUtils;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.user.friends.ManageListReq;
import me.velsalor.protocol.vo.user.friends.ManageListResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class ContactsListRequest extends BaseListRequest<BaseListVo<ManageListResp>> {
    private int userId;
    private int type;
    /**
     * Search text kept between sends. Both setName and startSearch replace it, but only
     * startSearch sends a request.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;

    }

    public ContactsListRequest(OnFailSessionObserver onFailObserver, OnParseObserver<? super BaseListVo<ManageListResp>> onParseObserver, int userId, int type) {
        super(onFailObserver, onParseObserver, 1, 20, 1);
        this.userId = userId;
        this.type = type;
        startRequest();
    }

    /**
     * pageNum goes back to 1 so that a new name starts from the first page instead of carrying on
     * from the previous search's page.
     */
    public void startSearch(String name) {
        this.name =name;
        pageNum = 1;
        startRequest();
    }

    @Override
    protected Object addParams() {
        ManageListReq manageListReq = new ManageListReq();
        manageListReq.setUserId(userId);
        manageListReq.setType(type);
        manageListReq.setPageNum(pageNum);
        manageListReq.setLimitSize(limitSize);
        if (!StringUtils.hasContent(name)){
            manageListReq.setName(name);
        }
        return manageListReq
                ;
    }

    @Override
    protected BaseListVo<ManageListResp> parseGsonBody(String result) throws JSONException {
        BaseListVo<ManageListResp> baseListVo;

        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
        // ManageListResp items inside the list instead of untyped maps.
        Type type = new TypeToken<BaseListVo<ManageListResp>>() {
        }.getType();
        Gson gson = new Gson();
        baseListVo = gson.fromJson(result, type);
        return baseListVo;
    }

    @Override
    public String getApi() {
        return "/api/user/friends/list";
    }
}
