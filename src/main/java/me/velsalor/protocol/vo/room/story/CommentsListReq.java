/*
 * Carries the story id and paging values for a comment listing request, with the endpoint path in
 * a constant. toString prints all three numbers for logging.
 */
package me.velsalor.protocol.vo.room.story;

/*
get listing
*/
public class CommentsListReq {
    /**
     * StoryCmtListReq holds this same path, so both request types reach one endpoint.
     */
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
        // The labels start lower-case, although the fields are capitalized.
        final StringBuilder sb = new StringBuilder("CommentsListReq{");
        sb.append("storyId=").append(StoryId);
        sb.append(", page=").append(Page);
        sb.append(", pageSize=").append(PageSize);
        sb.append("}");
        return sb.toString();
    }
}
