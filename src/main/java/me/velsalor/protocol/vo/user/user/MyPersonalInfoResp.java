/*
 * Describes the current user's own profile: identity, contact, address, hometown, photos and
 * registration details. Every getter except getHxUserName carries a Jackson @JsonProperty that
 * gives the JSON key a leading capital, such as Avatar rather than the default avatar. Jackson
 * ties each matching setter to the renamed property, so reading and writing use the same key.
 * hxUserName keeps the default name derived from its getter, and toString lists all fields for
 * logs.
 */
package me.velsalor.protocol.vo.user.user;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.HomeTownData;

/**
 * 响应：得到我本人的资料。
 */
public class MyPersonalInfoResp implements Serializable {
    private String Avatar;
    private String TrueName;
    /**
     * 用户状态
     */
    private String UserStatus;
    /**
     * 用户职位
     */
    private String Work;
    /**
     * 用户地址
     */
    private AddressInfoData Address;
    /**
     * 用户电话
     */
    private String Phone;
    /**
     * 背景图片
     */
    private String Bg;
    // 性别
    private int Sex;

    /**
     * A long, printed by toString as a raw number with no date formatting, unlike RegisterTime,
     * which is already a String.
     */
    private long AddDate;
    private String Company;
    private String About;
    private HomeTownData Hometown;
    /**
     * 学校名称
     */
    private String School;

    /**
     * Null until set; getPhoto returns this same list, so changes made through it show up here.
     */
    private List<String> Photo;


    private String AgeTag;

    private String RegisterTime;
    private String FriendsLine;



    private String hxUserName;

    /**
     * Putting the rename on the getter makes Avatar the key for both output and, via setAvatar,
     * input.
     */
    @JsonProperty("Avatar")
    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    @JsonProperty("Company")
    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    /**
     * If the AddDate key is absent when Jackson reads JSON, setAddDate is never called and the
     * value stays 0.
     */
    @JsonProperty("AddDate")
    public long getAddDate() {
        return AddDate;
    }

    public void setAddDate(long addDate) {
        AddDate = addDate;
    }

    @JsonProperty("Sex")
    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    @JsonProperty("Bg")
    public String getBg() {
        return Bg;
    }

    public void setBg(String bg) {
        Bg = bg;
    }

    @JsonProperty("Phone")
    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    @JsonProperty("Address")
    public AddressInfoData getAddress() {
        return Address;
    }

    public void setAddress(AddressInfoData address) {
        Address = address;
    }

    @JsonProperty("Work")
    public String getWork() {
        return Work;
    }

    public void setWork(String work) {
        Work = work;
    }

    @JsonProperty("UserStatus")
    public String getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(String userStatus) {
        UserStatus = userStatus;
    }

    @JsonProperty("TrueName")
    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    @JsonProperty("About")
    public String getAbout() {
        return About;
    }

    public void setAbout(String about) {
        About = about;
    }

    @JsonProperty("Hometown")
    public HomeTownData getHometown() {
        return Hometown;
    }

    public void setHometown(HomeTownData hometown) {
        Hometown = hometown;
    }

    @JsonProperty("School")
    public String getSchool() {
        return School;
    }

    public void setSchool(String school) {
        School = school;
    }

    @JsonProperty("Photo")
    public List<String> getPhoto() {
        return Photo;
    }

    public void setPhoto(List<String> photo) {
        Photo = photo;
    }

    @JsonProperty("AgeTag")
    public String getAgeTag() {
        return AgeTag;
    }

    public void setAgeTag(String ageTag) {
        AgeTag = ageTag;
    }

    @JsonProperty("RegisterTime")
    public String getRegisterTime() {
        return RegisterTime;
    }

    public void setRegisterTime(String registerTime) {
        RegisterTime = registerTime;
    }

    @JsonProperty("FriendsLine")
    public String getFriendsLine() {
        return FriendsLine;
    }

    public void setFriendsLine(String friendsLine) {
        FriendsLine = friendsLine;
    }

    public String getHxUserName() {
        return hxUserName;
    }

    public void setHxUserName(String hxUserName) {
        this.hxUserName = hxUserName;
    }


    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while nested objects and the photo list
        // print through their own toString. A null String or object appears as null, inside the
        // quotes for quoted fields, e.g. Avatar='null'.
        final StringBuilder sb = new StringBuilder("MyPersonalInfoResp{");
        sb.append("Avatar='").append(Avatar).append('\'');
        sb.append(", TrueName='").append(TrueName).append('\'');
        sb.append(", UserStatus='").append(UserStatus).append('\'');
        sb.append(", Work='").append(Work).append('\'');
        // What appears here for Address and, below, Hometown is whatever AddressInfoData and
        // HomeTownData return from toString.
        sb.append(", Address=").append(Address);
        sb.append(", Phone='").append(Phone).append('\'');
        sb.append(", Bg='").append(Bg).append('\'');
        sb.append(", Sex=").append(Sex);
        sb.append(", AddDate=").append(AddDate);
        sb.append(", Company='").append(Company).append('\'');
        sb.append(", About='").append(About).append('\'');
        sb.append(", Hometown=").append(Hometown);
        sb.append(", School='").append(School).append('\'');
        sb.append(", Photo=").append(Photo);
        sb.append(", AgeTag='").append(AgeTag).append('\'');
        sb.append(", RegisterTime='").append(RegisterTime).append('\'');
        sb.append(", FriendsLine=").append(FriendsLine);
        sb.append(", hxUserName='").append(hxUserName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
