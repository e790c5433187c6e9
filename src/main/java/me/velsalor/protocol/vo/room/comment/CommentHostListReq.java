/*
 * Request for one page of rows for a user id, sent to the path in URI; fields and defaults match
 * CommentGuestListReq, with every int reading 0 until set.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 待评价的房东列表
 */
public class CommentHostListReq {
    /**
     * The segment getHostList is lower camel case, unlike GetGuestList; paths are matched exactly,
     * so copy it as written.
     */
    public static final String URI = "/api/room/comment/getHostList.do";

    private int UserId;
    private int Page;
    private int PageSize;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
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
