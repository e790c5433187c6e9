/*
 * Inflates a room-price form with fields for the nightly price, the weekend price and the 7-day
 * and 30-day discounts. setConent fills the fields from an AmountData and keeps that object. When
 * the nightly or weekend field loses focus with text in it, the kept object is changed in place
 * and passed to the OnPriceDataListener. housingPrice separately checks all four fields and either
 * builds a new AmountData or shows a toast and returns null. setConent and setOnPriceDataListener
 * must both run before those two fields lose focus, since onFocusChange writes to the kept object
 * and calls the listener.
 */
package com.velsalor.friendsplus.view.hearder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;

import me.velsalor.protocol.vo.common.AmountData;

/**
 * 房价管理
 */
public class HeaderPriceManagement extends LinearLayout implements View.OnFocusChangeListener {

	private EditText ediTevery;
	private EditText editWeekend;
	private EditText discount7;
	private EditText discount30;

	public HeaderPriceManagement(Context context) {
		super(context);
		init();
	}

	public HeaderPriceManagement(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeaderPriceManagement(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * All four fields share this focus listener, though onFocusChange acts only on the two price
	 * fields.
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.header_price_management, this);
		ediTevery = (EditText) findViewById(R.id.price_every);
		editWeekend = (EditText) findViewById(R.id.price_weekend);
		discount7 = (EditText) findViewById(R.id.price_7_discount);
		discount30 = (EditText) findViewById(R.id.price_30_discount);
		ediTevery.setOnFocusChangeListener(this);
		editWeekend.setOnFocusChangeListener(this);
		discount7.setOnFocusChangeListener(this);
		discount30.setOnFocusChangeListener(this);
	}

	public interface OnPriceDataListener {
		void OnPriceData(AmountData amountData);
	}

	private OnPriceDataListener onPriceDataListener;

	public void setOnPriceDataListener(OnPriceDataListener onPriceDataListener) {
		this.onPriceDataListener = onPriceDataListener;
	}

	/**
	 * The object given to setConent, changed in place by onFocusChange rather than copied.
	 */
	private AmountData amountData;

	public void setConent(AmountData amountData) {
		// Null input is ignored, leaving the fields and the kept data as they were.
		if (amountData != null) {
			this.amountData = amountData;
			// Prices are cut to int for display, so 199.9 shows as "199"; zero or negative shows
			// an empty field.
			ediTevery.setText(amountData.getDayMoney()>0? String.valueOf((int) amountData.getDayMoney()):"");
			editWeekend.setText(amountData.getWeekendMoney()>0? String.valueOf((int) amountData.getWeekendMoney()):"");
			// Discounts are shown as stored; a value of 0 or less leaves the field blank.
			discount7.setText(amountData.getSevenMoney() > 0 ? String.valueOf(amountData.getSevenMoney()) : "");
			discount30.setText(amountData.getThityMoney() > 0 ? String.valueOf(amountData.getThityMoney()) : "");
		}
	}

	private AmountData updateAmountData;

	/**
	 * 校验输入的房价，无效时返回 null
	 */
	public AmountData housingPrice() {
		// A fresh object on each call; optional fields left empty keep AmountData's defaults.
		updateAmountData = new AmountData();
		String everyString = ediTevery.getText().toString();
		if (!StringUtils.hasContent(everyString)) {
			showShortTost("请输入每晚价格");
			return null;
		}
		if (!StringUtils.isNumberic(everyString)) {
			showShortTost("请输入整数价格");
			return null;
		}
		// The nightly price is required and must be a whole number of at least 50: "45" fails
		// here, while "50" passes and is stored as 50.0.
		if (Integer.valueOf(everyString) < 50) {
			showShortTost("建议房价不低于50");
			return null;
		}
		updateAmountData.setDayMoney(Double.valueOf(everyString));
		everyString = editWeekend.getText().toString();
		// Weekend price and both discounts are optional: each is checked and stored only when it
		// has content.
		if (StringUtils.hasContent(everyString)) {
			if (!StringUtils.isNumberic(everyString)) {
				showShortTost("请输入整数价格");
				return null;
			}
			if (Integer.valueOf(everyString) < 50) {
				showShortTost("建议房价不低于50");
				return null;
			}
			updateAmountData.setWeekendMoney(Double.valueOf(everyString));
		}
		everyString = discount7.getText().toString();
		if (StringUtils.hasContent(everyString)) {
			if (!StringUtils.isNumberic(everyString)) {
				showShortTost("请输入整数价格");
				return null;
			}
			// Discounts are whole percentages from 50 to 100 inclusive: 85 passes, while 40 or 120
			// show the toast and the method returns null.
			if (Integer.valueOf(everyString) < 50 || Integer.valueOf(everyString) > 100) {
				showShortTost("7天折扣应在50%-100%之间");
				return null;
			}
			updateAmountData.setSevenMoney(Integer.valueOf(everyString));
		}
		everyString = discount30.getText().toString();
		if (StringUtils.hasContent(everyString)) {
			if (!StringUtils.isNumberic(everyString)) {
				showShortTost("请输入整数价格");
				return null;
			}
			if (Integer.valueOf(everyString) < 50 || Integer.valueOf(everyString) > 100) {
				showShortTost("30天折扣应在50%-100%之间");
				return null;
			}
			updateAmountData.setThityMoney(Integer.valueOf(everyString));
		}
		return updateAmountData;
	}

	public void showShortTost(String tost) {
		Toast.makeText(getContext(), tost, Toast.LENGTH_SHORT).show();
	}

	private boolean isFocus = false;

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Tracks the latest focus event of any of the four fields; setFoucs reads it.
		isFocus = hasFocus;
		switch (v.getId()) {
			case R.id.price_every:
				// Losing focus on a discount field only updates isFocus, because neither discount
				// id has a case.
				if (!hasFocus && StringUtils.hasContent(ediTevery.getText().toString())) {
					amountData.setDayMoney(Double.valueOf(ediTevery.getText().toString()));
					onPriceDataListener.OnPriceData(amountData);
				}
				break;
			case R.id.price_weekend:
				if (!hasFocus && StringUtils.hasContent(editWeekend.getText().toString())) {
					amountData.setWeekendMoney(Double.valueOf(editWeekend.getText().toString()));
					onPriceDataListener.OnPriceData(amountData);
				}
				break;
		}

	}

	/**
	 * Acts only if the last focus event was a gain: it clears focus and makes all four fields
	 * non-focusable, and no code in this class makes them focusable again.
	 */
	public void setFoucs() {
		if (isFocus) {
			isFocus = false;
			ediTevery.clearFocus();
			ediTevery.setFocusable(false);
			editWeekend.clearFocus();
			editWeekend.setFocusable(false);
			discount7.clearFocus();
			discount7.setFocusable(false);
			discount30.clearFocus();
			discount30.setFocusable(false);
		}
	}
}
