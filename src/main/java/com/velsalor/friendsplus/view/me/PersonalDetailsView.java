/*
 * A read-only title and value row that inflates its layout and fills both fields from the same
 * perfect_view attributes as the editable row, with index 0 as title and index 1 as value.
 * Afterwards, setContent just overwrites the value and restores no placeholder on empty input.
 */
package com.velsalor.friendsplus.view.me;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;

public class PersonalDetailsView extends LinearLayout{

	
	private TextView personalTitle;
	private TextView personalHome;
	private CharSequence title;
	private CharSequence content;


	public PersonalDetailsView(Context context) {
		super(context);
		init(null);
	}
	
	public PersonalDetailsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}
	
	public PersonalDetailsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}
	
	private void init(AttributeSet attrs){
		LayoutInflater.from(getContext()).inflate(R.layout.layout_personal_details, this);
		personalTitle = (TextView) findViewById(R.id.personal_title);
		personalHome = (TextView) findViewById(R.id.personal_home);
		//设置自定义属性值
		if(null != attrs) {
			TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.perfect_view);
			title = ta.getText(0);
			content = ta.getText(1);
			personalTitle.setText(title);
			personalHome.setText(content);
			ta.recycle();
		}
	}

	public void setContent(String content){
		// Unlike the editable row, empty or null text is shown as given, leaving the value blank.
		personalHome.setText(content);
	}
}
