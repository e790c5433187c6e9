/*
 * Carries three counts as plain ints that stay 0 until set.
 */
package com.velsalor.friendsplus.entity.json;

/**朋友收藏数和已关注数量大数类
 */
public class FriendsNumVo {

	/*收藏房源的数量*/
	private int Count_I;
	/*收藏房主的数量*/
	private int Count_II;
	/*收藏朋友的数量*/
	private int Count_III;
	
	public int getCount_I() {
		return Count_I;
	}
	public void setCount_I(int count_I) {
		Count_I = count_I;
	}
	public int getCount_II() {
		return Count_II;
	}
	public void setCount_II(int count_II) {
		Count_II = count_II;
	}
	public int getCount_III() {
		return Count_III;
	}
	public void setCount_III(int count_III) {
		Count_III = count_III;
	}

	/**
	 * Prints the fields under their own names, e.g. FriendsNumVo{Count_I=2, Count_II=0,
	 * Count_III=5}.
	 */
	@Override
	public String toString() {
		return "FriendsNumVo{Count_I=" + Count_I + ", Count_II=" + Count_II
				+ ", Count_III=" + Count_III + "}";
	}
	
}
