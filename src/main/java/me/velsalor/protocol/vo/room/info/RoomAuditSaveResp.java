package me.velsalor.protocol.vo.room.info;

/**
 * 提交审核返回; RoomId stays 0 when nothing was saved.
 */
public class RoomAuditSaveResp {
    private int RoomId;

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }
}
