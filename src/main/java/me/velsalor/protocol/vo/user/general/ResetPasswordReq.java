/*
 * Holds the inputs of a password change sent to URI: the account's phone, the current password,
 * and the new one entered twice.
 */
package me.velsalor.protocol.vo.user.general;

/**
 * 修改密码
 */
public class ResetPasswordReq {
    public static final String URI = "/api/user/general/password";

    private String Phone;
    private String NowPassword;
    private String NewPassword;
    /**
     * RePassword is the repeated entry; nothing in this class compares it with NewPassword, so any
     * match check happens wherever the object is filled or read.
     */
    private String RePassword;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getNowPassword() {
        return NowPassword;
    }

    public void setNowPassword(String nowPassword) {
        NowPassword = nowPassword;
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
