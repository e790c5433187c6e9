/*
 * Holds one page of room comments as a total Count plus the CommentList entries, with getters
 * annotated so Jackson reads and writes the capitalized JSON keys exactly as spelled.
 */
package me.velsalor.protocol.vo.room.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import me.velsalor.protocol.vo.common.RoomCommentListData;

/**
 * 评论列表   CommentListResp
 */
public class CommentListResp {

    /**
     * Count is kept apart from CommentList, so it need not equal the list's size.
     */
    private int Count;
    /**
     * Stays null when never set, and toString then prints "null" instead of failing.
     */
    private List<RoomCommentListData> CommentList;

    @JsonProperty("Count")
    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    @JsonProperty("CommentList")
    public List<RoomCommentListData> getCommentList() {
        return CommentList;
    }

    public void setCommentList(List<RoomCommentListData> commentList) {
        CommentList = commentList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CommentListResp{");
        sb.append("Count=").append(Count);
        sb.append(", CommentList=").append(CommentList);
        sb.append('}');
        return sb.toString();
    }
}
