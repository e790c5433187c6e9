/*
 * A vertical picker that draws a column of item views from the adapter, centred on the current
 * item, with two lines marking the middle row. Drags call doScroll directly. Flings run the
 * Scroller, and computeScroll turns its positions into doScroll steps. doScroll turns each whole
 * row of movement into a setCurrentItem call and keeps the rest in scrollingOffset. When movement
 * stops, justify animates the leftover to the nearest row, and finishScrolling clears it and tells
 * the scroll listeners.
 */
package com.velsalor.friendsplus.view.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.view.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件. Shows visibleItems items of its adapter with the current one in the middle
 * between two lines. Dragging or flinging moves through the items; when the wheel stops it
 * settles on the nearest item.
 */
public class WheelView extends View {

	/** 默认显示的条数 */
	private static final int DEF_VISIBLE_ITEMS = 5;
	/** 滚动停下后回到整条位置的时间 */
	private static final int JUSTIFY_DURATION = 200;

	private int visibleItems = DEF_VISIBLE_ITEMS;
	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;

	/** Item views from the adapter, laid out in a column around the current item and drawn from here. */
	private LinearLayout itemsLayout;
	/** adapter index of the first view in itemsLayout */
	private int firstItem;
	/**
	 * Height of the first view in itemsLayout, used as the height of every row; 0 until something
	 * has been measured.
	 */
	private int itemHeight = 0;

	/** How far the items are moved from their resting place, in pixels; positive is downwards. */
	private int scrollingOffset = 0;
	/**
	 * True from the first drag or fling of a scroll until finishScrolling, so listeners hear one
	 * start and one finish per scroll.
	 */
	private boolean isScrollingPerformed = false;
	/**
	 * True while the scroller runs the settle animation from justify rather than a fling;
	 * computeScroll reads it to choose between finishing and settling when the scroller stops.
	 */
	private boolean isJustifying = false;
	private GestureDetector gestureDetector;
	private Scroller scroller;
	/**
	 * Scroller Y seen on the previous computeScroll. Every fling or settle starts at 0, so it is
	 * reset to 0 there and each frame's step is the difference.
	 */
	private int lastScrollY;

