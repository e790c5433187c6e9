/*
 * Extends the pull-to-refresh list so each row can be dragged left to reveal a menu of item views.
 * setAdapter wraps the caller's adapter in SwipeMenuAdapter, whose getView puts each content row
 * inside a SwipeMenuLayout with the menu to the right of the content; every other adapter call is
 * forwarded unchanged. Each move decides whether the gesture is a horizontal swipe on the touched
 * row or something else. A swipe scrolls that row, and on release the row settles open or closed,
 * with at most one row tracked as open. Set the menu creator before rows are created, since each
 * SwipeMenuLayout asks it for items only once.
 */
package com.frame.view.pull.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.frame.futil.DensityUtil;
import com.frame.view.pullview.PullListView;

import java.util.List;

/**
 * @Description: 行可以向左滑出菜单的PullListView. Each row of the adapter is wrapped with the menu
 * that the SwipeMenuCreator makes; a click on a menu item reports the row's adapter position.
 */
public class SwipeMenuListView extends PullListView {

    /**
     * A gesture is NONE until a move decides it. SWIPE scrolls the touched row, while OTHER blocks
     * swiping for the rest of the gesture, because checkSwipe only decides while the state is
     * NONE.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_SWIPE = 1;
    private static final int TOUCH_OTHER = 2;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int touchSlop;
    private int touchState = TOUCH_NONE;
    private float downX;
    private float downY;
    /**
     * Scroll offset of the touched row at down, so dragging a row that is already open continues
     * from its open position.
     */
    private int startScrollX;
    /**
     * Row under the finger at down; null when the touch is not on a SwipeMenuLayout, such as a
     * header or footer.
     */
    private SwipeMenuLayout touchRow;
    private SwipeMenuLayout openRow;

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Null is passed through unwrapped.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down is recorded here so that child views, such as menu item buttons, still get taps.
        // Once a move becomes a swipe, returning true takes the gesture from the children.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkSwipe(ev)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Read before checkSwipe changes the state, so the cancel below is sent only on
                // the first swiping move.
                boolean wasSwiping = touchState == TOUCH_SWIPE;
                if (checkSwipe(ev)) {
                    if (!wasSwiping) {
                        // The list lets go of this gesture, so it neither scrolls nor clicks.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    // Row closed, finger down at x=300 and now at 220: swipeTo(0 + 80) scrolls the
                    // row 80px left, clamped to the menu width.
                    touchRow.swipeTo(startScrollX + (int) (downX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchState == TOUCH_SWIPE) {
                    touchState = TOUCH_NONE;
                    // Only a row that settles open is remembered, so the next touch on another row
                    // closes it.
                    openRow = touchRow.settle() ? touchRow : null;
                    return true;
                }
                touchState = TOUCH_NONE;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        touchState = TOUCH_NONE;
        // Subtracting the first visible position turns an adapter position into a child index. A
        // touch off any row gives an out-of-range index, getChildAt returns null, and touchRow
        // stays null.
        View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
        touchRow = row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
        // Touching another row closes the one left open.
        if (openRow != null && openRow != touchRow) {
            openRow.swipeTo(0);
            openRow = null;
        }
        startScrollX = touchRow == null ? 0 : touchRow.getScrollX();
    }

    /**
     * A mostly horizontal move past the touch slop on a row with a menu starts a swipe.
     */
    private boolean checkSwipe(MotionEvent ev) {
        // The decision is made once per gesture; later moves only read the state.
        if (touchState == TOUCH_NONE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            // menuWidth() > 0 excludes rows without menu items. With a slop of 16: dx 20, dy 5 is
            // a swipe; dx 10, dy 20 becomes OTHER; dx 10, dy 5 stays undecided.
            if (touchRow != null && touchRow.menuWidth() > 0 && dx > touchSlop && dx > dy) {
                touchState = TOUCH_SWIPE;
            } else if (dy > touchSlop) {
                touchState = TOUCH_OTHER;
            }
        }
        return touchState == TOUCH_SWIPE;
    }

    /**
     * 菜单项点击
     */
    public interface OnMenuItemClickListener {
        /**
         * @param position 行在adapter中的位置
         * @param menu     这一行的菜单
         * @param index    菜单项的序号
         * @return true时菜单保持打开, false时收起
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * 一行: 内容占满宽度, 菜单在右侧, 向左滑出
     */
    private class SwipeMenuLayout extends ViewGroup {

        /**
         * First child, inserted at index 0 by setContentView; menuView stays after it.
         */
        private View contentView;
        private LinearLayout menuView;
        /**
         * Null when no creator was set; the row then has an empty menu of width 0.
         */
        private SwipeMenu menu;
        /**
         * Adapter position written by SwipeMenuAdapter.getView on every bind; the click listener
         * reads it at click time, so a recycled row reports its current position.
         */
        private int position;

        SwipeMenuLayout(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            addView(menuView);
            // Items are created once per row and kept through recycling.
            if (menuCreator != null) {
                menu = new SwipeMenu();
                menuCreator.create(menu);
                List<View> items = menu.getMenuItems();
                for (int i = 0; i < items.size(); i++) {
                    // Captured as final so each item's listener reports its own index.
                    final int index = i;
                    View item = items.get(i);
                    ViewGroup.LayoutParams lp = item.getLayoutParams();
                    // An item keeps its own positive layout width; otherwise it is 70dp wide. The
                    // height always fills the row.
                    int width = lp != null && lp.width > 0 ? lp.width : DensityUtil.dip2px(context, "70dp");
                    menuView.addView(item, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The menu closes when no listener is set or the listener returns
                            // false.
                            if (onMenuItemClickListener == null
                                    || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                                swipeTo(0);
                            }
                        }
                    });
                }
            }
        }

        void setContentView(View view) {
            // The wrapped adapter may return the same view it was given as convertView, and that
            // view must not be removed and re-added.
            if (contentView == view) {
                return;
            }
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = view;
            addView(view, 0);
        }

        int menuWidth() {
            // Measured width, so it is 0 before the first measure and for a row without items.
            return menuView.getMeasuredWidth();
        }

        void swipeTo(int x) {
            // With a 280px menu, x = -50 becomes 0 and x = 400 becomes 280.
            scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
        }

        /**
         * 松手后打开或收起, 返回是否打开
         */
        boolean settle() {
            // With a 280px menu, scrollX 150 is more than 140, so the row opens fully; scrollX 100
            // closes it.
            boolean open = getScrollX() > menuWidth() / 2;
            swipeTo(open ? menuWidth() : 0);
            return open;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (contentView != null) {
                ViewGroup.LayoutParams lp = contentView.getLayoutParams();
                // Content with a fixed positive height gets exactly that height; otherwise it is
                // measured unconstrained and keeps its own height.
                int heightSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
                height = contentView.getMeasuredHeight();
            }
            // Menu width comes from its items, and its height equals the content's, so items are
            // as tall as the row.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            if (contentView != null) {
                contentView.layout(0, 0, width, contentView.getMeasuredHeight());
            }
            // Placed just past the right edge, so the menu stays out of view until the row scrolls
            // left.
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
        }
    }

    /**
     * 把每一行包进SwipeMenuLayout, 其余交给原来的adapter
     */
    private class SwipeMenuAdapter implements ListAdapter {

        private ListAdapter adapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a SwipeMenuLayout is reused. Its old content is given to the wrapped adapter as
            // convertView so that adapter can recycle it.
            SwipeMenuLayout layout = convertView instanceof SwipeMenuLayout
                    ? (SwipeMenuLayout) convertView : new SwipeMenuLayout(parent.getContext());
            layout.setContentView(adapter.getView(position, layout.contentView, parent));
            layout.position = position;
            // A recycled row always starts closed.
            layout.swipeTo(0);
            return layout;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the wrapped adapter, so its notifyDataSetChanged reaches
            // the list.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
