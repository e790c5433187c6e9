/*
 * Paged request for the audit URI below, holding a UserId, an Orderby code, a PageNum and a
 * LimitSize. No range is enforced on any of them, and each reads as 0 until set.
 */
package me.velsalor.protocol.vo.user.room;

public class MeAuditReq {
	public static final String URI = "/api/user/room/meAudit";

	private int UserId;
	private int Orderby;
	private int PageNum;
	private int LimitSize;

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public int getOrderby() {
		return Orderby;
	}

	public void setOrderby(int orderby) {
		Orderby = orderby;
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
}
