package com.velsalor.friendsplus.view.details;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RatingBar;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;

/**
 * RatingBar drawn from bitmaps: progressBackground for each star, covered by the filled part of
 * the rating. The fill comes from drawables by how high the rating is: [0] low, [1] middle,
 * [2] high. Subclasses choose the images by overriding init.
 */
public class ColoredRatingBar extends RatingBar {

	protected Context mContext;
	/** which set of images init loads */
	protected int mType;
	protected Bitmap[] drawables;
	protected Bitmap progressBackground;

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private int starPadding;

	public ColoredRatingBar(Context context) {
		super(context);
		setup(context);
	}

	public ColoredRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context);
	}

	public ColoredRatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup(context);
	}

	private void setup(Context context) {
		starPadding = DensityUtil.dip2px(context, "4dp");
		init(context);
	}

	/**
	 * Default images: plain dots, red for a low rating, yellow for a middle one and blue for a
	 * high one, on grey.
	 */
	protected void init(Context context) {
		mContext = context;
		int size = DensityUtil.dip2px(context, "16dp");
		drawables = new Bitmap[3];
		drawables[0] = dot(size, getResources().getColor(R.color.red));
		drawables[1] = dot(size, getResources().getColor(R.color.cFEE05E));
		drawables[2] = dot(size, getResources().getColor(R.color.c3A94EC));
		progressBackground = dot(size, getResources().getColor(R.color.ccccccc));
	}

	private Bitmap dot(int size, int color) {
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint.setColor(color);
		new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, dotPaint);
		return bitmap;
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int stars = getNumStars();
		int width = getPaddingLeft() + getPaddingRight();
		int height = getPaddingTop() + getPaddingBottom();
		if (progressBackground != null && stars > 0) {
			width += stars * progressBackground.getWidth() + (stars - 1) * starPadding;
			height += progressBackground.getHeight();
		}
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		if (progressBackground == null || drawables == null) {
			return;
		}
		int stars = getNumStars();
		float rating = getRating();
		// The fill colour follows the share of stars given, e.g. 2 of 5 is the middle one.
		int level = stars <= 0 ? 0 : Math.min(2, (int) (rating * 3 / stars));
		Bitmap fill = drawables[Math.min(level, drawables.length - 1)];
		int starWidth = progressBackground.getWidth();
		int top = getPaddingTop();
		for (int i = 0; i < stars; i++) {
			int left = getPaddingLeft() + i * (starWidth + starPadding);
			canvas.drawBitmap(progressBackground, left, top, paint);
			float part = Math.max(0f, Math.min(1f, rating - i));
			if (part > 0 && fill != null) {
				canvas.save();
				canvas.clipRect(left, top, left + starWidth * part, top + fill.getHeight());
				canvas.drawBitmap(fill, left, top, paint);
				canvas.restore();
			}
		}
	}
}
