/*
 * Makes a single-choice list of Mating items drawn by HousingMatingView, with this adapter as each
 * view's check listener. A check marks every item whose content equals the chosen one and unmarks
 * the rest, then redraws.
 */
package com.velsalor.friendsplus.adapter.housing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.entity.housing.Mating;
import com.velsalor.friendsplus.view.housing.HousingMatingView;

public class HousingVisibleAdapter extends BaseViewAdapter<Mating, HousingMatingView> implements HousingMatingView.OnCheckedListener {


    public HousingVisibleAdapter(Context context) {
        super(context);
    }

    @Override
    public void OnChecked(Mating mating) {
        for (Mating me : getDateList()) {
            // Rows are matched by content string, so every item with equal content ends up
            // checked. Checking an item that is already checked keeps it checked; no item is
            // unchecked by this.
            if (mating.getContent().equals(me.getContent())) {
                me.setCheck(true);
            } else {
                me.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public HousingMatingView initView() {
        return new HousingMatingView(mContext);
    }

    @Override
    public void initView(HousingMatingView view, int postion, View convertView, ViewGroup parent, Mating data) {
        view.setContent(data, this);
    }
}
