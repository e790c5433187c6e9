/*
 * Request that sends a single text Code to the auth invitecode path.
 */
package me.velsalor.protocol.vo.user.auth;

public class InviteCodeReq {
    public static final String URI = "/api/user/auth/invitecode";

    private String Code;

    public String getCode() {
	return Code;
    }

    public void setCode(String code) {
	Code = code;
    }

}
