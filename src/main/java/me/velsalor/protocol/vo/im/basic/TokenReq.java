/*
 * Holds only a static path constant; instances carry no data fields.
 */
package me.velsalor.protocol.vo.im.basic;

public class TokenReq {

    public static final String URI = "/api/im/basic/token";

}
