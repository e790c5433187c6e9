/*
 * Deprecated request for a user's favorite-room list, carrying the user id, a page number and a
 * page size, with the endpoint path kept in a static constant beside them.
 */
package me.velsalor.protocol.vo.user.favorite;

/**
 * 收藏列表请求信息
 *
  */
@Deprecated
public class CollectionOfRoomListReq {

    public static final String URI = "/api/user/favorite/room";

    /**
     * All three ints read as 0 when their setter is never called.
     */
    private int UserId;
    private int PageNum;
    private int LimitSize;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public int getLimitSize() {
        return LimitSize;
    }

    public void setLimitSize(int limitSize) {
        LimitSize = limitSize;
    }
}
