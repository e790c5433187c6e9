/*
 * Shows one recommended story per page. The no-argument initView builds a new ItemHomePage from
 * the base class's mContext, and the four-argument initView hands that page's
 * RecmdStoryListGetResp item to the view's setContent.
 */
package com.velsalor.friendsplus.adapter.home;

import android.content.Context;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BasePageAdapter;
import com.velsalor.friendsplus.view.home.ItemHomePage;

import me.velsalor.protocol.vo.home.home.RecmdStoryListGetResp;

/**
 * 首页推荐故事, 每页一个ItemHomePage
 */
public class HomePageAdapter extends BasePageAdapter<RecmdStoryListGetResp, ItemHomePage> {

    public HomePageAdapter(Context context) {
        super(context);
    }

    /**
     * Each call returns a new, empty ItemHomePage; its content arrives later through the other
     * initView.
     */
    @Override
    public ItemHomePage initView() {
        return new ItemHomePage(mContext);
    }

    @Override
    public void initView(ItemHomePage view, int position, ViewGroup container, RecmdStoryListGetResp item) {
        view.setContent(item);
    }
}
