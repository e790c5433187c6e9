/*
 * Popup that lists eight fixed age-group labels and reports the tapped label to an
 * OnAgeClickListener. addView inflates the layout and sets the content width to
 * DensityUtil.getWidth less dip2px of "30". It fills the adapter and the local list from the same
 * list object, so a row position indexes the matching label. Tapping the age text or age_clean
 * only closes the window.
 */
package com.velsalor.friendsplus.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.dialog.EditAgeAdapter;
import com.velsalor.friendsplus.window.base.BaseWindow;

import java.util.ArrayList;
import java.util.List;

public class AgeWindow extends BaseWindow implements View.OnClickListener,AdapterView.OnItemClickListener {

	private LinearLayout ageView;
	private TextView age;
	private ListView listView;
	private EditAgeAdapter ageAdapter;
	/**
	 * Kept after addView so onItemClick can map a row position back to its label; it is null until
	 * addView runs.
	 */
	List<String> list;
	public AgeWindow(Context context) {
		super(context);
	}
	public AgeWindow(Context context,OnAgeClickListener onAgeClickListener) {
		super(context);
		this.onAgeClickListener=onAgeClickListener;
	}
	@Override
	public void addView(Context context,LinearLayout parentView) {
		LayoutInflater.from(context).inflate(R.layout.window_age, parentView);
		listView=(ListView) parentView.findViewById(R.id.listview);
		age=(TextView) parentView.findViewById(R.id.age);
		ageView=(LinearLayout) parentView.findViewById(R.id.age_view);
		parentView.findViewById(R.id.age_clean).setOnClickListener(this);
		int width = DensityUtil.getWidth(context)-DensityUtil.dip2px(context, "30");
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		ageView.setLayoutParams(params);
		listView.setOnItemClickListener(this);
		ageAdapter=new EditAgeAdapter(context);
		listView.setAdapter(ageAdapter);
		list=new ArrayList<String>();
		list.add("00后");
		list.add("95后");
		list.add("90后");
		list.add("85后");
		list.add("80后");
		list.add("70后");
		list.add("60后");
		list.add("50后");
		ageAdapter.addData(list);
		age.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		dismiss();
	}
	
	private OnAgeClickListener onAgeClickListener;
	
	public interface OnAgeClickListener{
		void OnAgeClick(String age);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dismiss();
		if(onAgeClickListener!=null){
			onAgeClickListener.OnAgeClick(list.get(position));
		}
	}

}
