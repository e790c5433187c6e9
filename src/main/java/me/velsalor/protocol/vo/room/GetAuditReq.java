/*
 * Carries just a room id, 0 until set, alongside the static path in URI.
 */
package me.velsalor.protocol.vo.room;

public class GetAuditReq {

    public static final String URI = "/api/room/do/getAudit";

//    备注：用于获取审核房间信息

    private int RoomId;

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }
}
