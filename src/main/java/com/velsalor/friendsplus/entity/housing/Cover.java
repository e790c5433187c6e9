package com.velsalor.friendsplus.entity.housing;

/**
 * One photo in a photo grid: the local file (cover), the url once uploaded, the name the upload
 * is matched by, whether the upload has finished, whether it is the chosen cover, and its index
 * in the grid. The cover "add" marks the plus tile.
 */
public class Cover {

	private String cover;

	private String url;

	/** 上传时的名字，回来的图片按它对应；默认空串，未上传的也能比较 */
	private String name = "";

	/** 上传完成时为true */
	private boolean isProgress = false;

	/** 被选为封面时为true */
	private boolean isChecked = false;

	private int posttion;

	public Cover() {
	}

	public Cover(String cover) {
		this.cover = cover;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isProgress() {
		return isProgress;
	}

	public void setIsProgress(boolean isProgress) {
		this.isProgress = isProgress;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public int getPosttion() {
		return posttion;
	}

	public void setPosttion(int posttion) {
		this.posttion = posttion;
	}
}
