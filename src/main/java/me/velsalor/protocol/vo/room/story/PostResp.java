package me.velsalor.protocol.vo.room.story;

/*
* return the storyid after a success posting
* */
public class PostResp {
    /**
     * Reads 0 if never set, the int default.
     */
    private int StoryId;

    public int getStoryId() {
        return StoryId;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }
}
