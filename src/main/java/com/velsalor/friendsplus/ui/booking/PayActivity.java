package com.velsalor.friendsplus.ui.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.frame.futil.DateUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.pay.wechat.WeChatUtils;
import com.velsalor.friendsplus.request.coupon.CalcTotalFeeRequest;
import com.velsalor.friendsplus.request.coupon.UsableAmountRequest;
import com.velsalor.friendsplus.request.order.CheckOrderStatusRequst;
import com.velsalor.friendsplus.request.pay.AlipayRequest;
import com.velsalor.friendsplus.request.pay.GetNotifyURLRequest;
import com.velsalor.friendsplus.request.pay.PostWxRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.frament.me.MeOrderFrament;
import com.velsalor.friendsplus.ui.me.CouponActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.room.orders.GetNotifyUrlResp;
import me.velsalor.protocol.vo.room.orders.MyOrderInfoResp;
import me.velsalor.protocol.vo.room.orders.PostWxResp;
import me.velsalor.protocol.vo.room.orders.TotalFeeResp;
import me.velsalor.protocol.vo.user.coupon.CouponAmountOfUsableStatusResp;

/**
 * 支付订单：微信或支付宝，可选住宿基金
 * Opened by ItemMeOrder with the order (extra "order") once its coupon info has been reset. The
 * order is checked before each payment: one that can no longer be paid (a paid one too) is refused
 * with the server's message, and only a payment that goes through opens PaySuccessActivity.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 选择住宿基金
     */
    private static final int COUPON_CODE = 4097;
    /**
     * 支付宝 as the pay type sent for the notify url
     */
    private static final int PAY_TYPE_ALIPAY = 1;

    private TextView payDiscount, payTotal, payCoupon;
    private RadioGroup payGroup;
    private MyOrderInfoResp order;
    /**
     * 实付金额: the order's total until the server's fees arrive, then what a chosen fund leaves
     */
    private float totalFee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        init();
    }

    private void init() {
        order = (MyOrderInfoResp) getIntent().getSerializableExtra("order");
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setCenterText("支付订单");
        payDiscount = (TextView) findViewById(R.id.pay_discount);
        payTotal = (TextView) findViewById(R.id.pay_total);
        payCoupon = (TextView) findViewById(R.id.pay_coupon);
        payGroup = (RadioGroup) findViewById(R.id.pay_group);
        payCoupon.setOnClickListener(this);
        findViewById(R.id.pay_butt).setOnClickListener(this);

        ((TextView) findViewById(R.id.pay_title)).setText(order.getRoomTitle());
        // The stay's days come in seconds.
        ((TextView) findViewById(R.id.pay_date)).setText("入住时间:" + DateUtil.formatDateYmd(Long.valueOf(order.getCheckStartTime()) * 1000) + " 到 "
                + DateUtil.formatDateYmd(Long.valueOf(order.getCheckEndTime()) * 1000) + "  入住人数:" + order.getPeopleNum());
        ((TextView) findViewById(R.id.pay_money)).setText("房价总额:" + order.getMoney() + " 元");
        showFee(order.getTotalFee(), 0);

        loadingDialog.show();
        new UsableAmountRequest(this, this, order.getOrdersId());
        // The coupon info was just reset, so the fees with no fund (couponId 0) are what is owed.
        new CalcTotalFeeRequest(this, this, order.getOrdersId(), 0);
    }

    private void showFee(float total, float discount) {
        totalFee = total;
        payDiscount.setText("优惠金额:" + discount + " 元");
        payTotal.setText("实付金额:" + total + " 元");
    }

    public MyOrderInfoResp getOrder() {
        return order;
    }

    public float getTotalFee() {
        return totalFee;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_coupon://住宿基金
                CouponActivity.startCouponActivity(this, 1, totalFee, order.getOrdersId(), COUPON_CODE);
                break;
            case R.id.pay_butt://支付
                loadingDialog.show();
                new CheckOrderStatusRequst(this, this, order.getOrdersId());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fund's fees are those CouponActivity's row got from CalcTotalFeeRequest.
        if (requestCode == COUPON_CODE && resultCode == RESULT_OK && data != null) {
            showFee(data.getFloatExtra("totalFee", totalFee), data.getFloatExtra("discountMoney", 0));
            payCoupon.setText("已使用住宿基金");
        }
    }

    /**
     * A payment that went through: the order lists reload and the success screen replaces this
     * one, as AlipayRequest does for Alipay.
     */
    public void paySuccess() {
        MeOrderFrament.broadcastCode(this, 589825);
        initActivity(PaySuccessActivity.class);
        finishRight();
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        switch (id) {
            case UsableAmountRequest.HASH_CODE: {
                BaseVo<CouponAmountOfUsableStatusResp> resp = (BaseVo<CouponAmountOfUsableStatusResp>) o;
                int amount = resp.getData() == null ? 0 : resp.getData().getUsableAmount();
                payCoupon.setText(amount > 0 ? "住宿基金:" + amount + "张可用" : "住宿基金:暂无可用");
            }
            break;
            case -1229521064: {// 计算订单需支付的金额
                loadingDialog.dismiss();
                BaseVo<TotalFeeResp> resp = (BaseVo<TotalFeeResp>) o;
                if (resp.getData() != null) {
                    showFee(resp.getData().getTotalFee(), resp.getData().getDiscountMoney());
                }
            }
            break;
            // The order can still be paid: on to the chosen way.
            case CheckOrderStatusRequst.HASH_CODE:
                if (payGroup.getCheckedRadioButtonId() == R.id.pay_wechat) {
                    new PostWxRequest(this, this, order.getOrders());
                } else {
                    new GetNotifyURLRequest(this, this, PAY_TYPE_ALIPAY, order.getOrdersId());
                }
                break;
            case PostWxRequest.HASH_CODE: {
                loadingDialog.dismiss();
                BaseVo<PostWxResp> resp = (BaseVo<PostWxResp>) o;
                WeChatUtils.weChatPay(this, resp.getData());
            }
            break;
            case GetNotifyURLRequest.HASH_CODE: {
                loadingDialog.dismiss();
                BaseVo<GetNotifyUrlResp> resp = (BaseVo<GetNotifyUrlResp>) o;
                // AlipayRequest reports the result itself, and on success opens PaySuccessActivity.
                new AlipayRequest(this, order.getOrders(), String.valueOf(totalFee), resp.getData().getNotifyUr());
            }
            break;
        }
    }
}
