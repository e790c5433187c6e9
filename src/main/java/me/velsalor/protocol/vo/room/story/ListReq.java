/*
 * Asks for one user's stories a page at a time. UserId selects the user, PageNum and LimitSize
 * size the page, and Orderby is a bare integer.
 */
package me.velsalor.protocol.vo.room.story;

/*
get story listing of a user
* */
public class ListReq {
    public static final String URI = "/api/room/story/list";

    private int UserId;
    private int PageNum;
    /**
     * Orderby accepts any integer the caller sets; this class defines no allowed values or default
     * beyond 0.
     */
    private int Orderby;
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

    public int getOrderby() {
        return Orderby;
    }

    public void setOrderby(int orderby) {
        Orderby = orderby;
    }

    public int getLimitSize() {
        return LimitSize;
    }

    public void setLimitSize(int limitSize) {
        LimitSize = limitSize;
    }
}
