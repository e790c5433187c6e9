/*
 * Response to a comment reply giving the CommentId and a Status byte, with getters annotated so
 * Jackson uses the capitalized JSON keys.
 */
package me.velsalor.protocol.vo.room.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 回复评论   RoomCommentReplyResp
 */
public class RoomCommentReplyResp {

    private int CommentId;
    /**
     * A byte holds -128 to 127; StringBuilder has no byte overload, so append widens it to int and
     * toString prints digits such as Status=1 rather than a character.
     */
    private byte Status;

    @JsonProperty("CommentId")
    public int getCommentId() {
        return CommentId;
    }

    public void setCommentId(int commentId) {
        CommentId = commentId;
    }

    @JsonProperty("Status")
    public byte getStatus() {
        return Status;
    }

    public void setStatus(byte status) {
        Status = status;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomCommentReplyResp{");
        sb.append("CommentId=").append(CommentId);
        sb.append(", Status=").append(Status);
        sb.append('}');
        return sb.toString();
    }
}
