package me.velsalor.protocol.vo.room.story;

/*
post comment to a story
Content: comment text
StoryId: story id
* */
public class PostCommentReq {
    public static final String URI = "/api/room/story/postcomment";

    private int StoryId;
    /**
     * Content stays null if never set; there is no length or emptiness check here.
     */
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
