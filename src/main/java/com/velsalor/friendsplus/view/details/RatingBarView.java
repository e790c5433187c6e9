/*
 * Lays out a horizontal row of star images whose count and drawables come from layout attributes.
 * When clickable is set, tapping a star fills it and every star before it and reports the rating
 * to a listener. setStar shows whole stars, while setCount takes a value in half-star units and
 * can show a half star.
 */
package com.velsalor.friendsplus.view.details;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velsalor.friendsplus.R;

public class RatingBarView extends LinearLayout implements View.OnClickListener {	
	public interface OnRatingListener {
		public void onRating(Object sender, int rating);
	}

	private Drawable starEmptyDrawable;
	private Drawable starFillDrawable;
	private Drawable starHalfDrawable;
	private int starCount;
	private float starImageSize;
	private float starImagepPadding;
	private int mStarCount;
	private boolean clickable;
	private OnRatingListener onRatingListener;
	
	public RatingBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}
	
	public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
	}

	public RatingBarView(Context context) {
        super(context);
        init(null);
	}
	
	private void init(AttributeSet attrs) {
        this.setOrientation(LinearLayout.HORIZONTAL);  
        
		// Attribute indices within R.styleable.RatingBarView
		TypedArray ta = getContext().obtainStyledAttributes(attrs,R.styleable.RatingBarView);
		starImageSize = ta.getDimension(0, 20);
		starImagepPadding = ta.getDimension(1, 5);
		starCount = ta.getInteger(2, 5);
		
		starEmptyDrawable = ta.getDrawable(3);
		starFillDrawable = ta.getDrawable(4);
		starHalfDrawable = ta.getDrawable(5);
		clickable = ta.getBoolean(6, false);
		ta.recycle();

		// One child per star, so child index i is star i; onClick, setStar and setCount rely on
		// this mapping.
		for (int i = 0; i < starCount; i++) {
			ImageView imageView = getStarImageView(getContext());
			addView(imageView);
		}
	}

	private ImageView getStarImageView(Context context) {
		ImageView imageView = new ImageView(context);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, 1.0f);
		imageView.setLayoutParams(params);
		imageView.setImageDrawable(starEmptyDrawable);
		imageView.setPadding(10, 10, 10, 10);
		if (clickable) {
			// Listeners are attached only here, when each star is created, so clickable has effect
			// only as read at inflation.
			imageView.setOnClickListener(this);
		}
		return imageView;
	}

	@Override
	public void onClick(View view) {
		// Child index 0 gives a rating of 1; the sender passed to the listener is always null.
		mStarCount = indexOfChild(view) + 1;
		setStar(mStarCount);
		if (onRatingListener != null) {
			onRatingListener.onRating(null, mStarCount);
		}
	}

	public void setStar(int index) {
		// Clamps to 0..starCount. Example with five stars and index 3: children 0 to 2 get the
		// filled drawable, and children 4 down to 3 get the empty one.
		if (index > starCount) {
			index = starCount;
		}
		if (index < 0) {
			index = 0;
		}
		int i = 0;
		for (i = 0; i < index; i++) {
			((ImageView) getChildAt(i)).setImageDrawable(starFillDrawable);
		}
		for (i = starCount - 1; i >= index; i--) {
			((ImageView) getChildAt(i)).setImageDrawable(starEmptyDrawable);
		}
	}

	public void setOnRatingListener(OnRatingListener onRatingListener) {
		this.onRatingListener = onRatingListener;
	}

	/** star_rate counts half stars: an odd value ends with a half star. */
	public void setCount(int star_rate) {
		// Example with five stars: 7 gives star_number 3 and remainder 1, so star_number becomes
		// 4, children 0 to 2 are filled, child 3 is half and child 4 is empty; 6 fills children 0
		// to 2 and empties the rest. Values above twice starCount fill every star, and negative
		// values leave them all empty.
		int star_number = star_rate/2;
		int remainder = star_rate % 2;
		
		if(remainder>0){
			star_number=star_number+1;
			for (int i = 0; i < starCount; i++){
				ImageView imageView = (ImageView) getChildAt(i);
				if(i>=star_number){
					imageView.setImageDrawable(starEmptyDrawable);
				}else{
					if(i==(star_number-1)){
						imageView.setImageDrawable(starHalfDrawable);
					}else{
						imageView.setImageDrawable(starFillDrawable);
					}
				}
			}
		}else{
			for (int i = 0; i < starCount; i++){
				ImageView imageView = (ImageView) getChildAt(i);
				if(i>=star_number){
					imageView.setImageDrawable(starEmptyDrawable);
				}else{
					imageView.setImageDrawable(starFillDrawable);
				}
			}
		}
	}
}
