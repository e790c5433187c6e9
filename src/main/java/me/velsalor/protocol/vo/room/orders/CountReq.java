/*
 * Bodyless request type that only names the countSuccess endpoint path.
 */
package me.velsalor.protocol.vo.room.orders;

public class CountReq {
    public static final String URI = "/api/room/orders/countSuccess.do";
}
