/*
 * Response for the favorite-room list: a count plus a list of FavoriteListData entries.
 * JsonProperty on both getters keeps the capitalized keys "FavoriteCount" and "FavoriteList"
 * rather than Jackson's default lower-camel names; the setters carry no annotation.
 */
package me.velsalor.protocol.vo.user.favorite;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import me.velsalor.protocol.vo.common.FavoriteListData;

/**
 * 收藏列表返回信息
 */
public class FavoriteRoomListResp {

    private int FavoriteCount;
    /**
     * Stays null until set; toString then prints FavoriteList=null.
     */
    private List<FavoriteListData> FavoriteList;

    @JsonProperty("FavoriteCount")
    public int getFavoriteCount() {
        return FavoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        FavoriteCount = favoriteCount;
    }

    @JsonProperty("FavoriteList")
    public List<FavoriteListData> getFavoriteList() {
        return FavoriteList;
    }

    public void setFavoriteList(List<FavoriteListData> favoriteList) {
        FavoriteList = favoriteList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FavoriteRoomListResp{");
        sb.append("FavoriteCount=").append(FavoriteCount);
        // Relies on the list's own toString, so each FavoriteListData entry prints however that
        // class renders itself.
        sb.append(", FavoriteList=").append(FavoriteList);
        sb.append('}');
        return sb.toString();
    }
}
