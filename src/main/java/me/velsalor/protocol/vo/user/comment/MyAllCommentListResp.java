/*
 * Response pairing an int CountNum with a list of AllCommentListData entries.
 */
package me.velsalor.protocol.vo.user.comment;

import java.util.List;

import me.velsalor.protocol.vo.common.AllCommentListData;

public class MyAllCommentListResp {
	private int CountNum;
	private List<AllCommentListData> PageList;

	public int getCountNum() {
		return CountNum;
	}

	public void setCountNum(int countNum) {
		CountNum = countNum;
	}

	public List<AllCommentListData> getPageList() {
		return PageList;
	}

	/**
	 * Stores the given list reference itself, so later changes to that list show through the
	 * getter, and null stays null.
	 */
	public void setPageList(List<AllCommentListData> pageList) {
		PageList = pageList;
	}

}
