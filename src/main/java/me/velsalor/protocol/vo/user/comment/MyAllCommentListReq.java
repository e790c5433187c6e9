/*
 * Paged request for the user comment list path, sending a user id, a page number and a page size.
 */
package me.velsalor.protocol.vo.user.comment;

public class MyAllCommentListReq {
    public static String URI = "/api/user/comment/list";

    private int UserId;

    private int PageNum;

    /**
     * PageNum and LimitSize are plain ints with no range checks, and both read as 0 until set.
     */
    private int LimitSize;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(final int userId) {
        UserId = userId;
    }

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(final int pageNum) {
        PageNum = pageNum;
    }

    public int getLimitSize() {
        return LimitSize;
    }

    public void setLimitSize(final int limitSize) {
        LimitSize = limitSize;
    }

}
