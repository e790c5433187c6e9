/*
 * Request body for changing a room's cancel policy. It links a room id to a cancel-policy id and
 * is sent to URI. Both are plain ints with no checks here, so a field left unset goes out as 0.
 */
package me.velsalor.protocol.vo.room.info;

/**
 * 更新取消政策
 */
public class RoomCancelPolicyUpdReq {

    public static final String URI = "/api/room/info/updCancelPolicy.do";

    //房源Id
    private int roomId;

    //取消政策Id
    private int cancelPolicyId;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * The id is only passed along here; nothing checks that it matches an existing policy.
     */
    public int getCancelPolicyId() {
        return cancelPolicyId;
    }

    public void setCancelPolicyId(int cancelPolicyId) {
        this.cancelPolicyId = cancelPolicyId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomCancelPolicyUpdReq{");
        sb.append("roomId=").append(roomId);
        sb.append(", cancelPolicyId=").append(cancelPolicyId);
        sb.append('}');
        return sb.toString();
    }
}
