/*
 * Request to delete a friend, naming it by an int FriendsId and pairing it with the delete
 * endpoint path.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 删除好友信息
 *
  */
public class DeleteReq {

    public static final String URI = "/api/user/friends/delete";

    private int FriendsId;

    public int getFriendsId() {
        return FriendsId;
    }

    public void setFriendsId(int friendsId) {
        FriendsId = friendsId;
    }
}
