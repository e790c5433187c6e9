/*
 * Keeps the login session in the "login" SharedPreferences file: user id, session key, IM token,
 * account and message drafts. saveLoginVo writes the session key and user id in a single commit so
 * they change together. clean wipes the whole file, drafts included. Drafts are stored under the
 * caller's id exactly as given, in the same file as the fixed keys.
 */
package com.velsalor.friendsplus.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.frame.data.preference.BasePreference;

import me.velsalor.protocol.vo.user.auth.LoginResp;

public class LoginPre extends BasePreference {

    public static String USERID = "userId";
    public static String SESSIONKEY = "sessionKey";
    public static String IM_TOKEN = "token";
    private static String ACCOUNT = "account";

    public LoginPre(Context context) {
        super(context);
    }

    @Override
    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("login",Context.MODE_PRIVATE);
    }

    public int getUserId(){
        // CachingPre and ConfigPre build their per-user keys from this value.
        return getInt(USERID);
    }

    public void setUserId(int userId){
        editInt(USERID,userId);
    }

    public String getSessionKey(){
        // Falls back to the fixed default string when no session key has been saved.
        return getString(SESSIONKEY,"123456");
    }

    public void setSessionKey(String sessionKey){
        editString(SESSIONKEY,sessionKey);
    }

    public void saveLoginVo(LoginResp loginReq){
        // commit writes both values synchronously before the method returns.
        getEdit().putString(SESSIONKEY,loginReq.getSessionKey())
                .putInt(USERID,loginReq.getUserId())
                .commit();
    }

    public void setToken(String token){
        editString(IM_TOKEN,token);
    }

    public String getToken(){
        return getString(IM_TOKEN);
    }

    public void setDraft(String id, String contne){
        editString(id,contne);
    }

    public String getDraft(String id){
        return getString(id);
    }

    public void clean(){
        // Clears every key in the file, including all drafts saved through setDraft.
        getEdit().clear().commit();
    }

    public void setAccount(String account){
        editString(ACCOUNT,account);
    }

    public String getAccount(){
        return getString(ACCOUNT);
    }
}
