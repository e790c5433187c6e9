package com.velsalor.friendsplus.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;

/**
 * 范围选择条: two thumbs on one bar pick a low and a high value between the bar's minimum and
 * maximum. The low thumb never passes the high one. The listener is told while a thumb is dragged.
 *
 * @param <T> the number type of the values (Integer, Long, Float, Double, Short or Byte)
 */
public class RangeSeekBar<T extends Number> extends View {

	private final T absoluteMinValue;
	private final double absoluteMin;
	private final double absoluteMax;
	/** the thumbs' places on the bar, from 0 (minimum) to 1 (maximum) */
	private double normalizedMinValue = 0d;
	private double normalizedMaxValue = 1d;

	private OnRangeSeekBarChangeListener<T> listener;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float thumbRadius;
	private final float lineHeight;
	private final int verticalPadding;
	/** 0 none, 1 the low thumb, 2 the high thumb */
	private int pressedThumb = 0;

	public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
		super(context);
		this.absoluteMinValue = absoluteMinValue;
		absoluteMin = absoluteMinValue.doubleValue();
		absoluteMax = absoluteMaxValue.doubleValue();
		thumbRadius = DensityUtil.dip2px(context, "12dp");
		lineHeight = DensityUtil.dip2px(context, "3dp");
		verticalPadding = DensityUtil.dip2px(context, "10dp");
		setFocusable(true);
	}

	public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
		this.listener = listener;
	}

	/** Places the low thumb at this value, kept inside the bar and not above the high thumb. */
	public void setSelectedMinValue(T value) {
		normalizedMinValue = Math.min(normalize(value), normalizedMaxValue);
		invalidate();
	}

	/** Places the high thumb at this value, kept inside the bar and not below the low thumb. */
	public void setSelectedMaxValue(T value) {
		normalizedMaxValue = Math.max(normalize(value), normalizedMinValue);
		invalidate();
	}

	private double normalize(T value) {
		if (absoluteMax == absoluteMin) {
			return 0d;
		}
		double normalized = (value.doubleValue() - absoluteMin) / (absoluteMax - absoluteMin);
		return Math.min(1d, Math.max(0d, normalized));
	}

	/**
	 * The value at this place on the bar, in the type of the bar's minimum. Whole number types
	 * are rounded.
	 */
	@SuppressWarnings("unchecked")
	private T denormalize(double normalized) {
		double value = absoluteMin + normalized * (absoluteMax - absoluteMin);
		if (absoluteMinValue instanceof Integer) {
			return (T) Integer.valueOf((int) Math.round(value));
		} else if (absoluteMinValue instanceof Long) {
			return (T) Long.valueOf(Math.round(value));
		} else if (absoluteMinValue instanceof Float) {
			return (T) Float.valueOf((float) value);
		} else if (absoluteMinValue instanceof Short) {
			return (T) Short.valueOf((short) Math.round(value));
		} else if (absoluteMinValue instanceof Byte) {
			return (T) Byte.valueOf((byte) Math.round(value));
		}
		return (T) Double.valueOf(value);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = DensityUtil.dip2px(getContext(), "200dp");
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			width = MeasureSpec.getSize(widthMeasureSpec);
		}
		int height = (int) (thumbRadius * 2) + verticalPadding * 2;
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	/** left end of the bar: the thumb must fit when it sits at the minimum */
	private float barStart() {
		return getPaddingLeft() + thumbRadius;
	}

	private float barLength() {
		return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - thumbRadius * 2);
	}

	private float normalizedToScreen(double normalized) {
		return (float) (barStart() + normalized * barLength());
	}

	private double screenToNormalized(float x) {
		if (barLength() <= 0) {
			return 0d;
		}
		return Math.min(1d, Math.max(0d, (x - barStart()) / barLength()));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getHeight() / 2f;
		float minX = normalizedToScreen(normalizedMinValue);
		float maxX = normalizedToScreen(normalizedMaxValue);
		paint.setStyle(Paint.Style.FILL);
		// the whole bar, then the chosen range over it
		paint.setColor(getResources().getColor(R.color.ccccccc));
		canvas.drawRect(barStart(), centerY - lineHeight / 2, barStart() + barLength(), centerY + lineHeight / 2, paint);
		paint.setColor(getResources().getColor(R.color.c3A94EC));
		canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, paint);
		drawThumb(canvas, minX, centerY, pressedThumb == 1);
		drawThumb(canvas, maxX, centerY, pressedThumb == 2);
	}

	private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getResources().getColor(pressed ? R.color.cF1F1F1 : R.color.white));
		canvas.drawCircle(x, y, thumbRadius - 1, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(getResources().getColor(R.color.c3A94EC));
		canvas.drawCircle(x, y, thumbRadius - 1, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pressedThumb = findThumb(event.getX());
				if (pressedThumb == 0) {
					return false;
				}
				setPressed(true);
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				trackTouch(event.getX());
				break;
			case MotionEvent.ACTION_MOVE:
				if (pressedThumb != 0) {
					trackTouch(event.getX());
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (pressedThumb != 0) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						trackTouch(event.getX());
					}
					pressedThumb = 0;
					setPressed(false);
					invalidate();
				}
				break;
		}
		return true;
	}

	/**
	 * The thumb under x, or 0. When both thumbs are under x (they sit together) the one that can
	 * still move that way is taken: the high thumb on the left half of the bar, else the low one.
	 */
	private int findThumb(float x) {
		boolean minTouched = Math.abs(x - normalizedToScreen(normalizedMinValue)) <= thumbRadius * 1.5f;
		boolean maxTouched = Math.abs(x - normalizedToScreen(normalizedMaxValue)) <= thumbRadius * 1.5f;
		if (minTouched && maxTouched) {
			return screenToNormalized(x) < 0.5d ? 2 : 1;
		} else if (minTouched) {
			return 1;
		} else if (maxTouched) {
			return 2;
		}
		return 0;
	}

	private void trackTouch(float x) {
		double normalized = screenToNormalized(x);
		if (pressedThumb == 1) {
			normalizedMinValue = Math.min(normalized, normalizedMaxValue);
		} else {
			normalizedMaxValue = Math.max(normalized, normalizedMinValue);
		}
		invalidate();
		if (listener != null) {
			listener.onRangeSeekBarValuesChanged(this, denormalize(normalizedMinValue), denormalize(normalizedMaxValue));
		}
	}

	/**
	 * 范围改变的回调
	 */
	public interface OnRangeSeekBarChangeListener<T> {
		void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
	}
}
