/*
 * Paging request for the caller's orders at the me endpoint. It carries a sort key string, a page
 * number, a page size and a type code, all set through setters without checks.
 */
package me.velsalor.protocol.vo.room.orders;

public class MyOrderInfoReq {

    public static final String URI = "/api/room/orders/me";
    /**
     * Orderby is the only reference field, so it alone can be null; toString then prints
     * Orderby='null'.
     */
    private String Orderby;
    private int PageNum;
    private int LimitSize;
    private int Type;

    public String getOrderby() {
        return Orderby;
    }

    public void setOrderby(String orderby) {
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

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    @Override
    public String toString() {
        // Numbers print bare and only Orderby is quoted, for example MyOrderInfoReq{Orderby='id',
        // PageNum=1, LimitSize=10, Type=0}.
        final StringBuilder sb = new StringBuilder("MyOrderInfoReq{");
        sb.append("Orderby='").append(Orderby).append('\'');
        sb.append(", PageNum=").append(PageNum);
        sb.append(", LimitSize=").append(LimitSize);
        sb.append(", Type=").append(Type);
        sb.append('}');
        return sb.toString();
    }
}
