/*
 * Response holding the six payment parameters also found in RoomBookResp and
 * PostReservedOrdersResp: prepay id, sign, nonce string, int timestamp, package and partner id. It
 * has no order id, number or amount, holds values only through getters and setters, and prints
 * them all in toString.
 */
package me.velsalor.protocol.vo.room.orders;

public class PostWxResp {
    private String PrepayId;
    private String Sign;
    private String NonceStr;
    /**
     * Timestamp is the only numeric field; it defaults to 0, and toString prints it unquoted while
     * the five Strings are quoted.
     */
    private int Timestamp;
    private String Package;
    private String Partnerid;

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

    public String getPackage() {
        return Package;
    }

    /**
     * aPackage is used because package is a Java keyword.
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

    public int getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(int timestamp) {
        Timestamp = timestamp;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PostWxResp{");
        sb.append("PrepayId='").append(PrepayId).append('\'');
        sb.append(", Sign='").append(Sign).append('\'');
        sb.append(", NonceStr='").append(NonceStr).append('\'');
        sb.append(", Timestamp=").append(Timestamp);
        sb.append(", Package='").append(Package).append('\'');
        sb.append(", Partnerid='").append(Partnerid).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
