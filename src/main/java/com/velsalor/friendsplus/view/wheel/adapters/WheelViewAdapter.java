/*
 * Contract for supplying a wheel's item views by index with convertView for reuse, an item count,
 * an empty-slot view, and data-change observer registration.
 */
package com.velsalor.friendsplus.view.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

	public abstract View getItem(int index, View convertView, ViewGroup parent);

	public abstract int getItemsCount();

	public abstract View getEmptyItem(View convertView, ViewGroup parent);

	public abstract void registerDataSetObserver(DataSetObserver observer);

	public abstract void unregisterDataSetObserver(DataSetObserver observer);

}
