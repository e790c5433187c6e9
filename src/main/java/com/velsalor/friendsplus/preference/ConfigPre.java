/*
 * Stores app flags in the "config" SharedPreferences file, plus one chat list per user. Each
 * boolean flag pairs an editBoolean setter with a getter that reads through BasePreference's
 * getBooleanTrue or getBooleanFalse. The chat list is serialized to JSON with Gson and stored
 * under the current user id, read from LoginPre at call time, as the key. getMessgeList returns
 * the stored text for any key without parsing it.
 */
package com.velsalor.friendsplus.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.frame.data.preference.BasePreference;
import com.google.gson.Gson;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.ChatVo;

import java.util.List;

public class ConfigPre extends BasePreference {

    public String ISWELCOME = "is_Welcome";
    public String ISLOGIN = "is_login";
    public String JPUSH_ALIAS = "jupsh_alias";
    public String ROOM_STATE = "room_state";
    public String KICK_PEOPLE = "kick_people";
    public String PAY_SUCCERS = "pay_succers";

    public ConfigPre(Context mContext) {
        super(mContext);
    }

    @Override
    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public void setIsWelcome(boolean login) {
        editBoolean(ISWELCOME, login);
    }

    public boolean getIsWelcome() {
        return getBooleanTrue(ISWELCOME);
    }

    public void setIsLogin(boolean login) {
        editBoolean(ISLOGIN, login);
    }

    public Boolean getIsLogin() {
        return getBooleanFalse(ISLOGIN);
    }

    /**
     * Callers pass the user id as a string, for example "42", to read back the JSON that
     * setMeeageList stored.
     */
    public String getMessgeList(String key){
        return getString(key);
    }

    public void setMeeageList(List<ChatVo> chatVos){
        try {
            Gson gson = new Gson();
            String list = gson.toJson(chatVos);
            // The key is looked up at call time, so the list goes under whichever user is logged
            // in now. apply writes asynchronously, unlike the commit in cleanMessage.
            getEdit()
                    .putString(String.valueOf(FriendApplication.getInstance().getLoginPre().getUserId()),list)
                    .apply();
        } catch (Exception e) {
            // If serialization or storage throws, the error is only printed and nothing new is
            // written.
            e.printStackTrace();
        }
    }

    public void cleanMessage(){
        // Removes the same user-id key that setMeeageList writes, so only the current user's list
        // is cleared.
        getEdit().remove(String.valueOf(FriendApplication.getInstance().getLoginPre().getUserId())).commit();
    }

    public void setJPushAlias(boolean login) {
        editBoolean(JPUSH_ALIAS, login);
    }

    public boolean getJPushAlias() {
        return getBooleanFalse(JPUSH_ALIAS);
    }

    public void setRoomState(boolean state) {
        editBoolean(ROOM_STATE, state);
    }

    public boolean getRoomState() {
        return getBooleanFalse(ROOM_STATE);
    }

    public void setKickPeople(boolean kick){
        editBoolean(KICK_PEOPLE,kick);
    }

    public Boolean getKickPeople(){
        return getBooleanTrue(KICK_PEOPLE);
    }

    public boolean getPaySuccers(){
        return getBooleanFalse(PAY_SUCCERS);
    }

    public void setPaySuccers(boolean pay){
        editBoolean(PAY_SUCCERS,pay);
    }
}
