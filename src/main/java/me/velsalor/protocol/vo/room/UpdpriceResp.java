package me.velsalor.protocol.vo.room;

/**
 * 房价修改信息
 *
 *
 */
public class UpdpriceResp {
	
}
