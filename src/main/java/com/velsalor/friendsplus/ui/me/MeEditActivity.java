/*
 * Shows the logged-in user's profile and lets them change the avatar and age. initData reads the
 * fields from the cached user preferences and runs on every onResume, so values changed while the
 * activity was paused appear when it resumes. Changing the avatar is a chain: the photo popup
 * supplies an album or camera image, onActivityResult crops it into cutFile, and the crop result
 * triggers an image upload. The upload's URL is then sent in an avatar request, whose success
 * updates the cache and the view. Age changes go from AgeWindow through a PersonTypeRequest whose
 * success stores the new tag.
 */
package com.velsalor.friendsplus.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.frame.futil.PhotoUtil;
import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.ImagePageAdapter;
import com.velsalor.friendsplus.dialog.housing.PhonePopupWindow;
import com.velsalor.friendsplus.entity.AddressVo;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.preference.MeUserPre;
import com.velsalor.friendsplus.request.UploadImageRequst;
import com.velsalor.friendsplus.request.user.AvatarRequest;
import com.velsalor.friendsplus.request.user.PersonTypeRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.me.edit.PhotoGalleryActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.ImageViewPage;
import com.velsalor.friendsplus.view.me.MeEdit;
import com.velsalor.friendsplus.window.AgeWindow;

import java.io.File;

import me.velsalor.protocol.vo.basic.upload.ImageUploadResp;
import me.velsalor.protocol.vo.common.HomeTownData;

/**
 * 会员资料
 */
public class MeEditActivity extends BaseActivity implements View.OnClickListener,AgeWindow.OnAgeClickListener,ImagePageAdapter.OnPageImageListtent {
    private ImageView avatar;
    private MeEdit editName, editAge, editGender, editTag, editWork, editAbout, editHome, editLocation, editSchool, region;
    private ImageViewPage imageViewPage;

    private PhonePopupWindow phonePopupWindow;
    //拍照路径，界面重建后使用
    private String cameraPath;
    /**
     * Crop target shared by onActivityResult and the later avatar success callback. An album or
     * camera result must set it before the cropped-result branch reads its path.
     */
    private File cutFile = null;

