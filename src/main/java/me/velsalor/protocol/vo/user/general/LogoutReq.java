/*
 * Logout request with no body fields, so the URI constant is all it carries.
 */
package me.velsalor.protocol.vo.user.general;

public class LogoutReq {
    public static final String URI = "/api/user/general/logout";
}
