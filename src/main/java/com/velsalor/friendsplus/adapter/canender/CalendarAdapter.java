/*
 * Shows calendar days as TextView cells, labelling today as "今日" and greying out days that cannot
 * be picked. Each cell carries its CalendarDay as its tag along with the shared click listener, so
 * the listener can tell which day was tapped. The chosen start and stop days are stored for the
 * caller.
 */
package com.velsalor.friendsplus.adapter.canender;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.entity.canender.CalendarDay;

public class CalendarAdapter extends BaseHolderAdapter<CalendarDay, CalendarAdapter.Holder> {

	/**
	 * Set it before rows are built, since initHolder and initView attach this same listener to
	 * every day cell.
	 */
	private View.OnClickListener onClickListener;

	public CalendarAdapter(Context context) {
		super(context);
	}

	/**
	 * Held only for the caller; binding never reads them.
	 */
	public CalendarDay startCalendarDay = null;
	public CalendarDay stopCalendarDay = null;

	public void setStartCalendarDay(CalendarDay stopCalendarDay1) {
		this.startCalendarDay = stopCalendarDay1;
	}

	public void setStopCalendarDay(CalendarDay stopCalendarDay1) {
		this.stopCalendarDay = stopCalendarDay1;
	}


	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

    @Override
	public View getRawView(Context context, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.item_canender_day, parent, false);
	}

	public CalendarDay getStartCalendarDay() {
		return startCalendarDay;
	}

	public CalendarDay getStopCalendarDay() {
		return stopCalendarDay;
	}

	@Override
	public Holder initHolder(View view) {
		Holder holder = new Holder();
		holder.textDay = (TextView) view.findViewById(R.id.text_day);
		// Keeps the layout's own background so a recycled cell greyed by isOptional can be
		// restored.
		holder.defaultBackground = holder.textDay.getBackground();
		holder.textDay.setOnClickListener(onClickListener);
		return holder;
	}

	@Override
	public void initView(Holder holder, int position, View convertView, ViewGroup viewGroup, CalendarDay canender) {
		// Setting a click listener also makes the view clickable again, undoing a
		// setClickable(false) left on this recycled cell by an earlier day that could not be
		// picked.
		holder.textDay.setOnClickListener(onClickListener);
		holder.textDay.setTag(canender);
		if (canender.isToDay()) {
			holder.textDay.setText("今日");
		} else {
			holder.textDay.setText(String.valueOf(canender.getDay()));
		}
		if (!canender.isOptional()) {
			isOptional(holder);
		} else {
			holder.textDay.setBackgroundDrawable(holder.defaultBackground);
		}
	}


	/** 不可选时 */
	private void isOptional(Holder holder) {
		holder.textDay.setClickable(false);
		holder.textDay.setBackgroundColor(context.getResources().getColor(R.color.c999999));
	}
	static class Holder {
		TextView textDay;
		Drawable defaultBackground;
	}

}
