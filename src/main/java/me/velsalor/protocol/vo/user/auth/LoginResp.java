/*
 * Result of a login: the user id and a session key String; an unset id reads 0 and an unset key
 * reads null.
 */
package me.velsalor.protocol.vo.user.auth;

/**
 * Same fields as WxLoginResp.
 */
public class LoginResp {
    private int UserId;
    private String SessionKey;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getSessionKey() {
        return SessionKey;
    }

    public void setSessionKey(String sessionKey) {
        SessionKey = sessionKey;
    }
}
