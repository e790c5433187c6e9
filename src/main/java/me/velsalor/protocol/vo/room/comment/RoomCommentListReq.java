/*
 * Request for one page of a room's comments, keyed by room id with page and page size, sent to
 * URI.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 房间评论列表
 */
public class RoomCommentListReq {
    public static final String URI = "/api/room/comment/getList.do";

    private int RoomId;
    /**
     * Like every int field here it reads 0 until set.
     */
    private int Page;
    private int PageSize;

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
