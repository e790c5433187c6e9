/*
 * Builds a reservation application for the single room passed under the "roomInfoResp" extra. It
 * shows the room's title, address line, long-stay discounts, cancellation policy and pay remark,
 * and lets the user set a guest count and stay dates. Dates chosen in CalendarActivity come back
 * through onActivityResult, which stores them in seconds on one PostReservedOrdersReq and asks for
 * the total price; the returned total is written into that same request. Sending needs a chosen
 * date, then either posts the order or, for users not passing Utils.isOrder, parks the request on
 * the application object and opens the profile-completion screen. A positive order id opens
 * ApplySuccessActivity.
 */
package com.velsalor.friendsplus.ui.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.frame.futil.DateUtil;
import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.order.CalcOrderTotalMoneyRequest;
import com.velsalor.friendsplus.request.order.PostReservedOrdersRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.housing.details.CalendarActivity;
import com.velsalor.friendsplus.ui.me.PerfectPersonalActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.ColorTextView;
import com.velsalor.friendsplus.view.housing.HousingTitleView;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.RoomListViewData;
import me.velsalor.protocol.vo.room.orders.CalcOrderTotalMoneyResp;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersReq;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersResp;
import me.velsalor.protocol.vo.user.room.OthersRoomInfoResp;

/**
 * 预订申请页面
 */
