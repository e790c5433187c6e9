/*
 * Request to add a comment to an order, carrying the order id, the text and a star count, sent to
 * URI.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 添加评论
 */
public class RoomCommentAddReq {
    public static final String URI = "/api/room/comment/add.do";

    private int OrderId;
    private String Content;
    /**
     * The setter accepts any int; nothing here bounds it, so any limit on stars must be applied by
     * the caller or the server.
     */
    private int StarNum;

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getStarNum() {
        return StarNum;
    }

    public void setStarNum(int starNum) {
        StarNum = starNum;
    }
}
