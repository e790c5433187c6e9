/*
 * Response for a room's comment list: CountNum carries the total as a string, and PageList holds
 * the entries of the returned page.
 */
package me.velsalor.protocol.vo.room.comment;

import java.io.Serializable;
import java.util.List;

import me.velsalor.protocol.vo.common.PageListData;

/**
 * 房间评论列表接口返回实体   RemarkListResp
 */
public class RemarkListResp implements Serializable {

	/**
	 * Held as a String, so arithmetic or comparison with ints needs parsing first.
	 */
	private String CountNum;//"0",
	private List<PageListData> PageList;//[]

	public String getCountNum() {
		return CountNum;
	}

	public void setCountNum(String countNum) {
		CountNum = countNum;
	}

	public List<PageListData> getPageList() {
		return PageList;
	}

	public void setPageList(List<PageListData> pageList) {
		PageList = pageList;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("RemarkListResp{");
		sb.append("CountNum='").append(CountNum);
		sb.append(", PageList=").append(PageList);
		sb.append('}');
		return sb.toString();
	}
}
