/*
 * Caches values in the "caching" SharedPreferences file through the BasePreference helpers. The
 * user id is read from LoginPre once, in the constructor, and appended to the friends-time and
 * account-time keys, so those two timestamps are stored separately per user. An instance keeps the
 * id it saw when it was created. The ADDRESS, HOME_DATA, STORY_TEMP, SEARCH_RECOCDING and
 * BROWES_RECOCDING keys carry no user id and are shared across users.
 */
package com.velsalor.friendsplus.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.frame.data.preference.BasePreference;
import com.velsalor.friendsplus.app.FriendApplication;

public class CachingPre extends BasePreference {

    private int id;
    private String ADDRESS = "address";
    private String HOME_DATA = "home_data";
    private String STORY_TEMP = "story_temp";
    private String SEARCH_RECOCDING = "search_recording_";
    private String BROWES_RECOCDING = "browse_recording_";

    public CachingPre(Context context) {
        super(context);
        id = FriendApplication.getInstance().getLoginPre().getUserId();
    }

    @Override
    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("caching",Context.MODE_PRIVATE);
    }

    public void setFriendsTime(long taime){
        edtiLong("friends_time_"+id,taime);
    }

    public long getFriendsTime(){
        // Returns 0 when nothing has been stored under this user's key, for example
        // "friends_time_42" for user 42.
        return getLong("friends_time_"+id,0);
    }


    public void setAccountTime(long taime){
        edtiLong("account_time_"+id,taime);
    }

    public long getAccountTime(){
        // Uses the same per-user suffix as the friends time, for example "account_time_42", with 0
        // as the default.
        return getLong("account_time_"+id,0);
    }

    public void setAddress(String address){
        editString(ADDRESS,address);
    }

    public String getAddress(){
        return getString(ADDRESS,"");
    }

    public String getHomeData(){
        return getString(HOME_DATA,"");
    }

    public void setHomeData(String address){
        editString(HOME_DATA,address);
    }

    public void setStoryTemp(String temp){
        editString(STORY_TEMP,temp);
    }

    public String getStoryTemp(){
        // Unlike the other getters, this one passes no default, so a missing key yields whatever
        // BasePreference's one-argument getString returns.
        return getString(STORY_TEMP);
    }

    public String getSearchRecording(){
        return getString(SEARCH_RECOCDING,"");
    }

    public void setSearchRecording(String search){
        editString(SEARCH_RECOCDING,search);
    }

    public void setBrowseRecording(String browes){
        editString(BROWES_RECOCDING,browes);
    }

    public String getBrowseRecording(){
        return getString(BROWES_RECOCDING,"");
    }

    public void cleanSearch(){
        // Clears both recording keys in one commit, which writes synchronously before returning.
        getEdit().remove(SEARCH_RECOCDING).remove(BROWES_RECOCDING).commit();
    }
}
