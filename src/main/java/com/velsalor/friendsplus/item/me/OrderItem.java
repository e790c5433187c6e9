/*
 * Shared base view for an order row: it inflates one layout, keeps references to its text fields
 * and two action buttons for subclasses, and prepares default dialog texts. setOrderContent maps
 * the response's codes and timestamps to display strings through ordersType, initStatus, getFriend
 * and getTime. grayBtn, greenBtn and redBtn restyle the two buttons. Every constructor calls the
 * overridable init(), so a subclass override runs before that subclass's own fields are
 * initialised.
 */
package com.velsalor.friendsplus.item.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.DateUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;

import dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import me.velsalor.protocol.vo.room.orders.MyOrderInfoResp;

/**
 * Description: 订单列表item 共同部分
 */
public class OrderItem extends LinearLayout {

    /**
     * Stays null until a subclass creates it on first use.
     */
    protected LoadingDialog loadingDialog;
    protected ErrorDialog tipDialog;
    /**
     * Confirm-dialog texts keyed by title, save, clean and content. init fills the first three as
     * defaults, and subclasses overwrite or add keys before each dialog.
     */
    protected Map<String, String> phoneMap;
    /**
     * Tip-dialog texts. Only title and clean are set here, and the content key is filled at click
     * time.
     */
    protected Map<String, String> tipMap;

    protected TextView respondTime, state, numbering, source, tenantName,
            friendships, rateTotal, checkTime, occupancy, myEarnings,
            servicesCommission;

    protected Button orderClean;
    protected TextView tips;
    protected TextView time, orderName, discountedPrice, actuallyPaid;
    protected Button orderPhone;

    public OrderItem(Context context) {

        super(context);
        init();
    }

