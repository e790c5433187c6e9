/*
 * Has no fields besides the static URI path, so instances carry no data.
 */
package me.velsalor.protocol.vo.recommend;

public class RecmdInfoReq {

    public static final String URI = "/api/recmd/info.do";

}
