/*
 * Shows one coupon and, when it applies to an order, lets the user pick it so the order total is
 * recalculated by a server request. initData fills the texts and tags both tappable views with the
 * coupon; each setContent overload then picks the background and text colour from the status code.
 * Only the three-argument overload can make the views clickable, and it records the order id that
 * onClick sends in a CalcTotalFeeRequest. The view is its own parse and failure observer: on
 * success it writes the fee figures into the hosting BaseActivity's intent, returns it as
 * RESULT_OK and finishes that activity.
 */
package com.velsalor.friendsplus.item.me;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.futil.DateUtil;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.coupon.CalcTotalFeeRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;

import dialog.LoadingDialog;

import me.velsalor.protocol.vo.common.CouponInfoData;
import me.velsalor.protocol.vo.room.orders.TotalFeeResp;

public class ItemCoupon extends LinearLayout implements View.OnClickListener, OnParseObserver<Object>,OnFailSessionObserver {
    private TextView name;
    private TextView title;
    private TextView validity;
    private TextView explanation;
    private TextView couponMoney;
    private TextView couponUnit;
    private TextView couponClaim;
    private LinearLayout couponView;
    private View clickView;
    private CouponInfoData infoData;
    private String pattern;
    private LoadingDialog loadingDialog;
    /**
     * Order id sent with the fee request; it stays 0 unless the three-argument setContent has been
     * called.
     */
    private int oederId;

    /**
     * Unit text shown beside the amount, chosen in initData from the discount type.
     */
    private String unit;

    public ItemCoupon(Context context) {
        super(context);
        init();
    }

    public ItemCoupon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemCoupon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The loading dialog is created once here and reused for every request this row makes.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_coupon, this);
        name = (TextView) findViewById(R.id.country_name);
        title = (TextView) findViewById(R.id.coupon_title);
        validity = (TextView) findViewById(R.id.coupon_validity);
        explanation = (TextView) findViewById(R.id.coupon_explanation);
        couponMoney = (TextView) findViewById(R.id.coupon_money);
        couponUnit = (TextView) findViewById(R.id.coupon_unit);
        couponClaim = (TextView) findViewById(R.id.coupon_claim);
        couponView = (LinearLayout) findViewById(R.id.coupon_view);
        clickView = findViewById(R.id.click_view);
        clickView.setOnClickListener(this);
        couponView.setOnClickListener(this);
        pattern = "yyyy-MM-dd";
        loadingDialog = new LoadingDialog(getContext());
    }

    /**
     * Both views start unclickable, so a view given new data cannot keep a clickable state left
     * over from the previous coupon.
     */
    private void initData(CouponInfoData infoData) {
        clickView.setTag(infoData);
        couponView.setTag(infoData);
        clickView.setClickable(false);
        couponView.setClickable(false);
        title.setText(infoData.getTitle());
        validity.setText("有效期 " +
                DateUtil.formatDate(pattern, infoData.getStartTime()) +
                "~" +
                DateUtil.formatDate(pattern, infoData.getEndTime()));
        // A type name of "满额减免" shows the discount as a money amount with unit "元"; any other type
        // is shown as a rate scaled by 0.1 with unit "折", so a discount of 85 shows as 8.5.
        if ("满额减免".equals(infoData.getDiscountTypeName())) {
            couponMoney.setText(String.valueOf(infoData.getDiscount()));
            unit = "元";
        } else {
            float money = (float) (infoData.getDiscount() * 0.1);
            couponMoney.setText(String.valueOf(money));
            unit = "折";
        }
        couponUnit.setText(unit);
        // The threshold is truncated to an int for display, so 99.9 shows as "满 ￥99 可用", while
        // setContent compares against the unrounded value.
        int price = (int) infoData.getUsablePrice().floatValue();
        couponClaim.setText("满 ￥" + price + " 可用");
    }

    /**
     * The coupon becomes selectable only when its status is 3 and the given price reaches the
     * usable price; status 3 with price 80 against a threshold of 100 keeps grey text and gets the
     * used background, like every status other than 6.
     */
    public void setContent(CouponInfoData infoData,float price, int oederId) {
        initData(infoData);
        this.oederId = oederId;
        // Grey is applied first and is overwritten with black only in the usable branch.
        initColor(getResources().getColor(R.color.c777777));
        //未使用
        if(infoData.getStatusDesc() == 3 && price >= infoData.getUsablePrice()){
            clickView.setClickable(true);
            couponView.setClickable(true);
            couponView.setBackgroundResource(R.mipmap.coupon_use);
            initColor(getResources().getColor(R.color.black));
        }else if(infoData.getStatusDesc() == 6){
            couponView.setBackgroundResource(R.mipmap.coupon_expired);
        }else{
            couponView.setBackgroundResource(R.mipmap.coupon_used);
        }
    }
    /**
     * Display-only variant: the views stay unclickable from initData, and status 3 alone earns the
     * usable background and black text.
     */
    public void setContent(CouponInfoData infoData) {
        initData(infoData);
        initColor(getResources().getColor(R.color.c777777));
        //未使用
        if(infoData.getStatusDesc() == 3){
            couponView.setBackgroundResource(R.mipmap.coupon_use);
            initColor(getResources().getColor(R.color.black));
        }else if(infoData.getStatusDesc() == 6){
            couponView.setBackgroundResource(R.mipmap.coupon_expired);
        }else{
            couponView.setBackgroundResource(R.mipmap.coupon_used);
        }

    }
    /**
     * Tints only the amount, unit and threshold texts; title and validity keep their layout
     * colours.
     */
    private void initColor(int coloc){
        couponMoney.setTextColor(coloc);
        couponUnit.setTextColor(coloc);
        couponClaim.setTextColor(coloc);
    }

    @Override
    public void onClick(View v) {
        // Both views carry the same tag, so a tap on either one sends the same request.
        switch (v.getId()) {
            case R.id.coupon_view:
            case R.id.click_view:
                CouponInfoData infoData = (CouponInfoData) v.getTag();
                loadingDialog.show();
                // The request reports back to this view through both observer interfaces, and the
                // dialog stays up until one of them runs.
                new CalcTotalFeeRequest(this,this,oederId, infoData.getId());
                break;
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        loadingDialog.dismiss();
        Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        loadingDialog.dismiss();
        BaseVo<TotalFeeResp> totalFeeRespBaseVo = (BaseVo<TotalFeeResp>) o;
        // The view's context must be a BaseActivity: its intent is reused as the result, and
        // finishRight closes it.
        BaseActivity activity = (BaseActivity) getContext();
        Intent intent  = activity.getIntent();
        // Both "originalFee" and "totalFee" carry getTotalFee(), while "discountMoney" carries
        // getDiscountMoney().
        intent.putExtra("originalFee",totalFeeRespBaseVo.getData().getTotalFee());
        intent.putExtra("discountMoney",totalFeeRespBaseVo.getData().getDiscountMoney());
        intent.putExtra("totalFee",totalFeeRespBaseVo.getData().getTotalFee());
        activity.setResult(activity.RESULT_OK,intent);
        activity.finishRight();
    }
}
