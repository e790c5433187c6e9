/*
 * Request for one page of a user's own comments, sent to the path in URI; each int field reads 0
 * until set.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 个人评论列表
 */
public class PersonalCommentListReq {
    public static final String URI = "/api/user/comment/getPersonalList.do";

    private int UserId;
    /**
     * Page and PageSize carry no bounds here; the setters take any int, including 0 or negatives.
     */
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
