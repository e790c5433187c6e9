/*
 * Decides the first screen at launch. A logged-in user goes straight to MainActivity and this
 * activity closes. Anyone else gets a pager that ends with WelcomeFragment. On the first run only,
 * the pager starts with one StartupImageFragment per GUIDE_IMAGES colour.
 */
package com.velsalor.friendsplus.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.frame.view.fragment.StartupImageFragment;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.frament.WelcomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：第一次启动先显示引导图，然后是欢迎页面（登录、注册）；已登录直接进入主页面
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * 引导图（纯色占位）
     */
    private static final int[] GUIDE_IMAGES = {android.R.color.holo_blue_light,
            android.R.color.holo_green_light, android.R.color.holo_orange_light};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before setContentView, so a logged-in user never inflates the welcome
        // layout; the return stops the rest of onCreate from running on a finishing activity.
        if (getApp().isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);
        final List<Fragment> pages = new ArrayList<>();
        if (getApp().getConfig().getIsWelcome()) {
            for (int image : GUIDE_IMAGES) {
                pages.add(StartupImageFragment.newInstance(image));
            }
            // The flag is cleared as soon as the guide pages are built, not when the user reaches
            // the end. Leaving halfway still means the next launch opens on WelcomeFragment.
            getApp().getConfig().setIsWelcome(false);
        }
        pages.add(new WelcomeFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.welcome_pager);
        // The adapter hands out the fragment instances from the captured pages list, so the count
        // is 4 on a first run and 1 afterwards.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }
}
