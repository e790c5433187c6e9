/*
 * One entry of the managed friend list: avatar, display name, friend uid string, an int count, a
 * CommonFriendsData object and a separate int common-friend id. The accessors only store and
 * return values, and Count and CommonFriendId are set independently of CommonFriends' contents.
 */
package me.velsalor.protocol.vo.user.friends;

import me.velsalor.protocol.vo.common.CommonFriendsData;

/**
 * 好友列表管理返回
 *
  */
public class ManageListResp {

    private String Avatar;
    private int Count;
    /**
     * Holds a reference: the getter returns the same object the setter received, or null until
     * set.
     */
    private CommonFriendsData CommonFriends;
    private int CommonFriendId;
    private String FriendUid;
    private String UserName;

    public String getFriendUid() {
        return FriendUid;
    }

    public void setFriendUid(String friendUid) {
        FriendUid = friendUid;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public CommonFriendsData getCommonFriends() {
        return CommonFriends;
    }

    public void setCommonFriends(CommonFriendsData commonFriends) {
        CommonFriends = commonFriends;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getCommonFriendId() {
        return CommonFriendId;
    }

    public void setCommonFriendId(int commonFriendId) {
        CommonFriendId = commonFriendId;
    }
}