    public OrderItem(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    public OrderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated with this LinearLayout as parent before any lookups, since every
     * findViewById call below depends on those children existing.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_order, this);
        respondTime = (TextView) findViewById(R.id.order_respond_time);
        state = (TextView) findViewById(R.id.order_state);
        numbering = (TextView) findViewById(R.id.order_numbering);
        source = (TextView) findViewById(R.id.order_source);
        tenantName = (TextView) findViewById(R.id.tenant_name);
        friendships = (TextView) findViewById(R.id.order_friendships);
        rateTotal = (TextView) findViewById(R.id.rate_total);
        checkTime = (TextView) findViewById(R.id.check_time);
        occupancy = (TextView) findViewById(R.id.occupancy);
        myEarnings = (TextView) findViewById(R.id.my_earnings);
        servicesCommission = (TextView) findViewById(R.id.services_commission);
        orderClean = (Button) findViewById(R.id.order_clean);
        tips = (TextView) findViewById(R.id.tips);
        time = (TextView) findViewById(R.id.order_time);
        orderPhone = (Button) findViewById(R.id.order_phone);
        orderName = (TextView) findViewById(R.id.order_name);
        discountedPrice = (TextView) findViewById(R.id.discounted_price);
        actuallyPaid = (TextView) findViewById(R.id.actually_paid);
        phoneMap = new HashMap<>();
        phoneMap.put("title", "联系房东");
        phoneMap.put("save", "现在拨打");
        phoneMap.put("clean", "我知道了");
        tipMap = new HashMap<>();
        tipMap.put("title", "温馨提示");
        tipMap.put("clean", "确定");
    }

    public void setOrderContent(MyOrderInfoResp resp) {
        // Both price views are hidden on every call, even when resp is null.
        discountedPrice.setVisibility(GONE);
        actuallyPaid.setVisibility(GONE);
        if (resp != null) {
            respondTime.setText(ordersType(resp.getOrdersType()));
            state.setText(initStatus(resp.getStatus()));
            friendships.setText("好友关系:" + getFriend(resp.getFriendsLine()));
            numbering.setText("订单编号:" + resp.getOrdersId());
            source.setText(resp.getRoomTitle());
            tenantName.setText(resp.getGuestName() + "(在线聊天)");
            rateTotal.setText("房价总额:" + resp.getMoney() + " 元");
            // Both ends go through getTime, and the night count comes from getCheckNum(). For
            // example, a count of 3 prints 共3晚.
            checkTime.setText("入住时间:" + getTime(resp.getCheckStartTime()) + " 到 "
                    + getTime(resp.getCheckEndTime()) + "共" + resp.getCheckNum()
                    + "晚");
            occupancy.setText("入住人数:" + resp.getPeopleNum());
            time.setText(resp.getOrdersTime());
        }
    }

    /**
     * The string holds seconds since the epoch, so multiplying by 1000 gives milliseconds; for
     * example, "1500000000" becomes 1500000000000. A null or non-numeric string makes Long.valueOf
     * throw NumberFormatException.
     */
    public String getTime(String time) {
        long l = Long.valueOf(time) * 1000;
        return DateUtil.formatDateYmd(l);
    }

    /**
     * 订单类型(1-即时预订订单,2-6小时回应订单)
     *
     * @param ordersType
     * @return
     */
    public String ordersType(int ordersType) {
        // Any code other than 1 or 2 returns null, which leaves the text view empty.
        String type = null;
        switch (ordersType) {
            case 1:
                type = "即时预订订单";
                break;
            case 2:
                type = "6小时回应订单";
                break;
        }
        return type;
    }

    /**
     * 订单状态(1-等待付款,2-付款成功,3-等待房东确认,4-无效订单,5-房东拒绝,6-房客取消,7房东取消,8已入住
     *
     * @param status
     * @return
     */
    public String initStatus(int status) {
        // Returns null for any status outside 1–8.
        String state = null;
        switch (status) {
            case 1:
                state = "等待付款";
                break;
            case 2:
                state = "付款成功";
                break;
            case 3:
                state = "等待房东确认";
                break;
            case 4:
                state = "无效订单";
                break;
            case 5:
                state = "房东拒绝";
                break;
            case 6:
                state = "房客取消";
                break;
            case 7:
                state = "房东取消";
                break;
            case 8:
                state = "已入住";
                break;
        }
        return state;
    }

    public String getFriend(int friendsLine) {
        // Covers friendship degrees 0 to 3. Any other value yields an empty string, so the label
        // shows only its prefix.
        String str = "";
        switch (friendsLine) {
            case 0:
                str = "陌生朋友";
                break;
            case 1:
                str = "一度好友";
                break;
            case 2:
                str = "二度好友";
                break;
            case 3:
                str = "三度好友";
                break;

            default:
                break;
        }
        return str;
    }

    /**
     * 灰色按钮
     *
     * @param btn
     * @param state
     */
    public void grayBtn(Button btn, String state) {
        // setClickable(false) comes after the listener was set, so taps on a gray button no longer
        // reach onClick.
        btn.setVisibility(VISIBLE);
        btn.setBackgroundResource(R.drawable.btn_gary);
        btn.setClickable(false);
        btn.setTextColor(getResources().getColor(R.color.c555555));
        btn.setText(state);
    }

    /**
     * 绿色按钮
     *
     * @param state
     */
    public void greenBtn(String state, boolean click) {
        // Always acts on orderPhone; click decides whether taps reach the listener.
        orderPhone.setVisibility(VISIBLE);
        orderPhone.setBackgroundResource(R.drawable.btn_story_green);
        orderPhone.setClickable(click);
        orderPhone.setTextColor(getResources().getColor(R.color.white));
        orderPhone.setText(state);
    }

    /**
     * 红色按钮
     *
     * @param state
     * @param click
     */
    public void redBtn(String state, boolean click) {
        // Always acts on orderClean; click decides whether taps reach the listener.
        orderClean.setVisibility(VISIBLE);
        orderClean.setBackgroundResource(R.drawable.btn_red);
        orderClean.setClickable(click);
        orderClean.setTextColor(getResources().getColor(R.color.white));
        orderClean.setText(state);
    }

}
