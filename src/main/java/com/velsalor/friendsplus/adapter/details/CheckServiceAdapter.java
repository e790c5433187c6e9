/*
 * Lists selectable services, one row per ListingsVo, with its name beside a radio button. The
 * radio state is copied from the item on every bind, so the selection lives in the data, not in
 * the rows.
 */
package com.velsalor.friendsplus.adapter.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.entity.housing.ListingsVo;

public class CheckServiceAdapter extends BaseHolderAdapter<ListingsVo, CheckServiceAdapter.Holder> {

    public CheckServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_check_service, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.textView = (TextView) view.findViewById(R.id.text_serview);
        holder.radioButton = (RadioButton) view.findViewById(R.id.radio_service);
        return holder;
    }

    @Override
    public void initView(Holder holder, int position, View convertView, ViewGroup viewGroup, ListingsVo listingsVo) {
        // Set from the item on each bind so that a recycled row never keeps another item's checked
        // state; to change the selection, change isSelect on the items.
        holder.radioButton.setChecked(listingsVo.isSelect());
        holder.textView.setText(listingsVo.getName());
    }

    class Holder {
        TextView textView;
        RadioButton radioButton;
    }
}
