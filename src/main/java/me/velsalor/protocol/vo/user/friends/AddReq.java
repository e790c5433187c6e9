/*
 * Request that sends a friend request to the user with FriendsId, with a message in Content, sent
 * to URI.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 添加好友
 */
public class AddReq {
    public static final String URI = "/api/user/friends/add";

    private int FriendsId;
    private String Content;// 验证消息

    public int getFriendsId() {
        return FriendsId;
    }

    public void setFriendsId(int friendsId) {
        FriendsId = friendsId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
