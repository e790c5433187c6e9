/*
 * Request naming one room by RoomId, with its path held in the static URI; toString reports only
 * that id.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 房间评论权限接口请求实体   RemarkPowerReq
 */
public class RemarkPowerReq {

    public static final String URI = "/api/room/comment/userpost";

    /**
     * A primitive int, so it reads 0 when never set and can never be null.
     */
    private int RoomId;//Y       null

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RemarkPowerReq{");
        sb.append("RoomId=").append(RoomId);
        sb.append('}');
        return sb.toString();
    }
}