    private MeUserPre meUserPre;
    private AgeWindow ageWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity can be recreated while the camera app is open, leaving phonePopupWindow
        // null when the photo result arrives, so the saved camera path is restored here.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("camera_path");
        }
        setContentView(R.layout.activity_me_edit);
        init();
    }

    private void init() {

        avatar = (ImageView) findViewById(R.id.me_edit_avatar);
        editName = (MeEdit) findViewById(R.id.edit_name);
        editGender = (MeEdit) findViewById(R.id.edit_gender);
        editAge = (MeEdit) findViewById(R.id.edit_age);
        editTag = (MeEdit) findViewById(R.id.edit_tag);
        editWork = (MeEdit) findViewById(R.id.edit_work);
        editAbout = (MeEdit) findViewById(R.id.edit_about);
        editHome = (MeEdit) findViewById(R.id.edit_home);
        editLocation = (MeEdit) findViewById(R.id.edit_location);
        editSchool = (MeEdit) findViewById(R.id.edit_school);
        imageViewPage = (ImageViewPage) findViewById(R.id.image_page);

        // Only these two areas and the age row below are routed to onClick.
        findViewById(R.id.avatat_view).setOnClickListener(this);
        findViewById(R.id.add_photo_view).setOnClickListener(this);

        editAge.setOnClickListener(this);

        // The success callbacks below write changes back into this same cached profile.
        meUserPre = getApp().getMeUserPre();
    }

    private void initData() {
        // With at least one cached photo the pager replaces the empty photo placeholder; otherwise
        // the placeholder is shown and the pager is hidden.
        if (meUserPre.getPhoto() != null && meUserPre.getPhoto().size() > 0) {
            findViewById(R.id.photo_view).setVisibility(View.GONE);
            imageViewPage.setVisibility(View.VISIBLE);
            imageViewPage.setContent(meUserPre.getPhoto(), this);
        } else {
            findViewById(R.id.photo_view).setVisibility(View.VISIBLE);
            imageViewPage.setVisibility(View.GONE);
        }
        // The third argument is a sex-based default avatar from Utils.
        PictureShowUtil.loadJudeAvatar(meUserPre.getAvatar(), avatar, Utils.getAvatar(meUserPre.getSex()));
        editName.setContent(meUserPre.getTrueName());
        // A stored age tag such as "90" is shown as "90后"; with no tag a prompt is shown instead.
        editAge.setContent(StringUtils.hasContent(meUserPre.getAgeTag()) ? meUserPre.getAgeTag() + "后" : "你的年龄是?");
        editTag.setContent(meUserPre.getUsersTatus());
        editWork.setContent(meUserPre.getCompany());
        editAbout.setContent(meUserPre.getAbout());
        editGender.setContent(Utils.getSexStr(meUserPre.getSex()));
        HomeTownData homeTownData = meUserPre.getHomeTownData();
        editHome.setContent(homeTownData == null ? "你的根在哪？" : homeTownData.getProvince() + "·" + homeTownData.getCity());
        AddressVo addressVo = meUserPre.getAddressVo();
        // Location is shown only when the province has content, joined as province·city·area;
        // otherwise a prompt is shown.
        editLocation.setContent(addressVo == null || !StringUtils.hasContent(addressVo.getProvince()) ? "你在哪儿拼搏？" : addressVo.getProvince() + "·" + addressVo.getCity() + "·" + addressVo.getArea());
        editSchool.setContent(StringUtils.hasContent(meUserPre.getSchool()) ? meUserPre.getSchool() : "你毕业或就读的学校");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_photo_view:
                initActivity(PhotoGalleryActivity.class);
                break;
            case R.id.avatat_view:
                // The popup is built lazily and then reused, so its getPath() still holds the
                // camera file path for the later result and for onSaveInstanceState.
                if (phonePopupWindow == null) {
                    phonePopupWindow = new PhonePopupWindow(this, false);
                }
                phonePopupWindow.showLocation(this);
                break;
            case R.id.edit_age:
                if (ageWindow == null) {
                    ageWindow = new AgeWindow(this, this);
                }
                ageWindow.showAtBottom(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a popup that has been created has a path to save; onCreate reads the value back.
        if (phonePopupWindow != null) {
            outState.putString("camera_path", phonePopupWindow.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely, including the super call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picked from album
                case 8193:
                    cutFile = new File(getApp().getImagePath(1));
                    PhotoUtil.cutPhoto(data.getData(), 120, cutFile, this);
                    break;
                // taken with camera
                case 8194:
                    // Uses the live popup's path, or the path restored from saved state when the
                    // activity was recreated.
                    String path = phonePopupWindow != null ? phonePopupWindow.getPath() : cameraPath;
                    cutFile = new File(getApp().getImagePath(1));
                    PhotoUtil.cutPhoto(PhotoUtil.getUri(this, new File(path)), 120, cutFile, this);
                    break;
                // cropped result
                case 8195:
                    loadingDialog.show();
                    // The dialog stays up through the avatar request that follows and is dismissed
                    // on its success or on any failure callback.
                    new UploadImageRequst(this, this, cutFile.getAbsolutePath(), "1", 1);
                    break;

            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Uploaded image URL, kept between the upload callback and the avatar request's success so it
     * can be cached and shown.
     */
    private String url;

    @Override
    public void onFailSession(String data, int requestCode, int errorcode, Object param) {
        super.onFailSession(data, requestCode, errorcode, param);
        loadingDialog.dismiss();
    }

    @Override
    public void onParseSuccess(Object data, int requestCode, Object param) {
        super.onParseSuccess(data, requestCode, param);
        switch (requestCode) {
            // image upload
            case UploadImageRequst.HASH_CODE:
                BaseVo<ImageUploadResp> imgRespBaseVo = (BaseVo<ImageUploadResp>) data;
                if (imgRespBaseVo != null) {
                    // Upload success doesn't close the dialog; the avatar request starts at once
                    // with the returned URL.
                    url = imgRespBaseVo.getData().getImgUrl();
                    new AvatarRequest(this, this, url);
                }
                break;
            // avatar update
            case 1272017622:
                String s = (String) data;
                // Only the exact reply text "成功" is treated as success.
                if ("成功".equals(s)) {
                    loadingDialog.dismiss();
                    getApp().getMeUserPre().setAavtar(url);
                    PictureShowUtil.loadPicture(url, avatar, cutFile.getAbsolutePath());
                    showShortTost("修改头像成功");
                }
                break;
            // age update
            case PersonTypeRequest.HASH_CODE:
                String ageResult = (String) data;
                if ("成功".equals(ageResult)) {
                    loadingDialog.dismiss();
                    // age was set by OnAgeClick before the request was sent, so this stores the
                    // value the user picked.
                    getApp().getMeUserPre().setAgeTag(age);
                    editAge.setContent(age +"后");
                    showShortTost("修改年龄成功");
                }
                break;
        }
    }

    /**
     * The age picked in AgeWindow without its "后" suffix; for example "90后" becomes "90". The
     * suffix is added back for display.
     */
    private String age;

    @Override
    public void OnAgeClick(String s) {
        age = s.replace("后","");
        loadingDialog.show();
        // The reply arrives in onParseSuccess under PersonTypeRequest.HASH_CODE.
        new PersonTypeRequest(this, this, 11, age);
    }

    @Override
    public void OnPageImage(String page) {

        initActivity(PhotoGalleryActivity.class);
    }
}
