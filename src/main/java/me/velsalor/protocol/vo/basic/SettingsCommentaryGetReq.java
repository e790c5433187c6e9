/*
 * Holds only the request path constant for the settings commentary get endpoint.
 */
package me.velsalor.protocol.vo.basic;

public class SettingsCommentaryGetReq {
    public static final String URI = "/api/settings/commentary/get.do";
}
