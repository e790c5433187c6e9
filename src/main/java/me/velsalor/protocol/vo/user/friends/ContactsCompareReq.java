/*
 * Paged request comparing the address book with the friend list, carrying a sort selector, a page
 * number and a page size, with the endpoint path in the static URI.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 通讯录对比好友列表请求
 *
  */
public class ContactsCompareReq {

    public static final String URI = "/api/user/friends/bookfriends";
    /**
     * Any int is accepted; the setter enforces no range.
     */
    private int Orderby;
    private int PageNum;
    private int LimitSize;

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
}
