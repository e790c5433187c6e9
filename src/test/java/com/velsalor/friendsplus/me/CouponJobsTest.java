/*
 * Signs in, opens the coupon screen from its Me-tab tile and checks that the welcome coupon shows
 * its amount and minimum spend. It then checks that the title bar's right button opens the coupon
 * rules screen.
 */
package com.velsalor.friendsplus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.me.CouponActivity;
import com.velsalor.friendsplus.ui.prompt.CouponRuleActivity;

import org.junit.Test;

import java.util.List;

/** The coupons (住宿基金) from the Me tab, and their rules. */
public class CouponJobsTest extends MeCase {

	@Test
	public void couponsListedFromTheMeTabWithTheirRules() {
		signIn();
		MainActivity main = MeTabJobsTest.meTabLoaded();
		// The coupon tile's count reads 1 once the page info has come, so the tile is clicked only
		// after that.
		waitFor(() -> texts(main).contains("1"));
		main.findViewById(R.id.me_coupon).performClick();
		Intent next = nextStarted();
		assertEquals(0, next.getIntExtra("type", 0));
		CouponActivity coupons = start(CouponActivity.class, next);
		waitFor(() -> texts(coupons).contains("住宿基金"));
		List<String> texts = texts(coupons);
		assertTrue(texts.toString(), texts.contains("200"));
		assertTrue(texts.toString(), texts.contains("满 ￥400 可用"));

		// The right-hand text in the coupon screen's title bar leads to the rules.
		coupons.findViewById(R.id.text_right).performClick();
		next = nextStarted();
		assertEquals(CouponRuleActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(texts(start(CouponRuleActivity.class, next)).contains("优惠券使用规则"));
	}
}
