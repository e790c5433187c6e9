/*
 * Request that binds a phone number using a verification code and passes along the WxUserInfo
 * String, sent to URI.
 */
package me.velsalor.protocol.vo.user.auth;

/**
 * 绑定手机
 */
public class BindAccountReq {
    public static final String URI = "/api/user/auth/bind.do";

    private String Tel;
    /**
     * Unlike the int Code in VerifyCodeReq, this code is a String, so leading zeros survive.
     */
    private String VerifyCode;
    private String WxUserInfo;

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }

    public String getWxUserInfo() {
        return WxUserInfo;
    }

    public void setWxUserInfo(String wxUserInfo) {
        WxUserInfo = wxUserInfo;
    }
}
