/*
 * Request that resets a password from a phone number, an SMS code and the new password entered
 * twice, sent to URI.
 */
package me.velsalor.protocol.vo.user.auth;

/**
 * 找回密码
 */
public class FindBackPwdReq {
    public static final String URI = "/api/user/auth/findBackPwd";

    private String Phone;
    /**
     * As an int it cannot keep leading zeros: a code entered as 0427 is held as 427.
     */
    private int Code;// 手机验证码
    private String NewPassword;
    /**
     * Carried alongside NewPassword; this class never compares the two.
     */
    private String RePassword;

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

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    public String getRePassword() {
        return RePassword;
    }

    public void setRePassword(String rePassword) {
        RePassword = rePassword;
    }
}
