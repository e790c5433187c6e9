/*
 * Shows Tag items as RadioButtons that act as checkboxes, with a selection cap set by setCount.
 * addAll seeds the selection from tags already checked. Each click flips a tag's checked flag
 * within the cap, updates the selection list and redraws. getSelectTag turns the selection into
 * tag strings.
 */
package com.velsalor.friendsplus.adapter.housing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.entity.housing.Tag;

import java.util.ArrayList;
import java.util.List;

public class HousingTagAdapter extends BaseViewAdapter<Tag, RadioButton> implements View.OnClickListener {


    /**
     * Holds the selected Tag objects in the order they were selected; getSelectTag keeps that
     * order.
     */
    private List<Tag> selectTag = new ArrayList<>();
    /**
     * This is the most tags that may be checked. It starts at 0, so until setCount is called no
     * unchecked tag can be checked.
     */
    private int count;


    public HousingTagAdapter(Context context) {
        super(context);
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public RadioButton initView() {
        RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.item_housing_radio, null);
        radioButton.setOnClickListener(this);
        return radioButton;
    }

    @Override
    public void initView(RadioButton view, int postion, View convertView, ViewGroup parent, Tag data) {
        view.setText(data.getTag());
        // The Tag is stored on the button so the shared onClick can find the row's data.
        view.setTag(data);
        view.setChecked(data.isChecked());
    }


    /**
     * Tags already checked are copied into selectTag before the list goes to the base adapter, so
     * they count toward the cap.
     */
    public void addAll(List<Tag> datas) {
        for (Tag tag : datas) {
            if (tag.isChecked()) {
                selectTag.add(tag);
            }
        }
        super.addAll(datas);
    }

    @Override
    public void onClick(View v) {
        Tag tag = (Tag) v.getTag();
        // With count 2 and two tags selected, clicking a third unchecked tag leaves it unchecked,
        // and the remove below does nothing.
        if (tag.isChecked()) {
            tag.setChecked(false);
        } else {
            if (selectTag.size() < count) {
                tag.setChecked(true);
            } else {
                tag.setChecked(false);
            }
        }
        if (tag.isChecked()) {
            selectTag.add(tag);
        } else {
            selectTag.remove(tag);
        }
        // Clicking a RadioButton checks it by itself. Rebinding resets every button from
        // isChecked(), which undoes a click that was refused.
        notifyDataSetChanged();
    }

    /**
     * 获取选择标签
     */
    public List<String> getSelectTag() {
        // A new list is built on each call, so changing it does not change the adapter's
        // selection.
        List<String> strings = new ArrayList<>();
        for (Tag tag : selectTag){
                strings.add(tag.getTag());
        }
        return strings;
    }


}
