/*
 * Requests the detailed record of one story, identified only by StoryId, at the path in URI.
 */
package me.velsalor.protocol.vo.room.story;

/*
get detailed info
* */
public class DetailedInfoReq {
    public static final String URI = "/api/room/story/me";

    private int StoryId;

    public int getStoryId() {
        return StoryId;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }
}
