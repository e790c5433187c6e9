/*
 * Full-screen pager over a list of image URIs that opens on a chosen image and shows a
 * "current/total" counter. The static starter passes the list and the chosen URI as intent extras.
 * onCreate builds the views and adapter first, then initData reads those extras, fills the
 * adapter, finds the start index and sets the counter. After that, onPageSelected keeps the
 * counter in step as the user swipes.
 */
package com.velsalor.friendsplus.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.GestureAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势图片展示界面
 */
public class GestureActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    // VIEW
    private ViewPager viewPager;
    private TextView textSize;
    // ADPTER
    private GestureAdapter gestureAdapter;
    // OTHER
    private List<String> list;
    private String uri;

    /**
     * The list must really be an ArrayList, because it is cast to one for the intent extra; any
     * other List type throws ClassCastException here.
     */
    public static void startGestureActivity(Context context, List<String> list, String uri) {
        Intent intent = new Intent(context, GestureActivity.class);
        intent.putStringArrayListExtra("uris", (ArrayList<String>) list);
        intent.putExtra("uri", uri);
        FriendApplication.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture);
        init();
        initData();
    }

    private void init() {
        viewPager = (ViewPager) findViewById(R.id.view_page);
        textSize = (TextView) findViewById(R.id.text_size);
        viewPager.setOnPageChangeListener(this);
        gestureAdapter = new GestureAdapter(this);
        viewPager.setAdapter(gestureAdapter);
    }

    private void initData() {
        list = getIntent().getStringArrayListExtra("uris");
        uri = getIntent().getStringExtra("uri");
        gestureAdapter.addAll(list);
        // For example, with five URIs and the chosen one at index 2, the pager opens on the third
        // page and shows "3/5".
        int position = getPostion();
        // Keeps two pages on each side of the current one alive, so nearby images are not rebuilt
        // on every swipe.
        viewPager.setOffscreenPageLimit(2);
        // The counter is set here directly so that it is right for the first page shown, even when
        // no page change event follows.
        textSize.setText(position + 1 + "/" + gestureAdapter.getCount());
        viewPager.setCurrentItem(position);
    }

    /**
     * Does a linear search for the first URI equal to uri. If nothing matches, the result is 0, so
     * the pager falls back to the first image.
     */
    private int getPostion() {
        int postion = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(uri)) {
                postion = i;
                break;
            }
        }
        return postion;
    }

    @Override
    public void onPageSelected(int position) {
        textSize.setText(position + 1 + "/" + gestureAdapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
