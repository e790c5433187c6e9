/*
 * Holds one row of the house-type list: its icon resource, title, description and type value, all
 * fixed at construction, plus a selection flag that starts false.
 */
package com.velsalor.friendsplus.entity.housing;

/**
 * 房子类型列表的一行：图标、名称、说明、类型值和是否选中
 */
public class HousingType {

	private int icon;

	private String title;

	private String content;

	/**
	 * An int value passed in by the caller, not necessarily the row's index in the list.
	 */
	private int position;

	/**默认是false 被选中时是是true*/
	private boolean isSelect = false;

	public HousingType(int icon, String title, String content, int position) {
		this.icon = icon;
		this.title = title;
		this.content = content;
		this.position = position;
	}

	public int getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public int getPosition() {
		return position;
	}

	public boolean isSelect() {
		return isSelect;
	}

	/**
	 * The only field that can change after construction.
	 */
	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
