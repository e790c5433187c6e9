/*
 * Paged friend-list request: page number and page size, a name string, an int type selector and
 * the user id, with the endpoint path in the static URI. Name is the only reference field and
 * stays null if never set; the ints default to 0.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 好友列表管理
 *
  */
public class ManageListReq {

    public static final String URI = "/api/user/friends/list";

    private int LimitSize;
    private String Name;
    private int PageNum;
    private int Type;
    private int UserId;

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

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
