/*
 * Response holding a single int Code, which reads as 0 until it is set.
 */
package me.velsalor.protocol.vo.user.invitation;

public class GenerateMyInviteCodeResp {
    private int Code;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }
}
