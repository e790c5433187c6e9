/*
 * Request to delete one comment by its int id, sent to URI; an unset id reads 0.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 删除评论
 */
public class RoomCommentDelReq {
    public static final String URI = "/api/room/comment/del.do";

    private int CommentId;

    public int getCommentId() {
        return CommentId;
    }

    public void setCommentId(int commentId) {
        CommentId = commentId;
    }
}
