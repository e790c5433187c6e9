package com.velsalor.friendsplus.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.item.me.ItemCoupon;
import com.velsalor.friendsplus.item.me.ItemMeOrder;
import com.velsalor.friendsplus.ui.booking.PayActivity;
import com.velsalor.friendsplus.ui.me.CouponActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Paying (as the stand-ins answer, unpaid) and applying a coupon to an order; AlipayPaidJobsTest pays. */
public class PayJobsTest extends BookingCase {

	/** 28: WeChat Pay and Alipay (both absent) leave the order unpaid, and the pay screen stays. */
	@Test
	public void payStaysUnpaidWithoutWeChatAndAlipay() throws Exception {
		PayActivity pay = accepted("还没付的房子");
		pay.findViewById(R.id.pay_wechat).performClick();
		pay.findViewById(R.id.pay_butt).performClick();
		waitFor(() -> "正在调起支付".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pay.isFinishing());

		pay.findViewById(R.id.pay_alipay).performClick();
		pay.findViewById(R.id.pay_butt).performClick();
		waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pay.isFinishing());
		OrderActivity again = start(OrderActivity.class, new Intent(app(), OrderActivity.class).putExtra("type", 1));
		waitFor(() -> row(again, ItemMeOrder.class, "还没付的房子") != null);
		assertEquals("等待付款", text(row(again, ItemMeOrder.class, "还没付的房子"), R.id.order_state));
	}

	/** 29: a coupon chosen on the pay screen is priced by the backend and its fees come back to the order. */
	@Test
	public void couponLowersTheFee() throws Exception {
		PayActivity pay = accepted("用基金的房子");
		pay.findViewById(R.id.pay_coupon).performClick();
		Intent choose = shadowOf(pay).getNextStartedActivityForResult().intent;
		assertEquals(CouponActivity.class.getName(), choose.getComponent().getClassName());
		CouponActivity coupons = start(CouponActivity.class, choose);
		waitFor(() -> row(coupons, ItemCoupon.class, "满 ￥400 可用") != null);
		row(coupons, ItemCoupon.class, "满 ￥400 可用").findViewById(R.id.coupon_view).performClick();
		waitFor(() -> coupons.isFinishing());
		shadowOf(pay).receiveResult(choose, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
		assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
		assertTrue(texts(pay).toString(), texts(pay).containsAll(java.util.Arrays.asList(
				"优惠金额:200.0 元", "实付金额:" + (money - 200) + " 元", "已使用住宿基金")));

		// once the coupon is spent, pulling its list down empties it
		CouponActivity again = start(CouponActivity.class, choose);
		waitFor(() -> row(again, ItemCoupon.class, "满 ￥400 可用") != null);
		Backend.paid(orderId);
		PullListView list = (PullListView) again.findViewById(R.id.pull_list);
		list.onHeadLoading("正在刷新");
		again.onRefresh();
		waitFor(() -> !list.isRefreshing());
		settle();
		assertTrue(rows(again, ItemCoupon.class).isEmpty());
		assertTrue(texts(again).toString(), texts(again).contains("您还没有住宿基金"));
	}
}
