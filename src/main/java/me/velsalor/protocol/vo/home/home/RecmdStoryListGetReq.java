/*
 * Request for one page of recommended stories, sent to the path in URI.
 */
package me.velsalor.protocol.vo.home.home;

/**
 * 首页推荐故事列表
 */
public class RecmdStoryListGetReq {
    public static final String URI = "/api/recmd/story/list.do";

    /**
     * Both paging fields are ints defaulting to 0; whether page counts from 0 or 1 is not fixed
     * here, so match what the server expects.
     */
    private int page;
    private int pageSize;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
