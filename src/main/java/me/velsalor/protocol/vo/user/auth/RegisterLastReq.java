/*
 * Registration request for the auth registerLast path, carrying contact, code, password, profile
 * and recommendation fields. RegisterLast4EaseMobReq repeats these ten fields for another path, so
 * keeping the two in step means editing both.
 */
package me.velsalor.protocol.vo.user.auth;

public class RegisterLastReq {
    public static final String URI = "/api/user/auth/registerLast";

    private String Phone;

    /**
     * An int, so leading zeros of a typed code are dropped: 0070 is held as 70, and an unset code
     * reads as 0.
     */
    private int Icode; // 手机验证码

    private int Pcode; // 第三方登录验证凭证

    private String Password;

    private String Email;

    private String TrueName;

    private int Sex;

    private String UserStatus;

    /**
     * An int here but a String in RegisterPrevResp; an unset value reads as 0.
     */
    private int RecommendId;

    private String AgeTag;

    public String getPhone() {
	return Phone;
    }

    public void setPhone(String phone) {
	Phone = phone;
    }

    public int getIcode() {
	return Icode;
    }

    public void setIcode(int icode) {
	Icode = icode;
    }

    public int getPcode() {
	return Pcode;
    }

    public void setPcode(int pcode) {
	Pcode = pcode;
    }

    public String getPassword() {
	return Password;
    }

    public void setPassword(String password) {
	Password = password;
    }

    public String getEmail() {
	return Email;
    }

    public void setEmail(String email) {
	Email = email;
    }

    public String getTrueName() {
	return TrueName;
    }

    public void setTrueName(String trueName) {
	TrueName = trueName;
    }

    public int getSex() {
	return Sex;
    }

    public void setSex(int sex) {
	Sex = sex;
    }

    public String getUserStatus() {
	return UserStatus;
    }

    public void setUserStatus(String userStatus) {
	UserStatus = userStatus;
    }

    public int getRecommendId() {
	return RecommendId;
    }

    public void setRecommendId(int recommendId) {
	RecommendId = recommendId;
    }

    public String getAgeTag() {
	return AgeTag;
    }

    public void setAgeTag(String ageTag) {
	AgeTag = ageTag;
    }

}
