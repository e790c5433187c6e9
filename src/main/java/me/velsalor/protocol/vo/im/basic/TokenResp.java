/*
 * Carries a single token String, which reads null until set.
 */
package me.velsalor.protocol.vo.im.basic;

/**
 * 融云 token
 */
public class TokenResp {
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
