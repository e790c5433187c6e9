/*
 * Pager adapter whose pages are ItemHousingPage views made with the adapter's context. Each page
 * is filled by passing the item's map to setContent, where the map is read.
 */
package com.velsalor.friendsplus.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BasePageAdapter;
import com.velsalor.friendsplus.item.home.ItemHousingPage;

import java.util.Map;

/**
 * 房源首页推荐房源, 每条推荐(imgUrl, title, roomId, info)一页
 */
public class HousingPageAdapter extends BasePageAdapter<Map<String, Object>, ItemHousingPage> {

    public HousingPageAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemHousingPage initView() {
        return new ItemHousingPage(mContext);
    }

    @Override
    public void initView(ItemHousingPage view, int position, ViewGroup container, Map<String, Object> item) {
        view.setContent(item);
    }
}
