/*
 * Response to handling a friend application, holding FriendsId as a string rather than an int.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 处理好友请求返回的
 *
  */
public class ProcessApplicationResp {

    private String FriendsId;

    public String getFriendsId() {
        return FriendsId;
    }

    public void setFriendsId(String friendsId) {
        FriendsId = friendsId;
    }
}
