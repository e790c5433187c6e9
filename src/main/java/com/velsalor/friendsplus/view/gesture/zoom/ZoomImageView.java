/*
 * The view keeps one Matrix as the image transform and the current zoom factor in scale. Pinches
 * and double taps change both only through zoom, while a drag at a zoom above 1x moves the matrix
 * directly. Whenever the zoom returns to 1x, fit rebuilds the matrix from scratch. A new drawable,
 * or a layout while at 1x, also refits, so the base fit follows the view's current size.
 */
package com.velsalor.friendsplus.view.gesture.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 手势图片: 双指缩放(1到4倍), 双击放大两倍或还原, 放大后单指拖动. At 1x the whole picture is shown
 * centred; while zoomed in, the pager it sits in may not take the drag for a page turn.
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    /** 当前倍数, 1为整张显示 */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so multiplying gives an
                // absolute target: at scale 2 with a factor of 1.1 the target is 2.2.
                zoom(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x goes back to the fit. At 1x the image zooms to 2x about the
                // tapped point.
                zoom(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // distanceX and distanceY are the previous position minus the current one, so
                    // they are negated to move the image with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                }
                // Returning false at 1x leaves the scroll unconsumed.
                return scale > 1f;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    private void zoom(float to, float x, float y) {
        to = Math.max(1f, Math.min(MAX_SCALE, to));
        // After the clamp a target at or below 1 is exactly 1f, so this test is exact. A reset
        // clears any drag offset built up while zoomed in.
        if (to == 1f) {
            fit();
        } else {
            // The matrix already holds the old scale, so only the ratio is posted: going from 2 to
            // 3 posts 1.5 about (x, y).
            matrix.postScale(to / scale, to / scale, x, y);
        }
        scale = to;
        setImageMatrix(matrix);
    }

    /** 整张图居中 */
    private void fit() {
        matrix.reset();
        Drawable drawable = getDrawable();
        // A drawable with no intrinsic size, or a view not yet laid out, leaves the identity
        // matrix.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && getWidth() > 0) {
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // the super constructor sets a drawable before this class's fields exist
        if (scaleDetector != null) {
            scale = 1f;
            fit();
            setImageMatrix(matrix);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // While zoomed in, the matrix is kept so a layout pass does not throw away the user's zoom
        // and position.
        if (scale == 1f) {
            fit();
            setImageMatrix(matrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // This is set again on every event, so after zooming back to 1x the parent can
            // intercept again.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        // Returning true keeps the move and up events coming after the down.
        return true;
    }
}
