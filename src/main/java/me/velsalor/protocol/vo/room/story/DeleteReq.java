/*
 * Names one story to delete by its numeric id, paired with the endpoint path.
 */
package me.velsalor.protocol.vo.room.story;

public class DeleteReq {
    public static final String URI = "/api/room/story/delete";

    private int StoryId;

    public int getStoryId() {
        return StoryId;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }
}
