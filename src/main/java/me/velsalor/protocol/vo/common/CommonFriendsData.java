package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * 共同好友: the first friend's name and how many there are.
 */
public class CommonFriendsData implements Serializable {
    private String FriendName;
    private int Count;

    public String getFriendName() {
        return FriendName;
    }

    public void setFriendName(String friendName) {
        FriendName = friendName;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
