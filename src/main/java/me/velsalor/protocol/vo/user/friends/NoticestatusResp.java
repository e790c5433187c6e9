package me.velsalor.protocol.vo.user.friends;

/**
 * 好友列表通知私信已读返回
 *
  */
public class NoticestatusResp {

    // 无返回值
}
