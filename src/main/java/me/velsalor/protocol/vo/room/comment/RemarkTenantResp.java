package me.velsalor.protocol.vo.room.comment;

/**
 * 评论租户  无返回结果   RemarkTenantResp
 */
public class RemarkTenantResp {
}
