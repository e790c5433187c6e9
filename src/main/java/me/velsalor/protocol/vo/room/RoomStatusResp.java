package me.velsalor.protocol.vo.room;

/**
 * 房间前台房态详情类
 *
 */

public class RoomStatusResp {
	
}
