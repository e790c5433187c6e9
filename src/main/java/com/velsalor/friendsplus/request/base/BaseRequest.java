/*
 * Shared base for API calls: subclasses give a path in getApi, a body object in addParams and a
 * reply parser in parseGsonBody. This class chooses the host by path suffix, sends the body as
 * JSON in a data field alongside session, timestamp and a signing token, and reads the Code and
 * Message fields, with isSuccess treating Code 200 as success.
 */
package com.velsalor.friendsplus.request.base;

import com.frame.network.base.Loader;
import com.frame.network.bean.NameValueParams;
import com.frame.network.utils.HttpTool;
import com.google.gson.Gson;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.app.ServiceApi;
import com.velsalor.friendsplus.utils.MD5Util;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest<T> extends Loader<T> {

	@Override
	protected String[] parsingJson(JSONObject respString) {

		// Slot 0 holds the status code and slot 1 the message; if neither code key exists, the
		// exception is printed and both slots stay null.
		String[] info = new String[2];

		try {
			// 兼容大写和小写的 code 字段
			if(respString.has("Code")){
				info[0] = respString.getString("Code");
			}else {
				info[0] = respString.getString("code");
			}

			info[1] = respString.getString("Message");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return info;
	}

	@Override
	protected String getDomain() {
		return getApi().endsWith(".do") ? ServiceApi.getApiDo() : ServiceApi.getApi();
	}

	@Override
	protected void setParams(List<NameValueParams> params) {
		params.add(new NameValueParams("data", new Gson().toJson(addParams())));
		params.add(new NameValueParams("platform", "1"));
		params.add(new NameValueParams("session_key", FriendApplication.getInstance().getLoginPre().getSessionKey()));
		params.add(new NameValueParams("timestamp", String.valueOf(System.currentTimeMillis() / 1000L)));
		params.add(new NameValueParams("versions", "2.0.1"));
		// The token is an MD5 of the parameters built so far plus the secret suffix, so it must be
		// added last and is not part of its own hash.
		String str = HttpTool.constructUrl(params);
		str = str + "YOUR_API_SECRET";
		str = MD5Util.getMD5(str);
		params.add(new NameValueParams("token", str));
	}

	@Override
	protected boolean isNetwork() {
		return true;
	}

	protected abstract Object addParams();

	@Override
	protected String getTag() {
		return null;
	}
    
    public String getMessage(String result) throws JSONException {
        JSONObject object = new JSONObject(result);
        return object.getString("Message");
    }
    
    public int getCode(String result) throws JSONException {
        JSONObject object = new JSONObject(result);
        return object.getInt("Code");
    }
    
    public boolean isSuccess(String result) throws JSONException {
        return 200 == getCode(result);
    }
}
