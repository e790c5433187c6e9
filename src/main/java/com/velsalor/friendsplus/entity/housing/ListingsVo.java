/*
 * Describes one cell of a selectable grid, holding a name, an icon, a position and a selected
 * flag, and builds lists of such cells. Facility cells come from numeric codes or from ready
 * names, and service cells come as a fixed run marked against a chosen set. Each factory fills
 * only the fields its grid needs and leaves the rest at their defaults.
 */
package com.velsalor.friendsplus.entity.housing;

import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ListingsVo {
	private String name;
	
	private int icon;
	
	private int position;
	
	/**默认是false 被选中时是是true*/
	private boolean isSelect=false;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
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
	
	/**设施*/
	public  static List<ListingsVo> getFacilityGrid(List<Integer> listFacility) {
		List<ListingsVo> gridVo = new ArrayList<ListingsVo>();
			for (Integer integer : listFacility) {
				ListingsVo item = new ListingsVo();
				item.setName(Utils.getFacility(integer));
				// The icon is looked up by a name built from the code, so code 3 asks for
				// "facility_3". Position stays 0 and the cell is not selected.
				item.setIcon(Utils.getStringImage(FriendApplication.getInstance(), "facility_"+ integer));
				gridVo.add(item);
			}
		return gridVo;
	}
	/**设施*/
	public  static List<ListingsVo> getFacilityStrGrid(List<String> listFacility) {
		List<ListingsVo> gridVo = new ArrayList<ListingsVo>();
			for (String  integer : listFacility) {
				ListingsVo item = new ListingsVo();
				item.setName(integer);
				item.setIcon(Utils.getFacilityImage(integer));
				gridVo.add(item);
			}
		return gridVo;
	}
	/***
	 * 服务
	 * @return
	 */
	public  static List<ListingsVo> getService(List<Integer> services) {
		List<ListingsVo> gridVo = new ArrayList<ListingsVo>();
		// Always yields 11 cells with positions 1 to 11. For services [3, 7], cells 3 and 7 are
		// selected; a null or empty list leaves every cell unselected.
		for (int i = 1; i <= 11; i++) {
			ListingsVo item = new ListingsVo();
			item.setName(Utils.getService(i));
			item.setPosition(i);
			if(services!=null&&services.size()>0){
				for (Integer integer : services) {
					// The Integer is unboxed here, so this compares values, not references.
					if(integer==i){
						item.setIsSelect(true);
						break;
					}
				}
			}
			gridVo.add(item);
		}
		return gridVo;
	}
}
