/*
 * Hands payment and login requests to the WeChat SDK. Each entry point creates a fresh IWXAPI for
 * the shared appId, registers that id, fills in a request and sends it. The static iwxapi field is
 * overwritten on every call, so it holds the API object from the most recent call.
 */
package com.velsalor.friendsplus.pay.wechat;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.security.SecureRandom;

import me.velsalor.protocol.vo.room.orders.PostWxResp;

public class WeChatUtils {

	public static String appId = "YOUR_WECHAT_APP_ID";
	public static IWXAPI iwxapi;

	/**
	 * 微信支付调用
	 */
	public static void weChatPay(Context context, PostWxResp payResp) {
		iwxapi = WXAPIFactory.createWXAPI(context, appId);
		iwxapi.registerApp(appId);
		PayReq req = new PayReq();
		req.appId = appId;
		req.partnerId = payResp.getPartnerid();
		req.prepayId = payResp.getPrepayId();
		req.nonceStr = payResp.getNonceStr();
		// String.valueOf turns the response's timestamp into the string form that the PayReq field
		// takes.
		req.timeStamp = String.valueOf(payResp.getTimestamp());
		req.packageValue = payResp.getPackage();
		req.sign = payResp.getSign();
		req.extData = "app data";
		// The toast is shown before sendReq hands control to the SDK.
		Toast.makeText(context, "正在调起支付", Toast.LENGTH_SHORT).show();
		iwxapi.sendReq(req);
	}

	public static void weChatLogin(Context context) {
		iwxapi = WXAPIFactory.createWXAPI(context, appId);
		iwxapi.registerApp(appId);
		SecureRandom random = new SecureRandom();
		// Draws 130 random bits and writes them in base 32, giving a state string of at most 26
		// characters (130 / 5).
		String state = new BigInteger(130, random).toString(32);
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = state;
		iwxapi.sendReq(req);
	}
}
