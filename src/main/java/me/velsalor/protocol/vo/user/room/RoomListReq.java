/*
 * Paged room list request for the URI below, holding a UserId, an Orderby code, a PageNum and a
 * LimitSize. All are unchecked ints that read as 0 when unset.
 */
package me.velsalor.protocol.vo.user.room;

public class RoomListReq {
	public static final String URI = "/api/user/room/me.do";

	private int UserId;
	private int Orderby;
	private int PageNum;
	private int LimitSize;

	public int getLimitSize() {
		return LimitSize;
	}

	public void setLimitSize(int limitSize) {
		LimitSize = limitSize;
	}

	public int getPageNum() {
		return PageNum;
	}

	public void setPageNum(int pageNum) {
		PageNum = pageNum;
	}

	public int getOrderby() {
		return Orderby;
	}

	public void setOrderby(int orderby) {
		Orderby = orderby;
	}

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	@Override
	public String toString() {
		// Fields print in declaration order regardless of the order of the accessors, for example
		// RoomListReq{UserId=3, Orderby=1, PageNum=2, LimitSize=20}.
		final StringBuilder sb = new StringBuilder("RoomListReq{");
		sb.append("UserId=").append(UserId);
		sb.append(", Orderby=").append(Orderby);
		sb.append(", PageNum=").append(PageNum);
		sb.append(", LimitSize=").append(LimitSize);
		sb.append('}');
		return sb.toString();
	}
}
