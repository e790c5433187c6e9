package me.velsalor.protocol.vo.room.comment;

import java.io.Serializable;

/**
 * 房间评论的获取 (RoomListRequest). No caller reads a member of it yet.
 */
public class RoomListResp implements Serializable {
}
