package me.velsalor.protocol.vo.user.friends;

/**
 * 添加好友返回
 *
  */
public class AddResp {

    // 没有返回值
}
