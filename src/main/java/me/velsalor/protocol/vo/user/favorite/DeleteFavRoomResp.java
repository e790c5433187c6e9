package me.velsalor.protocol.vo.user.favorite;

/**
 * 删除收藏房间返回
 *
  */
@Deprecated
public class DeleteFavRoomResp {


}
