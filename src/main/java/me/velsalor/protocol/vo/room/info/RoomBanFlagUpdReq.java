/*
 * Request body that switches locking on or off for a room. It holds the room id and a one-byte
 * operation code, sent to the ban-flag update URI.
 */
package me.velsalor.protocol.vo.room.info;

/**
 * 更新房间锁定开关
 */
public class RoomBanFlagUpdReq {

    public static final String URI = "/api/room/info/updBanFlag.do";

    //房源Id
    private int roomId;

    //锁止操作，true为锁止，false为取消锁止
    private byte oper;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * oper is a byte, so it holds a number, not a boolean. toString prints it in decimal, for
     * example 1, through StringBuilder.append(int).
     */
    public byte getOper() {
        return oper;
    }

    public void setOper(byte oper) {
        this.oper = oper;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomBanFlagUpdReq{");
        sb.append("roomId=").append(roomId);
        sb.append(", oper=").append(oper);
        sb.append('}');
        return sb.toString();
    }
}
