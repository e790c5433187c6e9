/*
 * Holds one page of comments for a story, with a total count and an integer line value that the
 * class only stores and returns.
 */
package me.velsalor.protocol.vo.room.story;

import java.util.List;

import me.velsalor.protocol.vo.common.CommentListData;

public class CommentsListResp {
    /**
     * Count is kept as text, so callers must parse it before using it as a number.
     */
    private String Count;
    private int CurFriendsLine;
    private List<CommentListData> CommentList;

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    /**
     * The getter and setter use the name CommentsList, while the field is named CommentList.
     */
    public List<CommentListData> getCommentsList() {
        return CommentList;
    }

    public void setCommentsList(List<CommentListData> commentsList) {
        CommentList = commentsList;
    }

    public int getCurFriendsLine() {
        return CurFriendsLine;
    }

    public void setCurFriendsLine(int curFriendsLine) {
        CurFriendsLine = curFriendsLine;
    }
}
