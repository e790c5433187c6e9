/*
 * Deprecated holder of one string favorite identifier, exposed through a plain getter and setter.
 */
package me.velsalor.protocol.vo.user.favorite;

/**
 * 收藏接口返回信息
 *
  */
@Deprecated
public class AddFavResp {

    private String FavoriteId;

    public String getFavoriteId() {
        return FavoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        FavoriteId = favoriteId;
    }
}
