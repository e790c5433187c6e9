/*
 * Window for entering a price, shown with a caller-supplied prompt, that reports a whole-number
 * price to an OnEditPriceListenrt. Save checks the entry, closes the window, passes the value on
 * and clears the field. The other clickable views, service_cancel and window_view, just close it.
 */
package com.velsalor.friendsplus.window;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.window.base.BaseWindow;

public class EditPriceWindow extends BaseWindow implements View.OnClickListener{

	private EditText editPrice;
	private TextView pricePrompt;
	public EditPriceWindow(Context context,OnEditPriceListenrt onEditPriceListenrt) {
		super(context);
		setAnimationStyle(R.style.AnimRight);
		this.onEditPriceListenrt=onEditPriceListenrt;
	}
	public EditPriceWindow(Context context) {
		super(context);
		setAnimationStyle(R.style.AnimRight);
	}
	@Override
	public void addView(Context context,LinearLayout parentView) {
		LayoutInflater.from(context).inflate(R.layout.window_edit_price, parentView);
		editPrice=(EditText) parentView
				.findViewById(R.id.edit_price);
		pricePrompt=(TextView) parentView
				.findViewById(R.id.price_prompt);
		parentView.findViewById(R.id.service_cancel).setOnClickListener(this);
		parentView.findViewById(R.id.service_save).setOnClickListener(this);
		parentView.findViewById(R.id.window_view).setOnClickListener(this);
	}
	/**
	 * addView must already have run, since pricePrompt is set before the window is shown.
	 */
	public void showAtBottom(Activity activity,String prompt){
		pricePrompt.setText(prompt);
		super.showAtBottom(activity);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Empty text or a value below 50 shows a toast and keeps the window open, so "49" is
		// rejected and "50" is accepted. Clearing the field after the callback makes the next
		// opening start blank.
		case R.id.service_save:
			String money=editPrice.getText().toString();
			if(!StringUtils.hasContent(money)){
				Toast.makeText(context, "请输入价格", Toast.LENGTH_SHORT).show();
				return;
			}
			if(Integer.valueOf(money)<50){
				Toast.makeText(context, "建议房价不低于50", Toast.LENGTH_SHORT).show();
				return;
			}
			dismiss();
			onEditPriceListenrt.OnEditPrice(Integer.valueOf(money));
			editPrice.setText("");
			break;
		default:
			dismiss();
			break;
		}
	}
	public interface OnEditPriceListenrt{
		void OnEditPrice(int price);
	}
	private OnEditPriceListenrt onEditPriceListenrt;
}
