/*
 * Keeps one room-listing draft in the private shared-preferences file "housing_draft" and converts
 * between a ReleaseRoomReq and one key per field. setReleaseRoomReq writes every field in a single
 * editor chain that ends in commit. getReleaseRoomReq builds a new ReleaseRoomReq from the stored
 * values. The photo path has its own key, outside that pair. clean wipes the whole file, which
 * removes the draft fields and the photo path together.
 */
package com.velsalor.friendsplus.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.frame.data.preference.BasePreference;

import me.velsalor.protocol.vo.room.ReleaseRoomReq;

public class ReleaseRoomPre extends BasePreference {

    /**
     * These are the key names for the draft fields, and each field must use the same key for
     * writing and reading, or a saved value is never read back.
     */
    public String ROOMTYPE = "room_type";
    public String TITLE = "title";
    public String LNGANDLAT = "lng_and_lat";
    public String DATAINFO = "data_info";
    public String ADDRESSINFO = "address_info";
    public String BATHROOMINFO = "bath_room_info";
    public String OTHERINFO = "other_info";
    public String SERVICEINFO = "service_info";
    public String SEXLIMIT = "sex_limit";
    public String FRIENDSLIMIT = "friends_limit";
    public String ENDTIME = "end_time";
    public String RECEPTIONTIME = "reception_time";
    public String PAYSTATUS = "pay_status";
    public String ROOMTAG = "room_tag";
    public String ROOMDESC = "room_desc";
    public String AMOUNT = "amount";
    public String PAYREMARK = "pay_remark";
    public String MOBILE = "mobile";
    public String PHOTO = "photo";
    public String PHOTOPATH = "photo_path";
    public String FRIENDRECOMMENDATION = "FriendRecommendation";
    public String HOMERECOMMENDATION = "HomeRecommendation";

    public ReleaseRoomPre(Context context) {
        super(context);
    }

    @Override
    public SharedPreferences getPreferences(Context context) {
        // Naming a separate file here gives the draft its own store, so the clear() in clean
        // removes only these keys.
        return context.getSharedPreferences("housing_draft", Context.MODE_PRIVATE);
    }

    public void setReleaseRoomReq(ReleaseRoomReq resp) {
        // All the puts go through one editor and are applied by a single commit, which writes
        // synchronously, so the stored draft changes as a whole. The photo path is not part of
        // this chain, so saving a draft leaves it in place.
        this.getEdit().putInt(ROOMTYPE, resp.getRoomType()).putString(TITLE, resp.getTitle())
                .putString(LNGANDLAT, resp.getLngAndLat()).putString(DATAINFO, resp.getDataInfo()).putString(ADDRESSINFO, resp.getAddressInfo())
                .putString(BATHROOMINFO, resp.getBathroomInfo()).putString(OTHERINFO, resp.getOtherInfo()).putString(SERVICEINFO, resp.getServiceInfo()).putInt(SEXLIMIT, resp.getSexLimit())
                .putString(FRIENDSLIMIT, resp.getFriendsLimit()).putInt(ENDTIME, resp.getEndTime()).putString(RECEPTIONTIME, resp.getReceptionTime())
                .putInt(PAYSTATUS, resp.getPayStatus()).putString(ROOMTAG, resp.getRoomTag()).putString(ROOMDESC, resp.getRoomDesc())
                .putString(AMOUNT, resp.getAmount()).putString(PAYREMARK, resp.getPayRemark())
                .putString(MOBILE, resp.getMobile()).putString(PHOTO, resp.getPhoto()).putInt(FRIENDRECOMMENDATION, resp.getFriendRecommendation())
                .putInt(HOMERECOMMENDATION, resp.getHomeRecommendation()).commit();
    }

    public ReleaseRoomReq getReleaseRoomReq() {
        ReleaseRoomReq resp = new ReleaseRoomReq();
        resp.setRoomType(this.getInt(ROOMTYPE));
        resp.setTitle(this.getString(TITLE));
        resp.setLngAndLat(this.getString(LNGANDLAT));
        resp.setDataInfo(this.getString(DATAINFO));
        resp.setAddressInfo(this.getString(ADDRESSINFO));
        resp.setBathroomInfo(this.getString(BATHROOMINFO));
        resp.setOtherInfo(this.getString(OTHERINFO));
        resp.setServiceInfo(this.getString(SERVICEINFO));
        // Sex limit and end time are the only fields read with an explicit fallback, 1 and 14.
        // Those values are used when nothing has been stored, such as before the first save or
        // after clean.
        resp.setSexLimit(this.getInt(SEXLIMIT, 1));
        resp.setFriendsLimit(this.getString(FRIENDSLIMIT));
        resp.setEndTime(this.getInt(ENDTIME, 14));
        resp.setReceptionTime(this.getString(RECEPTIONTIME));
        resp.setPayStatus(this.getInt(PAYSTATUS));
        resp.setRoomTag(this.getString(ROOMTAG));
        resp.setRoomDesc(this.getString(ROOMDESC));
        resp.setAmount(this.getString(AMOUNT));
        resp.setPayRemark(this.getString(PAYREMARK));
        resp.setMobile(this.getString(MOBILE));
        resp.setPhoto(this.getString(PHOTO));
        resp.setFriendRecommendation(this.getInt(FRIENDRECOMMENDATION));
        resp.setHomeRecommendation(this.getInt(HOMERECOMMENDATION));
        return resp;
    }

    /**
     * The path is stored apart from the request fields, so setting it does not change the saved
     * draft, and saving a draft does not drop it.
     */
    public void setPhotoPath(String path) {
        editString(PHOTOPATH, path);
    }

    public String getPhotoPath() {
        return getString(PHOTOPATH);
    }

    public void clean() {
        this.getEdit().clear().commit();
    }


}
