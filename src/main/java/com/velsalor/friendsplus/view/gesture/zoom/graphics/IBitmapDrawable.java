package com.velsalor.friendsplus.view.gesture.zoom.graphics;

import android.graphics.Bitmap;

/**
 * Provides access to a Bitmap.
 */
public interface IBitmapDrawable {
	
	/**
	 * Retrieves the Bitmap used to draw.
	 */
	Bitmap getBitmap();

}
