/*
 * One indirect-friend row: id, avatar, name, sex and status, every field kept as a String.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 间接好友. UserId and Sex are Strings; callers read them through Integer.valueOf.
 */
public class CommonFriendMsgListResp {
    /**
     * Integer.valueOf throws NumberFormatException on null or non-digit text such as "", so check
     * this and Sex before converting.
     */
    private String UserId;
    private String Avatar;
    private String TrueName;
    private String Sex;
    /**
     * Also a String; its values are not defined here.
     */
    private String UserStatus;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(String userStatus) {
        UserStatus = userStatus;
    }
}
