/*
 * Shows city cards in a RecyclerView from maps keyed "imgUrl" and "title". Each card loads its
 * picture and stores the title as a tag on the image. A tap opens SearchActivity with a
 * SearchHomeDataReq for that city, passed under the extra key "search".
 */
package com.velsalor.friendsplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.search.SearchActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.velsalor.protocol.vo.room.home.SearchHomeDataReq;

public class HousingCityAdapter extends RecyclerView.Adapter<HousingCityAdapter.CityViewHolder> {

    private Context context;
    /**
     * Every map must hold non-null "imgUrl" and "title" values, because onBindViewHolder calls
     * toString on both.
     */
    private List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();

    public HousingCityAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<Map<String, Object>> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void add(Map<String, Object> data) {
        datas.add(data);
        notifyDataSetChanged();
    }

    /**
     * Unlike add and addAll, this does not notify the adapter, so the list on screen changes only
     * at the next notify.
     */
    public void clean() {
        datas.clear();
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_city, parent, false);
        CityViewHolder viewHolder = new CityViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CityViewHolder holder, int position) {
        String imgUrl = datas.get(position).get("imgUrl").toString();
        String title = datas.get(position).get("title").toString();
        PictureShowUtil.loadPicture(imgUrl, holder.cityImage);
        // The tag under R.string.app_name carries the title to onClick, since the holder keeps no
        // position-based lookup.
        holder.cityImage.setTag(R.string.app_name, title);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView cityImage;
        private TextView cityText;

        public CityViewHolder(View itemView) {
            super(itemView);
            cityImage = (ImageView) itemView.findViewById(R.id.city_image);
            cityText = (TextView) itemView.findViewById(R.id.city_text);
            // Makes the image square, one third of the screen width less a margin from dip2px; on
            // a 1080-pixel-wide screen the side is 360 minus that margin.
            int dip = DensityUtil.getWidth(context) / 3 - DensityUtil.dip2px(context, "");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dip, dip);
            cityImage.setLayoutParams(params);
            cityImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads back the title set in onBindViewHolder and uses it as the search city.
            String tag = (String) v.getTag(R.string.app_name);
            SearchHomeDataReq dataReq = new SearchHomeDataReq();
            dataReq.setCity(tag);
            Intent intent = new Intent(context, SearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("search", dataReq);
            intent.putExtras(bundle);
            FriendApplication.getIntentUtils().startActivityLeft(context, intent);
        }
    }
}
