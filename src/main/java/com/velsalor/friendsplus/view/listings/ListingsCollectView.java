/*
 * Shows a room's review star rating and review count beside a favourite toggle. setContent fills
 * all three at once. setOnCollectListener hands the caller's listener straight to the toggle, so
 * favourite events go to the caller without passing through this class.
 */
package com.velsalor.friendsplus.view.listings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.view.details.RatingBarView;
import com.velsalor.friendsplus.view.me.CollectImageView;

/**
 * 点评星级与收藏
 */
public class ListingsCollectView extends LinearLayout{
	private RatingBarView ratingBarView;
	private TextView reviewsCount;
	private CollectImageView favorite;
	public ListingsCollectView(Context context) {
		super(context);
		init();
	}

	public ListingsCollectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ListingsCollectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	private View reviewsView;
	private CollectImageView.OnCollectListener onCollectListener;
	private void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.layout_collect_view, this);
		ratingBarView=(RatingBarView) findViewById(R.id.rating_bar);
		reviewsCount=(TextView) findViewById(R.id.reviews_count);
		favorite=(CollectImageView) findViewById(R.id.favorite);
		reviewsView=findViewById(R.id.reviews_view);
	}
	public void setOnCollectListener(
			CollectImageView.OnCollectListener onCollectListener) {
		favorite.setOnCollectListener(onCollectListener);
	}
	/**
	 * 设置点评星级
	 * @param count 点评数
	 * @param stars 星级数
	 */
	public void setContent(int count,int stars,int favorites,int roomId){
		// With no reviews, the rating and count become INVISIBLE rather than GONE, so they keep
		// their space and the favourite icon does not shift. A count of 3 with stars of 4 passes 4
		// to the rating bar and shows "3条点评".
		if(count>0){
			ratingBarView.setVisibility(View.VISIBLE);
			reviewsView.setVisibility(View.VISIBLE);
			ratingBarView.setCount(stars);
			reviewsCount.setText(count+"条点评");
		}else{
			ratingBarView.setVisibility(View.INVISIBLE);
			reviewsView.setVisibility(View.INVISIBLE);
		}
		// The favourite icon is updated whether or not there are reviews.
		favorite.setImage(favorites,roomId);
	}
	public void setImage(int fav) {
		// Passes true as the second argument, where setContent passes the room id.
		favorite.setImage(fav,true);
	}
	
	
}
