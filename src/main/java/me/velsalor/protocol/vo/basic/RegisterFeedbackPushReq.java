/*
 * Holds only the request path constant, which points at the register greeting push endpoint.
 */
package me.velsalor.protocol.vo.basic;

public class RegisterFeedbackPushReq {
    public static final String URI = "/api/user/register/greeting/push.do";
}
