package com.velsalor.friendsplus.ui.booking;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.futil.DateUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.request.pay.CountSuccessRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.room.orders.MyOrderInfoResp;

/**
 * 支付成功
 * Opened with no extras (AlipayRequest, PayActivity.paySuccess) while the paying PayActivity is
 * finishing, so the paid order is read from that instance; without one only the message shows.
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setCenterText("支付成功");
        findViewById(R.id.success_order).setOnClickListener(this);

        PayActivity payActivity = ActivityContext.get(PayActivity.class);
        if (payActivity != null) {
            MyOrderInfoResp order = payActivity.getOrder();
            ((TextView) findViewById(R.id.success_content)).setText(order.getRoomTitle()
                    + "\n入住时间:" + DateUtil.formatDateYmd(Long.valueOf(order.getCheckStartTime()) * 1000)
                    + " 到 " + DateUtil.formatDateYmd(Long.valueOf(order.getCheckEndTime()) * 1000)
                    + "\n入住人数:" + order.getPeopleNum()
                    + "\n实付金额:" + payActivity.getTotalFee() + " 元");
        }
        // 统计支付成功
        new CountSuccessRequest(this, this);
    }

    /**
     * The count is bookkeeping the user did not ask for, so its failure is not shown.
     */
    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.success_order://查看订单
                // The orders screen the payment started from is still below; it is opened on my
                // bookings only when it is gone.
                if (ActivityContext.get(OrderActivity.class) == null) {
                    OrderActivity.startOrderActivity(this, 1);
                }
                finishRight();
                break;
        }
    }
}
