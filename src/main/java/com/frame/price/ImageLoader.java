/*
 * Shows the image at a uri string in an ImageView; implementations must also be Serializable.
 */
package com.frame.price;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片加载执行器
 */

public interface ImageLoader extends Serializable {

	void displayImage(Context context, String uri, ImageView imageView);

}
