package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.general.ChangeAvatarReq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改头像
 */
public class AvatarRequest extends BaseRequest<String> {

    private String img;

    /**
     * img is the url the image upload returned.
     */
    public AvatarRequest(OnParseObserver<? super String> onParseObserver,
                         OnFailSessionObserver onFailSessionObserver, String img) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        this.img = img;
        startRequest();
    }

    @Override
    protected Object addParams() {
        ChangeAvatarReq changeAvatarReq = new ChangeAvatarReq();
        changeAvatarReq.setImg(img);
        return changeAvatarReq;
    }

    @Override
    protected String parseGsonBody(String result) throws JSONException {
        // The callers compare the Message text with "成功".
        return new JSONObject(result).getString("Message");
    }

    @Override
    public String getApi() {
        return "/api/user/general/avatar";
    }

}
