/*
 * ViewPager that pages through a list of fragments and can lock user swiping. setViews appends to
 * fragmentsList and installs a GalleryAdapter that reads that same list for its count and items.
 * setCurrentItem jumps without animation, and its boolean decides whether touch scrolling stays
 * enabled.
 */
package com.frame.view.page;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @Description: 固定页面流逻辑实现
 */
public class GalleryView extends ViewPager {
    private Context context;
    List<Fragment> fragmentsList = new ArrayList<Fragment>(); // 滑动页面列表
    private boolean isCanScroll = true;

    public GalleryView(Context context, AttributeSet atts) {
        super(context, atts);
    }

    public GalleryView(Context context) {
        super(context);
        this.context = context;
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While locked, returning true consumes the touch, so the pager never handles a drag.
        return this.isCanScroll ? super.onTouchEvent(ev) : true;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item);
        this.isCanScroll = smoothScroll;
    }

    //加载滑动页面
    public void setViews(Collection<Fragment> views, FragmentManager fragMgr) {
        // Adds to the list without replacing it, so a second call keeps the earlier fragments at
        // the front.
        fragmentsList.addAll(views);
        GalleryAdapter ga = new GalleryAdapter(fragMgr);
        this.setAdapter(ga);
    }

    /**
     * @Description: 滑动页面适配器
     */
    public class GalleryAdapter extends FragmentPagerAdapter {
        public GalleryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragmentsList.get(arg0);
        }

        /**
         * Clears the list shared with the outer view, so getCount then reports zero.
         */
        public void cleanDate() {
            fragmentsList.clear();
        }
    }

}
