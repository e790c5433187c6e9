/*
 * Carries the paging and ordering inputs for the room home list call: a client fills the four int
 * fields through the setters and sends the object to URI. Fields left unset stay 0.
 */
package me.velsalor.protocol.vo.room.home;

/**
 * 房间信息
 */
public class ListReq {


    /**
     * Path of the list endpoint. It is a static constant, so the same value is read without
     * creating a request.
     */
    public static final String URI = "/api/room/home/list";

    //排序
    private int Orderby;

    //用户Id
    private int UserId;

    //当前页
    private int PageNum;

    //每页显示的记录
    private int LimitSize;

    public int getOrderby() {
        return Orderby;
    }

    public void setOrderby(int orderby) {
        Orderby = orderby;
    }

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
        // Prints UserId first, before Orderby, unlike the field order, so logs show the user id at
        // the front.
        final StringBuilder sb = new StringBuilder("ListReq{");
        sb.append("UserId=").append(UserId);
        sb.append(", Orderby=").append(Orderby);
        sb.append(", PageNum=").append(PageNum);
        sb.append(", LimitSize=").append(LimitSize);
        sb.append('}');
        return sb.toString();
    }
}
