/*
 * One friend-search result with the same six fields as the managed-list entry: avatar, user name,
 * friend uid, an int count, a CommonFriendsData object and an int common-friend id. The accessors
 * only store and return values; unset strings and the CommonFriends reference stay null, and unset
 * ints stay 0.
 */
package me.velsalor.protocol.vo.user.friends;

import me.velsalor.protocol.vo.common.CommonFriendsData;

/**
 * 搜索返回
 *
  */
public class SearchResp {

    private String Avatar;
    private int Count;
    private String UserName;
    private CommonFriendsData CommonFriends;
    /**
     * Kept separately from CommonFriends; no accessor checks the two against each other.
     */
    private int CommonFriendId;
    private String FriendUid;

    public String getFriendUid() {
        return FriendUid;
    }

    public void setFriendUid(String friendUid) {
        FriendUid = friendUid;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getCommonFriendId() {
        return CommonFriendId;
    }

    public void setCommonFriendId(int commonFriendId) {
        CommonFriendId = commonFriendId;
    }

    public CommonFriendsData getCommonFriends() {
        return CommonFriends;
    }

    public void setCommonFriends(CommonFriendsData commonFriends) {
        CommonFriends = commonFriends;
    }
}
