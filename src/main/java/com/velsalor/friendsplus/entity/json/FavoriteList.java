/*
 * Holds a list of favorite-room responses. It starts as an empty list, so the getter gives a
 * non-null list until the setter stores null.
 */
package com.velsalor.friendsplus.entity.json;

import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.user.favorite.CollectionOfRoomListResp;

public class FavoriteList {

	private List<CollectionOfRoomListResp> FavoriteList=new ArrayList<CollectionOfRoomListResp>();

	public List<CollectionOfRoomListResp> getFavoriteList() {
		return FavoriteList;
	}

	public void setFavoriteList(List<CollectionOfRoomListResp> favoriteList) {
		FavoriteList = favoriteList;
	}
	
}
