/*
 * Binds one host-side order to the shared order row and turns its two action buttons into accept,
 * refuse, call and review flows. setContent fills the common fields, styles the buttons from the
 * status code and stores the order in the clickable views' tags. onClick reads a tag into
 * orderResp and opens a confirm dialog. Its confirm callback onError then dials the guest or sends
 * an OrdersStatusRequest. That request's success callback updates the status locally, refreshes
 * OrderActivity if one exists and, after a refusal, offers a calendar shortcut through OnRemind.
 */
package com.velsalor.friendsplus.item.me;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.dialog.RemindDialog;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.request.order.OrdersStatusRequest;
import com.velsalor.friendsplus.ui.housing.details.CalendarActivity;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsPersonalActivity;
import com.velsalor.friendsplus.utils.Utils;

import dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import me.velsalor.protocol.vo.room.orders.MyOrderInfoResp;

/**
 * Description: 房东订单列表项，处理接受/拒绝订单、联系房客与点评
 */
public class ItemOrder extends OrderItem implements View.OnClickListener, ErrorDialog.OnErrorListent,
        OnParseObserver<Object>, OnFailSessionObserver,RemindDialog.OnRemindListent {

    /**
     * Set in onClick before the confirm dialog opens: the accept path sets it true and the refuse
     * path sets it false. onError and onParseSuccess read it later to choose the action and the
     * new local status.
     */
    private boolean isRefuse;
    /**
     * The order behind the last tapped button. The dialog and network callbacks carry no order of
     * their own, so onError, onParseSuccess and OnRemind all act on this field.
     */
    private MyOrderInfoResp orderResp;
    /**
     * Texts for the dialog shown after a refusal. This initialiser runs after the base
     * constructor's init() call, which does not use it.
     */
    private Map<String,String> remindMap = new HashMap<>();

    public ItemOrder(Context context) {
        super(context);
    }

    public ItemOrder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemOrder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * super.init() must come first because it inflates the layout and looks up the views that get
     * listeners here. The base constructor calls this method before this class's own field
     * initialisers run.
     */
    @Override
    protected void init() {
        super.init();
        orderPhone.setOnClickListener(this);
        orderClean.setOnClickListener(this);
        tenantName.setOnClickListener(this);
        tips.setOnClickListener(this);
        source.setTextColor(getResources().getColor(R.color.c3A94EC));
        source.setOnClickListener(this);
    }

    /**
     * A null response leaves the row unchanged. The tags hold what onClick needs later: the
     * guest's user id on the name, and the whole order on the other four views.
     */
    public void setContent(MyOrderInfoResp resp) {
        if (resp != null) {
            setOrderContent(resp);
            myEarnings.setText("我的收益:" + resp.getIncome() + " 元");
            servicesCommission.setText("服务佣金:" + resp.getCommission() + "元(由朋友家APP收取)");
            orderStatus(resp);
            tenantName.setTag(resp.getUserId());
            orderClean.setTag(resp);
            orderPhone.setTag(resp);
            source.setTag(resp);
            tips.setTag(resp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tenant_name://租客主页
                // The tag is the Integer user id set in setContent, and the cast unboxes it.
                int userId = (int) v.getTag();
                PersonalActivity.startPersonalActivity(getContext(), userId);
                break;
            case R.id.order_source://原始信息
                MyOrderInfoResp InfoResp = (MyOrderInfoResp) v.getTag();
                ListingsDetailsActivity.startListingsDetailsActivity(getContext(), InfoResp.getRoomId());
                break;
            case R.id.tips://温馨提示
                // Shows the cancellation-policy text for this order's policy id. The save button
                // is hidden after show(), so only the close button from tipMap remains.
                orderResp = (MyOrderInfoResp) v.getTag();
                tipMap.put("content", Utils.getMeTips(orderResp.getCancelPolicyId()));
                tipDialog = new ErrorDialog(getContext(), tipMap);
                tipDialog.show();
                tipDialog.save.setVisibility(View.GONE);
                break;
            case R.id.order_clean:
                orderResp = (MyOrderInfoResp) v.getTag();
                // Only status 8 gives this button another meaning, opening the review screen. In
                // every other status where it can be tapped, it starts the refusal.
                switch (Integer.valueOf(orderResp.getStatus())) {
                    case 8://去点评
                        Intent intent = new Intent(getContext(), ReviewsPersonalActivity.class);
                        FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
                        break;
                    default://拒绝订单
                        // Every key of the shared phoneMap is overwritten, so no text from an
                        // earlier dialog carries over.
                        isRefuse = false;
                        orderResp = (MyOrderInfoResp) v.getTag();
                        phoneMap.put("title", "拒绝订单");
                        phoneMap.put("save", "是,拒绝订单");
                        phoneMap.put("clean", "否,我再想想");
                        phoneMap.put("content", "您确认拒绝订单吗？");
                        new ErrorDialog(getContext(), phoneMap, this).show();
                        break;
                }

                break;
            case R.id.order_phone:
                orderResp = (MyOrderInfoResp) v.getTag();
                // Statuses 2 and 8 offer a call to the guest, and status 3 turns this button into
                // accept. Any other status opens nothing.
                switch (Integer.valueOf(orderResp.getStatus())) {
                    case 2://已接受-提醒打电话
                    case 8://已经入住
                        phoneMap.put("title", "电话联系房客");
                        phoneMap.put("save", "现在拨打");
                        phoneMap.put("clean", "我知道了");
                        phoneMap.put("content", "房客电话" + orderResp.getPhone() + ".估计对方正满怀欣喜的等待和你见面，接下来住的舒不舒服记得告诉我~");
                        new ErrorDialog(getContext(), phoneMap, this).show();
                        break;
                    case 3://接受订单
                        isRefuse = true;
                        phoneMap.put("title", "接受订单");
                        phoneMap.put("save", "是,接受订单");
                        phoneMap.put("clean", "否,我再想想");
                        phoneMap.put("content", "您确认接受订单吗?");
                        new ErrorDialog(getContext(), phoneMap, this).show();
                        break;
                }
                break;
        }
    }

    @Override
    public void onError() {
        // Dispatch uses the status orderResp has when the dialog is confirmed, matching the
        // branches in onClick: 2 and 8 dial the guest, and 3 submits the decision. For example,
        // confirming accept on a status-3 order sends action 1, and confirming refuse sends 2.
        switch (Integer.valueOf(orderResp.getStatus())) {
            case 2://确定拨打电话
            case 8:
                Utils.callPhone(getContext(), orderResp.getPhone());
                break;
            case 3:
                // Created once per row and reused; both request callbacks dismiss it.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getContext());
                }
                loadingDialog.show();
                // isRefuse 为 true 表示接受订单(1)，否则为拒绝(2)
                new OrdersStatusRequest(this, this, orderResp.getOrdersId(), isRefuse ? 1 : 2);
                break;
        }
    }

    /**
     * 订单状态(1-等待付款,2-付款成功,3-等待房东确认,4-无效订单,5-房东拒绝,6-房客取消,7房东取消,8已入住
     *
     * @param resp
     */
    public void orderStatus(MyOrderInfoResp resp) {
        // Each call restyles both buttons. Statuses 1–6 and 8 make the buttons visible again, so a
        // row previously shown as status 7 recovers. A code outside 1–8 leaves the buttons as they
        // were.
        switch (Integer.valueOf(resp.getStatus())) {
            case 1://等待付款
                greenBtn("已接受", false);
                grayBtn(orderClean, "拒绝订单");
                break;
            case 2://已接受，电话联系房客
                greenBtn("电话联系房客", true);
                orderPhone.setTextColor(getResources().getColor(R.color.white));
                orderClean.setVisibility(View.GONE);
                break;
            case 3://等待房东确认，接受订单
                greenBtn("接受订单", true);
                redBtn("拒绝订单", true);
                break;
            case 4://无效订单
            case 6://房客取消
                grayBtn(orderPhone, "接受订单");
                grayBtn(orderClean, "拒绝订单");
                break;
            case 5://房东拒绝
                grayBtn(orderPhone, "接受订单");
                redBtn("已拒绝", false);
                break;
            case 7://房东取消
                orderPhone.setVisibility(GONE);
                orderClean.setVisibility(GONE);
                break;
            case 8://已入住
                // A master-comment value of 0 means no review yet, so a clickable red "去点评" button
                // appears and leads to the review screen through onClick. Otherwise the button
                // becomes a gray, untappable "已点评" label.
                if (Integer.valueOf(resp.getMasterComment()) == 0) {//是否点评
                    greenBtn("电话联系房客", true);
                    redBtn("去点评", true);
                } else {
                    greenBtn("电话联系房客", true);
                    grayBtn(orderClean, "已点评");
                }
                break;
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id,
            Object callBackData) {
        // Duration 0 is Toast.LENGTH_SHORT. onError shows loadingDialog before creating the
        // request, so the dialog exists by the time this callback runs.
        Toast.makeText(getContext(), errorInfo, 0).show();
        loadingDialog.dismiss();
    }

    @Override
    public void onParseSuccess(Object result, int id, Object callBackData) {
        loadingDialog.dismiss();
        // The result is a Boolean. A false result only closes the loading dialog.
        boolean success = (boolean) result;
        if (success) {
            // Accepting moves the local copy to status 1, and refusing moves it to 5 and offers
            // the calendar dialog. In both cases any live OrderActivity is then told to reload its
            // list.
            if(isRefuse){
                orderResp.setStatus(1);
            }else{
                orderResp.setStatus(5);
                remindMap.put("content","您已成功拒绝了订单，请问是否将该时段设置为不可租呢?");
                remindMap.put("save","去设置日历");
                remindMap.put("clean","不需要");
                new RemindDialog(getContext(),remindMap,this).show();
            }
            OrderActivity orderActivity = ActivityContext.get(OrderActivity.class);
            if (orderActivity != null) {
                orderActivity.ordreNotifyData();
            }
        }
    }

    /**
     * Confirm callback of the post-refusal dialog. It opens the calendar for the refused order's
     * room, passing the order's booked days and banned days.
     */
    @Override
    public void OnRemind() {
        //传递信息
        CalendarActivity.startNotCalendarActivity(getContext(),orderResp.getRoomId(),orderResp.getOrdersDay(),orderResp.getBanDay());
    }
}
