package com.velsalor.friendsplus.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.frame.futil.DateUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.item.me.ItemMeOrder;
import com.velsalor.friendsplus.ui.booking.PayActivity;
import com.velsalor.friendsplus.ui.booking.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import backend.Backend;
import backend.Fail;

/**
 * Paying when Alipay answers paid, which only a test may make it do: a shadow of the stand-in's PayTask. A shadow
 * makes Robolectric build this class its own sandbox, with its own backend stand-in (Backend.server()).
 */
@Config(shadows = AlipayPaidJobsTest.PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
public class AlipayPaidJobsTest extends BookingCase {

	/** Alipay as a test makes it: the payment goes through, its confirmation reaches the backend, and it answers paid. */
	@Implements(className = "com.alipay.sdk.app.PayTask")
	public static class PaidPayTask {
		static int orderId;
		static String orderInfo;

		@Implementation
		protected String pay(String orderInfo, boolean isShowPayLoading) throws Fail {
			PaidPayTask.orderInfo = orderInfo;
			Backend.paid(orderId);
			return "resultStatus={9000};memo={};result={success=\"true\"}";
		}
	}

	/** 28: the success screen follows, and "my bookings" reload with the order paid. */
	@Test
	public void alipayPaidShowsSuccessAndTheOrderPaid() throws Exception {
		PayActivity pay = accepted("付好了的房子");
		PaidPayTask.orderId = orderId;
		pay.findViewById(R.id.pay_alipay).performClick();
		drain();
		pay.findViewById(R.id.pay_butt).performClick();
		waitFor(() -> pay.isFinishing());
		assertTrue(PaidPayTask.orderInfo.contains(String.valueOf(money)));
		Intent next = nextStarted();
		assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
		PaySuccessActivity success = start(PaySuccessActivity.class, next);
		assertTrue(texts(success).toString(), texts(success).toString().contains("付好了的房子"));
		assertTrue(texts(success).toString(), texts(success).toString().contains(DateUtil.formatDateYmd(day(1).getTime())));
		success.findViewById(R.id.success_order).performClick();
		assertTrue(success.isFinishing());

		orders.pause().resume();
		waitFor(() -> row(orders.get(), ItemMeOrder.class, "付款成功") != null);
		ItemMeOrder paid = row(orders.get(), ItemMeOrder.class, "付好了的房子");
		assertEquals("联系房东", text(paid, R.id.order_phone));
		assertEquals("实付金额:" + money, text(paid, R.id.actually_paid));
	}
}
