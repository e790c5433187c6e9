/*
 * Sends a password reset that the caller builds entirely and reports the reply's Message text. The
 * constructor registers the observers, keeps the given ResetPasswordReq and starts the request.
 * addParams() returns that object unchanged as the body.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.general.ResetPasswordReq;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordRequest extends BaseRequest<String> {

    private ResetPasswordReq resetPasswordReq;

 public ResetPasswordRequest(OnParseObserver<? super String> onParseObserver,
                             OnFailSessionObserver onFailSessionObserver, ResetPasswordReq resetPasswordReq) {
     registerParserObserver(onParseObserver);
     registerFailObserver(onFailSessionObserver);
     this.resetPasswordReq = resetPasswordReq;
        startRequest();
    }

    @Override
    protected Object addParams() {
        return resetPasswordReq;
    }

    @Override
    protected String parseGsonBody(String result) throws JSONException {
        // Throws JSONException if the reply is not JSON or has no Message key.
        return new JSONObject(result).getString("Message");
    }

    @Override
    public String getApi() {
        return "/api/user/general/password";
    }
}
