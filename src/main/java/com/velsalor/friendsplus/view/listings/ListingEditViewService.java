/*
 * Shows a saved room listing's facilities, services, payment reminder, reception time, contact
 * phone, long-stay discounts, calendar and cancellation policy in one inflated layout, and turns
 * taps on each section into launches of the matching edit screen. The owner calls setContent with
 * a CommitRoomData, whose JSON fields are parsed here with Gson. It calls setCaleandar or
 * setCaleandarNot separately to mark unavailable calendar dates. The order-day list kept by
 * setCaleandar is the one handed to the calendar screen on tap, so it is null until that method
 * runs. The phone row instead opens a dialog, whose callback writes the chosen number straight
 * into the view.
 */
package com.velsalor.friendsplus.view.listings;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.futil.DateUtil;
import com.frame.futil.DensityUtil;
import com.frame.futil.StringUtils;
import com.frame.view.text.EllipsizingTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.details.CheckServiceAdapter;
import com.velsalor.friendsplus.adapter.listings.FacilityGridAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.dialog.housing.ServiceLineDialog;
import com.velsalor.friendsplus.entity.housing.ListingsVo;
import com.velsalor.friendsplus.ui.housing.HousingPriceActivity;
import com.velsalor.friendsplus.ui.housing.HousingTimeActivity;
import com.velsalor.friendsplus.ui.housing.details.CalendarActivity;
import com.velsalor.friendsplus.ui.listings.CancellationPolicyActivity;
import com.velsalor.friendsplus.ui.listings.FacilityActivity;
import com.velsalor.friendsplus.ui.listings.RemindActivity;
import com.velsalor.friendsplus.ui.listings.ServiceActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.calendar.entity.SeparatePriceInfoVo;
import com.velsalor.friendsplus.view.calendar.listing.CaleandarPageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.common.ReceptionTimeData;

public class ListingEditViewService extends LinearLayout implements View.OnClickListener, ServiceLineDialog.OnServiceLineListener {
	private GridView facilityGrid;
 	private FacilityGridAdapter facilityGridAdapter;
 	private LinearLayout listingsFacilityView;
	private TextView facilityDesc;
	 private LinearLayout listingsServiceView;
	  private ListView serviceList;
	private CheckServiceAdapter checkServiceAdapter;
	private EllipsizingTextView serviceDesc;
	private EllipsizingTextView remindDesc;
	private TextView timeDesc;
	private TextView mobileDesc;
	/**
	 * Holds the last listing passed to setContent; within this class it is read only for the
	 * cancel-policy id during that same call.
	 */
	private CommitRoomData commitRoomData;
	private View listingsTimeView;
	private View cancellationView;

	/**
	 * 长租折扣显示
	 */
	private TextView longLease;
	/**
	 * 日历
	 */
	private CaleandarPageView caleandarPageView;
	private TextView policyText;
	/**
	 * 取消政策
	 */
	private CancellationPolicyView cancellationPolicyView;
	public ListingEditViewService(Context context) {
		super(context);
		init();
	}

