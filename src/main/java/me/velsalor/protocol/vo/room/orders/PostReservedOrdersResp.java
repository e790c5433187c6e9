/*
 * Serializable result of placing a reserved order. It holds the new order's id and number, its
 * amount and pay type, a notify URL, and a group of payment parameters: prepay id, sign, nonce
 * string, timestamp, package and partner id. It carries the same eleven fields as RoomBookResp,
 * but has no JsonProperty annotations, so a JSON mapper names them by its own rules.
 */
package me.velsalor.protocol.vo.room.orders;

import java.io.Serializable;

public class PostReservedOrdersResp implements Serializable {
    private int OrdersId;
    private String OrdersNum;
    private float Amount;
    private int PayType;
    private String NotifyUrl;
    private String PrepayId;
    private String Sign;
    private String NonceStr;
    /**
     * Timestamp is the only int in the payment group, whose other members are Strings; it is
     * capped at 2147483647 and defaults to 0.
     */
    private int Timestamp;
    private String Package;
    private String Partnerid;

    public int getOrdersId() {
        return OrdersId;
    }

    public void setOrdersId(int ordersId) {
        OrdersId = ordersId;
    }

    public String getOrdersNum() {
        return OrdersNum;
    }

    public void setOrdersNum(String ordersNum) {
        OrdersNum = ordersNum;
    }

    public float getAmount() {
        return Amount;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getNotifyUrl() {
        return NotifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        NotifyUrl = notifyUrl;
    }

    public String getPrepayId() {
        return PrepayId;
    }

    public void setPrepayId(String prepayId) {
        PrepayId = prepayId;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public void setNonceStr(String nonceStr) {
        NonceStr = nonceStr;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(int timestamp) {
        Timestamp = timestamp;
    }

    public String getPackage() {
        return Package;
    }

    /**
     * The parameter is named aPackage because package is a reserved word in Java and cannot be
     * used as an identifier.
     */
    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public String getPartnerid() {
        return Partnerid;
    }

    public void setPartnerid(String partnerid) {
        Partnerid = partnerid;
    }

    @Override
    public String toString() {
        // Strings print quoted and numbers bare, for example OrdersId=5, OrdersNum='A1', and a
        // null String prints as 'null'.
        final StringBuilder sb = new StringBuilder("PostReservedOrdersResp{");
        sb.append("OrdersId=").append(OrdersId);
        sb.append(", OrdersNum='").append(OrdersNum).append('\'');
        sb.append(", Amount=").append(Amount);
        sb.append(", PayType=").append(PayType);
        sb.append(", NotifyUrl='").append(NotifyUrl).append('\'');
        sb.append(", PrepayId='").append(PrepayId).append('\'');
        sb.append(", Sign='").append(Sign).append('\'');
        sb.append(", NonceStr='").append(NonceStr).append('\'');
        sb.append(", Timestamp=").append(Timestamp);
        sb.append(", Package='").append(Package).append('\'');
        sb.append(", Partnerid='").append(Partnerid).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
