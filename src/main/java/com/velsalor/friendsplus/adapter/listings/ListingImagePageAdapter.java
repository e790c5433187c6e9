/*
 * Pages a list of ready-made image views, each view being both the page and the key the pager
 * tracks it by. clean empties the list without refreshing, so it is meant to be followed by
 * addAll, which appends and refreshes once. The refresh forces every current page to be rebuilt
 * from the new list.
 */
package com.velsalor.friendsplus.adapter.listings;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 房源图片的ViewPage适配器, 页面就是传入的图片view
 */
public class ListingImagePageAdapter extends PagerAdapter {

    /**
     * The views are added to the pager as they are, so each must not already be attached to
     * another parent when its page is created.
     */
    private List<View> views = new ArrayList<View>();
    /**
     * Counts how many more getItemPosition calls should still return POSITION_NONE after a
     * refresh, so every old page is taken down and the new views are shown.
     */
    private int mChildCount = 0;

    public ListingImagePageAdapter(Context context) {
    }

    /** 清空所有页面, 添加后一起刷新 */
    public void clean() {
        views.clear();
    }

    public void addAll(Collection<View> list) {
        views.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Arms the countdown before notifying: with 3 views after addAll, the next 3
        // getItemPosition calls answer POSITION_NONE, so the pager drops its old pages and asks
        // instantiateItem again.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        // Once the countdown is spent, the default answer keeps pages where they are.
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }
}
