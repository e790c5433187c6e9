/*
 * Holds a single room id, 0 when unset, and a static URI path.
 */
package me.velsalor.protocol.vo.room;

public class HireDateReq {

    public static final String URI = "/api/room/do/day";

    private int RoomId;


    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }
}
