package com.velsalor.friendsplus.entity.housing;

/**
 * 标签：文字、编号和是否选中。Tags sort by their position.
 */
public class Tag implements Comparable<Tag> {

	private String tag;

	private int position;

	/**默认是false 被选中时是是true*/
	private boolean isChecked = false;

	public Tag() {
	}

	public Tag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	@Override
	public int compareTo(Tag another) {
		return position < another.position ? -1 : (position == another.position ? 0 : 1);
	}
}
