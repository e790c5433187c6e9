/*
 * Requests one story's details by StoryId at the detail.do path. For a story id of 7, toString
 * gives GetStoryInfoReq{StoryId=7}.
 */
package me.velsalor.protocol.vo.room.story;

/*
get detailed info
* */
public class GetStoryInfoReq {
    public static final String URI = "/api/room/story/detail.do";

    private int StoryId;

    public int getStoryId() {
        return StoryId;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetStoryInfoReq{");
        sb.append("StoryId=").append(StoryId);
        sb.append('}');
        return sb.toString();
    }
}
