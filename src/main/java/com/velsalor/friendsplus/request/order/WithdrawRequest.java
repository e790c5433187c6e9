/*
 * Submits a withdrawal for one of two account types and reports only success as a Boolean. Each
 * constructor registers the observers, fills the fields for its account type and starts the
 * request. addParams then adds the logged-in user id and copies all six fields into a
 * WithdrawalsReq.
 */
package com.velsalor.friendsplus.request.order;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.account.WithdrawalsReq;

import org.json.JSONException;

public class WithdrawRequest extends BaseRequest<Boolean> {

	private String card;
	private String trueName;
	private String band;
	private String bandBranch;
	private float accountMoney;
	private int accountType;// 2，1

	/**
	 * Uses account type 2 and keeps band and bandBranch. accountId is stored in card.
	 */
	public WithdrawRequest( //
			OnParseObserver<? super Boolean> pObserver, //
			OnFailSessionObserver sObserver, //
			float accountMoney, String accountId, String band, String bandBranch, String trueName) {
		// 注册观察者
		registerFailObserver(sObserver);
		registerParserObserver(pObserver);
		this.accountMoney = accountMoney;
		// 银行卡
		this.accountType = 2;
		this.card = accountId;
		this.band = band;
		this.bandBranch = bandBranch;
		this.trueName = trueName;
		startRequest();
	}

	/**
	 * Uses account type 1 and leaves band and bandBranch null, so addParams sends null for both.
	 */
	public WithdrawRequest( //
			OnParseObserver<? super Boolean> pObserver, //
			OnFailSessionObserver sObserver, //
			float accountMoney, String accountId, String trueName) {
		// 注册观察者
		registerFailObserver(sObserver);
		registerParserObserver(pObserver);
		this.accountMoney = accountMoney;
		this.accountType = 1;
		this.card = accountId;
		this.trueName = trueName;
		startRequest();
	}

	@Override
	protected Object addParams() {
		WithdrawalsReq withdrawalsReq = new WithdrawalsReq();
		// The user id is read from the application's login state when addParams runs, not when the
		// request is constructed.
		withdrawalsReq.setUserId(FriendApplication.getInstance().getLoginPre().getUserId());
		withdrawalsReq.setAccountMoney(accountMoney);
		withdrawalsReq.setAccountType(accountType);
		withdrawalsReq.setBandBranch(bandBranch);
		withdrawalsReq.setBand(band);
		withdrawalsReq.setCard(card);
		withdrawalsReq.setTrueName(trueName);
		return withdrawalsReq;
	}

	@Override
	protected Boolean parseGsonBody(String jsonBody) throws JSONException {
		return isSuccess(jsonBody);
	}

	@Override
	public String getApi() {
		return "/api/user/account/me";
	}
}
