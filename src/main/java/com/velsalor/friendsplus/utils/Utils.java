/*
 * Static helpers for the app's housing, booking and profile screens. Most methods turn an integer
 * code, or a label, into Chinese display text or a mipmap resource id; each lookup has its own
 * numbering and its own value for an unknown code. The rest wrap platform services: reading
 * contacts, opening SMS and call screens, the clipboard, a permission check that shows an
 * ErrorDialog, and MIUI status-bar flags set through reflection. Bitmap encoders turn images into
 * PNG bytes or JPEG Base64 text. getPrice picks today's price from a date map or from weekday and
 * weekend amounts, and isOrder and isListings read the stored profile from FriendApplication.
 */
package com.velsalor.friendsplus.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.ClipboardManager;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.frame.futil.DateUtil;
import com.frame.futil.FileUtil;
import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.Config;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.PhoneVo;
import com.velsalor.friendsplus.preference.MeUserPre;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.velsalor.protocol.vo.common.AmountData;

/**
 * Holds only static methods and no fields, so nothing is shared between calls except the
 * application singleton, system services and the clock they read.
 */
public class Utils {
	/**
	 * 将数值乘以屏幕密度
	 * 
	 * @param context
	 * @param val
	 * @return
	 */
	public static float pixelToDp(Context context, float val) {
		// Multiplies by the display density, so 10 at density 2.0 returns 20.0 pixels.
		float density = context.getResources().getDisplayMetrics().density;
		return val * density;
	}

