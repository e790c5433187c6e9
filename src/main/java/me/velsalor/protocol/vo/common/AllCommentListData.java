/*
 * Serializable holder for one comment in a full comment list: the poster's avatar, name and sex,
 * the date added and the text, all as strings.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * Sex is a String here; callers read it through Integer.valueOf.
 */
public class AllCommentListData implements Serializable {
    private String Avatar;
    private String TrueName;
    /**
     * Sex is text and may be null, so a caller that turns it into a number has to handle null or
     * non-numeric values.
     */
    private String Sex;
    private String AddDate;
    private String Content;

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

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
