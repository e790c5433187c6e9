/*
 * Request for a room's comment list, carrying room and user ids, ShowType and Orderby selectors,
 * and paging through PageNum and LimitSize. The path lives in the static URI, which belongs to the
 * class rather than to any one request's fields.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 房间评论列表接口请求实体   RemarkListReq
 */
public class RemarkListReq {

    public static final String URI = "/api/room/comment/list";

    private int RoomId;
    private int UserId;
    private int ShowType;
    private int Orderby;
    /**
     * Every int here defaults to 0, so an unset PageNum or LimitSize holds 0 rather than being
     * absent.
     */
    private int PageNum;
    private int LimitSize;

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

    public int getShowType() {
        return ShowType;
    }

    public void setShowType(int showType) {
        ShowType = showType;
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
        // Prints every field in declaration order; with only RoomId set to 5 it gives
        // RemarkListReq{RoomId=5, UserId=0, ShowType=0, Orderby=0, PageNum=0, LimitSize=0}.
        final StringBuilder sb = new StringBuilder("RemarkListReq{");
        sb.append("RoomId=").append(RoomId);
        sb.append(", UserId=").append(UserId);
        sb.append(", ShowType=").append(ShowType);
        sb.append(", Orderby=").append(Orderby);
        sb.append(", PageNum=").append(PageNum);
        sb.append(", LimitSize=").append(LimitSize);
        sb.append('}');
        return sb.toString();
    }
}
