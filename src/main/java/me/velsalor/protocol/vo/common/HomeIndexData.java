/*
 * Groups six nested objects into one record for JSON exchange: a comment, its author, a room, the
 * room's author, a story and a friendsAuthor profile. Each part is a plain reference that stays
 * null unless set, and toString prints null for any absent part while delegating to each present
 * part's own toString. Getters fix the JSON keys with @JsonProperty.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class HomeIndexData implements Serializable {
    private HomeIndexCommentData CommentData;
    private HomeIndexCommentAuthorData CommentAuthor;//评论用户的个人信息
    private HomeIndexRoomData RoomData;
    /**
     * The field has the same name as its type AuthorData; Java reads the name as the type in
     * declarations and as the field in expressions, so getAuthorData still compiles.
     */
    private AuthorData AuthorData;//发房用户的个人信息
    private HomeIndexStoryData StoryData;

    /**
     * Its JSON key is friendsAuthor in lowercase, unlike the capitalized keys of the other five
     * parts.
     */
    private FriendsAuthorData friendsAuthor;//朋友圈中使用的个人信息

    @JsonProperty("CommentData")
    public HomeIndexCommentData getCommentData() {
        return CommentData;
    }

    public void setCommentData(HomeIndexCommentData commentData) {
        CommentData = commentData;
    }

    @JsonProperty("CommentAuthor")
    public HomeIndexCommentAuthorData getCommentAuthor() {
        return CommentAuthor;
    }

    public void setCommentAuthor(HomeIndexCommentAuthorData commentAuthor) {
        CommentAuthor = commentAuthor;
    }

    @JsonProperty("RoomData")
    public HomeIndexRoomData getRoomData() {
        return RoomData;
    }

    public void setRoomData(HomeIndexRoomData roomData) {
        RoomData = roomData;
    }

    @JsonProperty("AuthorData")
    public AuthorData getAuthorData() {
        return AuthorData;
    }

    public void setAuthorData(AuthorData authorData) {
        AuthorData = authorData;
    }

    @JsonProperty("StoryData")
    public HomeIndexStoryData getStoryData() {
        return StoryData;
    }

    public void setStoryData(HomeIndexStoryData storyData) {
        StoryData = storyData;
    }

    @JsonProperty("friendsAuthor")
    public FriendsAuthorData getFriendsAuthor() {
        return friendsAuthor;
    }

    public void setFriendsAuthor(FriendsAuthorData friendsAuthor) {
        this.friendsAuthor = friendsAuthor;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("HomeIndexData{");
        sb.append("CommentData=").append(CommentData);
        sb.append(", CommentAuthor=").append(CommentAuthor);
        sb.append(", RoomData=").append(RoomData);
        sb.append(", AuthorData=").append(AuthorData);
        sb.append(", StoryData=").append(StoryData);
        sb.append(", friendsAuthor=").append(friendsAuthor);
        sb.append('}');
        return sb.toString();
    }
}
