/*
 * Makes a multi-choice list of Mating items drawn by HousingMatingView. Each view is built with
 * the isClick flag and takes this adapter as its check listener. A check flips only that item's
 * flag and redraws, leaving other items unchanged.
 */
package com.velsalor.friendsplus.adapter.housing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.entity.housing.Mating;
import com.velsalor.friendsplus.view.housing.HousingMatingView;

public class MatingAdapter extends BaseViewAdapter<Mating, HousingMatingView> implements HousingMatingView.OnCheckedListener {

    /**
     * isClick is read only in the no-argument initView. Changing it through setIsClick affects
     * only views created after that call.
     */
    private boolean isClick = true;


    public MatingAdapter(Context context) {
        super(context);
    }

    public MatingAdapter(Context context, boolean isClick) {
        super(context);
        this.isClick = isClick;
    }

    public void setIsClick(boolean isclick) {
        this.isClick = isclick;
    }

    @Override
    public void OnChecked(Mating mating) {
        // Flipping each item on its own allows any number of items to be checked.
        if (mating.isCheck()) {
            mating.setCheck(false);
        } else {
            mating.setCheck(true);
        }
        notifyDataSetChanged();
    }


    @Override
    public HousingMatingView initView() {
        return new HousingMatingView(mContext, isClick);
    }

    @Override
    public void initView(HousingMatingView view, int postion, View convertView, ViewGroup parent, Mating data) {
        view.setContent(data, this);
    }
}
