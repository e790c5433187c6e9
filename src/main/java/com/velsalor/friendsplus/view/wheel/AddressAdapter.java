package com.velsalor.friendsplus.view.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.view.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel items from a list of strings. The current item is drawn large (maxsize sp) and dark, the
 * others small (minsize sp) and grey; every item has the same height, so the wheel lines up.
 */
public class AddressAdapter implements WheelViewAdapter {

	private Context context;
	private List<String> list;
	private int maxsize;
	private int minsize;
	/** text of the current item, drawn large */
	private String currentText;
	private int itemHeight;
	private List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

	public AddressAdapter(Context context, int currentItem, List<String> list, int maxsize, int minsize) {
		this.context = context;
		this.list = list;
		this.maxsize = maxsize;
		this.minsize = minsize;
		this.itemHeight = DensityUtil.dip2px(context, "40dp");
		setCurrentItem(currentItem);
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView textView = getTextView(convertView);
		String text = list.get(index);
		textView.setText(text);
		boolean current = text.equals(currentText);
		textView.setTextSize(current ? maxsize : minsize);
		textView.setTextColor(context.getResources().getColor(current ? R.color.home_stork_back : R.color.c999999));
		return textView;
	}

	@Override
	public int getItemsCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		TextView textView = getTextView(convertView);
		textView.setText("");
		return textView;
	}

	private TextView getTextView(View convertView) {
		TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine(true);
		return textView;
	}

	public CharSequence getItemText(int index) {
		return list.get(index);
	}

	/**
	 * Draws the item with this text large and all others small.
	 */
	public void setTextviewSize(String currentItemText) {
		currentText = currentItemText;
		for (DataSetObserver observer : new ArrayList<DataSetObserver>(observers)) {
			observer.onChanged();
		}
	}

	/**
	 * Draws the item at this index large; an index outside the list leaves no item large.
	 */
	public void setCurrentItem(int currentItem) {
		setTextviewSize(currentItem >= 0 && currentItem < getItemsCount() ? list.get(currentItem) : null);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}
}
