/*
 * Shows Tag items as RadioButtons from layout_housing_tag, in two modes set by setIsTag. In the
 * default multi-select mode checkTag flips a tag, capped at 5. In the single-select mode radioTag
 * checks only tags whose text matches. After either change selects is cleared, then rebuilt as
 * notifyDataSetChanged rebinds the checked rows, so selects is built from binding rather than from
 * clicks.
 */
package com.velsalor.friendsplus.adapter.housing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.entity.housing.Tag;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseHolderAdapter<Tag, TagAdapter.Holder> implements View.OnClickListener {

    /**
     * True sends clicks to checkTag (multi-select); false sends them to radioTag (single-select).
     */
    private boolean isTag = true;
    /**
     * This holds the checked tags found during the latest binding, not a log of clicks.
     */
    private List<Tag> selects = new ArrayList<>();

    public TagAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.layout_housing_tag, parent, false);

    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.radioButton = (RadioButton) view.findViewById(R.id.tag);
        // The adapter is the one listener for all rows; each row is found through the Tag stored
        // on its button.
        holder.radioButton.setOnClickListener(this);
        return holder;
    }

    public void setIsTag(boolean b) {
        this.isTag = b;
    }

    @Override
    public void initView(Holder holder, int postion, View convertView, ViewGroup parent, Tag data) {
        holder.radioButton.setText(data.getTag());
        holder.radioButton.setChecked(data.isChecked());
        holder.radioButton.setTag(data);
        if (data.isChecked() && !selects.contains(data)) {
            // selects is refilled here as checked rows are bound again after a click has cleared
            // it; a row bound twice in one pass (a measure, then the layout) is kept once.
            selects.add(data);
        }
    }


    @Override
    public void onClick(View v) {
        Tag tag = (Tag) v.getTag();
        if (isTag) {
            checkTag(tag);
        } else {
            radioTag(tag);
        }
        notifyDataSetChanged();
    }


    /**
     * 选择标签
     */
    public void checkTag(Tag tag) {
        if (tag.isChecked()) {
            tag.setChecked(false);
        } else {
            // The cap compares against selects as it was last rebuilt by binding. With 5 checked
            // rows bound, selects holds 5, so a sixth click leaves that tag unchecked.
            if (selects.size() < 5) {
                tag.setChecked(true);
            }
        }
        // Clearing lets the rebind that follows build the list again from the current flags, so
        // unchecked tags drop out.
        selects.clear();
    }

    /**
     * 获取已经选择的标签
     */
    public List<Tag> getSelects() {
        // This returns the live list. Right after a click it is empty until the rows are bound
        // again.
        return selects;
    }

    /**
     * 单选
     */
    private void radioTag(Tag tag) {
        for (Tag t : dataList) {
            // Matching is by tag text, so every row with the same text becomes checked.
            if (t.getTag().equals(tag.getTag())) {
                t.setChecked(true);
            } else {
                t.setChecked(false);
            }
        }
        // Cleared so the rebind keeps only the newly checked tag.
        selects.clear();
    }

    static class Holder {
        RadioButton radioButton;
    }


}
