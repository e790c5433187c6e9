/*
 * Deprecated response pairing a favorite count with a list of FavoriteListData entries; the setter
 * stores the given list reference and the getter returns that same reference.
 */
package me.velsalor.protocol.vo.user.favorite;

import java.util.List;

import me.velsalor.protocol.vo.common.FavoriteListData;

/**
 * 收藏列表返回信息
 *
  */
@Deprecated
public class CollectionOfRoomListResp {

    /**
     * Set independently of the list, so nothing here keeps it equal to the list size.
     */
    private int FavoriteCount;
    private List<FavoriteListData> FavoriteList;

    public int getFavoriteCount() {
        return FavoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        FavoriteCount = favoriteCount;
    }

    public List<FavoriteListData> getFavoriteList() {
        return FavoriteList;
    }

    public void setFavoriteList(List<FavoriteListData> favoriteList) {
        FavoriteList = favoriteList;
    }
}
