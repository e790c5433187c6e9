/*
 * Holds one phone contact's name and number, set once in the constructor; there are no setters.
 */
package com.velsalor.friendsplus.entity;

/**
 * 手机联系人：姓名和号码
 */
public class PhoneVo {

    private String name;
    private String phone;

    public PhoneVo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
