/*
 * Shows identity tags as toggleable radio buttons that can be locked against changes. Each button
 * carries its Tag. When clicks are allowed, a click flips that tag's checked flag, reports the tag
 * to the listener and redraws. setIsClick(false) turns clicks into no-ops that restore the
 * button's drawn state, and setTagFalse unchecks a tag by its text from outside.
 */
package com.velsalor.friendsplus.adapter.me;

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

public class IdentityAdapter extends BaseHolderAdapter<Tag, IdentityAdapter.Holder> implements View.OnClickListener{

    public interface OnIdentityListener{
        void OnIdentity(Tag tag);
    }

    /**
     * True by default; while it is false, clicks leave every tag unchanged.
     */
    private boolean isClick = true;

    private List<Tag> selects = new ArrayList<>();

    public void setIsClick(boolean isClick){
        this.isClick = isClick;
    }

    private OnIdentityListener onIdentityListener;
    public IdentityAdapter(Context context,OnIdentityListener onIdentityListener) {
        super(context);
        this.onIdentityListener = onIdentityListener;
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_identity_tag, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.radioButton = (RadioButton) view.findViewById(R.id.tag);
        // The background is set in code on every holder, which replaces any background the layout
        // gives this view.
        holder.radioButton.setBackgroundResource(R.drawable.radio_identity_tag);
        holder.radioButton.setOnClickListener(this);
        return holder;
    }

    @Override
    public void initView(Holder holder, int position, View convertView, ViewGroup viewGroup, Tag tag) {
        holder.radioButton.setText(tag.getTag());
        holder.radioButton.setChecked(tag.isChecked());
        holder.radioButton.setTag(tag);

        if(tag.isChecked()){
            selects.add(tag);
        }
    }

    @Override
    public void onClick(View v) {
        final Tag tag = (Tag) v.getTag();
        if (!isClick) {
            ((RadioButton) v).setChecked(tag.isChecked());
            return;
        }
        if (tag.isChecked()) {
            tag.setChecked(false);
        } else {
            tag.setChecked(true);
        }
        // The listener runs before the redraw and receives the tag with its new state.
        if (onIdentityListener != null) onIdentityListener.OnIdentity(tag);
        notifyDataSetChanged();
    }

    static class Holder {
        RadioButton radioButton;
    }

    /**
     * Unchecks only the first tag whose text equals the argument and redraws even when none
     * matches; the argument must not be null.
     */
    public void setTagFalse(String string){
        for(Tag tag : dataList) {
            if(string.equals(tag.getTag())) {
                tag.setChecked(false);
                break;
            }
        }
        notifyDataSetChanged();
    }
}
