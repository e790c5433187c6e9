/*
 * Fetches a page of room audit entries for one user. The observers go to the BaseListRequest
 * constructor, and the user id is stored before the request starts. addParams() combines that id
 * with the inherited orderby, limitSize and pageNum, and parseGsonBody() reads the list reply into
 * a BaseListVo of MeAuditResp.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.user.room.MeAuditReq;
import me.velsalor.protocol.vo.user.room.MeAuditResp;

import org.json.JSONException;

public class RoomMeAuditRequest extends BaseListRequest<BaseListVo<MeAuditResp>> {

    public static final int HASH_CODE = -2023680228;
    private int userId;

    public RoomMeAuditRequest(OnFailSessionObserver onFailSessionObserver,
                              OnParseObserver<? super BaseListVo<MeAuditResp>> onParseObserver, int userId) {
        super(onFailSessionObserver, onParseObserver);
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams() {
        MeAuditReq meAuditReq = new MeAuditReq();
        meAuditReq.setUserId(userId);
        // orderby, limitSize and pageNum are not set in this class; their values when addParams()
        // runs decide which page is requested.
        meAuditReq.setOrderby(orderby);
        meAuditReq.setLimitSize(limitSize);
        meAuditReq.setPageNum(pageNum);
        return meAuditReq;
    }

    @Override
    protected BaseListVo<MeAuditResp> parseGsonBody(String result) throws JSONException {
        TypeToken<BaseListVo<MeAuditResp>> type = new TypeToken<BaseListVo<MeAuditResp>>() {};
        BaseListVo<MeAuditResp> baseListVo = new Gson().fromJson(result, type.getType());
        return baseListVo;
    }

    @Override
    public String getApi() {
        return "/api/user/room/meAudit";
    }
}
