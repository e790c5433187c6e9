/*
 * A tappable profile-editing row. It inflates a label and a value TextView and fills both from the
 * perfect_view XML attributes. On tap it routes by the label text either to an age picker popup or
 * to one of six edit activities. The value read from XML doubles as the placeholder that
 * setContent restores on empty data. Any age listener must be set before the first tap on an age
 * row, because the AgeWindow is built once, lazily, with whichever listener is stored at that
 * moment.
 */
package com.velsalor.friendsplus.view.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.me.edit.AboutActivity;
import com.velsalor.friendsplus.ui.me.edit.IdentityActivity;
import com.velsalor.friendsplus.ui.me.edit.NativeActivity;
import com.velsalor.friendsplus.ui.me.edit.ProfessionalActivity;
import com.velsalor.friendsplus.ui.me.edit.RegionActivity;
import com.velsalor.friendsplus.ui.me.edit.SchoolActivity;
import com.velsalor.friendsplus.window.AgeWindow;
import com.velsalor.friendsplus.window.AgeWindow.OnAgeClickListener;

import dialog.LoadingDialog;

/**
 * 完善用户信息数据
 */
public class PerfectView extends LinearLayout implements OnClickListener{

	
	private TextView perfextName;
	private TextView perfextContent;
	
	private CharSequence name;
	private CharSequence content;
	private LoadingDialog loadingDialog;
	private AgeWindow ageWindow;
	private OnAgeClickListener onAgeClickListener;

	public PerfectView(Context context) {
		super(context);
		init(null);
	}
	
	public PerfectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}
	
	public PerfectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}
	
	private void init(AttributeSet attrs){
		LayoutInflater.from(getContext()).inflate(R.layout.layout_perfect_view, this);
		perfextName = (TextView) findViewById(R.id.perfext_name);
		perfextContent = (TextView) findViewById(R.id.perfext_content);
		findViewById(R.id.perfect_view).setOnClickListener(this);
		if(null == loadingDialog){
			loadingDialog = new LoadingDialog(getContext());
		}
		//设置自定义属性值
		if(null != attrs) {
			// Index 0 of perfect_view is the label and index 1 the placeholder value; recycle
			// hands the TypedArray back to the framework, so it must not be read afterwards.
			TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.perfect_view);
			name = ta.getText(0);
			content = ta.getText(1);
			perfextName.setText(name);
			perfextContent.setText(content);
			ta.recycle();
		}
	}

	@Override
	public void onClick(View v) {
		// Routing uses the label set in XML: two labels must match exactly, while the rest only
		// need the right prefix, so extra text after the prefix still routes.
		if("年龄".equals(name)){
			if(null == ageWindow){
				ageWindow = new AgeWindow(getContext(), onAgeClickListener);
			}
			// The cast requires the view to be hosted directly in an Activity context.
			ageWindow.showAtBottom((Activity) getContext());
		}else if(name.toString().startsWith("职业")){
			intentActivity(ProfessionalActivity.class);
		}else if("个性标签".equals(name)){
			intentActivity(IdentityActivity.class);
		}else if(name.toString().startsWith("所在地")){
			intentActivity(RegionActivity.class);
		}else if(name.toString().startsWith("关于我")){
			intentActivity(AboutActivity.class);
		}else if(name.toString().startsWith("故乡")){
			intentActivity(NativeActivity.class);
		}else if(name.toString().startsWith("学校")){
			intentActivity(SchoolActivity.class);
		}
	}
	public void intentActivity(Class c){
		FriendApplication.getIntentUtils().startActivityLeft(getContext(), new Intent(getContext(), c));
	}
	
	public void setContent(String data){
		// Non-empty data is shown in color c555555; empty or null data brings back the XML
		// placeholder in color c999999.
		if(StringUtils.hasContent(data)){
			perfextContent.setText(data);
			perfextContent.setTextColor(getResources().getColor(R.color.c555555));
		}else{
			perfextContent.setText(content);
			perfextContent.setTextColor(getResources().getColor(R.color.c999999));
		}
		
	}
	
	public void setOnAgeClickListener(OnAgeClickListener onAgeClickListener) {
		this.onAgeClickListener = onAgeClickListener;
	}
}
