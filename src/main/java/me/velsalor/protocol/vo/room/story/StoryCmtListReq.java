/*
 * Has the same shape as CommentsListReq: a story id, a page number and a page size for a comment
 * listing, sent to the same commentsList.do path.
 */
package me.velsalor.protocol.vo.room.story;

public class StoryCmtListReq {
    public static final String URI = "/api/story/commentsList.do";

    private int StoryId;
    private int Page;
    private int PageSize;

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getStoryId() {
        return StoryId;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }

    @Override
    public String toString() {
        // For story 5, page 2 and size 20, this gives StoryCmtListReq{storyId=5, page=2,
        // pageSize=20}.
        final StringBuilder sb = new StringBuilder("StoryCmtListReq{");
        sb.append("storyId=").append(StoryId);
        sb.append(", page=").append(Page);
        sb.append(", pageSize=").append(PageSize);
        sb.append("}");
        return sb.toString();
    }
}
