/*
 * Caches the signed-in user's profile in the "me_user" SharedPreferences file, with one key per
 * field. saveMeUser flattens a MyPersonalInfoResp into these keys in a single commit, storing
 * hometown and photos as Gson JSON. getMeUser rebuilds the object from the same keys. The
 * single-field setters and getters use those keys too, so they read and overwrite what saveMeUser
 * stored. Friend counts, the invitation code and the ALIP_PAY and BANK fields live in the same
 * file but are not part of the profile snapshot, and clean clears everything at once.
 */
package com.velsalor.friendsplus.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.frame.data.preference.BasePreference;
import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.AddressVo;
import com.velsalor.friendsplus.entity.json.FriendsNumVo;

import java.util.List;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.HomeTownData;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

public class MeUserPre extends BasePreference {

    /**
     * These key strings must stay unchanged, or values already on disk can no longer be found.
     */
    public String AVATAR = "avatar";
    public String TRUENAME = "trueName";
    public String USERSTATUS = "userStatus";
    public String WORK = "work";
    public String COUNTRY = "country";
    public String PROVINCE = "province";
    public String CITY = "city";
    public String AREA = "area";
    public String ROAD = "road";
    public String ATAREA = "atArea";
    public String ADDRESSMSG = "addressMsg";
    public String PHONE = "phone";
    public String BG = "bg";
    public String SEX = "sex";
    public String ADDDATE = "addDate";
    public String COMPANY = "company";
    public String ABOUT = "about";
    public String HOMETOWNDATA = "homeTownData";
    public String SCHOOL = "school";
    public String PHOTO = "photo";
    public String AGETAG = "ageTag";
    public String REGISTERTIME = "registerTime";
    /**
     * FRIENDS_COUNT holds the total written by setFriendsNum, and the other three keys hold its
     * parts.
     */
    public String FRIENDS_COUNT_ONE = "friends_1";
    public String FRIENDS_COUNT = "friends_count";
    public String FRIENDS_COUNT_TWO = "friends_2";
    public String FRIENDS_COUNT_THERR = "friends_3";
    public String INVITATIONCODE = "invitation_code";
    public String ALIP_PAY = "alip_pay";
    public String ALIP_PAY_NAME = "alip_pay_name";
    public String BANK_CARD = "bank_card";
    public String BANK = "bank";
    public String BANK_SUPPORT = "bank_support";
    public String BANK_NAME = "bank_name";

    public MeUserPre(Context context) {
        super(context);
    }

