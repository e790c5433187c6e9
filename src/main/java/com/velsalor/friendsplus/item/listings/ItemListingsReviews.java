/*
 * Lays out a single review row with an avatar, a name, a time and a text view, all inflated and
 * looked up in the init that every constructor calls.
 */
package com.velsalor.friendsplus.item.listings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;

public class ItemListingsReviews extends LinearLayout {
    private ImageView mAvatar;
    private TextView  mName;
    private TextView  mTime;
    private TextView  mConteent;
    public ItemListingsReviews(Context context) {
        super(context);
        init();
    }

    public ItemListingsReviews(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemListingsReviews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The views found here are only kept in fields; nothing in this class writes text or images
     * into them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_listings_reviews,this);
        mAvatar = (ImageView) findViewById(R.id.reviews_avatar);
        mName = (TextView) findViewById(R.id.reviews_name);
        mTime = (TextView) findViewById(R.id.reviews_time);
        mConteent = (TextView) findViewById(R.id.reviews_content);
    }
}
