/*
 * Carries the same three int query values as HomeIndexReq, with a different path in URI and a
 * toString that prints all three.
 */
package me.velsalor.protocol.vo.home.home;

public class HomeInfoListReq {

    public static final String URI = "/api/home/info/list.do";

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

    /**
     * With Orderby 1, PageNum 2 and LimitSize 20 this returns HomeInfoListReq{Orderby=1,
     * PageNum=2, LimitSize=20}; unset fields print as 0.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("HomeInfoListReq{");
        sb.append("Orderby=").append(Orderby);
        sb.append(", PageNum=").append(PageNum);
        sb.append(", LimitSize=").append(LimitSize);
        sb.append('}');
        return sb.toString();
    }
}
