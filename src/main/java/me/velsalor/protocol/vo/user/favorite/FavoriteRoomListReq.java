/*
 * Request for one page of a user's favorite rooms: the caller sets user id, page number and page
 * size, and the static URI names the endpoint path. toString renders all three fields.
 */
package me.velsalor.protocol.vo.user.favorite;

/**
 * 房间列表请求信息
 */
public class FavoriteRoomListReq {

    public static final String URI = "/api/user/favoriteRoom/getList.do";

    /**
     * All three ints default to 0 when a setter is never called.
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

    @Override
    public String toString() {
        // UserId 5, PageNum 1, LimitSize 20 prints FavoriteRoomListReq{UserId=5, PageNum=1,
        // LimitSize=20}.
        final StringBuilder sb = new StringBuilder("FavoriteRoomListReq{");
        sb.append("UserId=").append(UserId);
        sb.append(", PageNum=").append(PageNum);
        sb.append(", LimitSize=").append(LimitSize);
        sb.append('}');
        return sb.toString();
    }
}
