/*
 * Request body carrying page and pageSize for fetching the chat message list a page at a time,
 * with its endpoint path in URI.
 */
package me.velsalor.protocol.vo.basic.chatMsg;

/**
 * 聊天消息列表
 */
public class ChatMsgListReq {
    public static final String URI = "/api/basic/chatMsg/list.do";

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
