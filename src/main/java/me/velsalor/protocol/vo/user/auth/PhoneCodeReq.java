/*
 * Request for a phone verification code, sent to URI; Type is an int whose values this class
 * doesn't define and reads 0 when unset.
 */
package me.velsalor.protocol.vo.user.auth;

/**
 * 获取手机验证码
 */
public class PhoneCodeReq {
    public static final String URI = "/api/user/auth/phonecode.do";

    private String Phone;
    private int Type;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
