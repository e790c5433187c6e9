/*
 * Displays one favourite listing with its image pager and collect toggle, and opens the listing's
 * details when the row or an image is tapped. setContent keeps the FavoriteListData both in a
 * field and as the search view's tag; onClick reads the tag, while the page listener writes the
 * pager position back into the field, so setContent must run before the pager reports positions.
 * Collect changes are forwarded to the FavoriteActivity found through ActivityContext, if one is
 * registered.
 */
package com.velsalor.friendsplus.item.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.frame.activity.inject.utils.ActivityContext;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.item.listings.ListingImagePage;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.FavoriteActivity;
import com.velsalor.friendsplus.view.listings.ListingsCollectView;
import com.velsalor.friendsplus.view.listings.ListingsImageView;
import com.velsalor.friendsplus.view.me.CollectImageView;

import java.util.HashMap;
import java.util.Map;

import me.velsalor.protocol.vo.common.FavoriteListData;

public class ItemFavorite extends LinearLayout implements  View.OnClickListener,
        ErrorDialog.OnErrorListent, CollectImageView.OnCollectListener, ListingImagePage.OnClickImageListener,
        ListingImagePage.OnPagePositionListener{
    private ErrorDialog errorDialog;
    private Map<String,String> map;
    private ListingsImageView listingsImageView;
    private ListingsCollectView collectView;
    private FavoriteListData favoriteListData;
    private View searchView;

    public ItemFavorite(Context context) {
        super(context);
        init();
    }

    public ItemFavorite(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemFavorite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_search, this);
        listingsImageView = (ListingsImageView) findViewById(R.id.listing_image);
        collectView = (ListingsCollectView) findViewById(R.id.collect_view);
        searchView = findViewById(R.id.search_view);

        collectView.setOnCollectListener(this);
        searchView.setOnClickListener(this);
        listingsImageView.setListener(this,this);

        map = new HashMap<String,String>();
        map.put("title","温馨提示");
        map.put("content","您查看的该房源已经下线，再看看别的吧");
        map.put("save","我知道了");
    }

    public void setContent(FavoriteListData favoriteListData) {
        if (favoriteListData != null) {
            this.favoriteListData = favoriteListData;
            searchView.setTag(favoriteListData);
            listingsImageView.setContent(favoriteListData);
            // getIsFavorite() and getRoomId() are parsed with Integer.valueOf, so a non-numeric
            // value throws NumberFormatException; the first two arguments are fixed at 0.
            collectView.setContent(0, 0, Integer.valueOf(favoriteListData.getIsFavorite()),
                    Integer.valueOf(favoriteListData.getRoomId()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_view:
                FavoriteListData favorite = (FavoriteListData)v.getTag();
                // The room id is parsed from the tagged data, the same way setContent parses it.
                ListingsDetailsActivity.startListingsDetailsActivity(getContext(),
                        Integer.valueOf(favorite.getRoomId()));
                break;
        }
    }

    @Override
    public void onError() {
        errorDialog.dismiss();
    }

    @Override
    public void OnCollect(boolean isCollect,int roomId) {
        FavoriteActivity searchActivity = ActivityContext.get(FavoriteActivity.class);
        if(searchActivity != null){
            searchActivity.refresh(isCollect,roomId);
        }
    }

    @Override
    public void OnClickImage(String url) {
        System.out.println("udl:"+url);
        onClick(searchView);
    }

    /**
     * Stores the page the pager is showing on the data object held by this row.
     */
    @Override
    public void onPagePosition(int position) {
        favoriteListData.setPosition(position);
    }
}