	public ListingEditViewService(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ListingEditViewService(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	/**
	 * All three constructors route here, so the view works whether it is created in code or from
	 * XML. Several sections share this object as their click listener, and onClick tells them
	 * apart by view id.
	 */
	private void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.layout_listings_edit_1,this);
		listingsFacilityView=(LinearLayout) this.findViewById(R.id.listings_facility);
		facilityGrid= (GridView) this.findViewById(R.id.facility_grid);
		facilityDesc=(TextView) this.findViewById(R.id.facility_desc);
		listingsServiceView=(LinearLayout) this.findViewById(R.id.listings_service);
		serviceList= (ListView) this.findViewById(R.id.service_list);
		serviceDesc=(EllipsizingTextView) this.findViewById(R.id.service_desc);
		remindDesc=(EllipsizingTextView) this.findViewById(R.id.remind_desc);
		timeDesc=(TextView) this.findViewById(R.id.time_desc);
		longLease=(TextView) this.findViewById(R.id.long_lease);
		mobileDesc=(TextView) this.findViewById(R.id.mobile_desc);
		caleandarPageView=(CaleandarPageView) this.findViewById(R.id.calendar_page);
		policyText=(TextView) this.findViewById(R.id.cancellation_policy_text);
		cancellationPolicyView=(CancellationPolicyView) this.findViewById(R.id.cancellation_policy);
		listingsFacilityView.setOnClickListener(this);
		cancellationView=this.findViewById(R.id.cancellation_view);
		listingsTimeView=this.findViewById(R.id.listings_time);
		findViewById(R.id.listings_service).setOnClickListener(this);
		findViewById(R.id.remind_title).setOnClickListener(this);
		listingsTimeView.setOnClickListener(this);
		findViewById(R.id.listings_long_lease).setOnClickListener(this);
		findViewById(R.id.service_phone).setOnClickListener(this);
		findViewById(R.id.calean_view).setOnClickListener(this);
		findViewById(R.id.cancellation_title).setOnClickListener(this);
		remindDesc.setOnClickListener(this);
		
		facilityGrid.setOnItemClickListener(facilityListener);
		serviceList.setOnItemClickListener(serviceListener);
		facilityGridAdapter=new FacilityGridAdapter(getContext());
		facilityGrid.setAdapter(facilityGridAdapter);
		checkServiceAdapter=new CheckServiceAdapter(getContext());
		serviceList.setAdapter(checkServiceAdapter);
		
		// Integer division runs first: a 1080 px wide screen gives 1080/7 = 154, times 6 = 924 px,
		// plus the 70dip value. The calendar then fills the width less 10dip on each side.
		int height=DensityUtil.getWidth(getContext())/7*6+DensityUtil.dip2px(getContext(), "70dip");
		LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,
				height);
		params.leftMargin=DensityUtil.dip2px(getContext(), "10dip");
		params.rightMargin=DensityUtil.dip2px(getContext(), "10dip");
		caleandarPageView.setLayoutParams(params);
	}
	
	
	/**
	 * A null argument leaves every section as it was. Each section falls back to a hint string
	 * when its data is empty, so an unfilled listing still shows prompts.
	 */
	public void setContent(CommitRoomData saveReq){
		if(saveReq != null){
			this.commitRoomData=saveReq;
			List<String> bathroomInfo = Utils.getHousingTag(saveReq.getFacilityTags());
			String data="";
			// With tags, the grid is refilled and the facility remark is shown even if it is
			// empty. Without tags, the grid keeps its current items and the remark is shown, or
			// the facility title hint if there is no remark.
			if(bathroomInfo!=null&&bathroomInfo.size()>0){
				facilityGridAdapter.clear();
				facilityGridAdapter.addData(ListingsVo.getFacilityStrGrid(bathroomInfo));
				data =saveReq.getFacilityRemind();
			}else{
				if(StringUtils.hasContent(saveReq.getFacilityRemind())){
					data =saveReq.getFacilityRemind();
				}else{
					data =getResources().getString(R.string.facility_title);
				}
			}
			facilityDesc.setText(StringUtils.hasContent(data)?data:"");
			
			// serviceInfo is a JSON array of integer ids. The description is shown only when at
			// least one id was parsed; otherwise the service hint takes its place.
			checkServiceAdapter.clear();
			List<Integer> services= new Gson().fromJson(saveReq.getServiceInfo(), new TypeToken<List<Integer>>() { }.getType());
			checkServiceAdapter.addData(ListingsVo.getService(services));
			
			if(services!=null&&services.size()>0){
				serviceDesc.setText((StringUtils.hasContent(saveReq.getServiceDesc())?saveReq.getServiceDesc():""));
			}else{
				serviceDesc.setText(getResources().getString(R.string.service_hint));
			}
			
			if(StringUtils.hasContent(saveReq.getPayRemark())){
				data =saveReq.getPayRemark();
			}else{
				data =getResources().getString(R.string.remind_title);
			}
			remindDesc.setText(data);
			
			// Reception time is JSON holding a start and an end. The text reads start-end/, then
			// the listing's end hour followed by ":00前", so an endTime of 12 ends in "/12:00前".
			// Without reception time the previous text stays.
			if(StringUtils.hasContent(saveReq.getReceptionTime())){
				ReceptionTimeData timeData = new Gson().fromJson(saveReq.getReceptionTime(), ReceptionTimeData.class);
				timeDesc.setText(timeData.getStartTime()+"-"+timeData.getEndTime()+"/"+saveReq.getEndTime()+":00前");
			}
			mobileDesc.setText(saveReq.getMobile());
			
			// Discounts are stored in tenths: a sevenMoney of 85 gives 8.5 and "8.5折/周", and a
			// thityMoney of 80 appends "8.0折/月". Zero or negative values are skipped, and if both
			// are skipped the text is cleared. Day and weekend prices go to the calendar.
			AmountData amountData = new Gson().fromJson(saveReq.getAmount(), AmountData.class);
			if(amountData!=null){
				String lease="";
				if(amountData.getSevenMoney()>0){
					double week=Double.valueOf(amountData.getSevenMoney())/10.0;
					lease=week+"折/周";
				}
				if(amountData.getThityMoney()>0){
					double month=Double.valueOf(amountData.getThityMoney())/10.0;
					lease=lease+month+"折/月";
				}
				longLease.setText(lease);
				caleandarPageView.setPrice(amountData.getDayMoney(),amountData.getWeekendMoney());
			}
			
			// The policy view is hidden first, so a later call without a policy id removes a
			// policy shown earlier. A positive id shows the policy. Otherwise a new draft (draftId
			// at least 0, roomId 0) gets the choice prompt, and policy id 0 on an existing room
			// gets the old-policy hint. Any other case leaves policyText unchanged.
			cancellationPolicyView.setVisibility(View.GONE);
			if(commitRoomData.getCancelPolicyId()>0){
				cancellationPolicyView.setVisibility(View.VISIBLE);
				cancellationPolicyView.setContent(commitRoomData.getCancelPolicyId());
				policyText.setText(getResources().getString(R.string.policy_hint));
			}else if(saveReq.getDraftId()>=0&&saveReq.getRoomId()==0){
				policyText.setText("可以根据自己的需求，选择宽松、适中、较严、严格四种退订政策");
			}else if(saveReq.getCancelPolicyId()==0){
				policyText.setText(getResources().getString(R.string.policy_old_hint));
			}
		}
	}
	/**
	 * Set by setCaleandar and passed to CalendarActivity when the calendar is tapped; it is null
	 * until setCaleandar runs.
	 */
	private List<String> orderDay;
	/**
	 * 初始化日历
	 * @param roomData
	 * @param orderDay
	 */
	public void setCaleandar(CommitRoomData roomData,List<String> orderDay){
		// banDay is a JSON list of date strings; those dates and the ordered days are merged into
		// one list of blocked dates. separatePriceInfo is a JSON map from string key to integer
		// price, which is converted into the calendar's per-period price entries.
		this.orderDay=orderDay;
		List<String> data= new Gson().fromJson(roomData.getBanDay(),List.class);
		Map<String, Integer> separatePriceInfoVo = 
				new Gson().fromJson(roomData.getSeparatePriceInfo(), 
				new TypeToken<Map<String, Integer>>() { }.getType());
		List<Date> listDate=new ArrayList<Date>();
		listDate.addAll(DateUtil.getParseList(data));
		listDate.addAll(DateUtil.getParseList(orderDay));
		this.caleandarPageView.initCancelData(listDate, SeparatePriceInfoVo.getSeparatePriceInfoVos(separatePriceInfoVo));
	}
	/**
	 * 仅显示不可订日期，不设置分段价格
	 * @param banDay
	 */
	public void setCaleandarNot(List<String> banDay){
		// Passes null price info, so only blocked dates are applied; orderDay is not changed here.
		this.caleandarPageView.initCancelData(DateUtil.getParseList(banDay),null);
	}
	
	/**
	 * A tap on any grid cell opens the same facility editor as a tap on the section itself,
	 * whichever cell was pressed.
	 */
	private AdapterView.OnItemClickListener facilityListener=new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			intentClass(FacilityActivity.class);
		}
		
	};
	/**
	 * Likewise, any service row opens the service editor rather than toggling that row.
	 */
	private AdapterView.OnItemClickListener serviceListener=new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			intentClass(ServiceActivity.class);
		}
		
	};
	@Override
	public void onClick(View v) {
		// remind_title and remind_desc share one case, so either opens the reminder editor.
		switch (v.getId()) {
		case R.id.cancellation_title:
			intentClass(CancellationPolicyActivity.class);
			break;
		case R.id.remind_title:
		case R.id.remind_desc:
			intentClass(RemindActivity.class);
			break;
		case R.id.listings_facility:
			intentClass(FacilityActivity.class);
			break;
			case R.id.listings_service:
				intentClass(ServiceActivity.class);
				break;
			case R.id.listings_time:
				intentClass(HousingTimeActivity.class);
				break;
			case R.id.service_phone:
				// The dialog is built on the first tap and reused after that. This view is its
				// listener, so OnServiceLine receives the chosen number.
				if(serviceLineDialog==null){
					serviceLineDialog=new ServiceLineDialog(getContext(), this);
				}
				serviceLineDialog.show();
				break;
			case R.id.listings_long_lease:
				intentClass(HousingPriceActivity.class);
				break;
			case R.id.calean_view:
				CalendarActivity.startEdtCalendarActivity(getContext(),orderDay);
				break;
			default:
				break;
		}
	}


	/**
	 * Accepts any Activity class; the intent carries no extras, so the opened screen receives
	 * nothing from here except the launch itself.
	 */
	public void intentClass(Class clazz) {
		Intent intent = new Intent(getContext(), clazz);
		FriendApplication.getIntentUtils().startActivityLeft(
				getContext(), intent);
	}
	
	private ServiceLineDialog serviceLineDialog;
	@Override
	public void OnServiceLine(String mobile) {
		FriendApplication.getInstance().setIsRoomEdit(true);
		mobileDesc.setText(mobile);
	}


	/**
	 * Tops are in pixels relative to the parent layout and read 0 until the view has been laid
	 * out.
	 */
	public int getListingsServiceViewTop() {
		return listingsServiceView.getTop();
	}


	public int getCancellationViewTop() {
		return cancellationView.getTop();
	}


	public int getListingsTimeViewTop() {
		return listingsTimeView.getTop();
	}
}
