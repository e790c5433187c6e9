/*
 * Shows a bottom-anchored, screen-wide popup with two wheels for picking an hour and a minute, and
 * on confirm reports the choice as "HH:mm" to a listener together with the isStart flag. The
 * constructor inflates the layout and wires the cancel and confirm buttons and the wheel
 * listeners, but the wheels get no items or adapters until addHour runs. The listeners read
 * hourAdapter and minutrAdapter, so call addHour before the popup is shown. The hour and minutr
 * fields are shared: the change listeners and addHour write them, and onClick reads them. The
 * expected order is construct, addHour, setOnDataListener and setIsStart, then showLocation.
 */
package com.velsalor.friendsplus.dialog.housing;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.frame.futil.DateUtil;
import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.view.wheel.AddressAdapter;
import com.velsalor.friendsplus.view.wheel.OnWheelChangedListener;
import com.velsalor.friendsplus.view.wheel.OnWheelScrollListener;
import com.velsalor.friendsplus.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimePopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContent;
    private WheelView wheelHour, wheelMinute;
    private AddressAdapter hourAdapter, minutrAdapter;
    private String hour, minutr;
    private List<String> hours, minutes;
    /**
     * Passed back unchanged in onData, so one popup can serve two different time fields and the
     * caller can tell which one the pick is for.
     */
    private boolean isStart = true;
    /**
     * These two values are handed to every AddressAdapter along with its item list.
     */
    private int maxsize = 20;
    private int minsize = 15;

    public void setIsStart(boolean isStart) {
        this.isStart = isStart;
    }

    public TimePopupWindow(Context context) {
        super();
        mContent = context;
        // The popup spans the full screen width, and its height wraps the inflated layout.
        int widths = DensityUtil.getWidth(context);
        setWidth(widths);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_time_popup, null);
        wheelHour = (WheelView) contentView.findViewById(R.id.wheel_hour);
        wheelMinute = (WheelView) contentView.findViewById(R.id.wheel_minute);

        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        contentView.findViewById(R.id.confirm).setOnClickListener(this);
        setContentView(contentView);
        setAnimationStyle(R.style.AnimBottom);
        width = DensityUtil.dip2px(context, "50dp");
        // Only the hour wheel sets five visible items; the minute wheel keeps whatever default
        // WheelView has.
        wheelHour.setVisibleItems(5); // Number of items
        // 小时
        wheelHour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the wheel's current item rather than newValue and stores it in hour, so
                // confirm always sends the latest selection. The same text is then passed to the
                // adapter's sizing call.
                hour = (String) hourAdapter.getItemText(wheel.getCurrentItem());
                hourAdapter.setTextviewSize(hour);
            }
        });
        wheelHour.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                // When a fling ends, the sizing call runs again on the item the wheel settled on.
                // The hour field is left to onChanged.
                String text = (String) hourAdapter.getItemText(wheel.getCurrentItem());
                hourAdapter.setTextviewSize(text);
            }
        });
        // 分钟
        wheelMinute.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Works like the hour listener: minutr always holds the minute text currently
                // selected.
                minutr = (String) minutrAdapter.getItemText(wheel.getCurrentItem());
                minutrAdapter.setTextviewSize(minutr);
            }
        });
        wheelMinute.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                String text = (String) minutrAdapter.getItemText(wheel.getCurrentItem());
                minutrAdapter.setTextviewSize(text);
            }
        });
    }

    public void setOnDataListener(OnDataListener listener) {
        onDataListener = listener;
    }


    /**
     * Builds the zero-padded lists "00".."23" and "00".."59", creates both adapters and selects
     * the current time, so confirming without scrolling sends the present time.
     */
    public void addHour() {
        List<String> hours = new ArrayList<String>();
        // 时
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                hours.add("0"+i);
            } else {
                hours.add("" + i);
            }
        }
        // For example, at 09:05 this gives "09", Integer.valueOf turns it into 9, and index 9
        // holds "09", because each index i stores i padded to two digits.
        hour = DateUtil.formatDate("HH", System.currentTimeMillis());
        hourAdapter = new AddressAdapter(mContent, Integer.valueOf(hour), hours, maxsize, minsize);
        wheelHour.setViewAdapter(hourAdapter);
        wheelHour.setCurrentItem(Integer.valueOf(Integer.valueOf(hour)));
        // 分
        minutes = new ArrayList<String>();
        for (int i = 0; i < 60; i++) {
            if(i<10){
                minutes.add("0"+i);
            }else{
                minutes.add("" + i);
            }
        }
        // The minute wheel is set up the same way: "05" becomes 5, which is the index of the "05"
        // entry.
        minutr = DateUtil.formatDate("mm", System.currentTimeMillis());
        minutrAdapter = new AddressAdapter(mContent, Integer.valueOf(minutr), minutes, maxsize, minsize);
        wheelMinute.setViewAdapter(minutrAdapter);
        wheelMinute.setCurrentItem(Integer.valueOf(minutr));
    }


    public void showLocation(Activity content) {
        // The popup is anchored to the activity's decor view at the bottom with no offset.
        showAtLocation(content.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the popup. Only confirm notifies the listener, and it does so after
        // dismissing, with a string such as "09:05" plus isStart. If no listener is set, nothing
        // is reported.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                dismiss();
                if (onDataListener != null) {
                    onDataListener.onData(hour + ":" + minutr, isStart);
                }
                break;
        }
    }

    int width;

    private OnDataListener onDataListener;

    /**
     * Receives the chosen "HH:mm" text and the isStart flag that was set on this popup.
     */
    public interface OnDataListener {
        void onData(String t, boolean isStart);
    }

}
