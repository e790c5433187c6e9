/*
 * Holds only the request path constant for the client version check call.
 */
package me.velsalor.protocol.vo.basic;

public class ClientVersionCheckReq {
    public static final String URI = "/api/client/version/chk.do";
}
