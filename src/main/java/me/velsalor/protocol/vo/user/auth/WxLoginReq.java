/*
 * Request that logs in by a single UnionId String, sent to URI; it reads null until set.
 */
package me.velsalor.protocol.vo.user.auth;

/**
 * 微信登录
 */
public class WxLoginReq {
    public static final String URI = "/api/user/auth/wxLogin.do";

    private String UnionId;

    public String getUnionId() {
        return UnionId;
    }

    public void setUnionId(String unionId) {
        UnionId = unionId;
    }
}
