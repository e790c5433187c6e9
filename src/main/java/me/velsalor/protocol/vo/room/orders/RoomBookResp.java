/*
 * Holds a created order's id, number, amount and pay type, plus a notify URL and payment
 * parameters. Jackson's JsonProperty on seven of the getters pins their JSON names to capitalised
 * forms such as OrdersId. Jackson applies a getter's annotation to the matching setter as well, so
 * reading and writing use the same name. The last four accessor pairs carry no annotation and take
 * whatever names the mapper's naming rules produce.
 */
package me.velsalor.protocol.vo.room.orders;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RoomBookResp {
    private int OrdersId;
    private String OrdersNum;
    private float Amount;
    private int PayType;
    private String NotifyUrl;
    private String PrepayId;
    private String Sign;
    private String NonceStr;
    private int Timestamp;
    private String Package;
    private String Partnerid;

    /**
     * Without this annotation, Jackson's default naming would derive ordersId from getOrdersId,
     * which would not match the OrdersId key.
     */
    @JsonProperty("OrdersId")
    public int getOrdersId() {
        return OrdersId;
    }

    public void setOrdersId(int ordersId) {
        OrdersId = ordersId;
    }

    @JsonProperty("OrdersNum")
    public String getOrdersNum() {
        return OrdersNum;
    }

    public void setOrdersNum(String ordersNum) {
        OrdersNum = ordersNum;
    }

    @JsonProperty("Amount")
    public float getAmount() {
        return Amount;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }

    @JsonProperty("PayType")
    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    @JsonProperty("NotifyUrl")
    public String getNotifyUrl() {
        return NotifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        NotifyUrl = notifyUrl;
    }

    @JsonProperty("PrepayId")
    public String getPrepayId() {
        return PrepayId;
    }

    public void setPrepayId(String prepayId) {
        PrepayId = prepayId;
    }

    @JsonProperty("Sign")
    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    /**
     * No JsonProperty here, so under Jackson's default naming this pair maps to nonceStr, and the
     * next three map to timestamp, package and partnerid.
     */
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
        // Prints all eleven fields in declaration order with Strings quoted, for example
        // RoomBookResp{OrdersId=3, OrdersNum='N', Amount=9.5, ...}.
        final StringBuilder sb = new StringBuilder("RoomBookResp{");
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
