/*
 * Deletes one room draft by id. The constructor registers the observers, stores Id and sends at
 * once. addParams wraps Id in a RoomDraftDelReq, and the reply is reduced to a Boolean by the
 * inherited isSuccess check.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.draft.RoomDraftDelReq;

import org.json.JSONException;

public class DraftDeleteRequest extends BaseRequest<Boolean> {


    public static final int HASH_CODE = 625950307;

    private int Id;

    public DraftDeleteRequest(OnParseObserver<? super Boolean> onParseObserver, OnFailSessionObserver onFailObserver, int Id) {
        registerFailObserver(onFailObserver);
        registerParserObserver(onParseObserver);
        this.Id = Id;
        startRequest();
    }

    @Override
    protected Object addParams() {
        RoomDraftDelReq roomDraftDelReq = new RoomDraftDelReq();
        roomDraftDelReq.setId(Id);
        return roomDraftDelReq;
    }

    @Override
    protected Boolean parseGsonBody(String result) throws JSONException {
        // Nothing from the reply body beyond the isSuccess result reaches the parse observer.
        return isSuccess(result);
    }

    @Override
    public String getApi() {
        return "/api/room/draft/del.do";
    }
}
