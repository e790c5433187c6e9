/*
 * Serializable holder for one story comment: the poster's avatar and name, the date added and the
 * text, all as strings.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * 故事评论
 */
public class CommentListData implements Serializable {
    private String Avatar;
    /**
     * Unlike AllCommentListData, this class has no Sex field.
     */
    private String TrueName;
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
