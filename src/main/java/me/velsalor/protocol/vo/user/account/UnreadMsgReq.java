/*
 * Request with no fields, carrying only the path constant for the account getnum call.
 */
package me.velsalor.protocol.vo.user.account;

public class UnreadMsgReq {
    public static final String URI = "/api/user/account/getnum";
}
