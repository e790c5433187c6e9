package me.velsalor.protocol.vo.room.comment;

/**
 * 评论房间  返回为空   RemarkRoomResp
 */
public class RemarkRoomResp {
}
