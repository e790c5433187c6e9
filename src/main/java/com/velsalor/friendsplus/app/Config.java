package com.velsalor.friendsplus.app;

import android.provider.ContactsContract;

/**
 * 常量
 */
public class Config {

    /**
     * 读取手机联系人的字段：姓名、号码、头像id、联系人id
     */
    public static final String[] PHONES_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Photo.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
}
