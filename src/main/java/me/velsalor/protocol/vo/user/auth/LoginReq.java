/*
 * Request that logs in with phone and password, sent to URI; both values are kept as set, with no
 * trimming or checks here.
 */
package me.velsalor.protocol.vo.user.auth;

/**
 * 登录
 */
public class LoginReq {
    public static final String URI = "/api/user/auth/login";

    private String Phone;
    private String Password;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
