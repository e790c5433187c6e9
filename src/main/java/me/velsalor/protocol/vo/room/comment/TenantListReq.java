/*
 * Paged list request with the same four int fields as RoomListReq, but with a different path held
 * in URI.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 租户列表请求实体   TenantListReq
 */
public class TenantListReq {

    public static final String URI = "/api/room/comment/me";

    private int UserId;
    private int Orderby;
    private int PageNum;
    /**
     * All four fields default to 0, so a request built without setters carries UserId=0,
     * Orderby=0, PageNum=0 and LimitSize=0.
     */
    private int LimitSize;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getOrderby() {
        return Orderby;
    }

    public void setOrderby(int orderby) {
        Orderby = orderby;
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
        // Output such as TenantListReq{UserId=3, Orderby=1, PageNum=2, LimitSize=10} lists the
        // fields in declaration order.
        final StringBuilder sb = new StringBuilder("TenantListReq{");
        sb.append("UserId=").append(UserId);
        sb.append(", Orderby=").append(Orderby);
        sb.append(", PageNum=").append(PageNum);
        sb.append(", LimitSize=").append(LimitSize);
        sb.append('}');
        return sb.toString();
    }
}
