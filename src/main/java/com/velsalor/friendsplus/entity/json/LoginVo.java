/*
 * Wraps a single LoginResp in the field Data, and toString prints that response through its own
 * toString.
 */
package com.velsalor.friendsplus.entity.json;

import me.velsalor.protocol.vo.user.auth.LoginResp;

public class LoginVo {

	private LoginResp Data;

	public LoginResp getData() {
		return Data;
	}

	public void setData(LoginResp data) {
		Data = data;
	}

	@Override
	public String toString() {
		return "LoginVo{Data=" + Data + "}";
	}
}
