/*
 * Carries the single user id for a profile lookup, paired with the endpoint path held in URI.
 */
package me.velsalor.protocol.vo.user.user;

import java.io.Serializable;

/**
 * 请求：获取指定用户资料
 */
public class InfoReq implements Serializable {
    public static final String URI = "/api/user/user/info";

    private int UserId ;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
