/*
 * Holds one story as an int id and its content text; an unset id reads 0 and unset content reads
 * null.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * 房主故事
 */
public class StoryData implements Serializable {
    private int StoryId;
    private String Content;

    public int getStoryId() {
        return StoryId;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
