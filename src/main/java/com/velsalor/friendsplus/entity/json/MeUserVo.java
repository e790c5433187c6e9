/*
 * Wraps a single MyPersonalInfoResp in the field Data, and toString prints that response through
 * its own toString.
 */
package com.velsalor.friendsplus.entity.json;

import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

public class MeUserVo {

	private MyPersonalInfoResp Data;

	public MyPersonalInfoResp getData() {
		return Data;
	}

	public void setData(MyPersonalInfoResp data) {
		Data = data;
	}

	@Override
	public String toString() {
		return "MeUserVo{Data=" + Data + "}";
	}
}
