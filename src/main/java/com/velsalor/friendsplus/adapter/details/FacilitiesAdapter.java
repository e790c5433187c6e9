/*
 * Shows facility icons, one per list item, where each item is a drawable resource id. Rows are
 * inflated from the facilities layout, and their icon and name views are looked up once and kept
 * in a Holder.
 */
package com.velsalor.friendsplus.adapter.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;

public class FacilitiesAdapter extends BaseHolderAdapter<Integer, FacilitiesAdapter.Holder> {

    public FacilitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_details_facilities, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.textView = (TextView) view.findViewById(R.id.facilities_name);
        holder.imageView = (ImageView) view.findViewById(R.id.facilities_image);
        return holder;
    }

    @Override
    public void initView(Holder holder, int position, View convertView, ViewGroup viewGroup, Integer integer) {
        // The Integer is unboxed to a resource id, so a null item throws NullPointerException
        // here.
        holder.imageView.setImageResource(integer);
    }

    class Holder {
        ImageView imageView;
        TextView textView;
    }
}
