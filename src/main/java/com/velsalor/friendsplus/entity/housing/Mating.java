package com.velsalor.friendsplus.entity.housing;

/**
 * 配套设施（卫浴、电器、服务、可见范围）的一项：图标、名称、编号和是否选中
 */
public class Mating {

	private int imgae;

	private String content;

	private int position;

	/**默认是false 被选中时是是true*/
	private boolean isCheck = false;

	public Mating(int imgae, String content, int position) {
		this.imgae = imgae;
		this.content = content;
		this.position = position;
	}

	public int getImgae() {
		return imgae;
	}

	public String getContent() {
		return content;
	}

	public int getPosition() {
		return position;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}
}
