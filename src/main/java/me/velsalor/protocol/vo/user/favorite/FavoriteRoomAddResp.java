/*
 * Response to adding a favorite room, holding an int favorite id; JsonProperty on the getter keeps
 * the JSON key "FavoriteId" instead of the lower-camel name Jackson would derive from the getter.
 */
package me.velsalor.protocol.vo.user.favorite;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 添加收藏的房间返回信息
 */
public class FavoriteRoomAddResp {

    private int FavoriteId;

    @JsonProperty("FavoriteId")
    public int getFavoriteId() {
        return FavoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        FavoriteId = favoriteId;
    }

    @Override
    public String toString() {
        // For id 42 this yields FavoriteRoomAddResp{FavoriteId=42}.
        final StringBuilder sb = new StringBuilder("FavoriteRoomAddResp{");
        sb.append("FavoriteId=").append(FavoriteId);
        sb.append('}');
        return sb.toString();
    }
}
