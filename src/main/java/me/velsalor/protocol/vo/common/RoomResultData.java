/*
 * Pairs one room's id and title with its comment entries and user result entries in a small
 * serializable bean, read and written through plain getters and setters. Unlike RoomListViewData,
 * no accessor carries @JsonProperty, so Jackson would derive lower-camel keys such as roomId and
 * userResult.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;
import java.util.List;

public class RoomResultData implements Serializable {

    private String RoomId;

    private String Title;

    private List<CommentData> CommentData;

    private List<UserResultData> UserResult;

    public List<UserResultData> getUserResult() {
        return UserResult;
    }

    public void setUserResult(List<UserResultData> userResult) {
        UserResult = userResult;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<CommentData> getCommentData() {
        return CommentData;
    }

    public void setCommentData(List<CommentData> commentData) {
        CommentData = commentData;
    }

    /**
     * Prints both strings in single quotes and both lists through their own toString; any null
     * prints as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomResultData{");
        sb.append("RoomId='").append(RoomId).append('\'');
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", CommentData=").append(CommentData);
        sb.append(", UserResult=").append(UserResult);
        sb.append('}');
        return sb.toString();
    }
}
