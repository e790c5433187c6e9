/*
 * Drives a WeChat login that takes up to three network steps. weChatLoginSns trades the OAuth code
 * for an access token, openid and unionid through the WeChat API. snsCallback then hands the
 * unionid to a WxLoginRequest against the app's own server, and this object receives that
 * request's outcome through its own observer methods. If the server fails with code 4009, it
 * fetches the WeChat user profile using the stored token and openid and passes the raw JSON
 * upward. Any other outcome clears the application's stored WeChat login code and forwards success
 * or failure to the caller's observers.
 */
package com.velsalor.friendsplus.request.wechat;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.frame.network.okhttp.OkHttpUtils;
import com.frame.network.okhttp.builder.PostFormBuilder;
import com.frame.network.okhttp.request.RequestCall;
import com.google.gson.Gson;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.wechat.WeChatLogin;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 微信登陆：先用用户的code换取access_token和openid，再用unionid登录，
 * 登录返回failCode=4009时获取用户的信息
 */

public class WeChatLoginReq implements OnFailSessionObserver,OnParseObserver<Object> {


    private OnFailSessionObserver failSessionObserver;//错误回调
    private OnParseObserver<Object> parseObserver;//正确回调
    private PostFormBuilder postFormBuilder;//okHttp的post请求
    private RequestCall requestCall;//okHttp的请求
    /**
     * Set by snsCallback and read later in onFailSession to build the profile URL, so the profile
     * step depends on the first step having succeeded.
     */
    private WeChatLogin weChatLogin;
    /**
     * Used as the id for failures raised in this class and for the raw profile body, so the caller
     * can tell these apart from WxLoginRequest results.
     */
    public static final int HASH_CODE = 702424782;


    public WeChatLoginReq(OnFailSessionObserver failSessionObserver, OnParseObserver<Object> parseObserver){
        this.failSessionObserver = failSessionObserver;
        this.parseObserver = parseObserver;
        // One builder serves both WeChat calls; each call sets a new url on it before build.
        postFormBuilder = OkHttpUtils.post();

    }

    //第一步网络请求
    public void weChatLoginSns(String code){

        // Only the caller's code varies in this URL; the app id and secret are fixed strings.
        String urlTmpl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
        String uri = String.format(urlTmpl,
                "YOUR_WECHAT_APP_ID",//APPID
                "YOUR_WECHAT_APP_SECRET",//SECRET
                code);//CODE

        requestCall = postFormBuilder.url(uri).build();
        try {
            requestCall.enqueue(snsCallback);
        } catch (IOException e) {
            e.printStackTrace();
            failSessionData();
        }

    }

    //第一步网络请求的回调
    private Callback snsCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            failSessionData();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The body is read once as a string, and the parsed reply is kept in weChatLogin in
            // case the profile step is needed.
            weChatLogin = new Gson().fromJson(response.body().string(),WeChatLogin.class);
            // This object is passed as both observers, so the server login result comes back to
            // onParseSuccess or onFailSession below.
            new WxLoginRequest(WeChatLoginReq.this,WeChatLoginReq.this,weChatLogin.getUnionid());

        }
    };
    //获取用户信息的回调
    private Callback refreshCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            failSessionData();

        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String body = response.body().string();
            // The body goes up unparsed, as a String with this class's HASH_CODE, instead of as a
            // LoginVo.
            parseObserver.onParseSuccess(body,HASH_CODE,null);
        }
    };

    //微信登录失败的回调
    private void failSessionData() {
        failSessionObserver.onFailSession("微信登录失败",0,HASH_CODE,null);
        // The code is cleared after the caller is told of the failure, so every path through here
        // leaves it empty.
        FriendApplication.getInstance().setWechatLoginCode("");
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        switch (id){
            case WxLoginRequest.HASH_CODE://微信登陆，得到unionId
                // For example, if the server login fails with 4009, the userinfo call is made with
                // weChatLogin's token and openid; with any other code, such as 500,
                // failSessionData reports a generic WeChat login failure.
                if(failCode==4009){//当返回的failCode=4009时，获取用户的信息

                    System.out.println("errorInfo:"+errorInfo);

                    String urlTmpl = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";
                    String uri = String.format(urlTmpl,weChatLogin.getAccess_token(),weChatLogin.getOpenid());
                    requestCall = postFormBuilder.url(uri).build();
                    try {
                        requestCall.enqueue(refreshCallback);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    failSessionData();
                }
                break;
            // A failure with any other id still clears the stored code, but it keeps its own
            // message, code, id and callback data.
            default:
                FriendApplication.getInstance().setWechatLoginCode("");
                failSessionObserver.onFailSession(errorInfo,failCode,id,callBackData);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        // Only WxLoginRequest results are forwarded; a success with any other id is dropped.
        switch (id){
            case WxLoginRequest.HASH_CODE:
                FriendApplication.getInstance().setWechatLoginCode("");
                parseObserver.onParseSuccess(o,id,callBackData);
                break;
        }

    }
}
