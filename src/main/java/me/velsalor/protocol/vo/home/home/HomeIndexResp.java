/*
 * Holds one home index entry as plain data: int ids and counts, a date kept as an unparsed string
 * and a nested HomeIndexData. Each getter carries a Jackson @JsonProperty so the JSON keys keep
 * the capitalized field names. toString renders every field into one line of text.
 */
package me.velsalor.protocol.vo.home.home;

import com.fasterxml.jackson.annotation.JsonProperty;

import me.velsalor.protocol.vo.common.HomeIndexData;

public class HomeIndexResp {
    private int InfoId;
    private int UserId;
    private int Type;
    private int LinkId;
    private int Friends;
    /**
     * Stored as raw text; no parsing or format check happens here, so any string, including null,
     * is accepted.
     */
    private String AddDate;
    private HomeIndexData DataInfo;

    /**
     * Without this annotation Jackson would derive the key "infoId" from the getter name; the
     * annotation keeps the key identical to the field name.
     */
    @JsonProperty("InfoId")
    public int getInfoId() {
        return InfoId;
    }

    public void setInfoId(int infoId) {
        InfoId = infoId;
    }

    @JsonProperty("UserId")
    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    @JsonProperty("Type")
    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    @JsonProperty("LinkId")
    public int getLinkId() {
        return LinkId;
    }

    public void setLinkId(int linkId) {
        LinkId = linkId;
    }

    @JsonProperty("Friends")
    public int getFriends() {
        return Friends;
    }

    public void setFriends(int friends) {
        Friends = friends;
    }

    @JsonProperty("AddDate")
    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    @JsonProperty("DataInfo")
    public HomeIndexData getDataInfo() {
        return DataInfo;
    }

    public void setDataInfo(HomeIndexData dataInfo) {
        DataInfo = dataInfo;
    }

    /**
     * Null strings and a null DataInfo print as the text null, so with InfoId 5 and nothing else
     * set the output ends AddDate='null', DataInfo=null}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("HomeIndexResp{");
        sb.append("InfoId=").append(InfoId);
        sb.append(", UserId=").append(UserId);
        sb.append(", Type=").append(Type);
        sb.append(", LinkId=").append(LinkId);
        sb.append(", Friends=").append(Friends);
        sb.append(", AddDate='").append(AddDate).append('\'');
        sb.append(", DataInfo=").append(DataInfo);
        sb.append('}');
        return sb.toString();
    }
}
