package me.velsalor.protocol.vo.user.friends;

/**
 * 删除好友返回
 *
  */
public class DeleteResp {

    // 无返回值
}
