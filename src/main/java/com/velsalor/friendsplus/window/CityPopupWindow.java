/*
 * Three-wheel province, city and area picker over the Address held by FriendApplication. addView
 * finds the wheels and wires listeners through initData. setData must then be called to build the
 * adapters, because those listeners read provinceAdapter, cityAdapter, areaAdapter and address.
 * Turning the province wheel rebuilds the city wheel and then the area wheel at their first
 * entries, turning the city wheel rebuilds only the area wheel, and the province, city and area
 * fields hold what confirm reports.
 */
package com.velsalor.friendsplus.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.Address;
import com.velsalor.friendsplus.view.wheel.AddressAdapter;
import com.velsalor.friendsplus.view.wheel.OnWheelChangedListener;
import com.velsalor.friendsplus.view.wheel.OnWheelScrollListener;
import com.velsalor.friendsplus.view.wheel.WheelView;
import com.velsalor.friendsplus.window.base.BaseWindow;

import java.util.List;

public class CityPopupWindow extends BaseWindow implements View.OnClickListener{

	private WheelView wheelProvince,wheelCity,wheelArer;
	private OnDataListener onDataListener;
	private AddressAdapter provinceAdapter,cityAdapter,areaAdapter;
	private Address address;
	private List<String> provinces=null;
	private List<String> citys=null;
	private List<String> areas=null;
	/**
	 * Passed to every AddressAdapter this window builds, after the item list.
	 */
	private int maxsize = 20;
	private int minsize = 15;
	private int areaNum;
	private int cityNum;
	private String province;
	private String city;
	private String area;
	private int width;
	
	public CityPopupWindow(Context context) {
		super(context);
	}
	@Override
	public void addView(Context context,LinearLayout parentView) {
		LayoutInflater.from(context).inflate(R.layout.window_city, parentView);
		wheelProvince=(WheelView) parentView.findViewById(R.id.wheel_province);
		wheelCity=(WheelView) parentView.findViewById(R.id.wheel_city);
		wheelArer=(WheelView) parentView.findViewById(R.id.wheel_area);
		parentView.findViewById(R.id.view_city).setOnClickListener(this);
		parentView.findViewById(R.id.confirm).setOnClickListener(this);
		parentView.findViewById(R.id.cancel).setOnClickListener(this);
		wheelProvince.setVisibleItems(5);
		wheelCity.setVisibleItems(5);
		wheelArer.setVisibleItems(5);
		initData();
	}
	private void initData() {
		wheelProvince.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				province=(String) provinceAdapter.getItemText(wheel.getCurrentItem());
				provinceAdapter.setTextviewSize(province);
				citys=address.getCitys().get(province);
				initCity();		
				city=citys.get(0);
				areas=address.getAreas().get(city);
				area=areas.get(0);
				initArea();
			}
		});
		wheelProvince.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {}
			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
				provinceAdapter.setTextviewSize(currentText);
			}
		});
		wheelCity.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				city=(String) cityAdapter.getItemText(wheel.getCurrentItem());
				cityAdapter.setTextviewSize(city);
				areas=address.getAreas().get(city);
				area=areas.get(0);
				initArea();
			}
		});
		wheelCity.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {}
			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
				cityAdapter.setTextviewSize(currentText);
			}
		});
		wheelArer.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				area=(String) areaAdapter.getItemText(wheel.getCurrentItem());
				areaAdapter.setTextviewSize(area);
			}
		});
		wheelArer.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {}
			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) areaAdapter.getItemText(wheel.getCurrentItem());
				areaAdapter.setTextviewSize(currentText);
			}
		});
	}
	
	public void setOnDataListener(
			OnDataListener onDataListener) {
		this.onDataListener = onDataListener;
	}
	/**
	 * Does nothing when the application has no Address loaded. Otherwise it builds the province
	 * adapter at the matched index, then fills the city and area wheels. A getIndex miss falls
	 * back to index 0, so an unknown city "X" selects the province's first city. initCity and
	 * initArea reset cityNum and areaNum to 0, so the closing setCurrentItem call is what moves
	 * the city and area wheels onto the passed names.
	 */
	public void setData(String province,String city,String arer){
		this.province=province;
		this.city=city;
		this.area=arer;
		this.address=FriendApplication.getInstance().getAddress();
		if(this.address!=null){
			provinces = address.getProvinces();
			int provinceNum=getIndex(provinces,province);
			provinceAdapter=new AddressAdapter(context,provinceNum,provinces,maxsize,minsize);
			wheelProvince.setViewAdapter(provinceAdapter);
			wheelProvince.setCurrentItem(provinceNum);
			citys = address.getCitys().get(provinces.get(provinceNum));
			cityNum=getIndex(citys,city);
			initCity();
			areas = address.getAreas().get(citys.get(getIndex(citys,city)));
			areaNum=getIndex(areas,area);
			initArea();
			setCurrentItem(province,city,arer);
		}
	}
	
	/**
	 * The wheel position is set to 0 before the new adapter is attached; the city field itself is
	 * left for the caller to update.
	 */
	private void initCity() {
		cityNum=0;
		cityAdapter = new AddressAdapter(context,cityNum,citys,maxsize,minsize);
		wheelCity.setCurrentItem(cityNum);
		wheelCity.setViewAdapter(cityAdapter);
	}
	private void initArea() {
		areaNum=0;
		areaAdapter = new AddressAdapter(context,areaNum,areas,maxsize,minsize);
		wheelArer.setCurrentItem(areaNum);
		wheelArer.setViewAdapter(areaAdapter);
	}
	/**
	 * Positions both the adapters and the wheels. All three null guards test provinceAdapter,
	 * which setData creates together with the city and area adapters.
	 */
	public void setCurrentItem(String province,String city,String arer){
		int provinceNum=getIndex(provinces,province);
		if(provinceAdapter!=null){
			provinceAdapter.setCurrentItem(provinceNum);
		}
		wheelProvince.setCurrentItem(provinceNum);
		cityNum=getIndex(citys,city);
		if(provinceAdapter!=null){
			cityAdapter.setCurrentItem(cityNum);
		}
		wheelCity.setCurrentItem(cityNum);
		areaNum=getIndex(areas,arer);
		if(provinceAdapter!=null){
			areaAdapter.setCurrentItem(areaNum);
		}
		wheelArer.setCurrentItem(areaNum);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_city:
		case R.id.cancel:
			dismiss();
			break;
		case R.id.confirm:
			dismiss();
			if(onDataListener!=null){
				onDataListener.onData(province,city,area);
			}
			break;
		}
	}
	
	public interface OnDataListener{
		void onData(String province,String city,String area);
	}
	/**
	 * Position of the first element equal to data, or 0 for a null or empty list or no match; for
	 * [A, B, C], "C" gives 2 and "D" gives 0.
	 */
	public int getIndex(List<String> list,String data){
		if(list==null||list.size()==0){
			return 0;
		}
		for(int i=0;i<list.size();i++){
			if(list.get(i).equals(data)){
				return i;
			}
		}
		return 0;
	}
}
