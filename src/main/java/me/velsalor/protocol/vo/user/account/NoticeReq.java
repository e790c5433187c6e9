/*
 * Request for the account notice path, holding a user id and two paging values as plain ints, with
 * accessors and a one-line text form.
 */
package me.velsalor.protocol.vo.user.account;

public class NoticeReq {
    public static final String URI = "/api/user/account/notice";

    private int UserId;

    private int PageNum;

    private int LimitSize;

    public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public int getPageNum() {
		return PageNum;
	}

	public void setPageNum(int pageNum) {
		PageNum = pageNum;
	}

	public int getLimitSize() {
		return LimitSize;
	}

	public void setLimitSize(int limitSize) {
		LimitSize = limitSize;
	}

	@Override
    public String toString() {
        // Fields are written in declaration order; for UserId 5, PageNum 1 and LimitSize 20 this
        // gives NoticeReq{UserId=5, PageNum=1, LimitSize=20}.
        final StringBuilder sb = new StringBuilder("NoticeReq{");
        sb.append("UserId=").append(UserId);
        sb.append(", PageNum=").append(PageNum);
        sb.append(", LimitSize=").append(LimitSize);
        sb.append('}');
        return sb.toString();
    }
	
	
}
