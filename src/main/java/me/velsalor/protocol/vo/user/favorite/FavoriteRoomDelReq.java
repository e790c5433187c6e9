/*
 * Request that removes one room from a user's favorites, keyed by int user and room ids and sent
 * to URI.
 */
package me.velsalor.protocol.vo.user.favorite;

/**
 * 取消收藏
 */
public class FavoriteRoomDelReq {
    public static final String URI = "/api/user/favoriteRoom/del.do";

    private int UserId;
    private int RoomId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }
}
