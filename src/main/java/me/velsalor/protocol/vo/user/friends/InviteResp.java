package me.velsalor.protocol.vo.user.friends;

/**
 * 邀请好友返回
 *
  */
public class InviteResp {

    // 无返回信息
}