	private Paint linePaint;

	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	/**
	 * Any change or invalidation reported by the adapter rebuilds the item views.
	 */
	private DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			invalidateWheel();
		}

		@Override
		public void onInvalidated() {
			invalidateWheel();
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A touch stops a running fling or settle where it is. computeScroll then finds
				// the scroller finished and returns, leaving the new gesture to move the wheel and
				// to settle it on release.
				if (!scroller.isFinished()) {
					scroller.forceFinished(true);
					isJustifying = false;
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				// GestureDetector gives distanceY as the previous position minus the new one, so
				// it is negated to make a downward drag positive, as scrollingOffset counts it.
				doScroll((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				startScrolling();
				// The fling starts at y 0 with very wide bounds; computeScroll itself stops it at
				// either end of the items.
				lastScrollY = 0;
				isJustifying = false;
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
				invalidate();
				return true;
			}
		});
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(getResources().getColor(R.color.ccccccc));
		// The line is at least one pixel wide whatever the conversion returns.
		linePaint.setStrokeWidth(Math.max(1, DensityUtil.dip2px(context, "1dp")));
	}

	/** 设置显示的条数 */
	public void setVisibleItems(int count) {
		// count is not checked; the view is count rows high, and buildItems keeps count / 2 + 1
		// rows on each side of the current item.
		visibleItems = count;
		invalidateWheel();
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		// Unregistering first keeps the old adapter from rebuilding this wheel after it is
		// replaced.
		if (this.viewAdapter != null) {
			this.viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		this.viewAdapter = viewAdapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
			int count = viewAdapter.getItemsCount();
			// Clamps to the last item, or to 0 for an empty adapter; changing listeners are not
			// told of this change.
			if (currentItem >= count) {
				currentItem = Math.max(0, count - 1);
			}
		}
		scrollingOffset = 0;
		invalidateWheel();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Moves straight to the item; listeners are told when it changes. Without an adapter or
	 * outside its items, nothing happens.
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
			return;
		}
		// Drops any leftover scroll; doScroll, which calls this in mid-scroll, stores its own
		// offset afterwards.
		scrollingOffset = 0;
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			// The loop runs over a copy, so a listener may add listeners from its callback without
			// breaking the iteration.
			for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				listener.onChanged(this, old, currentItem);
			}
		}
		invalidateWheel();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private void invalidateWheel() {
		// Rebuilds around the current item and requests layout, because a new row height changes
		// the view's height.
		buildItems();
		requestLayout();
		invalidate();
	}

	/**
	 * Fills itemsLayout with the items that can be seen, plus one beyond each edge for scrolling.
	 * Places before the first or after the last item get the adapter's empty item.
	 */
	private void buildItems() {
		itemsLayout.removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		// Example: 5 visible items and current item 1 give half 3 and firstItem -2, so seven views
		// for indexes -2 to 4 are built, the first two empty. The current item is always the view
		// at index half.
		int half = visibleItems / 2 + 1;
		firstItem = currentItem - half;
		int count = viewAdapter.getItemsCount();
		for (int i = firstItem; i <= currentItem + half; i++) {
			// Empty items fill places outside 0 to count - 1, so the column keeps its size and
			// stays centred near either end. No view is passed for reuse.
			View view = i >= 0 && i < count
					? viewAdapter.getItem(i, null, itemsLayout)
					: viewAdapter.getEmptyItem(null, itemsLayout);
			itemsLayout.addView(view);
		}
		// Before the first layout getWidth() is 0, which measures the items at their natural
		// width.
		measureItems(getWidth());
	}

	private void measureItems(int width) {
		int itemsWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
		// A known width fixes the rows to it less padding, while width 0 leaves them their natural
		// width, as onMeasure needs for wrap_content. Height is left unconstrained, so each item
		// takes its own height.
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(itemsWidth, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// itemsLayout has no parent, so it is laid out here at the origin, and onDraw draws it by
		// hand.
		itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
		if (itemsLayout.getChildCount() > 0) {
			// The first view, which may be an empty item, sets the height used for every row.
			itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
		}
	}

	private int getItemHeight() {
		// Until an item has been measured, rows count as 40dp high, so sizing and the division in
		// doScroll have a height to use.
		return itemHeight > 0 ? itemHeight : DensityUtil.dip2px(getContext(), "40dp");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int width;
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else {
			// Without an exact width, the items are measured at natural width. The widest item
			// plus padding sets the width, no less than the suggested minimum and no more than an
			// AT_MOST limit.
			measureItems(0);
			width = itemsLayout.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
			width = Math.max(width, getSuggestedMinimumWidth());
			if (widthMode == MeasureSpec.AT_MOST) {
				width = Math.min(width, widthSize);
			}
		}
		// Measures again at the final width so each row fills it.
		measureItems(width);
		// Example: 40px rows, 5 visible items and no padding give 200px; resolveSize can still
		// limit that to the parent's spec.
		int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Items were last measured at the old width, so they are measured again to fill the new
		// one.
		measureItems(w);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int itemHeight = getItemHeight();
		float center = getHeight() / 2f;
		if (itemsLayout.getChildCount() > 0) {
			// Moves the column so the current item's middle sits on the wheel's middle.
			float top = center + scrollingOffset - (currentItem - firstItem) * itemHeight - itemHeight / 2f;
			canvas.save();
			// The clip hides the extra rows above and below and keeps items out of the padding.
			canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
			canvas.translate(getPaddingLeft(), top);
			itemsLayout.draw(canvas);
			canvas.restore();
		}
		// The lines mark the top and bottom of the middle row. They are drawn after restore, so
		// they run the full width across the padding.
		canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
		canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While disabled or with nothing to pick, touches are still consumed so they do not reach
		// views behind the wheel, but nothing moves.
		if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			// Keeps a scrolling parent from taking over the vertical drag once it has started on
			// the wheel.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		gestureDetector.onTouchEvent(event);
		int action = event.getAction();
		// A release with no fling running settles now; after a fling, computeScroll settles when
		// the fling ends.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
			justify();
		}
		return true;
	}

	/**
	 * Moves the items by delta pixels. Each whole item passed changes the current item; past the
	 * first or the last item the wheel gives at most half an item.
	 */
	private void doScroll(int delta) {
		int itemHeight = getItemHeight();
		int offset = scrollingOffset + delta;
		// Integer division truncates toward zero, so only whole rows count. Example: with 40px
		// rows, current item 5 and offset 0, a delta of 95 gives count 2, position 3 and 15 left
		// over; a delta of -95 gives position 7 and -15.
		int count = offset / itemHeight;
		int position = currentItem - count;
		int itemCount = viewAdapter.getItemsCount();
		// Past either end, only the rows up to that end are taken. Example: current item 1 and
		// offset 95 give position 0 and offset 55, which the cap below turns into 20.
		if (position < 0) {
			count = currentItem;
			position = 0;
		} else if (position >= itemCount) {
			count = currentItem - itemCount + 1;
			position = itemCount - 1;
		}
		offset -= count * itemHeight;
		// At either end the leftover is capped at half a row, letting the wheel pull past the end;
		// computeScroll stops a fling once it reaches this cap.
		if (position == 0) {
			offset = Math.min(offset, itemHeight / 2);
		}
		if (position == itemCount - 1) {
			offset = Math.max(offset, -itemHeight / 2);
		}
		// setCurrentItem zeroes scrollingOffset, so it has to run before the leftover is stored.
		if (position != currentItem) {
			setCurrentItem(position);
		}
		scrollingOffset = offset;
		invalidate();
	}

	private void startScrolling() {
		// onScroll calls this on every move, so the flag lets listeners hear the start only once
		// per scroll.
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
				listener.onScrollingStarted(this);
			}
		}
	}

	/** 滚动停下后回到最近的整条位置 */
	private void justify() {
		int itemHeight = getItemHeight();
		int offset = scrollingOffset;
		// More than half a row off, the wheel heads for the neighbouring row. Example: with 40px
		// rows, offset 25 becomes -15, so the scroller runs 15px down; doScroll then reaches 40,
		// moves up one item and leaves 0. Offsets of 15 or exactly 20 return to the same item.
		if (Math.abs(offset) > itemHeight / 2) {
			offset += offset < 0 ? itemHeight : -itemHeight;
		}
		if (offset != 0 && viewAdapter != null) {
			// The settle counts from y 0, and isJustifying makes computeScroll finish the scroll
			// rather than settle again when the settle ends.
			lastScrollY = 0;
			isJustifying = true;
			scroller.startScroll(0, 0, 0, -offset, JUSTIFY_DURATION);
			invalidate();
		} else {
			finishScrolling();
		}
	}

	private void finishScrolling() {
		isJustifying = false;
		// Only a scroll that actually started reports its end. Either way the offset returns to 0
		// and the wheel is redrawn.
		if (isScrollingPerformed) {
			isScrollingPerformed = false;
			scrollingOffset = 0;
			invalidate();
			for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
				listener.onScrollingFinished(this);
			}
		} else {
			scrollingOffset = 0;
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		// Runs on each draw and does nothing while no animation is going.
		if (viewAdapter == null || scroller.isFinished()) {
			return;
		}
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			int delta = y - lastScrollY;
			lastScrollY = y;
			if (delta != 0) {
				doScroll(delta);
			}
			// A fling that has run into either end stops there.
			int itemHeight = getItemHeight();
			// Reaching an end means doScroll has capped the offset at half a row on the first or
			// last item. A settle is never cut short here.
			boolean atEnd = (currentItem == 0 && scrollingOffset >= itemHeight / 2)
					|| (currentItem == viewAdapter.getItemsCount() - 1 && scrollingOffset <= -itemHeight / 2);
			if (atEnd && !isJustifying) {
				scroller.forceFinished(true);
			}
			if (!scroller.isFinished()) {
				postInvalidateOnAnimation();
				return;
			}
		}
		// When the scroller has stopped, a settle ends the scroll. A fling, whether it ran out or
		// was stopped at an end, is followed by a settle to the nearest row.
		if (isJustifying) {
			finishScrolling();
		} else {
			justify();
		}
	}
}
