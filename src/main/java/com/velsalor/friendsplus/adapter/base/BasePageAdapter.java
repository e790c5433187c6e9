/*
 * Feeds a ViewPager from a list of items, creating one page view per item through the two initView
 * hooks and removing that view on destroy. Each page's view also serves as its key, and
 * notifyDataSetChanged arms a counter so existing pages are rebuilt after the data changes.
 */
package com.velsalor.friendsplus.adapter.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ViewPage控件的适配器基类
 * 
 * @param <V>
 *            view视图类型
 * @param <T>
 *            加载的数据类型
 */
public abstract class BasePageAdapter<T, V> extends PagerAdapter {

	protected List<T> dateList = new ArrayList<T>();
	protected Context mContext;
	/**
	 * Number of upcoming getItemPosition calls that must still answer POSITION_NONE; it is reset
	 * to the item count on each notify.
	 */
	private int mChildCount = 0;

	/**
	 * 适配器基类
	 * 
	 * @param context上下文内容
	 */
	public BasePageAdapter(Context context) {
		mContext = context;
	}

	/** 添加一条数据 */
	public void add(T date) {
		// Does not notify; after add, clean or remove, callers must call notifyDataSetChanged for
		// the pager to refresh.
		dateList.add(date);
	}

	public void addAll(Collection<T> list) {
		dateList.addAll(list);
		notifyDataSetChanged();
	}

	/** 清空所有数据 */
	public void clean() {
		dateList.clear();
	}

	/** 移除指定的数据内容 */
	public void remove(T date) {
		dateList.remove(date);
	}

	public void remove(int position) {
		dateList.remove(position);
	}

	/** adapter数据总条数 */
	@Override
	public int getCount() {
		return dateList.size();
	}

	public List<T> getDateList() {
		return dateList;
	}

	@Override
	public int getItemPosition(Object object) {
		// After a notify with 3 items, the next 3 calls return POSITION_NONE so those pages are
		// destroyed and recreated, and later calls fall back to the default POSITION_UNCHANGED.
		int index = POSITION_NONE;
		if (mChildCount > 0) {
			mChildCount--;
			return index;
		}
		return super.getItemPosition(object);
	}

	/** 改变viewPage数据后必须要通知刷新 */
	@Override
	public void notifyDataSetChanged() {
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so key and view are compared by identity.
		return view == object;
	}

	/** 销毁数据资源 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// V must be a View subclass, because the new object is cast to View here and again in
		// destroyItem.
		V view = initView();
		initView(view, position, container, dateList.get(position));
		container.addView((View) view);
		return view;
	}

	public abstract V initView();

	public abstract void initView(V view, int position, ViewGroup container,
			T item);

}
