/*
 * Runs as an unbound service that fetches an IM token from the app's server and connects the
 * RongIM client with it. onCreate resets the shared counter and sends the first ImTokenRequest,
 * with the service acting as both observers. A failed request, a rejected token and a connect
 * error each increase number and send a fresh token request, but only while a positive user id is
 * stored and number stays under 10. A token that arrives is saved in the login preferences before
 * the connect call.
 */
package com.velsalor.friendsplus.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.user.ImTokenRequest;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import me.velsalor.protocol.vo.im.basic.TokenResp;

public class ImLoginService extends Service implements OnParseObserver<Object>,OnFailSessionObserver {



    /**
     * Shared by all three failure paths. Failures 1 to 9 each trigger a new request and the tenth
     * stops, so onCreate leads to at most ten token requests in total.
     */
    private int number=0;

    public ImLoginService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        number=0;
        new ImTokenRequest(this,this);

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service can be started but not bound.
        return null;
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        number++;
        // A retry needs a stored user id above 0, so after logout the failures stop silently.
        if(FriendApplication.getInstance().getLoginPre().getUserId()>0 && number<10){
            new ImTokenRequest(this,this);
        }
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        // A raw cast to BaseVo carrying TokenResp; null or missing data leaves the service idle
        // and does not count as a failure or trigger a retry.
        BaseVo<TokenResp> tokenRespBaseVo = (BaseVo)o;
        if(tokenRespBaseVo != null && tokenRespBaseVo.getData() != null){
            // The token is stored before connecting, so it stays in the preferences even if the
            // connect fails.
            FriendApplication.getInstance().getLoginPre().setToken(tokenRespBaseVo.getData().getToken());
            httpGetTokenSuccess(tokenRespBaseVo.getData().getToken());
        }
    }

    private void httpGetTokenSuccess(final String token) {
        try {
        // The try covers only the connect call itself; code inside the callbacks runs outside it.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            //token过期或者不正确，重新请求服务器获取新的token
            @Override
            public void onTokenIncorrect() {

                System.out.println("登录失败，重新获取token");
                number++;
                // The guard is the same as in onFailSession; the retry fetches a new token instead
                // of reconnecting with the old one.
                if(FriendApplication.getInstance().getLoginPre().getUserId()>0 && number<10){
                    new ImTokenRequest(ImLoginService.this,ImLoginService.this);
                }
            }

            @Override
            public void onSuccess(String userid) {
                System.out.println("登录成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                System.out.println("登录失败，重新获取token");
                number++;
                // Connect errors are treated like a rejected token: they count toward the same
                // limit of ten and request a new token.
                if(FriendApplication.getInstance().getLoginPre().getUserId()>0 && number<10){
                    new ImTokenRequest(ImLoginService.this,ImLoginService.this);
                }
            }
        });
    } catch (Exception e) {
        e.printStackTrace();
    }
}
}
