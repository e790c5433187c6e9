/*
 * Request for a user's impression list by int user id, with the endpoint path in the static URI.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 印象请求信息
 */
public class ImpressListReq {

    public static final String URI = "/api/user/impression/getList.do";

    private int UserId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    @Override
    public String toString() {
        // The output label is FriendsImpressListReq, so user 7 prints
        // FriendsImpressListReq{UserId=7}.
        final StringBuilder sb = new StringBuilder("FriendsImpressListReq{");
        sb.append("UserId=").append(UserId);
        sb.append('}');
        return sb.toString();
    }
}
