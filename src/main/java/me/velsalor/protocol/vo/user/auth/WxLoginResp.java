/*
 * Response holding a user id and a session key, annotated so that Jackson writes the JSON keys
 * with their capitalized names.
 */
package me.velsalor.protocol.vo.user.auth;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WxLoginResp {
    private int UserId;

    private String SessionKey;

    /**
     * Without this Jackson would name the property userId; an annotation on the getter also
     * renames the matching setter's property.
     */
    @JsonProperty("UserId")
    public int getUserId() {
        return UserId;
    }

    public void setUserId(final int userId) {
        UserId = userId;
    }

    /**
     * Likewise keeps the key as SessionKey rather than sessionKey.
     */
    @JsonProperty("SessionKey")
    public String getSessionKey() {
        return SessionKey;
    }

    public void setSessionKey(final String sessionKey) {
        SessionKey = sessionKey;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LoginResp{");
        sb.append("UserId=").append(UserId);
        sb.append(", SessionKey='").append(SessionKey).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
