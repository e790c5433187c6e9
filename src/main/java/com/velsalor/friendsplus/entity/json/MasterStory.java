/*
 * Plain data holder for one story about a listing's host, keeping each value exactly as set. It
 * holds ids, titles, author and house texts, counters, a list of house photos and the added time.
 * Photos are entries of the inner Housing type, and toString prints every field for logging.
 */
package com.velsalor.friendsplus.entity.json;

import java.util.List;

/**
 * 主人故事
 *
 */
public class MasterStory {
	
	private int StoryId;// 房源故事ID
	
	private int UserId;// 房东用户ID
	
	private String Title;// 房源故事标题
	
	private String AuthorName;// 房东姓名
	
	private String AuthorTitle;// 房东头衔
	
	private String Photo;// 故事图片地址
	
	private String AuthorPhoto ;// 房东头像图片地址
	
	private String AuthorWork ;// 房东行业
	
	private String AuthorCompany ;// 房东服务公司
	
	private String AuthorAboutus ;// 房东评语
	
	private String HouseTitle;// 房源标题
	
	private String HouseAboutus ;// 房源评语
	
	private int CommentNum ;// 评价数量
	
	private int ReadNum ;// 阅读数量
	
	/**
	 * Has no default value, so it is null until set. Each entry is a Housing, which is not a
	 * static class, so creating one needs an enclosing MasterStory instance.
	 */
	private List<Housing> HousePhoto;// 房源图片
	
	/**
	 * Kept as text; nothing here parses or checks its format.
	 */
	private String AddDate;// 添加时间

	public int getStoryId() {
		return StoryId;
	}

	public void setStoryId(int storyId) {
		StoryId = storyId;
	}

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getAuthorName() {
		return AuthorName;
	}

	public void setAuthorName(String authorName) {
		AuthorName = authorName;
	}

	public String getAuthorTitle() {
		return AuthorTitle;
	}

	public void setAuthorTitle(String authorTitle) {
		AuthorTitle = authorTitle;
	}

	public String getPhoto() {
		return Photo;
	}

	public void setPhoto(String photo) {
		Photo = photo;
	}

	public String getAuthorPhoto() {
		return AuthorPhoto;
	}

	public void setAuthorPhoto(String authorPhoto) {
		AuthorPhoto = authorPhoto;
	}

	public String getAuthorWork() {
		return AuthorWork;
	}

	public void setAuthorWork(String authorWork) {
		AuthorWork = authorWork;
	}

	public String getAuthorCompany() {
		return AuthorCompany;
	}

	public void setAuthorCompany(String authorCompany) {
		AuthorCompany = authorCompany;
	}

	public String getAuthorAboutus() {
		return AuthorAboutus;
	}

	public void setAuthorAboutus(String authorAboutus) {
		AuthorAboutus = authorAboutus;
	}

	public String getHouseTitle() {
		return HouseTitle;
	}

	public void setHouseTitle(String houseTitle) {
		HouseTitle = houseTitle;
	}

	public String getHouseAboutus() {
		return HouseAboutus;
	}

	public void setHouseAboutus(String houseAboutus) {
		HouseAboutus = houseAboutus;
	}

	public int getCommentNum() {
		return CommentNum;
	}

	public void setCommentNum(int commentNum) {
		CommentNum = commentNum;
	}

	public int getReadNum() {
		return ReadNum;
	}

	public void setReadNum(int readNum) {
		ReadNum = readNum;
	}

	public List<Housing> getHousePhoto() {
		return HousePhoto;
	}

	public void setHousePhoto(List<Housing> housePhoto) {
		HousePhoto = housePhoto;
	}

	public String getAddDate() {
		return AddDate;
	}

	public void setAddDate(String addDate) {
		AddDate = addDate;
	}
	
	/**
	 * One house photo: an image address and its alternative text, with no logic of its own.
	 */
	public class Housing{
		
		private String Photo;
		
		private String Alt;

		public String getPhoto() {
			return Photo;
		}

		public void setPhoto(String photo) {
			Photo = photo;
		}

		public String getAlt() {
			return Alt;
		}

		public void setAlt(String alt) {
			Alt = alt;
		}
		
	}
	
	/**
	 * Numbers print bare and texts are quoted, except AddDate. HousePhoto prints through the
	 * list's toString, and its Housing entries show the default Object form because Housing does
	 * not override toString.
	 */
	@Override
	public String toString() {
		return "MasterStory{StoryId=" + StoryId + ", UserId=" + UserId
				+ ", Title='" + Title + "', AuthorName='" + AuthorName
				+ "', AuthorTitle='" + AuthorTitle + "', Photo='" + Photo
				+ "', AuthorPhoto='" + AuthorPhoto + "', AuthorWork='"
				+ AuthorWork + "', AuthorCompany='" + AuthorCompany
				+ "', AuthorAboutus='" + AuthorAboutus + "', HouseTitle='"
				+ HouseTitle + "', HouseAboutus='" + HouseAboutus
				+ "', CommentNum=" + CommentNum + ", ReadNum=" + ReadNum
				+ ", HousePhoto=" + HousePhoto + ", AddDate=" + AddDate + "}";
	}

}
