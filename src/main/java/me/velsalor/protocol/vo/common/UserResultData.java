/*
 * Holds four string fields for one user result, with getters, setters and a toString. Every field
 * starts null and nothing is checked.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * Description:用户
 */
public class UserResultData implements Serializable{
    private String UserId;
    private String TrueName;
    private String Avatar;
    private String RemarkStr;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getRemarkStr() {
        return RemarkStr;
    }

    public void setRemarkStr(String remarkStr) {
        RemarkStr = remarkStr;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and an unset field prints as 'null', for example
        // UserId='null'.
        final StringBuilder sb = new StringBuilder("UserResultData{");
        sb.append("UserId='").append(UserId).append('\'');
        sb.append(", TrueName='").append(TrueName).append('\'');
        sb.append(", Avatar='").append(Avatar).append('\'');
        sb.append(", RemarkStr='").append(RemarkStr).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
