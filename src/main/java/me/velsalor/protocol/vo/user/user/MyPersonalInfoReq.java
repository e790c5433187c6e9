/*
 * Holds the id of the requesting user for the personal-profile call at URI, with a toString for
 * logging.
 */
package me.velsalor.protocol.vo.user.user;

/**
 * 请求：得到我本人的资料，“我的”-资料
 */
public class MyPersonalInfoReq {
    /**
     * Static, so bean mappers skip it; only UserId is instance state.
     */
    public static final String URI = "/api/user/info/get.do";
    /**
     * 用户id
     */
    private int UserId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }



    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MyPersonalInfoReq{");
        sb.append("UserId=").append(UserId);
        sb.append('}');
        return sb.toString();
    }
}
