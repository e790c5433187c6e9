package com.velsalor.friendsplus.entity.json;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索城市列表，读自 assets/citys.json：{"topCitys":[...],"citys":[...]}，每个城市
 * {"city":"北京市","pinyin":"beijing"}。Both lists start empty, so a Citys made without the file
 * shows no city rather than failing.
 */
public class Citys {

	/** 热门城市 */
	private List<City> topCitys = new ArrayList<City>();

	/** 全部城市，按拼音首字母索引 */
	private List<City> citys = new ArrayList<City>();

	public List<City> getTopCitys() {
		return topCitys;
	}

	public List<City> getCitys() {
		return citys;
	}

	public static class City {

		private String city;

		/** 小写全拼，例如 beijing；热门城市显示时改为"热门" */
		private String pinyin;

		public String getCity() {
			return city;
		}

		public String getPinyin() {
			return pinyin;
		}

		public void setPinyin(String pinyin) {
			this.pinyin = pinyin;
		}
	}
}
