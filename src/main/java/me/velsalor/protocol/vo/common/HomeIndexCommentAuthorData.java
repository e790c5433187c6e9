/*
 * Holds a user's UserId, Sex, Avatar, TrueName, UserStatus and Work for JSON exchange; each
 * getter's @JsonProperty fixes the capitalized key, and toString prints the fields in that order.
 * It carries the same six keys as FriendsAuthorData without Bg and Cnum, and the two classes share
 * no code, so a key change in one has to be repeated in the other if they are meant to stay in
 * step.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class HomeIndexCommentAuthorData implements Serializable {
    private int UserId;
    private int Sex;
    private String Avatar;
    private String TrueName;
    private String UserStatus;
    private String Work;

    @JsonProperty("UserId")
    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    @JsonProperty("Sex")
    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    @JsonProperty("Avatar")
    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    @JsonProperty("TrueName")
    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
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

    @Override
    public String toString() {
        // Text fields appear quoted, so an empty Work shows as Work='' and an unset one as
        // Work='null'.
        final StringBuilder sb = new StringBuilder("HomeIndexCommentAuthorData{");
        sb.append("UserId=").append(UserId);
        sb.append(", Sex=").append(Sex);
        sb.append(", Avatar='").append(Avatar).append('\'');
        sb.append(", TrueName='").append(TrueName).append('\'');
        sb.append(", UserStatus='").append(UserStatus).append('\'');
        sb.append(", Work='").append(Work).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
