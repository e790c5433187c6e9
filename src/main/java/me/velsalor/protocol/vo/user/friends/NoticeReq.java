/*
 * Paged request for friend-list notices, carrying user id, page number and page size; the endpoint
 * path is the static URI, and unset ints read as 0.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 好友列表通知请求
 *
  */
public class NoticeReq {

    public static final String URI = "/api/user/friends/notice";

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
