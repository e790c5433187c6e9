package com.velsalor.friendsplus.pay.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝订单信息与签名
 * The partner, seller and the RSA private key (PKCS8, Base64) are the merchant's own and are not in
 * this code. Without a key, sign() answers an empty signature, which Alipay refuses: the order stays
 * unpaid.
 */
public class AlipayUtil {

	public static String PARTNER = "YOUR_ALIPAY_PARTNER";
	public static String SELLER = "YOUR_ALIPAY_SELLER";
	public static String RSA_PRIVATE = "";

	/**
	 * 订单信息: the order number, the fee in yuan and the notify url the server gave, each value
	 * quoted and the pairs joined by "&", as Alipay's mobile pay reads them.
	 */
	public static String getOrderInfo(String ordersNum, String price, String notifyUrl) {
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
		orderInfo += "&out_trade_no=" + "\"" + ordersNum + "\"";
		orderInfo += "&subject=" + "\"" + "朋友家房费" + "\"";
		orderInfo += "&body=" + "\"" + "朋友家订单" + ordersNum + "\"";
		orderInfo += "&total_fee=" + "\"" + price + "\"";
		orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=\"1\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		orderInfo += "&it_b_pay=\"30m\"";
		return orderInfo;
	}

	/**
	 * RSA (SHA1) signature of the order info, Base64; "" without a key or when signing fails, as
	 * AlipayRequest URL-encodes the answer.
	 */
	public static String sign(String content) {
		if (RSA_PRIVATE == null || RSA_PRIVATE.length() == 0) {
			return "";
		}
		try {
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(RSA_PRIVATE, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getSignType() {
		return "sign_type=\"RSA\"";
	}
}
