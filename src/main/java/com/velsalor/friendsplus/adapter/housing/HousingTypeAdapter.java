/*
 * Keeps a single-choice list of HousingType items that can also be cleared. Each ItemHousingType
 * is handed this adapter as its click listener. A click reads the HousingType from the clicked
 * view's tag, and radioSelct flips that entry, clears the others and records the selected one.
 */
package com.velsalor.friendsplus.adapter.housing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.entity.housing.HousingType;
import com.velsalor.friendsplus.item.housing.ItemHousingType;

public class HousingTypeAdapter extends BaseViewAdapter<HousingType, ItemHousingType> implements View.OnClickListener {

    /**
     * Holds the one selected entry, or null when none is selected.
     */
    private HousingType selectHousing;

    public HousingTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemHousingType initView() {
        return new ItemHousingType(mContext);
    }

    @Override
    public void initView(ItemHousingType view, int postion, View convertView, ViewGroup parent, HousingType data) {
        view.setContent(data, this);
    }


    @Override
    public void onClick(View v) {
        selectHousing = null;
        HousingType type = (HousingType) v.getTag();
        radioSelct(type);
    }

    private void radioSelct(HousingType type) {
        selectHousing = null;
        for (HousingType housingType : dateList) {
            // Rows are matched by getPosition(), not by object identity. If row 2 is selected and
            // clicked again, its flag goes false and selectHousing stays null.
            if (housingType.getPosition() == type.getPosition()) {
                housingType.setIsSelect(!housingType.isSelect());
                if (housingType.isSelect()) {
                    selectHousing = housingType;
                }
            } else {
                housingType.setIsSelect(false);
            }
        }
        // Rebinding draws the new flags on every visible item.
        notifyDataSetChanged();

    }

    public HousingType getSelectHousing() {
        return selectHousing;
    }

    /**
     * This sets only the field; no item's isSelect flag changes.
     */
    public void setSelectHousing(HousingType selectHousing) {
        this.selectHousing = selectHousing;
    }
}
