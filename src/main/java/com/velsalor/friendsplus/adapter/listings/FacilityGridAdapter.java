/*
 * Fills one grid cell per facility with its name and an icon taken from a resource id; it keeps no
 * state and handles no clicks.
 */
package com.velsalor.friendsplus.adapter.listings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.entity.housing.ListingsVo;

public class FacilityGridAdapter extends BaseHolderAdapter<ListingsVo,FacilityGridAdapter.ViewHolder> {

    public FacilityGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_facility, parent, false);
    }

    @Override
    public ViewHolder initHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.name = (TextView) view.findViewById(R.id.facility_name);
        holder.imageView = (ImageView) view.findViewById(R.id.facility_image);
        return holder;
    }

    @Override
    public void initView(ViewHolder holder, int position, View convertView, ViewGroup parent, ListingsVo listingsVo) {
        // getIcon is passed straight to setImageResource, so it must hold a valid drawable
        // resource id.
        holder.name.setText(listingsVo.getName());
        holder.imageView.setImageResource(listingsVo.getIcon());
    }

    /**
     * Keeps the two views found once in initHolder, so each initView call only sets their
     * contents.
     */
    class ViewHolder{
        TextView name;
        ImageView imageView;
    }
}
