/*
 * Drives a host's money end to end: a one-night booking of a room at 300 is made and paid, and the
 * host's earnings screen must show 300. Its detail must list the room fee and keep its row count
 * through a pull-to-refresh, and withdrawals are checked against the balance. earnings() is the
 * shared route in, and it is reopened after each withdrawal so the new balance is read afresh.
 */
package com.velsalor.friendsplus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.me.EarningsActivity;
import com.velsalor.friendsplus.ui.me.IncomeActivity;
import com.velsalor.friendsplus.ui.me.WithdrawActivity;
import com.velsalor.friendsplus.ui.me.WithdrawSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Users;

/** The host's earnings from a paid booking, their detail, and withdrawing them. */
public class EarningsJobsTest extends MeCase {

	/**
	 * Opens the earnings screen from the Me tab's balance tile and returns only once the money
	 * field has text and pending work has settled, so callers can read the figures straight away.
	 */
	private EarningsActivity earnings() {
		MainActivity main = MeTabJobsTest.meTabLoaded();
		main.findViewById(R.id.me_residual).performClick();
		EarningsActivity earnings = start(EarningsActivity.class, nextStarted());
		waitFor(() -> !((android.widget.TextView) earnings.findViewById(R.id.money)).getText().toString().isEmpty());
		settle();
		return earnings;
	}

	@Test
	public void hostEarnsFromAPaidBookingAndSeesItInDetail() throws Exception {
		paidBooking("海边小屋");
		// Discards the launch left queued by the booking's steps, so the next nextStarted() is the
		// one the balance tile causes.
		nextStarted();
		EarningsActivity earnings = earnings();
		assertTrue(texts(earnings).toString(), texts(earnings).contains("300"));

		earnings.findViewById(R.id.success).performClick();
		Intent next = nextStarted();
		assertEquals(IncomeActivity.class.getName(), next.getComponent().getClassName());
		IncomeActivity income = start(IncomeActivity.class, next);
		settle();
		assertTrue(texts(income).toString(), texts(income).contains("房费收入「海边小屋」"));
		// pulled down, the list is loaded again in place of the rows shown
		PullListView list = (PullListView) income.findViewById(R.id.pull_list);
		int rows = list.getAdapter().getCount();
		// The list header is put into its loading state before onRefresh, as a pull would do, and
		// isRefreshing() turning false marks the end of the reload.
		list.onHeadLoading("正在刷新");
		income.onRefresh();
		waitFor(() -> !list.isRefreshing());
		assertEquals(rows, list.getAdapter().getCount());
	}

	@Test
	public void withdrawUpToTheBalanceToAlipayThenToABankCard() throws Exception {
		paidBooking("山间木屋");
		nextStarted();
		EarningsActivity earnings = earnings();
		earnings.findViewById(R.id.withdraw).performClick();
		WithdrawActivity withdraw = start(WithdrawActivity.class, nextStarted());
		type(withdraw, R.id.alipay_account, "host@example.com");
		type(withdraw, R.id.alipay_name, "张三");
		// 300.5 is just over the 300 balance, so the form is refused with a toast.
		type(withdraw, R.id.alipay_money, "300.5");
		withdraw.findViewById(R.id.submit).performClick();
		assertEquals("您要提现的金额不能大于您余额", ShadowToast.getTextOfLatestToast());

		// 120 out of 300 leaves 180, which the reopened earnings screen must show.
		type(withdraw, R.id.alipay_money, "120");
		withdraw.findViewById(R.id.submit).performClick();
		waitFor(withdraw::isFinishing);
		assertEquals("host@example.com", app().getMeUserPre().getAlipPay());
		WithdrawSuccessActivity success = start(WithdrawSuccessActivity.class, nextStarted());
		assertTrue(texts(success).toString(), texts(success).contains("支付包账号:host@example.com"));

		earnings = earnings();
		assertTrue(texts(earnings).toString(), texts(earnings).contains("180"));
		earnings.findViewById(R.id.withdraw).performClick();
		withdraw = start(WithdrawActivity.class, nextStarted());
		// The Alipay account saved by the first withdrawal comes back prefilled in the form.
		assertEquals("host@example.com", ((android.widget.EditText) withdraw.findViewById(R.id.alipay_account)).getText().toString());
		// Switches to the bank card form; withdrawing the remaining 180 leaves a balance of 0,
		// read as the screen's second text.
		withdraw.findViewById(R.id.withdraw_cup).performClick();
		type(withdraw, R.id.cup_card_number, "6222020000000000");
		type(withdraw, R.id.cup_bank, "工商银行");
		type(withdraw, R.id.cup_subbranch, "西湖支行");
		type(withdraw, R.id.cup_name, "张三");
		type(withdraw, R.id.cup_money, "180");
		withdraw.findViewById(R.id.submit).performClick();
		waitFor(withdraw::isFinishing);
		assertEquals("6222020000000000", app().getMeUserPre().getBankCard());
		earnings = earnings();
		assertTrue(texts(earnings).toString(), texts(earnings).get(1).equals("0"));
	}
}
