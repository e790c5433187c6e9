/*
 * Request with no fields; only the URI constant identifies the call.
 */
package me.velsalor.protocol.vo.user.user;

/**
 * 获取我的资料 请求对象，“我的”主页
 */
public class MyPageInfoReq {
    public static final String URI = "/api/user/user/getMyPageInfo.do";
}
