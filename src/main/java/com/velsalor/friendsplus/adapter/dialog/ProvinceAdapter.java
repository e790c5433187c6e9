/*
 * Lists provinces as rows of text beside a radio button, with each item a map read by the fixed
 * keys "content" and "radio".
 */
package com.velsalor.friendsplus.adapter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;

import java.util.Map;

public class ProvinceAdapter extends BaseHolderAdapter<Map<String, Object>, ProvinceAdapter.Holder> {

    public ProvinceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_dialog_province, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.content = (TextView) view.findViewById(R.id.content);
        holder.radio = (RadioButton) view.findViewById(R.id.radio);
        return holder;
    }

    @Override
    public void initView(Holder holder, int position, View convertView, ViewGroup viewGroup, Map<String, Object> stringObjectMap) {
        // Each map must hold a String under "content" and a Boolean under "radio"; a missing
        // "radio" entry throws NullPointerException on unboxing, and a wrong type throws
        // ClassCastException.
        holder.content.setText((String) stringObjectMap.get("content"));
        boolean bool=(Boolean) stringObjectMap.get("radio");
        // The checked state comes from the map on every bind, so choosing a province means
        // updating the "radio" values in the data.
        holder.radio.setChecked(bool);
    }

    static class Holder {
        TextView content;
        RadioButton radio;
    }
}
