package com.velsalor.friendsplus.entity.housing;

/**
 * 取消政策的一项：标题、说明、编号（1:宽松 2:适中 3:较严 4:严格）和是否选中
 */
public class PolicyVo {

	private String title;

	private String content;

	private int position;

	/**默认是false 被选中时是是true*/
	private boolean isSelect = false;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
