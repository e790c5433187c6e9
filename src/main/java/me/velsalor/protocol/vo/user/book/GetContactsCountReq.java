/*
 * Request that sends one int user id to the book getcount path.
 */
package me.velsalor.protocol.vo.user.book;

public class GetContactsCountReq {
    public static final String URI = "/api/user/book/getcount";

    private int UserId;

    public int getUserId() {
	return UserId;
    }

    public void setUserId(int userId) {
	UserId = userId;
    }

}
