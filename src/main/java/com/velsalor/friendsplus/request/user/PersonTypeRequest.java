/*
 * Submits one change to the user's profile: an int type selecting what to change and a string
 * holding the new value. The constructor stores both and starts the request. addParams() packs
 * them into a PersonReq, and the reply is reduced to its Message text.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.general.PersonReq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改用户信息
 */
public class PersonTypeRequest extends BaseRequest<String> {

    public static final int HASH_CODE = 925735744;

    /**
     * type goes to setUpdateType and update goes to setUpdateStr; the code gives no meaning to
     * particular type values.
     */
    private int type;
    private String update;

    /**
     * 构造方法
     *
     * @param onParseObserver
     * @param onFailSessionObserver
     */
    public PersonTypeRequest(OnParseObserver<? super String> onParseObserver,
                             OnFailSessionObserver onFailSessionObserver, int type, String update) {
        registerFailObserver(onFailSessionObserver);
        registerParserObserver(onParseObserver);
        this.type = type;
        this.update = update;
        startRequest();
    }

    @Override
    protected Object addParams() {
        PersonReq personReq = new PersonReq();
        personReq.setUpdateStr(update);
        personReq.setUpdateType(type);
        return personReq;
    }

    @Override
    protected String parseGsonBody(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        // getString throws JSONException when the body is not a JSON object or has no Message key;
        // the exception is declared, not caught.
        return jsonObject.getString("Message");
    }

    @Override
    public String getApi() {
        return "/api/user/general/person";
    }

}
