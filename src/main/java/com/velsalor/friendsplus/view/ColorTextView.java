/*
 * A TextView that colors only the first occurrence of a substring, either in opaque red or in a
 * color resource, and leaves the rest of the text unchanged.
 */
package com.velsalor.friendsplus.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class ColorTextView extends TextView {

	public ColorTextView(Context context) {
		super(context);
	}

	public ColorTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setText(String date, String colorData) {
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(date);
		// Only the first match is colored. For example, with date "Due in 3 days" and colorData
		// "3", start is 7 and stop is 8. With the exclusive flags, text inserted at either edge
		// stays uncolored.
		int start = date.indexOf(colorData);
		int stop = start + colorData.length();
		ForegroundColorSpan read = new ForegroundColorSpan(0xffFF0000);
		spannableStringBuilder.setSpan(read, start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		setText(spannableStringBuilder);
	}

	public void setText(String date, String colorData,int color) {
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(date);
		int start = date.indexOf(colorData);
		int stop = start + colorData.length();
		// The color argument is a resource id resolved through getResources, not an ARGB value.
		ForegroundColorSpan read = new ForegroundColorSpan(getResources().getColor(color));
		spannableStringBuilder.setSpan(read, start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		setText(spannableStringBuilder);
	}

}
