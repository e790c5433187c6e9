/*
 * Shows age tags as radio buttons with a single choice and remembers the chosen tag. Each button
 * carries its Tag. A click checks every tag whose text equals the clicked one, unchecks the rest,
 * redraws, stores the tag and notifies an optional listener. initView also records any tag bound
 * while checked, so a preset choice is available from getSelestTag without a click.
 */
package com.velsalor.friendsplus.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.entity.housing.Tag;

public class AgeAdapter extends BaseViewAdapter<Tag,RadioButton> implements View.OnClickListener{
    public AgeAdapter(Context context) {
        super(context);
    }

    /**
     * The last chosen tag; null until a checked tag is bound or a tag is clicked.
     */
    private Tag selestTag;
    private OnTagClickListener onTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    public RadioButton initView() {
        // Inflated with no parent, so the XML root's layout params are not applied; the adapter
        // itself handles the clicks.
        RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.layout_radio,null);
        radioButton.setOnClickListener(this);
        return radioButton;
    }



    @Override
    public void initView(RadioButton view, int position, View convertView, ViewGroup viewGroup, Tag tag) {
        view.setText(tag.getTag());
        view.setChecked(tag.isChecked());
        view.setTag(tag);
        if(tag.isChecked()){
            selestTag = tag;
        }
    }

    @Override
    public void onClick(View v) {
        Tag tag = (Tag) v.getTag();
        // Tags are matched by their text rather than by object identity.
        for(Tag t : dateList){
            if(t.getTag().equals(tag.getTag())){
                t.setChecked(true);
            }else {
                t.setChecked(false);
            }
        }
        notifyDataSetChanged();
        // The tag is stored after the redraw; the listener gets no argument and has to call
        // getSelestTag.
        selestTag = tag;
        if (onTagClickListener != null) {
            onTagClickListener.OnTagClick();
        }
    }

    public Tag getSelestTag(){
        return selestTag;
    }

    public interface OnTagClickListener{
        void OnTagClick();
    }
}
