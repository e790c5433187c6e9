/*
 * Carries only a room id, next to a static path in URI; an unset id reads as 0.
 */
package me.velsalor.protocol.vo.room;

public class GetRoomInfoReq {

    public static final String URI = "/api/room/do/get";

//    备注：用于获取房间信息

    private int RoomId;

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }
}