    @Override
    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("me_user",Context.MODE_PRIVATE);
    }

    /**
     * Writes the AVATAR key that getAvatar and getMeUser read.
     */
    public void setAavtar(String url){
        editString(AVATAR,url);
    }

    public String getAvatar(){
        return getString(AVATAR);
    }

    /**
     * Overwrites the BG value that saveMeUser stored and getMeUser reads back.
     */
    public void setBg(String url){
        editString(BG,url);
    }

    public void setTrueName(String trueName){
        editString(TRUENAME,trueName);
    }

    public String getTrueName(){
        return getString(TRUENAME);
    }

    public int getSex(){
        // SEX is stored with putInt by both saveMeUser and setSex, so getInt matches its stored
        // type.
        return getInt(SEX);
    }

    public void setSex(int sex){
        editInt(SEX,sex);
    }

    public String getUsersTatus(){
        return getString(USERSTATUS);
    }

    public void setUsersTatus(String usersTatus){
        editString(USERSTATUS,usersTatus);
    }

    public String getWork(){
        return getString(WORK);
    }

    public void setWork(String work){
        editString(WORK,work);
    }

    public String getAbout(){
        return getString(ABOUT);
    }

    public void setAbout(String about){
        editString(ABOUT,about);
    }

    public String getAddressMsg(){
        return getString(ADDRESSMSG);
    }

    public String getAgeTag(){
        return getString(AGETAG);
    }

    public void setAgeTag(String tag){
        editString(AGETAG,tag);
    }

    public HomeTownData getHomeTownData(){
        // Parses JSON written by saveMeUser or setHomeTownData. setHomeTownData stores its
        // argument unparsed, so callers must pass JSON shaped like HomeTownData.
        HomeTownData homeTownData = new Gson().fromJson(getString(HOMETOWNDATA),HomeTownData.class);
        return homeTownData;
    }

    public void setHomeTownData(String homeData){
        editString(HOMETOWNDATA,homeData);
    }

    public void setSchool(String school){
        editString(SCHOOL,school);
    }

    public String getSchool(){
        return getString(SCHOOL);
    }

    public List<String> getPhoto(){
        // Expects a JSON array of strings such as ["a.jpg","b.jpg"], the format saveMeUser writes.
        // setPhoto stores its argument as given, so it must already be in that form.
        List<String> list = new Gson().fromJson(getString(PHOTO),
                new TypeToken<List<String>>(){}.getType());
        return list;
    }

    public void setPhoto(String photo){
        editString(PHOTO,photo);
    }

    /**
     * Reads only province, city and area, the three keys setAddressVo writes. Country, road and
     * the other address keys stored by saveMeUser are left out.
     */
    public AddressVo getAddressVo(){
        AddressVo addressVo = new AddressVo();
        addressVo.setProvince(getString(PROVINCE));
        addressVo.setCity(getString(CITY));
        addressVo.setArea(getString(AREA));
        return addressVo;
    }

    public void setAddressVo(AddressVo addressVo){
        // Commits all three keys together, replacing the province, city and area that saveMeUser
        // wrote.
        getEdit().putString(PROVINCE,addressVo.getProvince())
                .putString(CITY,addressVo.getCity())
                .putString(AREA,addressVo.getArea())
                .commit();
    }

    public String getCompany(){
        return getString(COMPANY);
    }

    public void setCompany(String company){
        editString(COMPANY,company);
    }

    public void setAddressMsg(String addressMsg){
        editString(ADDRESSMSG,addressMsg);
    }

    public void saveMeUser(MyPersonalInfoResp pre){
        // Every field goes into one commit, so the whole profile is replaced together.
        // pre.getAddress() must be non-null because it is dereferenced for seven keys. Hometown
        // and photos are converted to JSON text because preferences hold only primitive values and
        // strings.
        getEdit().putString(AVATAR,pre.getAvatar())
                .putString(TRUENAME,pre.getTrueName())
                .putString(USERSTATUS,pre.getUserStatus())
                .putString(WORK,pre.getWork())
                .putString(COUNTRY,pre.getAddress().getCountry())
                .putString(PROVINCE,pre.getAddress().getProvince())
                .putString(CITY,pre.getAddress().getCity())
                .putString(AREA,pre.getAddress().getArea())
                .putString(ROAD,pre.getAddress().getRoad())
                .putString(ATAREA,pre.getAddress().getAtArea())
                .putString(ADDRESSMSG,pre.getAddress().getAddressMsg())
                .putString(PHONE,pre.getPhone())
                .putString(BG,pre.getBg())
                .putInt(SEX,pre.getSex())
                .putLong(ADDDATE,pre.getAddDate())
                .putString(COMPANY,pre.getCompany())
                .putString(ABOUT,pre.getAbout())
                .putString(HOMETOWNDATA,new Gson().toJson(pre.getHometown()))
                .putString(SCHOOL,pre.getSchool())
                .putString(PHOTO, new Gson().toJson(pre.getPhoto()))
                .putString(AGETAG,pre.getAgeTag())
                .putString(REGISTERTIME,pre.getRegisterTime())
                .commit();
    }

    public MyPersonalInfoResp getMeUser(){
        // Avatar and true name are read first because the true name decides whether a cached
        // profile exists.
        MyPersonalInfoResp per = new MyPersonalInfoResp();
        per.setAvatar(getString(AVATAR));
        per.setTrueName(getString(TRUENAME));
        // An empty true name is treated as no saved profile, so the method returns null instead of
        // a half-filled object.
        if(!StringUtils.hasContent(per.getTrueName())){
            return null;
        } else {
            per.setUserStatus(getString(USERSTATUS));
            per.setWork(getString(WORK));
            // The address is rebuilt from the same seven keys saveMeUser wrote.
            AddressInfoData add = new AddressInfoData();
            add.setCountry(getString(COUNTRY));
            add.setProvince(getString(PROVINCE));
            add.setCity(getString(CITY));
            add.setArea(getString(AREA));
            add.setRoad(getString(ROAD));
            add.setAtArea(getString(ATAREA));
            add.setAddressMsg(getString(ADDRESSMSG));
            per.setAddress(add);
            per.setPhone(getString(PHONE));
            per.setBg(getString(BG));
            // SEX and ADDDATE are read with getInt and getLong, matching the putInt and putLong
            // that saveMeUser used. SharedPreferences throws on a type mismatch for a stored
            // value.
            per.setSex(getInt(SEX));
            per.setAddDate(getLong(ADDDATE));
            per.setCompany(getString(COMPANY));
            per.setAbout(getString(ABOUT));
            // Decodes the JSON that saveMeUser stored for the hometown.
            per.setHometown(new Gson().fromJson(getString(HOMETOWNDATA),HomeTownData.class));
            per.setSchool(getString(SCHOOL));
            // Decodes the stored JSON array back into a list of strings.
            List<String> photo = new Gson().fromJson(getString(PHOTO),
                    new TypeToken<List<String>>(){}.getType());
            per.setPhoto(photo);
            per.setAgeTag(getString(AGETAG));
            per.setRegisterTime(getString(REGISTERTIME));
        }
        return per;
    }

    public void setFriendsNum(FriendsNumVo friendsNum){
        // The total is stored alongside its parts. For example, counts 3, 5 and 2 store
        // FRIENDS_COUNT as 10.
        int count = friendsNum.getCount_I()+friendsNum.getCount_II()+friendsNum.getCount_III();
        getEdit().putInt(FRIENDS_COUNT,count)
                .putInt(FRIENDS_COUNT_ONE,friendsNum.getCount_I())
                .putInt(FRIENDS_COUNT_TWO,friendsNum.getCount_II())
                .putInt(FRIENDS_COUNT_THERR,friendsNum.getCount_III())
                .commit();
    }

    /**
     * Restores only the three parts; the total is read separately through getFriendsCount.
     */
    public FriendsNumVo getFriendsNum(){
        FriendsNumVo friendsNumVo = new FriendsNumVo();
        friendsNumVo.setCount_I(getInt(FRIENDS_COUNT_ONE));
        friendsNumVo.setCount_II(getInt(FRIENDS_COUNT_TWO));
        friendsNumVo.setCount_III(getInt(FRIENDS_COUNT_THERR));
        return friendsNumVo;
    }

    public int getFriendsCount(){
        // Returns 0 until setFriendsNum has run.
        return getInt(FRIENDS_COUNT,0);
    }

    public void clean(){
        // Removes every key in the file: profile, friend counts, invitation code and the ALIP_PAY
        // and BANK fields alike.
        getEdit().clear().commit();
    }

    /**
     * The invitation code is stored as an int and read back with getInt.
     */
    public void setInvitationCode(int code){
        editInt(INVITATIONCODE,code);
    }

    public int getInvitationCode(){
        return getInt(INVITATIONCODE);
    }

    /**
     * ALIP_PAY and ALIP_PAY_NAME are plain strings, each written by its own setter and read by the
     * matching getter.
     */
    public void setAlipPay(String alipPay){
        editString(ALIP_PAY,alipPay);
    }

    public String getAlipPay(){
        return getString(ALIP_PAY);
    }

    public void setAlipPayName(String name){
        editString(ALIP_PAY_NAME,name);
    }

    public String getAlipPayName(){
        return getString(ALIP_PAY_NAME);
    }

    /**
     * The BANK_CARD, BANK and BANK_SUPPORT fields follow the same one-key string pattern.
     */
    public void setBankCard(String bankCard){
        editString(BANK_CARD,bankCard);
    }

    public String getBankCard(){
        return getString(BANK_CARD);
    }

    public void setBank(String bank){
        editString(BANK,bank);
    }

    public String getBANK(){
        return getString(BANK);
    }

    public void setBankSupport(String bankSupport){
        editString(BANK_SUPPORT,bankSupport);
    }

    public String getBankSupport(){
        return getString(BANK_SUPPORT);
    }

    /**
     * setBackName and getBackName both use the BANK_NAME key.
     */
    public void setBackName(String backName){
        editString(BANK_NAME,backName);
    }

    public String getBackName(){
        return getString(BANK_NAME);
    }
}
