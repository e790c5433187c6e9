/*
 * Paging request for the current user's own rooms at URI; it carries no user id, only PageNum and
 * PageSize.
 */
package me.velsalor.protocol.vo.user.room;

/**
 * 我的房源
 */
public class GetMyRoomListReq {
	public static final String URI = "/api/user/room/getList.do";

	private int PageNum;
	private int PageSize;

	public int getPageNum() {
		return PageNum;
	}

	public void setPageNum(int pageNum) {
		PageNum = pageNum;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
}
