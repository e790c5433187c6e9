package com.velsalor.friendsplus.entity.json;

/**
 * 一条最近搜索，即当时发出的搜索条件（SearchHomeDataReq 的 JSON）。
 */
public class SearchVo {

	private String searchTime;
	private String City;
	/** 入住、离开日期（秒） */
	private long StartDate;
	private long EndDate;
	private String KeyWord;
	private int People;
	/** 价格区间 "min,max" */
	private String Price;
	/** 户型（居室数） */
	private int HouseType;
	private int RoomType;
	private String Label;

	public String getSearchTime() {
		return searchTime;
	}

	public String getCity() {
		return City;
	}

	public long getStartDate() {
		return StartDate;
	}

	public long getEndDate() {
		return EndDate;
	}

	public String getKeyWord() {
		return KeyWord;
	}

	public int getPeople() {
		return People;
	}

	public String getPrice() {
		return Price;
	}

	public int getType() {
		return HouseType;
	}

	public int getRoomType() {
		return RoomType;
	}

	public String getLabel() {
		return Label;
	}
}
