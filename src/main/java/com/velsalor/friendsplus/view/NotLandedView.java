/*
 * A not-logged-in placeholder; tapping anywhere on it opens LoginActivity through
 * IntentUtils.startActivityLeft.
 */
package com.velsalor.friendsplus.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.frame.futil.IntentUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.start.LoginActivity;

/**
 * 还未登陆
 *
 */
public class NotLandedView extends LinearLayout implements View.OnClickListener {

	public NotLandedView(Context context) {
		super(context);
		init();
	}

	public NotLandedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NotLandedView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.layout_not_landed, this);
		// The whole inflated layout is the click target, not a single child.
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		IntentUtils.getIntentUtils().startActivityLeft(getContext(),new Intent(getContext(), LoginActivity.class));
	}
}
