package me.velsalor.protocol.vo.room.orders;

/**
 * 检测订单状态返回. No caller reads a member of it yet.
 */
public class CheckOrderStatusResp {
}
