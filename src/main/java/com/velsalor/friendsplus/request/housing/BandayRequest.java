/*
 * Sends a room id and a ban day string to the room ban-day endpoint as a BanRentalDateReq. The
 * outcome is reported as a Boolean from the inherited isSuccess check. Both values are fixed when
 * the constructor stores them, just before it sends.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.BanRentalDateReq;

import org.json.JSONException;

public class BandayRequest extends BaseRequest<Boolean> {

    private int roomId;
    /**
     * Passed on exactly as the caller gave it. This class does not check or reformat the string.
     */
    private String banDay;

    public BandayRequest(OnParseObserver<? super Boolean> onParseObserver, OnFailSessionObserver onFailObserver, int rommId, String banDay) {
        registerFailObserver(onFailObserver);
        registerParserObserver(onParseObserver);
        roomId = rommId;
        this.banDay = banDay;
        startRequest();
    }

    @Override
    protected Object addParams() {
        BanRentalDateReq banRentalDateReq = new BanRentalDateReq();
        banRentalDateReq.setRoomId(roomId);
        banRentalDateReq.setBanDay(banDay);
        return banRentalDateReq;
    }

    @Override
    protected Boolean parseGsonBody(String result) throws JSONException {
        // No reply payload is decoded, so callers learn only whether the call succeeded.
        return isSuccess(result);
    }

    @Override
    public String getApi() {
        return "/api/room/do/banday";
    }
}
