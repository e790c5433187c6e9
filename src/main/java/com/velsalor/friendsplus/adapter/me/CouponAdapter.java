/*
 * Shows coupons through ItemCoupon views in one of two display modes, chosen by whether the
 * constructor was given a positive price.
 */
package com.velsalor.friendsplus.adapter.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.me.ItemCoupon;

import me.velsalor.protocol.vo.common.CouponInfoData;

public class CouponAdapter extends BaseViewAdapter<CouponInfoData, ItemCoupon> {

    /**
     * Zero by default, which selects the plain setContent mode.
     */
    private float price = 0f;
    private int oederId;

    public CouponAdapter(Context context) {
        super(context);
    }

    public CouponAdapter(Context context,float price,int orderId) {
        super(context);
        this.price = price;
        this.oederId = orderId;
    }

    @Override
    public ItemCoupon initView() {
        return new ItemCoupon(mContext);
    }

    @Override
    public void initView(ItemCoupon view, int position, View convertView, ViewGroup viewGroup, CouponInfoData couponInfoData) {
        // Any price above 0, e.g. 12.5, passes the price and oederId to the item; 0 or less passes
        // the coupon alone.
        if(price > 0){
            view.setContent(couponInfoData,price,oederId);
        }else{
            view.setContent(couponInfoData);
        }
    }

}
