package com.velsalor.friendsplus.entity.wechat;

/**
 * 微信授权（sns/oauth2/access_token）返回的凭证
 */
public class WeChatLogin {

    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
