/*
 * Holds three int query values (ordering, page number, page size), each 0 until set, beside a
 * static URI path that is not instance state.
 */
package me.velsalor.protocol.vo.home.home;

public class HomeIndexReq {

    public static final String URI = "/api/home/home/index";

    private int Orderby;
    private int PageNum;
    private int LimitSize;

    /**
     * An explicit no-arg constructor keeps no-argument creation available even if other
     * constructors are added.
     */
    public HomeIndexReq() {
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
}
