/*
 * Request for the impression-post URI below, holding an impression string and the int UserId it
 * targets. An omitted UserId reads as 0.
 */
package me.velsalor.protocol.vo.user.impression;

public class PostImpressionReq {
    public static final String URI = "/api/user/impression/post";

    private String ImpressStr;
    private int UserId;

    public String getImpressStr() {
        return ImpressStr;
    }

    public void setImpressStr(String impressStr) {
        ImpressStr = impressStr;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
