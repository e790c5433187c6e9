/*
 * Request for rating a tenant: room id, user id, a Who selector, a star count and comment text,
 * sent to the path in URI.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 评价房客. Same fields as RemarkRoomReq.
 */
public class RemarkTenantReq {
    /**
     * Unlike most sibling paths this one has no .do suffix; send it exactly as written.
     */
    public static final String URI = "/api/room/comment/slave";

    private int RoomId;
    private int UserId;
    /**
     * Its values are not defined in this class; it reads 0 if never set.
     */
    private int Who;
    /**
     * No range check here; the setter accepts any int, including 0 or negatives.
     */
    private int StarNum;
    private String Content;

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getWho() {
        return Who;
    }

    public void setWho(int who) {
        Who = who;
    }

    public int getStarNum() {
        return StarNum;
    }

    public void setStarNum(int starNum) {
        StarNum = starNum;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
