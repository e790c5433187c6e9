package me.velsalor.protocol.vo.room.info;

/**
 * 分日设置返回
 */
public class RoomSeparatePriceUpdResp {
}
