/*
 * Gives ColoredRatingBar a star look by overriding init: it keeps the context and decodes bitmaps
 * from app resources. All three slots of drawables get the star image, and the empty-star image
 * becomes progressBackground. Both branches of the mType test decode the same resources, so the
 * result is the same whatever mType holds.
 */
package com.velsalor.friendsplus.view.details;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.velsalor.friendsplus.R;

public class StarRatingBar extends ColoredRatingBar {

	public StarRatingBar(Context context) {
		super(context);
	}

	public StarRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StarRatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void init(Context context) {
		mContext = context;
		Resources res = getResources();
		if (mType == 1) {
			drawables = new Bitmap[3];
			drawables[0] = BitmapFactory.decodeResource(res,R.mipmap.star);
			drawables[1] = BitmapFactory.decodeResource(res,R.mipmap.star);
			drawables[2] = BitmapFactory.decodeResource(res,R.mipmap.star);

			progressBackground = BitmapFactory.decodeResource(res,R.mipmap.star_empty);
		} else {
			
			drawables = new Bitmap[3];
			drawables[0] = BitmapFactory.decodeResource(res,R.mipmap.star);
			drawables[1] = BitmapFactory.decodeResource(res,R.mipmap.star);
			drawables[2] = BitmapFactory.decodeResource(res,R.mipmap.star);

			progressBackground = BitmapFactory.decodeResource(res,R.mipmap.star_empty);
		}
	}

}
