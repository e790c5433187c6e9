/*
 * Carries a friend search to URI. It holds who is searching, a Type and Name filter, and paging
 * through PageNum and LimitSize.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 搜索好友. Same fields as ManageListReq.
 */
public class SearchReq {
    /**
     * The path keeps its capital S as written, so it must match the server's route exactly as
     * spelt.
     */
    public static final String URI = "/api/user/friends/Search";

    private int UserId;
    private int Type;
    /**
     * Name is the only reference field, so it stays null when unset while the int fields default
     * to 0.
     */
    private String Name;
    private int PageNum;
    private int LimitSize;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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
