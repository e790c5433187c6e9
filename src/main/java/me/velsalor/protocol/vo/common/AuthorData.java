/*
 * Describes a user shown as an author: a numeric id, a name, an int sex code, status and work
 * text, an avatar string and an int FriendsLine value. Every getter carries @JsonProperty with the
 * field's capitalized name, so the JSON keys match the field names rather than Jackson's
 * lower-camel defaults. Setters store values without checks.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AuthorData implements Serializable {
    private int UserId;
    private String TrueName;
    /**
     * Sex is kept as an int code and UserStatus as text, so toString quotes only the latter.
     */
    private int Sex;
    private String UserStatus;
    private String Work;
    private String Avatar;
    private int FriendsLine;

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

    @JsonProperty("FriendsLine")
    public int getFriendsLine() {
        return FriendsLine;
    }

    public void setFriendsLine(int friendsLine) {
        FriendsLine = friendsLine;
    }

    @Override
    public String toString() {
        // String fields are quoted and ints are not. A null string prints as 'null', so a fresh
        // instance shows TrueName='null' while its int fields show 0.
        final StringBuilder sb = new StringBuilder("AuthorData{");
        sb.append("UserId=").append(UserId);
        sb.append(", TrueName='").append(TrueName).append('\'');
        sb.append(", Sex=").append(Sex);
        sb.append(", UserStatus='").append(UserStatus).append('\'');
        sb.append(", Work='").append(Work).append('\'');
        sb.append(", Avatar='").append(Avatar).append('\'');
        sb.append(", FriendsLine=").append(FriendsLine);
        sb.append('}');
        return sb.toString();
    }
}
