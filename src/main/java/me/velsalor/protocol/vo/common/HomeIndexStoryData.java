/*
 * Holds one story entry for a home index listing: an id, a title, a photo reference and a comment
 * count, each set and read through plain accessors.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

public class HomeIndexStoryData implements Serializable {
    /**
     * Primitive int, so an entry whose id was never set reads 0 rather than null.
     */
    private int StoryId;
    private String Title;
    private String Photo;
    /**
     * Stored as an int; a count that was never set reads 0, the same as a story with no comments.
     */
    private int CommentNum;

    public int getStoryId() {
        return StoryId;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }
}