public class BookingApplytActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Starts at "￥0" and shows the total only after CalcOrderTotalMoneyRequest answers.
     */
    private TextView applyPrice;//价格
    private TextView applyIntroduce;//简介
    private TextView applyAddress;//地址
    private ColorTextView applyTime;//时间
    private TextView applyRemind;//差异化
    private TextView detailsContent;//住客数量
    private TextView weekPrice;//折扣
    private Button sendOrder;
    private TextView applyPrompt;
    private OthersRoomInfoResp othersRoomInfoResp;
    private RoomListViewData roomListViewData;
    /**
     * Created in initData with the room id and pay status 2, then filled step by step: dates on
     * the calendar result, amount on the price result, guest count on send.
     */
    private PostReservedOrdersReq postReservedOrdersReq;
    private String unit = "人";
    /**
     * number is the guest count, set to 1 in init and never below 1; days is the night count from
     * the last calendar result.
     */
    private int number,days;
    /**
     * Milliseconds of the chosen stay, 0 until the calendar returns; passed back to
     * CalendarActivity each time it is opened.
     */
    private long startTime = 0,endTime=0 ;
    private AmountData amountData;
    /**
     * Set from Utils.isOrder in initData; it decides both the button label and which send path
     * onClick takes.
     */
    private boolean isUser= false;
    //相关政策
    private TextView cancellationText;
    private HousingTitleView cancellationTitle;
    private TextView policyText;//缺省文字
    private ErrorDialog errorDialog;
    private HousingTitleView remindTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_apply);
        init();
        // init must run first, because initData writes into the views that init looks up.
        initData();
    }

    private void init() {
        applyPrice = (TextView)findViewById(R.id.apply_price);
        applyIntroduce = (TextView)findViewById(R.id.apply_introduce);
        applyAddress = (TextView)findViewById(R.id.apply_address);
        applyTime = (ColorTextView)findViewById(R.id.apply_time);
        applyRemind = (TextView)findViewById(R.id.apply_remind);
        detailsContent = (TextView)findViewById(R.id.details_content);
        weekPrice = (TextView)findViewById(R.id.week_price);
        sendOrder = (Button)findViewById(R.id.send_order);
        applyPrompt = (TextView)findViewById(R.id.apply_prompt);
        cancellationTitle = (HousingTitleView)findViewById(R.id.cancellation_title);
        policyText = (TextView)findViewById(R.id.policy_text);
        cancellationText = (TextView)findViewById(R.id.cancellation_text);
        remindTitle = (HousingTitleView)findViewById(R.id.remind_title);
        findViewById(R.id.select_calendar).setOnClickListener(this);
        findViewById(R.id.image_minus).setOnClickListener(this);
        findViewById(R.id.image_plus).setOnClickListener(this);
        number =1;
        detailsContent.setText(number + unit);
        errorDialog = new ErrorDialog(this);

    }

    private void initData(){
        // The caller must supply an OthersRoomInfoResp under "roomInfoResp"; every later step
        // reads the room from it.
        othersRoomInfoResp = (OthersRoomInfoResp) getIntent().getSerializableExtra("roomInfoResp");
        roomListViewData = othersRoomInfoResp.getRoomData();
        applyIntroduce.setText(roomListViewData.getTitle());
        AddressInfoData infoData = roomListViewData.getAddressInfo();
        String address="";
        // Room type 1 is labelled as a whole-unit rental; any other value is labelled as a
        // single-room rental.
        if (roomListViewData.getRoomType() == 1) {
            address = "整套出租·";
        } else {
            address = "单间出租·";
        }
        // The address reads as the rental label, the maximum guest count, then city and road, so
        // type 1 with a maximum of 4 gives "整套出租·宜居4人·" followed by the city, a space and the
        // road.
        address = address + "宜居"+ roomListViewData.getDataInfo().getMaxNum()+ "人·"+infoData.getCity()+" "+infoData.getRoad();
        applyAddress.setText(address);
        amountData = roomListViewData.getAmount();
        applyPrice.setText("￥0");

        //折扣信息确定
        String crashDiscount = "";
        // The weekly part is added only for a positive seven-day value and the monthly part only
        // for a positive thirty-day value; each value is divided by 10.0 before "折",
        // as on the room page: 85 shows "8.5折/周".
        if(amountData.getSevenMoney()>0){
            crashDiscount +=(amountData.getSevenMoney()/10.0) +"折/周 ";
        }
        if(amountData.getThityMoney()>0){
            crashDiscount +=(amountData.getThityMoney()/10.0)+"折/月";
        }
        // When neither value is positive the string stays empty and "无" is shown instead.
        weekPrice.setText("长租折扣："+(!StringUtils.hasContent(crashDiscount)? "无":crashDiscount));

        //取消政策
        initCancellation(roomListViewData.getCancelPolicyId());
        //差异化文字
        if(StringUtils.hasContent(roomListViewData.getPayRemark())){
            remindTitle.setVisibility(View.VISIBLE);
            applyRemind.setVisibility(View.VISIBLE);
            applyRemind.setText(roomListViewData.getPayRemark());
        }else{
            remindTitle.setVisibility(View.GONE);
            applyRemind.setVisibility(View.GONE);
        }

        //默认发送信息
        postReservedOrdersReq = new PostReservedOrdersReq();
        postReservedOrdersReq.setRoomId(roomListViewData.getRoomId());
        // Pay status is always sent as 2 from this page.
        postReservedOrdersReq.setPayStatus(2);

        this.isUser = Utils.isOrder();
        sendOrder.setText(isUser ? "发送申请给房东" : "完善个人信息后发送申请");
    }


    /**
     * 如果有取消政策，显示 如果没有取消政策，显示固定文字
     *
     * @param cancellationPolicyId
     */
    public void initCancellation(int cancellationPolicyId) {
        // Id 0 means no policy: the title is blanked and a fixed string resource is shown; any
        // other id takes its title and text from Utils.
        if (cancellationPolicyId == 0) {
            policyText.setText("");
            cancellationText.setText(getResources().getString(R.string.policy_old_hint));
        } else {
            policyText.setText(Utils.getCancellationTitle(cancellationPolicyId));
            cancellationText.setText(Utils.getCancellation(cancellationPolicyId));
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_minus:
                // Minus stops at one guest; plus has no upper limit here, so the count can exceed
                // the room's maximum shown in the address line.
                if (number > 1) {
                    number--;
                }
                detailsContent.setText(number + unit);
                break;
            case R.id.image_plus:
                number++;
                detailsContent.setText(number + unit);
                break;
            case R.id.select_calendar://日历
                CalendarActivity.startStayDateCalendarActivity(this, roomListViewData, startTime, endTime);
                break;
            case R.id.send_order:
                // The date check compares the prompt text with its placeholder; onActivityResult
                // overwrites the prompt with the night count, so any returned date range passes.
                if ("选择入住日期".equals(applyPrompt.getText().toString())) {
                    showShortTost("请选择入住日期");
                } else {
                    // The guest count is copied into the request only at send time, so the last
                    // value shown is what is posted.
                    postReservedOrdersReq.setPeopleNum(number);
                    if(!isUser){
                        // The filled request is stored on the application object before the
                        // profile screen opens with true and the room's author.
                        getApp().setPostReservedOrdersReq(postReservedOrdersReq);
                        PerfectPersonalActivity.startProfessionalActivity(this, true, othersRoomInfoResp.getAuthor());
                    }else{
                        loadingDialog.show();
                        new PostReservedOrdersRequest(this, this, postReservedOrdersReq);
                    }
                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is read; on any other result the earlier dates and price stay in place.
        if(resultCode == RESULT_OK){
            startTime = data.getLongExtra("startTime",0);
            endTime = data.getLongExtra("endTime",0);
            // Integer division by the 86,400,000 ms in a day: a start and end 259,200,000 ms apart
            // give 3 nights, and any remainder under a full day is dropped.
            days = (int)((endTime - startTime) / 86400000);//获取天数
            String format = "M月dd日";
            applyTime.setTextColor(getResources().getColor(R.color.c555555));
            // ColorTextView's three-argument setText also gets the separator "到" and the second
            // colour c999999, alongside the c555555 colour set just above.
            applyTime.setText(DateUtil.formatDate(format, startTime) + " 到 " + DateUtil.formatDate(format, endTime), "到", R.color.c999999);
            applyPrompt.setText(" 共"+days+"晚");
            // The order request takes seconds, so the millisecond values are divided by 1000 here.
            postReservedOrdersReq.setStartDate(startTime/1000);
            postReservedOrdersReq.setEndDate(endTime/1000);
            //计算订单接口请求
            new CalcOrderTotalMoneyRequest(this,this,roomListViewData.getRoomId(),startTime,endTime);
        }
    }

    @Override
    public void onParseSuccess(Object o, int requestId, Object passbackObject) {
        super.onParseSuccess(o, requestId, passbackObject);
        switch (requestId){
            case PostReservedOrdersRequest.HASH_CODE:
                loadingDialog.dismiss();
                BaseVo<PostReservedOrdersResp> ordersRespBaseVo = (BaseVo<PostReservedOrdersResp>)o;
                if(ordersRespBaseVo != null){
                    // Only a positive order id counts as success; a zero id leaves the page open
                    // with the dialog dismissed.
                    if(ordersRespBaseVo.getData().getOrdersId() > 0L) {
                        Intent intent = new Intent(this,ApplySuccessActivity.class);
                        intent.putExtra("orders", postReservedOrdersReq);
                        intent.putExtra("author",othersRoomInfoResp.getAuthor());
                        startActivityLeft(intent);
                        finishRight();
                    }
                }
                break;
            case CalcOrderTotalMoneyRequest.HASH_CODE:
                BaseVo<CalcOrderTotalMoneyResp> moneyResp = (BaseVo<CalcOrderTotalMoneyResp>)o;
                if(moneyResp != null) {
                    applyPrice.setText("￥"+moneyResp.getData().getTotal());
                    // The label uses the total's own string form while the order stores its
                    // floatValue.
                    postReservedOrdersReq.setAmount(moneyResp.getData().getTotal().floatValue());
                }
                break;
            default:
                break;
        }
    }

}
