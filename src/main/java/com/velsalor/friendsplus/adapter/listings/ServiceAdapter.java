/*
 * Lists service tags as rows with a text and a radio, each of which can be toggled on or off
 * independently. A click flips the tag's checked flag, adds it to or removes it from selects, and
 * redraws. getSelects turns that list into sorted tag positions. Only clicks feed selects, so tags
 * that arrive already checked are left out unless they are toggled.
 */
package com.velsalor.friendsplus.adapter.listings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.entity.housing.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceAdapter extends BaseHolderAdapter<Tag,ServiceAdapter.Holder> implements View.OnClickListener{
    public ServiceAdapter(Context context) {
        super(context);
    }
    /**
     * Tags the user turned on, in click order; a tag is added only when it becomes checked and
     * removed when it is unchecked.
     */
    private List<Tag> selects = new ArrayList<>();
    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_listings_service, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.text = (TextView) view.findViewById(R.id.service_text);
        holder.radio = (RadioButton) view.findViewById(R.id.service_radio);
        holder.serviceView = view.findViewById(R.id.service_view);
        holder.serviceView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void initView(Holder holder, int position, View convertView, ViewGroup viewGroup, Tag tag) {
        holder.text.setText(tag.getTag());
        holder.radio.setChecked(tag.isChecked());
        holder.serviceView.setTag(R.string.app_name,tag);
    }

    @Override
    public void onClick(View v) {
        Tag tag = (Tag) v.getTag(R.string.app_name);
        // The flag is toggled first so that the branch below sees the new state.
        tag.setChecked(!tag.isChecked());
        if(tag.isChecked()){
            selects.add(tag);
        }else {
            selects.remove(tag);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies each tag's position and sorts them in ascending order, e.g. clicks on positions 3 and
     * then 1 give [1, 3].
     */
    public List<Integer> getSelects(){
        List<Integer> list = new ArrayList<>();
        for(Tag tag : selects){
            list.add(tag.getPosition());
        }
        Collections.sort(list);
        return list;
    }

    class Holder{
        TextView text;
        RadioButton radio;
        View serviceView;
    }
}
