/*
 * Request that attaches reply text to an existing comment identified by its int id, sent to URI;
 * unset content reads null.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 回复评论
 */
public class RoomCommentReplyReq {
    public static final String URI = "/api/room/comment/reply.do";

    private int CommentId;
    private String Content;

    public int getCommentId() {
        return CommentId;
    }

    public void setCommentId(int commentId) {
        CommentId = commentId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
