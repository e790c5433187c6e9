/*
 * Request that posts a comment on a room, bundling room and user ids, Who, a star count and the
 * text. The path is kept in the static URI.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 评论房间   RemarkRoomReq
 */
public class RemarkRoomReq {

    public static final String URI = "/api/room/comment/post";

    private int RoomId;//Y       null
    private int Who;//Y       null
    /**
     * Any int is accepted; nothing in this class checks its range.
     */
    private int StarNum;//Y       null
    private int UserId;//Y       null
    /**
     * The only reference field here, so it alone can be null; toString wraps it in quotes and
     * prints Content='null' when it is unset.
     */
    private String Content;//YYY      null

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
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

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RemarkRoomReq{");
        sb.append("RoomId=").append(RoomId);
        sb.append(", Who=").append(Who);
        sb.append(", StarNum=").append(StarNum);
        sb.append(", UserId=").append(UserId);
        sb.append(", Content='").append(Content).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
