/*
 * Confirms a submitted reservation. The order request and host data arrive as serializable extras
 * "orders" and "author", and initData prints the stay dates, night count, guest count and amount.
 * A click opens either the chat with the host or the order list, then closes this screen.
 */
package com.velsalor.friendsplus.ui.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.frame.futil.DateUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.ChatVo;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.ui.messgae.ChatActivity;

import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersReq;

/**
 * 功能描述：申请预订成功活动
 */
public class ApplySuccessActivity extends BaseActivity implements View.OnClickListener {
    private TextView applyTime;
    private TextView applyPerson;
    private TextView applyPrice;
    private PostReservedOrdersReq ordersReq;
    private AuthorData authorData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_success);
        init();
        initData();
    }

    private void init() {
        applyTime = (TextView) findViewById(R.id.apply_time);
        applyPerson = (TextView) findViewById(R.id.apply_person);
        applyPrice = (TextView) findViewById(R.id.apply_success_price);
    }

    private void initData() {
        ordersReq = (PostReservedOrdersReq) getIntent().getSerializableExtra("orders");
        authorData = (AuthorData) getIntent().getSerializableExtra("author");

        // Dates arrive in seconds and are multiplied by 1000 for DateUtil. Nights are whole days,
        // truncated: a start of 0 s and an end of 172800 s give 172800000 ms / 86400000 = 2.
        long startTime = ordersReq.getStartDate() * 1000L;
        long endTime = ordersReq.getEndDate() * 1000L;
        int days = (int) ((endTime - startTime) / 86400000L);
        // The month is not padded and the day is padded to two digits.
        String pattern = "M月dd日";
        applyTime.setText(DateUtil.formatDate(pattern, startTime) + " 到 " + DateUtil.formatDate(pattern, endTime)
                + " 共" + days + "晚");
        applyPerson.setText(ordersReq.getPeopleNum() + "人");
        applyPrice.setText("￥" + ordersReq.getAmount());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact:
                //联系他
                ChatVo chatVo = new ChatVo();
                // The chat target is built from the author extra, with its user id sent as a
                // string.
                chatVo.setId(String.valueOf(authorData.getUserId()));
                chatVo.setName(authorData.getTrueName());
                chatVo.setAvatar(authorData.getAvatar());
                ChatActivity.startChatActivity(this, chatVo, 3, "");
                break;
            case R.id.order:
                //等待订单
                Intent intent = new Intent(this, OrderActivity.class);
                intent.putExtra("type", 1);
                startActivityLeft(intent);
                break;
        }
        // Runs after every click, including ids with no case, so this screen always closes.
        finishRight();
    }
}