	/**
	 * 截取手机联系人数据
	 * 
	 * @return
	 */
	public static List<PhoneVo> getLinkmanData(Context context) {
		List<PhoneVo> phoneVos = new ArrayList<PhoneVo>();
		ContentResolver resolver = context.getContentResolver();
		// Columns are read by position, so the order in Config.PHONES_PROJECTION matters: index 0
		// is used as the name, 1 as the number, and 2 and 3 are read as longs.
		Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, Config.PHONES_PROJECTION, null, null, null);
		// A null cursor leaves the list empty instead of failing.
		if (phoneCursor != null) {
			while (phoneCursor.moveToNext()) {
				String phoneNumber = phoneCursor.getString(1);
				// Rows without a number are skipped; each phone row that has one adds an entry, so
				// a contact with several numbers appears several times.
				if (StringUtils.hasContent(phoneNumber)) {
					String contactName = phoneCursor.getString(0);
					Long contactid = phoneCursor.getLong(3);
					Long photoid = phoneCursor.getLong(2);
					phoneVos.add(new PhoneVo(contactName, phoneNumber));
				}
			}
			// The cursor is closed here once every row has been read.
			phoneCursor.close();
		}
		return phoneVos;
	}

	/**
	 * 调用系统界面发送短信
	 */
	public static void sendSMS(Context context, String phone, String message) {
		// The smsto scheme plus the sms_body extra open a messaging screen with the number and
		// text filled in, rather than sending directly.
		Uri smsToUri = Uri.parse("smsto:" + phone);
		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
		intent.putExtra("sms_body", message);
		context.startActivity(intent);
	}

	/**
	 * Bitmap转byte数组
	 * 
	 * @param bmp
	 * @param needRecycle
	 * @return
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument 100 has no effect on the output.
		bmp.compress(CompressFormat.PNG, 100, output);
		// Recycling comes after compression has already written the pixels into the stream;
		// callers passing true must not touch the bitmap afterwards.
		if (needRecycle) {
			bmp.recycle();
		}
		// toByteArray copies the buffer, and closing a ByteArrayOutputStream has no effect, so the
		// close below cannot change the result.
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 房子类型
	 * 
	 * @param s
	 * @return
	 */
	public static String getHousingTypt(String s) {
		// Compares exact label text with equals called on the literal, so null or any other text
		// returns the empty string.
		String str = "";
		if ("独立单间".equals(s)) {
			str = "可能和房东或其他房客分住在不同的房间";
		} else if ("整套房子".equals(s)) {
			str = "您独享整套私密空间";
		} else if ("合租房间".equals(s)) {
			str = "和房东或其他房客住在同个房间";
		} else if ("预先申请预订".equals(s)) {
			str = "向房子主人发出申请对方可选择接受或者拒绝";
		}
		return str;
	}

	/***
	 * 复制到剪贴板
	 * 
	 * @param context
	 * @param str
	 */
	@SuppressWarnings("deprecation")
	public static void shareCopy(Context context, String str) {
		// Uses the older android.text clipboard API, which stores plain text only.
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Trims before copying, so leading and trailing whitespace never reach the clipboard.
		cmb.setText(str.trim());
		// Duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(context, "复制成功", 0).show();
	}

	/**
	 * 根据资源id获取颜色
	 * @param color
	 */

	public static int getColor(int color) {

		// Resolves through the application instance, so callers need no Context; the argument must
		// be a color resource id, not a color value.
		return FriendApplication.getInstance().getResources().getColor(color);
	}
	
	/**
	 * android 将图片转成base64字符串
	 */
	public static String imgToBase64(Bitmap bitmap){
		// Stays null for a null bitmap or when compression throws.
		String result = null;
        if(bitmap != null){
            ByteArrayOutputStream outputStream = null;
            try {
                outputStream = new ByteArrayOutputStream();
                // JPEG at quality 100 drops any alpha channel, unlike the PNG used by
                // bmpToByteArray.
                bitmap.compress(CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();

     
                // Reading the bytes after close still works because closing a
                // ByteArrayOutputStream does nothing.
                byte[] bytes = outputStream.toByteArray();
                // Base64.DEFAULT wraps its output with newline characters, so the returned string
                // contains line breaks that receivers must accept.
                result = Base64.encodeToString(bytes, Base64.DEFAULT);
               
            } catch (Exception e) {
                // Returning from inside the try still runs the finally block below before the
                // method exits.
                return null;
            } finally{
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
	}
	
	/**
	 * Returns a three-element list of width and height as Integer, then the JPEG Base64 string, or
	 * null when the path is empty or the image cannot be decoded; callers must cast each element.
	 */
	public static List<Object>imgToBase64(String path){
	    Bitmap bitmap = null;
	    List<Object>list = new ArrayList<Object>();

	    try {
	    	 // The file size is only printed; a missing file is caught here and does not stop the
	    	 // decoding below.
	    	 long fileSize = FileUtil.getFileSizes(new File(path));
	    	 System.out.println("fileSize:"+fileSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    // A null or empty path skips decoding, leaving bitmap null and the method returning null.
	    if(path != null && path.length() > 0){
	    	bitmap = ImageCompressionUtil.getBitmap(path);
	    }
	    
	    if(bitmap==null){
	        return null;
	    }else{

	    	// Dimensions are added before the Base64 text, which fixes the list order as width,
	    	// height, data.
	    	list.add(bitmap.getWidth());
	    	list.add(bitmap.getHeight());
	    }
	    

	    ByteArrayOutputStream outputStream = null;
	    try {
	         outputStream = new ByteArrayOutputStream();

	        // Same encoding as the Bitmap overload: JPEG quality 100, then DEFAULT Base64 with
	        // line breaks.
	        bitmap.compress(CompressFormat.JPEG, 100, outputStream);
	        outputStream.flush();
	        outputStream.close();
	        byte[] bytes = outputStream.toByteArray();
	        list.add(Base64.encodeToString(bytes, Base64.DEFAULT));
	    } catch (Exception e) {
	        // On failure the whole list is discarded, so callers never see a list holding only the
	        // dimensions.
	        return null;
	    } finally{
	        try {
	            outputStream.flush();
	            outputStream.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	    return list;
	}
	/**
	 * 根据性别获取对应的头像
	 * @param sex
	 * @return
	 */
	public static int getAvatar(int sex){
		//1：男，2：女 
		return sex==1?R.mipmap.icon_avatar_male:R.mipmap.icon_avatar_female;
	}
	/**
	 * string 性别 1:男 其他：女
	 * @param sex
	 * @return
	 */
	public static String getSexStr(int sex){
		//1：男，2：女 
		return sex==1?"男":"女";
	}

	/**
	 * 拨打电话
	 */
	public static void callPhone(Context context,String phone) {
		// Any failure, including a context that is not an Activity, is printed and swallowed, so
		// the caller gets no signal that no call was started.
		try {
			//检测拨打电话权限
			if(checkPermission(context, Manifest.permission.CALL_PHONE, "请您开启拨打电话权限")){
				// ACTION_CALL dials without a confirmation screen, so the CALL_PHONE check above
				// must pass first; trim removes spaces around the number.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +phone.trim()));
				((Activity)context).startActivity(intent);
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 0:朋友家推荐，
	 * 1:一度好友，
	 * 2:二度好友，
	 * 3:三度好友
	 */
	public static String getFriendsLine(int lin) {
		String str="";
		// Code 0 gives the recommendation label and codes outside 0–3 return an empty string,
		// unlike getFriend, which has no label for 0 and a fallback label for every unknown code.
		switch (lin) {
		case 0:
			str = "朋友家推荐";
			break;
		case 1:
			str="一度好友";
			break;
		case 2:
			str = "二度好友";
			break;
		case 3:
			str = "三度好友";
			break;
		default:
			break;
		}
		return str;
	}
	/**
	 * 设施
	 * 1:牙刷牙具  2:洗发水/沐浴露 3:24小时热水  4:手纸
	 * 5:淋浴   6:浴缸   7:拖鞋 8:毛巾浴巾
	 */
	public static String getBathroom(int status){
		String value ="";
		// Codes 1–8 follow the list above; any other code returns an empty string.
		switch (status) {
		case 1:
			value = "牙刷牙具";
			break;
		case 2:
			value = "洗发水/沐浴露";
			break;
		case 3:
			value = "24小时热水";
			break;
		case 4:
			value = "手纸";
			break;
		case 5:
			value = "淋浴";
			break;
		case 6:
			value = "浴缸";
			break;
		case 7:
			value = "拖鞋";
			break;
		case 8:
			value = "毛巾浴巾";
			break;
		}
		return value;
	}
	/**
	 * 设施对应图片
	 * 1:牙刷牙具  2:洗发水/沐浴露 3:24小时热水  4:手纸
	 * 5:淋浴   6:浴缸   7:拖鞋 8:毛巾浴巾
	 */
	public static int getBathroomImage(int status){
		int value = -1;
		// Same codes as getBathroom; an unknown code returns -1, which is not a valid resource id
		// and must be checked before use.
		switch (status) {
			case 1:
				value = R.mipmap.bathroom_1;
				break;
			case 2:
				value = R.mipmap.bathroom_2;
				break;
			case 3:
				value = R.mipmap.bathroom_3;
				break;
			case 4:
				value = R.mipmap.bathroom_4;
				break;
			case 5:
				value = R.mipmap.bathroom_5;
				break;
			case 6:
				value = R.mipmap.bathroom_6;
				break;
			case 7:
				value = R.mipmap.bathroom_7;
				break;
			case 8:
				value = R.mipmap.bathroom_8;
				break;
		}
		return value;
	}
	/**
	 * 电器
	 * 1:电视机 2:有线电视 3:空调   4:暖气
	 * 5:有线电视   6:WIFI    7:洗衣机  8:冰箱 9:饮水设备
	 */
	public static String getAppliance(int status){
		String value = "";
		// Codes outside 1–9 return an empty string.
		switch (status) {
		case 1:
			value = "电视机";
			break;
		case 2:
			value = "有线电视";
			break;
		case 3:
			value = "空调";
			break;
		case 4:
			value = "暖气";
			break;
		case 5:
			value = "有线电视";
			break;
		case 6:
			value = "WIFI";
			break;
		case 7:
			value = "洗衣机";
			break;
		case 8:
			value = "冰箱";
			break;
		case 9:
			value = "饮水设备";
			break;
		}
		return value;
	}
	/**
	 * 电器对应图片
	 * 1:电视机 2:有线电视 3:空调   4:暖气
	 * 5:有线电视   6:WIFI    7:洗衣机  8:冰箱 9:饮水设备
	 */
	public static int getApplianceImage(int status){
		int value = -1;
		// Image ids follow getAppliance's numbering, so appliance_n pairs with code n; unknown
		// codes give -1.
		switch (status) {
		case 1:
			value = R.mipmap.appliance_1;
			break;
		case 2:
			value = R.mipmap.appliance_2;
			break;
		case 3:
			value = R.mipmap.appliance_3;
			break;
		case 4:
			value = R.mipmap.appliance_4;
			break;
		case 5:
			value = R.mipmap.appliance_5;
			break;
		case 6:
			value = R.mipmap.appliance_6;
			break;
		case 7:
			value = R.mipmap.appliance_7;
			break;
		case 8:
			value = R.mipmap.appliance_8;
			break;
		case 9:
			value = R.mipmap.appliance_9;
			break;
		}
		return value;
	}
	/**
	 * 生活设施
	 * 1:独立卫生间  2:公用卫生间    3:24小时热水  4:牙刷牙具
	 * 5:毛巾浴巾      6:纸巾  7:浴缸    8:运动器材
	 * 9:拖鞋  10：淋浴  11:梳子  12:厨具
	 */
	public static String getFacility(int i) {
		String str = "";
		// Codes 13–23 extend the list in the comment above; getFacilityImage maps each returned
		// label back to facility_n for the same n.
		switch (i) {
			case 1:
				str = "独立卫生间";
				break;
			case 2:
				str = "公用卫生间";
				break;
			case 3:
				str = "24小时热水";
				break;
			case 4:
				str = "牙刷牙具";
				break;
			case 5:
				str = "毛巾浴巾";
				break;
			case 6:
				str = "纸巾";
				break;
			case 7:
				str = "浴缸";
				break;
			case 8:
				str = "运动器材";
				break;
			case 9:
				str = "拖鞋";
				break;
			case 10:
				str = "淋浴";
				break;
			case 11:
				str = "梳子";
				break;
			case 12:
				str = "厨具";
				break;
			case 13:
				str = "WIFI";
				break;
			case 14:
				str = "电视机";
				break;
			case 15:
				str = "电吹风";
				break;
			case 16:
				str = "有线网络";
				break;
			case 17:
				str = "空调";
				break;
			case 18:
				str = "暖气";
				break;
			case 19:
				str = "电脑";
				break;
			case 20:
				str = "冰箱";
				break;
			case 21:
				str = "洗衣机";
				break;
			case 22:
				str = "饮水设备";
				break;
			case 23:
				str = "洗发沐浴液";
				break;
		}
		return str;
	}
	/**
	 * 生活设施对应图片
	 * 1:独立卫生间  2:公用卫生间    3:24小时热水   4:牙刷牙具
	 * 5:毛巾浴巾      6:纸巾  7:浴缸    8:运动器材
	 * 9:拖鞋  10：淋浴  11:梳子  12:厨具
	 */
	public static int getFacilityImage(String facility) {
		// Looks up by label text, not by code, so it pairs with getFacility:
		// getFacilityImage(getFacility(10)) gives facility_10. Unknown or null labels return 0,
		// not the -1 the other image lookups use.
		int image = 0;
		if ("独立卫生间".equals(facility)) {
			image = R.mipmap.facility_1;
		} else if ("公用卫生间".equals(facility)) {
			image = R.mipmap.facility_2;
		} else if ("24小时热水".equals(facility)) {
			image = R.mipmap.facility_3;
		} else if ("牙刷牙具".equals(facility)) {
			image = R.mipmap.facility_4;
		} else if ("毛巾浴巾".equals(facility)) {
			image = R.mipmap.facility_5;
		} else if ("纸巾".equals(facility)) {
			image = R.mipmap.facility_6;
		} else if ("浴缸".equals(facility)) {
			image = R.mipmap.facility_7;
		} else if ("运动器材".equals(facility)) {
			image = R.mipmap.facility_8;
		} else if ("拖鞋".equals(facility)) {
			image = R.mipmap.facility_9;
		} else if ("淋浴".equals(facility)) {
			image = R.mipmap.facility_10;
		} else if ("梳子".equals(facility)) {
			image = R.mipmap.facility_11;
		} else if ("厨具".equals(facility)) {
			image = R.mipmap.facility_12;
		} else if ("WIFI".equals(facility)) {
			image = R.mipmap.facility_13;
		} else if ("电视机".equals(facility)) {
			image = R.mipmap.facility_14;
		} else if ("电吹风".equals(facility)) {
			image = R.mipmap.facility_15;
		} else if ("有线网络".equals(facility)) {
			image = R.mipmap.facility_16;
		} else if ("空调".equals(facility)) {
			image = R.mipmap.facility_17;
		} else if ("暖气".equals(facility)) {
			image = R.mipmap.facility_18;
		} else if ("电脑".equals(facility)) {
			image = R.mipmap.facility_19;
		} else if ("冰箱".equals(facility)) {
			image = R.mipmap.facility_20;
		} else if ("洗衣机".equals(facility)) {
			image = R.mipmap.facility_21;
		} else if ("饮水设备".equals(facility)) {
			image = R.mipmap.facility_22;
		} else if ("洗发沐浴液".equals(facility)) {
			image = R.mipmap.facility_23;
		}
		return image;
	}
	
	/**
	 * 基础服务
	 * 1:早餐   2:提供发票    3:加床服务  4:行李寄存
	 * 5:传真打印   6:可以做饭   7:床上用品一客一换    8:机场/车站接送
	 * 9:可以吸烟   10:允许聚会   11:可携带宠物
	 */
	public static String getService(int status) {
		String value = "";
		// Codes 1–11 as listed; other codes return an empty string.
		switch (status) {
			case 1:
				value = "早餐";
				break;
			case 2:
				value = "提供发票";
				break;
			case 3:
				value = "加床服务";
				break;
			case 4:
				value = "行李寄存";
				break;
			case 5:
				value = "传真打印";
				break;
			case 6:
				value = "可以做饭";
				break;
			case 7:
				value = "床上用品一客一换";
				break;
			case 8:
				value = "机场/车站接送";
				break;
			case 9:
				value = "可以吸烟";
				break;
			case 10:
				value = "允许聚会";
				break;
			case 11:
				value = "可携带宠物";
				break;
		}
		return value;
	}
	/**
	 * 基础服务对应图片
	 * 1:早餐   2:提供发票    3:加床服务  4:行李寄存
	 * 5:传真打印   6:可以做饭   7:床上用品一客一换    8:机场/车站接送
	 * 9:可以吸烟   10:允许聚会   11:可携带宠物
	 */
	public static int getServiceImage(int status) {
		int value  = -1;
		// basic_n pairs with getService code n; unknown codes give -1.
		switch (status) {
		case 1:
			value = R.mipmap.basic_1;
			break;
		case 2:
			value = R.mipmap.basic_2;
			break;
		case 3:
			value = R.mipmap.basic_3;
			break;
		case 4:
			value = R.mipmap.basic_4;
			break;
		case 5:
			value = R.mipmap.basic_5;
			break;
		case 6:
			value = R.mipmap.basic_6;
			break;
		case 7:
			value = R.mipmap.basic_7;
			break;
		case 8:
			value = R.mipmap.basic_8;
			break;
		case 9:
			value = R.mipmap.basic_9;
			break;
		case 10:
			value = R.mipmap.basic_10;
			break;
		case 11:
			value = R.mipmap.basic_11;
			break;
		}
		return value;
	}
	/**
	 * 性别
	 * 1:不限   2:仅女性好友可见   3:仅男性好友可见
	 * @param sex
	 * @return
	 */
	public static String getSex(int sex) {
		    String str="";
		    // Codes describe who may see something, not the user's own sex; other codes return an
		    // empty string.
		    switch (sex) {
			case 1:
				str = "不限性别";
				break;
			case 2:
				str ="仅女性好友可见";
				break;
			case 3:
				str = "仅男性好友可见";
				break;
			}
			return str;
	}
	/**
	 * 性别图片
	 * 1:不限   2:仅女性好友可见   3:仅男性好友可见
	 * @param sex
	 * @return
	 */
	public static int getSexImage(int sex) {
		int value = -1;
		// gender_n pairs with getSex code n; unknown codes give -1.
		switch (sex) {
			case 1:
				value = R.mipmap.gender_1;
				break;
			case 2:
				value = R.mipmap.gender_2;
				break;
			case 3:
				value = R.mipmap.gender_3;
				break;
		}
		return value;
	}
	/**
	 * 
	 * 标签
	 * @param tag
	 * @return
	 */
	public static String getTag(int tag){
		String value = "";
		// Codes 1–24; any other code returns an empty string.
		switch (tag) {
			case 1:
				value = "海景房";
				break;
			case 2:
				value = "别墅";
				break;
			case 3:
				value = "有院子";
				break;
			case 4:
				value = "山景房";
				break;
			case 5:
				value = "游泳池";
				break;
			case 6:
				value = "烧烤";
				break;
			case 7:
				value = "农家小院";
				break;
			case 8:
				value = "温泉";
				break;
			case 9:
				value = "适合户外";
				break;
			case 10:
				value = "私密会所";
				break;
			case 11:
				value = "城市中心";
				break;
			case  12:
				value = "远离城市";
				break;
			case 13:
				value = "浪漫情侣";
				break;
			case 14:
				value = "全家出游";
				break;
			case 15:
				value = "聚会会议";
				break;
			case 16:
				value = "k歌";
				break;
			case 17:
				value = "轰趴";
				break;
			case 18:
				value = "桌球";
				break;
			case 19:
				value = "主人导览";
				break;
			case 20:
				value = "主人交流";
				break;
			case 21:
				value = "提供早餐";
				break;
			case 22:
				value = "机场接送";
				break;
			case 23:
				value = "有设计感";
				break;
			case 24:
				value = "艺术工作室";
				break;
		}
		return value;
	}
	/**
	 * 房间类型
	 * 1:整套房子  2:独立单间    3:独立单间   4:合住房间    5:整层或套间
	 */
	public static String getRoomType(int type) {
		String str="";
		// Codes 2 and 3 share one label, and only getRoomContent tells them apart by description.
		switch (type) {
		case 1:
			str = "整套房子";
			break;
		case 2:
			str ="独立单间";
			break;
		case 3:
			str = "独立单间";
			break;
		case 4:
			str = "合住房间";
			break;
		case 5:
			str = "整层或套间";
			break;
		}
		return str;
	}
	
	/**
	 * 房间类型图标
	 * 1:整套房子  2:独立单间    3:独立单间   4:合住房间    5:整层或套间
	 */
	public static int getRoomIcon(int type) {
		int icon=-1;
		// Codes 2 and 3 share the single-room icon; unknown codes give -1.
		switch (type) {
		case 1:
			icon = R.mipmap.housing_type;
			break;
		case 2:
			icon = R.mipmap.housing_single;
			break;
		case 3:
			icon = R.mipmap.housing_single;
			break;
		case 4:
			icon = R.mipmap.housing_paramer;
			break;
		case 5:
			icon = R.mipmap.housing_suite;
			break;
		}
		return icon;
	}
	
	/**
	 * 房间类型描述
	 * 1:整套房子  2:独立单间    3:独立单间   4:合住房间    5:整层或套间
	 */
	public static String getRoomContent(int type) {
		String str="";
		// Descriptions carry embedded newlines, so they render on several lines.
		switch (type) {
		case 1:
			str = "房客将独自享有整套房子\n，没有其他人打扰";
			break;
		case 2:
			str ="与主人同住在一套房子的\n不同房间里";
			break;
		case 3:
			str = "与其他房客分住不同房间";
			break;
		case 4:
			str = "一个沙发或一个床位";
			break;
		case 5:
			str = "一栋房子中独立的某层，\n或一套房里相对独立的套\n间";
			break;
		}
		return str;
	}
	
	/**
	 * 个人房间预订类型
	 * 1:整套房子  2:独立单间   3:合住房间  
	 */
	public static String getRoomNumType(int type) {
		String str="";
		// This numbering differs from getRoomType: here 3 means a shared room, there it means a
		// separate room.
		switch (type) {
		case 1:
			str = "整套房子";
			break;
		case 2:
			str ="独立单间";
			break;
		case 3:
			str = "合住房间";
			break;
		}
		return str;
	}
	
	/**
	 * 个人房间预订类型描述
	 * 1:整套房子  2:独立单间    3:合住房间  
	 */
	public static String getRoomDataType(int type) {
		String str="";
		// Uses the same 1–3 numbering as getRoomNumType.
		switch (type) {
		case 1:
			str = "您独享整套私密空间";
			break;
		case 2:
			str ="可能和房东或其他房客\n分住不同的房间";
			break;
		case 3:
			str = "和房东或其他房客\n住同个房间";
			break;
		
		}
		return str;
	}
	/**
	 * 从文件路径中截取出文件名称
	 * @param path 文件路径
	 * @return
	 */
	public static String getPathName(String path){
		// Keeps the text after the last slash, so "/sdcard/a.jpg" gives "a.jpg"; split drops
		// trailing empty pieces, so "dir/" gives "dir", and a path with no slash is returned
		// whole.
		String [] result = path.split("/");
		return result[result.length-1];
	}
	
	/**
	 * 集合数据转String
	 * @param list
	 */
	public static String getListString(List<String> list){
		String str = "";
		// Joins with commas and no trailing comma: [a, b, c] gives "a,b,c", and an empty list
		// gives an empty string.
		for (int i = 0; i < list.size(); i++) {
			if (list.size()-1 == i) {
				str = str + list.get(i);
			}else {
				str = str + list.get(i) + ",";
			}
		}
		return str;
	}
	/**
	 * string转 list
	 * @param str
	 * @return
	 */
	public static List<String> getStringList(String str) {
		List<String> listExtend = new ArrayList<>();
		// Splits on the ASCII comma first and falls back to the full-width comma only when that
		// split yields a single piece.
		String[] extendStr = str.split(",");
		if (extendStr.length>1) {
		}else{
			extendStr = str.split("，");
		}
		// Empty pieces are dropped and any leftover comma of either kind is removed: "a,b，c"
		// splits into "a" and "b，c", and the second becomes "bc".
		for (int i = 0; i < extendStr.length; i++) {
			if (StringUtils.hasContent(extendStr[i])) {
				listExtend.add(extendStr[i].replace(",", "").replace("，", ""));
			}
		}
		return listExtend;
	}
	/**
	 * 获取首页topbar的背景图片
	 */
	public static int getImageBg(){
		// Always returns the same resource, whoever the user is and whatever the time.
		return  R.mipmap.home_header_bg;
	}
	/**
	 * 根据用户身份获取用户的身份标签
	 * @param i
	 * @return
	 */
	public static String getIdentity(int i) {
		String string = "";
		// Codes 1–16; others return an empty string.
		switch (i) {
		case 1:
			string = "诗人";
			break;
		case 2:
			string = "舞蹈";
			break;
		case 3:
			string = "产品经理";
			break;
		case 4:
			string = "学者";
			break;
		case 5:
			string = "艺术家";
			break;
		case 6:
			string = "作家";
			break;
		case 7:
			string = "媒体人";
			break;
		case 8:
			string = "公务员";
			break;
		case 9:
			string = "工程师";
			break;
		case 10:
			string = "音乐人";
			break;
		case 11:
			string = "投资人";
			break;
		case 12:
			string = "学生";
			break;
		case 13:
			string = "设计师";
			break;
		case 14:
			string = "企业家";
			break;
		case 15:
			string = "导演";
			break;
		case 16:
			string = "演员";
			break;
		}
		return string;
	}
	/**
	 * 根据性别获取性别图标
	 * @param sex
	 * @return
	 */
	public static int getSexIcon(int sex) {
		int iconId = 0;
		// Unknown codes give 0, which is not a valid resource id.
		switch (sex) {
		case 1:
			iconId = R.mipmap.male;
			break;
		case 2:
			iconId = R.mipmap.female;
			break;
		}
		return iconId;
	}
	/**
	 * 根据用户的段位获取年龄段的标签
	 * @param num
	 * @return
	 */
	
	public static String getAge(int num) {
		String age = "";
		// Lower codes mean younger bands, 1 being 00后 and 8 being 50后; other codes return an empty
		// string.
		switch (num) {
		case 1:
			age = "00后";
			break;
		case 2:
			age = "95后";
			break;
		case 3:
			age = "90后";
			break;
		case 4:
			age = "85后";
			break;
		case 5:
			age = "80后";
			break;
		case 6:
			age = "70后";
			break;
		case 7:
			age = "60后";
			break;
		case 8:
			age = "50后";
			break;
		}
		return age;
	}
	/**
	 * 支付宝回调url
	 * @param url
	 * @param orderId
	 * @param orderNum
	 * @return
	 */
	public static String getAliPayCallback(String url,int orderId,String orderNum){
		String secretKey = "PAY_SIGN_KEY_PLACEHOLDER";
		// The token is MD5 applied twice to orderId, orderNum and the key joined with no
		// separators, so order 12 with number "A7" hashes "12A7" followed by the key; any check of
		// the token has to build the same string.
		String token = MD5Util.getMD5(MD5Util.getMD5(orderId +orderNum + secretKey));
		// Values are appended without URL encoding, so orderNum must not contain characters such
		// as & or =.
		return url+"?orders_id="+orderId+"&orders_num="+orderNum+"&token="+token;
	}
	/**
	 * 取逗号分隔的用户状态中的第一个
	 * @param userStatus
	 * @return
	 */
	public static String getUserStatus(String userStatus){
		// Returns the text before the first comma, so "a,b" gives "a"; when split yields no
		// pieces, as for ",", the input is returned as it is.
		String [] listStatus=userStatus.split(",");
		 String status = listStatus.length >0 ? listStatus[0] : userStatus;
		return status;
	}
	
	public static int getStringImage(Context mContext, String pName) {  
        // getIdentifier returns 0 when no mipmap of that name exists in this package, so 0 means
        // not found.
        int resId=mContext.getResources().getIdentifier(pName, "mipmap",mContext.getPackageName()); 
        return resId;  
       
    }
	/**
	 * 房子类型 1:个人美宿 2：设计公寓 3：历史老宅 4：精品客栈 5：度假别墅 6：美学酒店 7：疯狂体验
	 * @param state
	 * @return
	 */
	public static String getHousingType(int state){
		String housingType="";
		// Codes 1–7; others return an empty string.
		switch (state) {
		case 1:
			housingType="个人美宿";
			break;
		case 2:
			housingType="设计公寓";
			break;
		case 3:
			housingType="历史老宅";
			break;
		case 4:
			housingType="精品客栈";
			break;
		case 5:
			housingType="度假别墅";
			break;
		case 6:
			housingType="美学酒店";
			break;
		case 7:
			housingType="疯狂体验(树屋、帐篷、游艇等)";
			break;
		default:
			break;
		}
		return housingType;
	}
	
	/**
	 * 房屋特色:1：艺术工作室 2：loft 3：大阳台 4：自己家 5：私家花园 6：豪宅 7：有院子 8：风景绝美 9：海景 10：湖景 11：山景 12：复古风 13：书屋 14：帐篷 15：游艇
	 * @param state
	 * @return
	 */
	public static String getHosuingCharacteristic(int state){
		String hosuingCharacteristic="";
		// Codes 1–15; others return an empty string.
		switch (state) {
		case 1:
			hosuingCharacteristic="艺术工作室";
			break;
		case 2:
			hosuingCharacteristic="loft";
			break;
		case 3:
			hosuingCharacteristic="大阳台";
			break;
		case 4:
			hosuingCharacteristic="自己家";
			break;
		case 5:
			hosuingCharacteristic="私家花园";
			break;
		case 6:
			hosuingCharacteristic="豪宅";
			break;
		case 7:
			hosuingCharacteristic="有院子";
			break;
		case 8:
			hosuingCharacteristic="风景绝美";
			break;
		case 9:
			hosuingCharacteristic="海景";
			break;
		case 10:
			hosuingCharacteristic="湖景";
			break;
		case 11:
			hosuingCharacteristic="山景";
			break;
		case 12:
			hosuingCharacteristic="复古风";
			break;
		case 13:
			hosuingCharacteristic="书屋";
			break;
		case 14:
			hosuingCharacteristic="帐篷";
			break;
		case 15:
			hosuingCharacteristic="游艇";
			break;
		default:
			break;
		}
		return hosuingCharacteristic;
	}
	
	/**
	 * Splits on ASCII commas and drops empty pieces, so "a,,b," gives [a, b]; null or blank input
	 * gives an empty list.
	 */
	public static List<String> getHousingTag(String state){
		List<String> lisTag = new ArrayList<>();
		if (StringUtils.hasContent(state)) {
			String [] vs = state.split(",");
			for (String string : vs) {
				if (StringUtils.hasContent(string)) {
					lisTag.add(string);
				}
			}
		}
		return lisTag;
	}
	public static String setHousingTag(List<String> list){
		String listStr="";
		for (String s : list) {
			// Each element gets a trailing comma, so [a, b] gives "a,b,", which getHousingTag
			// reads back as [a, b]; an empty list gives an empty string.
			listStr=listStr+s+",";
		}
		return listStr;
	}
	
	
	/**
	 * 个人特质
	 * @param state
	 * @return
	 */
	public static String getPersonality(int state){
		String personality = "";
		// Codes 1–16; others return an empty string.
		switch (state) {
		case 1:
			personality="名牌家居";
			break;
		case 2:
			personality="适合拍照";
			break;
		case 3:
			personality="有钢琴";
			break;
		case 4:
			personality="轰趴/活动";
			break;
		case 5:
			personality="独家/休闲";
			break;
		case 6:
			personality="游泳池";
			break;
		case 7:
			personality="健身器材";
			break;
		case 8:
			personality="烧烤";
			break;
		case 9:
			personality="展览/沙龙";
			break;
		case 10:
			personality="有书房";
			break;
		case 11:
			personality="一起吃饭";
			break;
		case 12:
			personality="观影";
			break;
		case 13:
			personality="可以做饭";
			break;
		case 14:
			personality="可以洗衣";
			break;
		case 15:
			personality="品酒";
			break;
		case 16:
			personality="品茶";
			break;
		}
		return personality;
	}
	
	/**
	 * 个人预定,接待
	 * @param state
	 * @return
	 */
	public static String getReception(int state){
		String reception = "";
		// Codes 1–12; others return an empty string.
		switch (state) {
		case 1:
			reception="主人交流";
			break;
		case 2:
			reception="主人导览";
			break;
		case 3:
			reception="主人同住";
			break;
		case 4:
			reception="多人合住";
			break;
		case 5:
			reception="主人接待";
			break;
		case 6:
			reception="全智能入住";
			break;
		case 7:
			reception="无人打扰";
			break;
		case 8:
			reception="管家接待";
			break;
		case 9:
			reception="与客人分住不同房间";
			break;
		case 10:
			reception="不便与客人交流";
			break;
		case 11:
			reception="有前台";
			break;
		case 12:
			reception="无前台";
			break;

		}
		return reception;
	}
	
	/**
	 * 个人预定,接待,交通
	 * @param state
	 * @return
	 */
	public static String getTraffic(int state){
		String traffic = "";
		// Codes 1–14; others return an empty string.
		switch (state) {
		case 1:
			traffic="环境幽静";
			break;
		case 2:
			traffic="城市中心";
			break;
		case 3:
			traffic="历史城区";
			break;
		case 4:
			traffic="城市周边";
			break;
		case 5:
			traffic="大学旁边";
			break;
		case 6:
			traffic="风景名胜区";
			break;
		case 7:
			traffic="交通方便";
			break;
		case 8:
			traffic="远离城市";
			break;
		case 9:
			traffic="田园风光";
			break;
		case 10:
			traffic="近机场";
			break;
		case 11:
			traffic="近火车站";
			break;
		case 12:
			traffic="近地铁";
			break;
		case 13:
			traffic="预订后我会发交通指南";
			break;
		case 14:
			traffic="房子很好找";
			break;
		}
		return traffic;
	}
	
	/**
	 * 检查权限，未授权时弹出提示框
	 * 
	 * @param activity
	 * @param permission
	 * @param error
	 */
	public static boolean checkPermission(Context activity,String permission, String error) {
		boolean have_permission = false;
		// 验证是否许可权限
		PackageManager pm = activity.getPackageManager();
		// Asks PackageManager whether the permission is granted to this app's own package.
		if(pm.checkPermission(permission, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED){
			  have_permission = true;
		}
		// When not granted, the dialog is shown and its views are filled in after show(): the
		// title and message are set, the clean view is hidden and the save button is relabelled.
		// The method then returns false.
		if (!have_permission) {
			final ErrorDialog errorDialog = new ErrorDialog(activity);
			errorDialog.show();
			errorDialog.errorTitle.setText("提示");
			errorDialog.errorContent.setText(error);
			errorDialog.clean.setVisibility(View.GONE);
			errorDialog.save.setText("确定");
		} else {
			return true;
		}
		return have_permission;
	}

	/**
	 * 判断今天是否为周五或周六，是则返回true
	 * @return
	 */
	public static boolean isWeekend(){
		boolean bool = false;
		// Uses the device's default time zone and locale.
		Calendar cell = Calendar.getInstance();
		cell.setTime(new Date());
		
		int weekDay = cell.get(Calendar.DAY_OF_WEEK);
		// Only Friday and Saturday count, so Sunday returns false.
		if(weekDay == Calendar.FRIDAY || weekDay == Calendar.SATURDAY){ 
			bool = true;
		}
		return bool;
	}
	
	
	/**
	 * 根据日期获取的相应的价格
	 * @param map
	 * @param amountData
	 * @return
	 */
	public static int getPrice(Map<String, Integer> map, AmountData amountData) {
		// Today's date, formatted by DateUtil.formatDateYmd, is the lookup key, so the map's keys
		// must use the same format.
		String url = DateUtil.formatDateYmd(System.currentTimeMillis());
		double price = 0;
		
		// A date-specific price wins over any default. With no matching entry the day price is
		// used, replaced on Friday or Saturday by the weekend price only if that price is above
		// zero. With no entry, dayMoney 300 and weekendMoney 0, a Friday gives 300; with
		// weekendMoney 380 it gives 380.
		if(map !=null && map.size() > 0 && map.containsKey(url)){
			price = map.get(url);
		}else{
			price = amountData.getDayMoney();
			if(isWeekend()){
				if(amountData.getWeekendMoney() > 0){
					price = amountData.getWeekendMoney();
				}else{
					price = amountData.getDayMoney();
				}
			}
		}
		
		// The cast truncates toward zero, so 299.9 becomes 299.
		return (int)price;
	}
	
	/**
	 * 是否可以预定
	 */
	public static boolean isOrder() {
		boolean isBool = false;
		MeUserPre meUserPre = FriendApplication.getInstance().getMeUserPre();
		// Booking requires avatar, user status and age tag all to be non-empty in the stored
		// profile.
		if (
				StringUtils.hasContent(meUserPre.getAvatar()) && 
				StringUtils.hasContent(meUserPre.getUsersTatus()) && 
				StringUtils.hasContent(meUserPre.getAgeTag())) {
			isBool = true;
		}
		return isBool;
	}
	/**
	 * 是否可以预定
	 */
	public static boolean isListings() {
		boolean isBool = false;
		MeUserPre meUserPre = FriendApplication.getInstance().getMeUserPre();
		// Checks the same three fields as isOrder plus a company, so any user passing this also
		// passes isOrder.
		if (
				StringUtils.hasContent(meUserPre.getAvatar()) && 
				StringUtils.hasContent(meUserPre.getUsersTatus()) && 
				StringUtils.hasContent(meUserPre.getAgeTag()) && 
				StringUtils.hasContent(meUserPre.getCompany())) {
			isBool = true;
		}
		return isBool;
	}
	/**
	 * 预付
	 * 1:宽松 2:适中 3:较严 4:严格
	 */
	public static String getPolicyTitle(int policy) {
		String str = "";
		// Codes 1–4 as above; others return an empty string. getCancellationTitle returns the same
		// labels for the same codes.
		switch (policy) {
		case 1:
			str = "宽松";
			break;
		case 2:
			str = "适中";
			break;
		case 3:
			str = "较严";
			break;
		case 4:
			str = "严格";
			break;
		}
		return str;
	}

	
	/**
	 * 预付
	 * 1:宽松 2:适中 3:较严 4:严格
	 */
	public static String getPolicyContent(int policy) {
		String str = "";
		// Short one-line summaries; getCancellation gives the full rules for the same codes.
		switch (policy) {
		case 1:
			str = "入住日00:00之前退订可获全额退款";
			break;
		case 2:
			str = "入住日3天之前退订可获得全额退款";
			break;
		case 3:
			str = "入住日7天之前退订可获得全额退款";
			break;
		case 4:
			str = "预订后不可退款";
			break;
		}
		return str;
	}
	
	/**
	 * 1:一度好友，
	 * 2:二度好友，
	 * 3:三度好友，
	 * 其他:陌生朋友
	 * @param friend
	 * @return
	 */
	public static String getFriend(int friend) {
		String str = "";
		// Every code outside 1–3, including 0 and negatives, falls to the stranger label.
		switch (friend) {
		case 1:
			str = "一度好友";
			break;
		case 2:
			str = "二度好友";
			break;
		case 3:
			str = "三度好友";
			break;
		default:
			str = "陌生朋友";
			break;
		}
		return str;
	}
	
	
	/**
	 * 取消预定规则说明
	 * @param cancellation
	 * @return
	 */
	public static String getCancellation(int cancellation) {
		// Default text for codes outside 1–4; it is the only text here that mentions the service
		// fee and asks for confirmation.
		String content = "入住日00：00之前房客取消订单，退还所有房费。\n"+
				"入住日00：00之后房客取消订单，扣除退订当日房费与已入住天数房费，剩余未入住天数房费退回房客。\n"+
				"备注：以上退款均不包含10%服务费。\n"+"您确定要取消订单吗？";
		// Codes 1–4 replace the default with the rule text of that policy.
		switch (cancellation) {
		case 1:
			content = "入住日00：00之前取消订单，退还所有房费。\n"+
					"入住日00：00之后取消订单，扣除退订当日房费与已入住天数房费，剩余未入住天数房费退回房客。";
			break;
		case 2:
			content = "距入住日14:00的3天之前取消订单，可获得全额退款； \n" +
					"距入住日14:00的3天之内取消订单，扣除首日房费，退还剩余房费。 \n" +
					"入住日14:00过后取消订单，扣除已住房费，退订当日房费和未住天数房费的50%，退还剩余房费。";
			break;
		case 3:
			content = "距入住日14:00的7天之前取消订单，可获得全额退款； \n" +
					"距入住日14:00的7天之内取消订单，扣除首日房费与其余未入住房费的50%，退还剩余房费\n" +
					"入住日14：00过后取消订单，不予退还房费。";
			break;
		case 4:
			content = "不可取消。无论是否入住，都将扣除所有房费。";
			break;
		}
		return content;
	}
	/**
	 * title宽松 适中 较严 
	 * 取消预定标题
	 * @param cancellation
	 * @return
	 */
	public static String getCancellationTitle(int cancellation) {
		String title = "";
		switch (cancellation) {
		case 1:
			title = "宽松";
			break;
		case 2:
			title = "适中";
			break;
		case 3:
			title = "较严";
			break;
		case 4:
			title = "严格";
			break;
		}
		return title;
	}
	
	
	/**
	 * 状态栏文字颜色变色
	 * 
	 * @param window
	 * @param dark
	 * @return
	 */
	public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
		boolean result = false;
		if (window != null) {
			// Reflection reaches MIUI classes and methods that are not in the public SDK; where
			// they are absent Class.forName throws, the exception is ignored and false is
			// returned.
			Class clazz = window.getClass();
			try {
				int darkModeFlag = 0;
				Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				// The field is static, so the object passed to getInt is ignored.
				darkModeFlag = field.getInt(layoutParams);
				// setExtraFlags takes a value and a mask: passing the flag as both sets it, while
				// passing 0 with the flag as the mask clears it.
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				if (dark) {
					// 状态条文字变为深色
					extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
				} else {
					// 状态条文字变为浅色
					extraFlagField.invoke(window, 0, darkModeFlag);
				}
				// Reached only when every reflective step succeeded.
				result = true;
			} catch (Exception e) {

			}
		}
		return result;
	}

	/**
	 * Chooses a greeting from the current local time.
	 */
	public static String getSearchDate() {
		// 获得一个日历的实例
		Calendar c = Calendar.getInstance();
		// 取得时间
		int hour = c.get(Calendar.HOUR_OF_DAY);
		// 取得分钟
		int minute = c.get(Calendar.MINUTE);

		// Time is reduced to minutes since midnight, so 13:30 gives 810.
		int mins = hour * 60 + minute;
		String str = "";

		int hour1 = 5 * 60;
		int hour2 = 9 * 60;
		int hour3 = 12 * 60;
		int hour4 = 14 * 60;
		int hour5 = 19 * 60;
		int hour6 = 22 * 60;
		// Ranges share their end points and the first matching branch wins, so 9:00 (540) gives 早安
		// and 22:00 (1320) still gives 晚上好, while 22:01 and 4:59 both fall to the last branch.
		if (mins >= hour1 && mins <= hour2) {
			str = "早安";
		} else if (mins >= hour2 && mins <= hour3) {
			str = "上午好";
		} else if (mins >= hour3 && mins <= hour4) {
			str = "中午好";
		} else if (mins >= hour4 && mins <= hour5) {
			str = "下午好";
		} else if (mins >= hour5 && mins <= hour6) {
			str = "晚上好";
		} else {
			str = "夜深了";
		}
		return str;

	}
	
	/**
	 * 获取用户的性别
	 * @param sex
	 * @return
	 */
	public static int getMeGender(int sex) {
		//1：男，2：女 
		int value = 0;
		// Unknown codes return 0, which is not a valid resource id.
		switch (sex) {
		case 1:
			value = R.mipmap.boy_icon;
			break;
		case 2:
			value = R.mipmap.girl_icon;
			break;
		}
		return value;
	}
	
	/**
	 * 获取户型（居室数）
	 * @param apartments
	 * @return
	 */
	public static String getApartments(int apartments) {
		String str="";
		// Only 1–3 bedrooms are labelled; other counts return an empty string.
		switch (apartments) {
		case 1:
			str = "一居室";
			break;
		case 2:
			str ="二居室";
			break;
		case 3:
			str = "三居室";
			break;

		}
		return str;
	}
	/**
	 * Converts getRoomType codes to getHousingRoom codes: passing a code through here and then
	 * through getHousingRoom gives the label getRoomType gives for it. For example, 4 becomes 3,
	 * both meaning 合住房间. Unknown codes give 0.
	 */
	public static int getHousingIntType(int type) {
		int numType = 0;
		switch (type) {
		case 1:
			numType = 1;
			break;
		case 2:
			numType = 4;
			break;
		case 3:
			numType = 2;
			break;
		case 4:
			numType = 3;
			break;
		case 5:
			numType = 5;
			break;
		}
		return numType;
	}
	/**
	 * Numbering differs from getRoomType; getHousingIntType converts between the two.
	 */
	public static String getHousingRoom(int type) {
		String value = "";
		//1:整套房子 2:独立单间 3：合住房间 4:独立单间 5:整层或套间
		switch (type) {
		case 1:
			value = "整套房子";
			break;
		case 2:
			value = "独立单间";
			break;
		case 3:
			value = "合住房间";
			break;
		case 4:
			value = "独立单间";
			break;
		case 5:
			value = "整层或套间";
			break;
		}
		return value;
	}
	/**
	 * 截取固定长度
	 * @param data
	 * @return
	 */
	public static String getNameSize(String data,int size){
		// Null or empty data returns an empty string.
		String str = "";
			if (!StringUtils.hasContent(data)) {
			
			}else{
				if (data.length() > size) {
					// Keeps size-1 characters plus an ellipsis, so the result is size characters
					// long: "abcdef" with size 4 gives "abc…". size must be at least 1 whenever
					// data is longer than it.
					str = data.substring(0, size-1) + "…";
				}else{
					str = data;
				}
			}
		return str;
	}
	
	/**
	 * 房客订单
	 */
	public static String getMeTips(int cancelPolicyId){
		//取消政策1：宽松 2：适中 3：较严 4：严格
		String tips="入住日00：00之前房客取消订单，退还所有房费。\n"+
				"入住日00：00之后房客取消订单，扣除退订当日房费与已入住天数房费，剩余未入住天数房费退回房客。\n"+
				"备注：以上退款均不包含10%服务费。\n"+
				"房款将在房客退房当天14:00左右转入您的朋友家账户。您可以在『我的余额』查看并提现。"+
				"如有任何疑问，请拨打朋友家客服电话4000000000。";
		// The default text covers codes outside 1–4.
		switch (cancelPolicyId) {
		case 1:
			tips = "房款将在房客退房当天14:00左右转入您的朋友家账户。\n"+
					"若房客付款后，在入住日00：00之前取消订单，退还所有房费。\n"+
					"入住日00：00之后取消订单，扣除退订当日房费与已入住天数房费。\n"+
					"扣款将转入您的账户，朋友家服务费=扣款的10%。\n"+
					"如有任何疑问，请拨打朋友家客服电话4000000000";
			break;
		case 2:
			tips = "房款将在房客退房当天14:00左右转入您的朋友家账户。\n"+
					"若房客付款后，距入住日14:00的3天之前取消订单，可获得全额退款；\n"+
					"距入住日14:00的3天之内取消订单，扣除首日房费。\n"+
					"入住日14:00过后取消订单，扣除已住房费，退订当日房费和未住天数房费的50%。\n"+
					"扣款将转入您的账户，朋友家服务费=扣款的10%。\n"+
					"如有任何疑问，请拨打朋友家客服电话4000000000";
			break;
		case 3:
			tips = "房款将在房客退房当天14:00左右转入您的朋友家账户。\n"+
					"若房客付款后，距入住日14:00的7天之前取消订单，可获得全额退款；\n"+
					"距入住日14:00的7天之内取消订单，扣除首日房费与剩余50%房费。\n"+
					"入住日14:00过后取消订单，扣除所有房费。\n"+
					"扣款将转入您的账户，朋友家服务费=扣款的10%。\n"+
					"如有任何疑问，请拨打朋友家客服电话4000000000.";
			break;
		case 4:
			tips = "房款将在房客退房当天14:00左右转入您的朋友家账户。\n"+
					"若房客付款后取消，扣除所有房费。\n"+
					"扣款将转入您的账户，朋友家服务费=扣款的10%。\n"+
					"如有任何疑问，请拨打朋友家客服电话4000000000。";
			break;
		}
		return tips;
	}
	
	/**
	 * 房主订单
	 */
	public static String getOrderaTips(int cancelPolicyId){
		//取消政策1：宽松 2：适中 3：较严 4：严格
		String tips="入住日00：00之前房客取消订单，退还所有房费。\n"+
				"入住日00：00之后房客取消订单，扣除退订当日房费与已入住天数房费，剩余未入住天数房费退回房客。\n"+
				"备注：以上退款均不包含10%服务费。\n"+
				"如有任何疑问，请拨打朋友家客服电话4000000000";
		// Same policy codes as getMeTips; the default text applies outside 1–4.
		switch (cancelPolicyId) {
		case 1:
			tips = "入住日00：00之前取消订单，退还所有房费。\n"+
					"入住日00：00之后取消订单，扣除退订当日房费与已入住天数房费，剩余未入住天数房费退回房客。\n"+
					"如有任何疑问，请拨打朋友家客服电话4000000000。";
			break;
		case 2:
			tips = "距入住日14:00的3天之前取消订单，可获得全额退款；\n"+
					"距入住日14:00的3天之内取消订单，扣除首日房费，退还剩余房费。\n"+
					"入住日14:00过后取消订单，扣除已住房费，退订当日房费和未住天数房费的50%，退还剩余房费。\n"+
					"如有任何疑问，请拨打朋友家客服电话4000000000。";
			break;
		case 3:
			tips = "距入住日14:00的7天之前取消订单，可获得全额退款；\n"+
					"距入住日14:00的7天之内取消订单，扣除首日房费与其余未入住房费的50%，退还剩余房费\n"+
					"入住日14：00过后取消订单，不予退还房费。\n"+
					"如有任何疑问，请拨打朋友家客服电话4000000000。";
			break;
		case 4:
			tips = "预订之后不可取消。无论是否入住，都将扣除所有房费。\n"+
					"如有任何疑问，请拨打朋友家客服电话4000000000。";
			break;
		}
		return tips;
	}
	public static String getCancelOrder(int cancelPolicyId){
		//取消政策1：宽松 2：适中 3：较严 4：严格
		String tips="";
		// Every branch ends with the confirmation question, and unknown codes get only the
		// question.
		switch (cancelPolicyId) {
		case 1:
			tips = "入住日00：00之前房客取消订单，退还所有房费。\n"+
					"入住日00：00之后取消订单，扣除退订当日房费与已入住天数房费，剩余未入住天数房费退回房客。\n"+
					"您确定要取消订单吗？";
			break;
		case 2:
			tips = "距入住日14:00的3天之前取消订单，可获得全额退款；\n"+
					"距入住日14:00的3天之内取消订单，扣除首日房费，退还剩余房费。\n"+
					"入住日14:00过后取消订单，扣除已住房费，退订当日房费和未住天数房费的50%，退还剩余房费。\n"+
					"您确定要取消订单吗？";
			break;
		case 3:
			tips = "距入住日14:00的7天之前取消订单，可获得全额退款；\n"+
					"距入住日14:00的7天之内取消订单，扣除首日房费与其余未入住房费的50%，退还剩余房费\n"+
					"入住日14：00过后取消订单，不予退还房费。您确定要取消订单吗？\n"+
					"您确认要取消订单吗？";
			break;
		case 4:
			tips = "不可取消。无论是否入住，都将扣除所有房费。\n"+
					"您确定要取消订单吗？";
			break;
		default:
			tips = "您确定要取消订单吗？";
			break;
		}
		return tips;
	}
	/**
	 * 判断汉字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isChinese(String str) {
		// The range U+4E00–U+9FA5 covers the common CJK unified ideographs; matches() requires the
		// whole string to fall in it, so an empty string, digits or punctuation give false.
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]+");
		Matcher m = p.matcher(str);
		return m.matches();
	}
	/**
	 * 获取文件大小，返回M
	 * @param file
	 * @return
	 */
	public static long getFileSize(File file) {
		long m_size = 0;
		try {
			// Integer division truncates, so a 1.5 MB file gives 1 and anything below 1 MB gives
			// 0; failures also return 0.
			m_size = FileUtil.getFileSize(file)/1024/1024;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return m_size;
	}
	
}
