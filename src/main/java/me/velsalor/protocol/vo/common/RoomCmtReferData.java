/*
 * Holds the comment being replied to: its comment ID, the replied-to user's ID and name, its
 * content and its time. Getters are annotated so the JSON keys keep the capitalized field names.
 * RoomCommentListData embeds one of these as ReferData.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class RoomCmtReferData implements Serializable{

    private int CommentId;

    /**
     * 被回复人ID
     */
    private int ReferUserId;

    /**
     * 被回复人姓名
     */
    private String ReferTrueName;

    /**
     * 被回复内容
     */
    private String ReferContent;

    /**
     * 被回复时间
     */
    private String ReferAddDate;

    @JsonProperty("ReferUserId")
    public int getReferUserId() {
        return ReferUserId;
    }

    public void setReferUserId(int referUserId) {
        ReferUserId = referUserId;
    }

    @JsonProperty("ReferTrueName")
    public String getReferTrueName() {
        return ReferTrueName;
    }

    public void setReferTrueName(String referTrueName) {
        ReferTrueName = referTrueName;
    }

    @JsonProperty("ReferContent")
    public String getReferContent() {
        return ReferContent;
    }

    public void setReferContent(String referContent) {
        ReferContent = referContent;
    }

    /**
     * ReferAddDate is carried as the String received, with no date parsing.
     */
    @JsonProperty("ReferAddDate")
    public String getReferAddDate() {
        return ReferAddDate;
    }

    public void setReferAddDate(String referAddDate) {
        ReferAddDate = referAddDate;
    }

    /**
     * CommentId identifies the referenced comment; when the key is absent from input it stays 0.
     */
    @JsonProperty("CommentId")
    public int getCommentId() {
        return CommentId;
    }

    public void setCommentId(int commentId) {
        CommentId = commentId;
    }

    /**
     * Quotes the three String fields, so a null name prints as ReferTrueName='null'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomCmtReferData{");
        sb.append("CommentId=").append(CommentId);
        sb.append(", ReferUserId=").append(ReferUserId);
        sb.append(", ReferTrueName='").append(ReferTrueName).append('\'');
        sb.append(", ReferContent='").append(ReferContent).append('\'');
        sb.append(", ReferAddDate='").append(ReferAddDate).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
