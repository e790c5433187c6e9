/*
 * Shows one booked order on the guest side of the order list, using the views and helpers it
 * inherits from OrderItem. setContent tags each clickable view with the same MyOrderInfoResp,
 * fills in the address lines, and lets orderStatus choose buttons by the order's status code. Each
 * click reads the order back from the view tag into onderResp, and the dialog listeners and
 * request callbacks read it later, so a reply acts on the most recently clicked order. Paying,
 * cancelling and reviewing go through ErrorDialog confirmations and network requests whose replies
 * arrive in onParseSuccess or onFailSession.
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
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.request.order.OrdersStatusRequest;
import com.velsalor.friendsplus.request.order.ResetOrderCouponInfoRequest;
import com.velsalor.friendsplus.ui.booking.PayActivity;
import com.velsalor.friendsplus.ui.frament.me.MeOrderFrament;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.EarningsActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsHousingActivity;
import com.velsalor.friendsplus.utils.Utils;

import dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import me.velsalor.protocol.vo.room.orders.MyOrderInfoResp;

public class ItemMeOrder extends OrderItem implements View.OnClickListener, ErrorDialog.OnErrorListent,
        OnFailSessionObserver, OnParseObserver<Object> {

    /**
     * Order from the most recently clicked view; the dialog listeners and request callbacks read
     * it again after the click has returned.
     */
    private MyOrderInfoResp onderResp;
    /**
     * Landlord phone number kept from the contact click so that onError can dial it once the
     * dialog is confirmed.
     */
    private String phone;
    /**
     * Texts for the cancel-confirmation dialog; the "content" key is filled on each click because
     * it depends on the order's status and cancellation policy.
     */
    protected Map<String, String> cleanMap;
    protected Map<String, String> successMap;
    private ErrorDialog cleanDialog;
    private ErrorDialog successDialog;


    public ItemMeOrder(Context context) {
        super(context);
    }

    public ItemMeOrder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemMeOrder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        // Visible by default; orderStatus hides or restyles it for certain statuses.
        orderClean.setVisibility(VISIBLE);
        orderClean.setOnClickListener(this);
        orderPhone.setOnClickListener(this);
        tenantName.setOnClickListener(this);
        source.setOnClickListener(this);
        tips.setOnClickListener(this);
        orderName.setText("房东姓名:");
        source.setTextColor(getResources().getColor(R.color.c3A94EC));
        // loadingDialog may already come from the superclass, so a new one is made only when it is
        // absent.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        cleanMap = new HashMap<String, String>();
        cleanMap.put("title", "取消订单退款提示");
        cleanMap.put("save", "是，取消吧");
        cleanMap.put("clean", "否，我再想想");
        successMap = new HashMap<String, String>();
        successMap.put("title", "取消订单成功");
        successMap.put("save", "知道了,去看看我的钱包");
    }

    /**
     * A null response is ignored and the row stays as it was. The tags must be set before any
     * click, because every click handler casts the tag back to MyOrderInfoResp.
     */
    public void setContent(MyOrderInfoResp resp) {
        if (resp != null) {
            tenantName.setTag(resp);
            source.setTag(resp);
            setOrderContent(resp);
            // The address text joins city, area, road and the at-area part with no separators
            // between them.
            myEarnings.setText("房源地址:" + resp.getAddressInfo().getCity() + resp.getAddressInfo().getArea()
                    + resp.getAddressInfo().getRoad() + resp.getAddressInfo().getAtArea());
            servicesCommission.setText("导航指引:" + resp.getAddressInfo().getAddressMsg());
            orderPhone.setTag(resp);
            orderClean.setTag(resp);
            tips.setTag(resp);
            orderStatus(resp);
            initDiscount(resp);
        }
    }

    /**
     * The discount and paid amounts appear only for status 2 or 8; other statuses leave these two
     * views as they are.
     */
    public void initDiscount(MyOrderInfoResp resp) {
        if (resp.getStatus() == 2 || resp.getStatus() == 8) {
            discountedPrice.setVisibility(VISIBLE);
            actuallyPaid.setVisibility(VISIBLE);
            discountedPrice.setText("优惠金额:" + resp.getDiscount());
            actuallyPaid.setText("实付金额:" + resp.getTotalFee());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_source:
                MyOrderInfoResp InfoResp = (MyOrderInfoResp) v.getTag();
                ListingsDetailsActivity.startListingsDetailsActivity(getContext(), InfoResp.getRoomId());
                break;
            case R.id.tenant_name:
                MyOrderInfoResp myOrderInfoResp = (MyOrderInfoResp) v.getTag();
                PersonalActivity.startPersonalActivity(getContext(), myOrderInfoResp.getMaskId());
                break;
            case R.id.tips:
                // The tips dialog shows the order's cancellation-policy text, and its save button
                // is hidden after show so only the dismiss choice remains.
                onderResp = (MyOrderInfoResp) v.getTag();
                tipMap.put("content", Utils.getOrderaTips(onderResp.getCancelPolicyId()));
                tipDialog = new ErrorDialog(getContext(), tipMap);
                tipDialog.show();
                tipDialog.save.setVisibility(GONE);
                break;
            case R.id.order_phone:
                onderResp = (MyOrderInfoResp) v.getTag();
                // For status 1, orderStatus labels this button as going to pay: the coupon info is
                // reset first, and PayActivity opens only if the reply is true.
                if (onderResp.getStatus() == 1) {
                    loadingDialog.show();
                    // Construction passes this view as both the failure and the parse observer;
                    // onParseSuccess matches the reply by ResetOrderCouponInfoRequest.HASH_CODE.
                    ResetOrderCouponInfoRequest resetOrderCouponInfoRequest = new ResetOrderCouponInfoRequest(this, this, onderResp.getOrdersId());
                } else {
                    // Any other status shows the landlord's phone number in a dialog whose
                    // listener is this view, so confirming reaches onError, which dials the
                    // number.
                    phone = onderResp.getPhone();
                    phoneMap.put("content", "房东电话" + phone + ".估计对方正满怀欣喜的等待和你见面，接下来住的舒不舒服记得告诉我~");
                    ErrorDialog errorDialog = new ErrorDialog(getContext(), phoneMap, this);
                    errorDialog.show();
                }
                break;
            case R.id.order_clean:
                onderResp = (MyOrderInfoResp) v.getTag();
                // Status 8 turns this button into the entry to reviews; any other status asks for
                // confirmation of the cancellation, with policy-specific wording only for status
                // 2.
                if (onderResp.getStatus() == 8) {
                    Intent intent = new Intent(getContext(), ReviewsHousingActivity.class);
                    FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
                } else {
                    String content = "是否真的取消订单?";
                    if (onderResp.getStatus() == 2) {
                        content = Utils.getCancellation(onderResp.getCancelPolicyId());
                    }
                    cleanMap.put("content", content);
                    cleanDialog = new ErrorDialog(getContext(), cleanMap, cleanList);
                    cleanDialog.show();
                }
                break;
        }
    }

    /**
     * Runs when the cancel dialog is confirmed: it sends OrdersStatusRequest for onderResp with
     * target status 3, and the reply lands in the default branch of onParseSuccess.
     */
    private ErrorDialog.OnErrorListent cleanList = new ErrorDialog.OnErrorListent() {
        @Override
        public void onError() {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getContext());
            }
            loadingDialog.show();
            OrdersStatusRequest ordersStatusRequest = new OrdersStatusRequest(ItemMeOrder.this, ItemMeOrder.this, onderResp.getOrdersId(), 3);
        }
    };

    @Override
    public void onError() {
        // Uses the phone number stored by the last contact click.
        Utils.callPhone(getContext(), phone);
    }


    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        // Shows the server's message and closes the spinner that was opened before the request.
        Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        loadingDialog.dismiss();
        // Both requests sent from this view report a boolean; a false result only closes the
        // spinner.
        boolean b = (boolean) o;
        switch (id) {
            // 重置订单优惠券请求
            case ResetOrderCouponInfoRequest.HASH_CODE:
                if (b) {
                    Intent intent = new Intent(getContext(), PayActivity.class);
                    intent.putExtra("order", onderResp);
                    FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
                }
                break;
            // Any id other than the coupon reset is handled as the cancellation reply.
            default:
                if (b) {
                    // Marks the order as status 6 locally, so a rebind through orderStatus shows
                    // the gray cancelled button. It then asks the fragment and the order activity,
                    // when they are registered, to refresh.
                    onderResp.setStatus(6);
                    MeOrderFrament meOrderFrament = ActivityContext.get(MeOrderFrament.class);
                    if (meOrderFrament != null) {
                        meOrderFrament.refreshAdapter();
                    }
                    successMap.put("content", "您已成功取消预订" + onderResp.getGuestName() + "的朋友家，您可以在『我订的房』查看订单详情。若有剩余房款，会转到您的朋友家余额账户中。您可以在『我的余额』中查看并提现。");
                    successDialog = new ErrorDialog(getContext(), successMap, onErrorListent);
                    successDialog.show();
                    // The success dialog keeps only its confirm button, which opens
                    // EarningsActivity through onErrorListent.
                    successDialog.clean.setVisibility(GONE);
                    OrderActivity orderActivity = ActivityContext.get(OrderActivity.class);
                    if (orderActivity != null) {
                        orderActivity.meOrdreNotifyData();
                    }
                }
                break;
        }
    }

    private ErrorDialog.OnErrorListent onErrorListent = new ErrorDialog.OnErrorListent() {
        @Override
        public void onError() {
            FriendApplication.getIntentUtils().startActivityLeft(getContext(), new Intent(getContext(), EarningsActivity.class));
        }
    };

    /**
     * Maps the status code to button texts and visibility. For example, status 8 with a slave
     * comment of 0 gives a contact button and a review button, while a non-zero value gives a gray
     * reviewed label instead. Statuses outside 1 to 8 change nothing.
     */
    public void orderStatus(MyOrderInfoResp resp) {
        switch (resp.getStatus()) {
            case 1:
                greenBtn("去付款", true);
                redBtn("取消订单", true);
                break;
            case 2:
                greenBtn("联系房东", true);
                orderClean.setVisibility(GONE);
                redBtn("取消订单", true);
                break;
            case 3:
                orderPhone.setVisibility(GONE);
                redBtn("取消订单", true);
                break;
            case 4:
            case 6:
                orderPhone.setVisibility(GONE);
                grayBtn(orderClean, "已取消");
                break;
            case 5:
                orderPhone.setVisibility(GONE);
                grayBtn(orderClean, "取消订单");
                break;
            case 7:
                greenBtn("联系房东", true);
                grayBtn(orderClean, "已点评");
                break;
            case 8:
                if (Integer.valueOf(resp.getSlaveComment()) == 0) {
                    greenBtn("联系房东", true);
                    redBtn("去点评", true);
                } else {
                    greenBtn("联系房东", true);
                    grayBtn(orderClean, "已点评");
                }
                break;
        }
    }
}
