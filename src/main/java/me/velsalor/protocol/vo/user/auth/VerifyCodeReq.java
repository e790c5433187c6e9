/*
 * Request that checks a phone and int code pair, sent to URI; as an int the code loses any leading
 * zeros, e.g. 0427 becomes 427.
 */
package me.velsalor.protocol.vo.user.auth;

/**
 * 校验验证码
 */
public class VerifyCodeReq {
    public static final String URI = "/api/user/auth/verifyCode";

    private String Phone;
    private int Code;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }
}
