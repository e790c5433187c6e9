package me.velsalor.protocol.vo.user.auth;

/**
 * 注册第一步. Code is an int, the invite code Icode a String.
 */
public class RegisterPrevReq {
    public static final String URI = "/api/user/auth/registerPrev";

    private String Phone;
    private int Code;// 手机验证码
    private String Icode;// 邀请码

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

    public String getIcode() {
        return Icode;
    }

    public void setIcode(String icode) {
        Icode = icode;
    }
}
