/*
 * Paged list request keyed by UserId, with an Orderby selector, PageNum and LimitSize; its path is
 * held in the static URI.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 房间列表   RoomListReq
 */
public class RoomListReq {

    public static final String URI = "/api/room/comment/get";

    /**
     * Each int reads 0 until its setter is called.
     */
    private int UserId;
    private int Orderby;
    private int PageNum;
    /**
     * The accessors appear in a different order than the fields, but toString follows field order:
     * UserId, Orderby, PageNum, LimitSize.
     */
    private int LimitSize;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getLimitSize() {
        return LimitSize;
    }

    public void setLimitSize(int limitSize) {
        LimitSize = limitSize;
    }

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public int getOrderby() {
        return Orderby;
    }

    public void setOrderby(int orderby) {
        Orderby = orderby;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomListReq{");
        sb.append("UserId=").append(UserId);
        sb.append(", Orderby=").append(Orderby);
        sb.append(", PageNum=").append(PageNum);
        sb.append(", LimitSize=").append(LimitSize);
        sb.append('}');
        return sb.toString();
    }
}
