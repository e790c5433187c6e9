/*
 * Holds one comment's text, added date and star count, all as strings, and is serializable. No
 * getter carries @JsonProperty, so under Jackson's default naming the keys would be content,
 * addDate and starNum.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

public class CommentData implements Serializable {
    private String Content;
    private String AddDate;
    /**
     * StarNum is a string, not a number, so it has to be parsed before any arithmetic.
     */
    private String StarNum;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getStarNum() {
        return StarNum;
    }

    public void setStarNum(String starNum) {
        StarNum = starNum;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CommentData{");
        sb.append("Content='").append(Content).append('\'');
        sb.append(", AddDate='").append(AddDate).append('\'');
        sb.append(", StarNum='").append(StarNum).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
