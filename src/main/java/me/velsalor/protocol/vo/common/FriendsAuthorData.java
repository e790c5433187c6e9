/*
 * Holds one person's profile for JSON exchange: numeric UserId and Sex plus the text fields
 * TrueName, UserStatus, Work, Avatar, Bg and Cnum. Every getter has @JsonProperty naming the
 * capitalized key, so the JSON uses UserId, Bg and so on rather than the lowercase names Jackson
 * would derive, and toString lists all eight fields.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class FriendsAuthorData implements Serializable {
    /**
     * UserId and Sex are primitives and read as 0 when the JSON omits them.
     */
    private int UserId;
    private String TrueName;
    private int Sex;
    private String UserStatus;
    private String Work;
    private String Avatar;
    private String Bg;
    /**
     * Cnum is held as a String, so a numeric-looking value keeps its exact text, including any
     * leading zeros.
     */
    private String Cnum;

    @JsonProperty("UserId")
    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    @JsonProperty("TrueName")
    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    @JsonProperty("Sex")
    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    @JsonProperty("UserStatus")
    public String getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(String userStatus) {
        UserStatus = userStatus;
    }

    @JsonProperty("Work")
    public String getWork() {
        return Work;
    }

    public void setWork(String work) {
        Work = work;
    }

    @JsonProperty("Avatar")
    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    @JsonProperty("Bg")
    public String getBg() {
        return Bg;
    }

    public void setBg(String bg) {
        Bg = bg;
    }

    @JsonProperty("Cnum")
    public String getCnum() {
        return Cnum;
    }

    public void setCnum(String cnum) {
        Cnum = cnum;
    }

    @Override
    public String toString() {
        // For UserId 7 and a null Bg the output contains UserId=7 and Bg='null', since strings are
        // quoted even when null.
        final StringBuilder sb = new StringBuilder("FriendsAuthorData{");
        sb.append("UserId=").append(UserId);
        sb.append(", TrueName='").append(TrueName).append('\'');
        sb.append(", Sex=").append(Sex);
        sb.append(", UserStatus='").append(UserStatus).append('\'');
        sb.append(", Work='").append(Work).append('\'');
        sb.append(", Avatar='").append(Avatar).append('\'');
        sb.append(", Bg='").append(Bg).append('\'');
        sb.append(", Cnum='").append(Cnum).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
