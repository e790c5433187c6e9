/*
 * Lets the user complete a profile (avatar, age, occupation, personality, about, location,
 * hometown, school, a photo strip) and then either submit a room for audit or send a reservation
 * request, chosen by the boolean "type" extra. Every field is read from getApp().getMeUserPre() in
 * initData, which runs on create and again on each resume, so edits made on other screens show up
 * on return. An avatar change is a chain: PhonePopupWindow gets a photo, onActivityResult crops it
 * into cutFile, the crop result starts an image upload, the upload reply sends an AvatarRequest,
 * and a "成功" reply stores the url. An age pick sends a PersonTypeRequest, and the stored age tag
 * is updated in the "成功" reply branch. Submitting checks the required fields in order and toasts
 * the first missing one.
 */
package com.velsalor.friendsplus.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.futil.DensityUtil;
import com.frame.futil.PhotoUtil;
import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.dialog.housing.PhonePopupWindow;
import com.velsalor.friendsplus.entity.AddressVo;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.UploadImageRequst;
import com.velsalor.friendsplus.request.housing.RoomAuditSaveRequest;
import com.velsalor.friendsplus.request.order.PostReservedOrdersRequest;
import com.velsalor.friendsplus.request.user.AvatarRequest;
import com.velsalor.friendsplus.request.user.PersonTypeRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.booking.ApplySuccessActivity;
import com.velsalor.friendsplus.ui.booking.BookingApplytActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.ui.me.edit.PhotoGalleryActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.me.PerfectView;
import com.velsalor.friendsplus.window.AgeWindow;

import java.io.File;
import java.util.List;

import me.velsalor.protocol.vo.basic.upload.ImageUploadResp;
import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.HomeTownData;
import me.velsalor.protocol.vo.room.info.RoomAuditSaveResp;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersResp;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

/**
 * 完善个人信息
 */
public class PerfectPersonalActivity extends BaseActivity implements View.OnClickListener, AgeWindow.OnAgeClickListener,ErrorDialog.OnErrorListent {

    /**
     * 头像
     */
    private ImageView perfectAvatar;

    /**
     * 年龄
     */
    private PerfectView perfectAge;

    /**
     * 职业
     */
    private PerfectView perfectWork;


    /**
     * 职业（预订时显示）
     */
    private PerfectView perfectOrderWork;

    /**
     * 个性
     */
    private PerfectView perfectPersonality;

    /**
     * 关于
     */
    private PerfectView perfectAbout;

    /**
     * 所在地
     */
    private PerfectView perfectLocation;

    /**
     * 家乡
     */
    private PerfectView perfectHome;

    /**
     * 学校
     */
    private PerfectView perfectSchool;

    /**
     * 图片展示
     */
    private LinearLayout photoGallery;

    /**
     * 提交
     */
    private Button submit;

    /**
     * 提示文字
     */
    private TextView prompt;

    /**
     * Created on the first avatar tap and then reused, so the camera branch of onActivityResult
     * and onSaveInstanceState read the path from the same popup that took the photo.
     */
    private PhonePopupWindow phonePopupWindow;
    //拍照路径，界面重建后使用
    private String cameraPath;

    /**
     * 上传的头像地址
     */
    private String url;

    /**
     * 剪切的照片文件
     */
    private File cutFile = null;

    /**
     * 仅用于预定前的完善
     */
    private boolean isOrder;

    /**
     * Read from the "author" extra only in order mode, and handed on to ApplySuccessActivity after
     * a reservation succeeds.
     */
    private AuthorData authorData;

    /**
     * Puts isOrder under "type" and authorData under "author". initData reads "type" with a
     * default of false, so a launch without it behaves as listing mode.
     */
    public static void startProfessionalActivity(Context context, boolean isOrder, AuthorData authorData) {
        Intent professionalIntent = new Intent(context, PerfectPersonalActivity.class);
        professionalIntent.putExtra("type", isOrder);
        professionalIntent.putExtra("author", authorData);
        FriendApplication.getIntentUtils().startActivityLeft(context, professionalIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation phonePopupWindow is null, so the camera path saved in
        // onSaveInstanceState is the only way the camera branch of onActivityResult can still find
        // the shot photo.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("camera_path");
        }
        setContentView(R.layout.activity_perfect_personal);
        init();
        initData();
    }

    /**
     * 初始化
     */
    private void init() {

        perfectAvatar = (ImageView) findViewById(R.id.perfect_avatar);
        perfectAge = (PerfectView) findViewById(R.id.perfect_age);
        perfectWork = (PerfectView) findViewById(R.id.perfect_work);
        perfectOrderWork = (PerfectView) findViewById(R.id.perfect_order_work);
        perfectPersonality = (PerfectView) findViewById(R.id.perfect_personality);
        perfectAbout = (PerfectView) findViewById(R.id.perfect_about);
        perfectLocation = (PerfectView) findViewById(R.id.perfect_location);
        perfectHome = (PerfectView) findViewById(R.id.perfect_home);
        perfectSchool = (PerfectView) findViewById(R.id.perfect_school);
        photoGallery = (LinearLayout) findViewById(R.id.photo_gallery);
        submit = (Button) findViewById(R.id.submit);
        prompt = (TextView) findViewById(R.id.prompt);

        findViewById(R.id.perfect_avatar_view).setOnClickListener(this);
        findViewById(R.id.gallery_view).setOnClickListener(this);
        perfectAge.setOnAgeClickListener(this);

        // Pixel size of the square gallery thumbnails. It must be set here, before initData calls
        // initGallery, because getGalleryImage uses it for both sides.
        width50 = DensityUtil.dip2px(this, "50dip");
        PictureShowUtil.loadPicture(getApp().getMeUserPre().getAvatar(), perfectAvatar, R.mipmap.icon_landed_avatar);

        // A stored tag of "90" is shown as "90后"; with no tag the row is left empty.
        perfectAge.setContent(StringUtils.hasContent(getApp().getMeUserPre().getAgeTag()) ? getApp().getMeUserPre().getAgeTag() + "后" : "");
    }

    /**
     * 初始化数据
     */
    private void initData() {

        MyPersonalInfoResp infoResp = getApp().getMeUserPre().getMeUser();

        perfectWork.setContent(infoResp.getCompany());

        perfectOrderWork.setContent(infoResp.getCompany());

        perfectPersonality.setContent(infoResp.getUserStatus());
        perfectAbout.setContent(infoResp.getAbout());


        HomeTownData homeTownData = getApp().getMeUserPre().getHomeTownData();
        // Shown as "province·city", or empty when no HomeTownData is stored.
        perfectHome.setContent(homeTownData == null ? "" : homeTownData.getProvince() + "·" + homeTownData.getCity());

        AddressVo addressVo = getApp().getMeUserPre().getAddressVo();
        // Shown only when the province has content, and then as province·city·area.
        perfectLocation.setContent(StringUtils.hasContent(addressVo.getProvince()) ? addressVo.getProvince() + "·" + addressVo.getCity() + "·" + addressVo.getArea() : "");
        perfectSchool.setContent(infoResp.getSchool());

        initGallery();

        // Re-read on every initData call, including the one made in onResume.
        isOrder = getIntent().getBooleanExtra("type", false);
        // Order mode shows the order variant of the occupation row in place of the normal one and
        // changes the button text and prompt.
        if (isOrder) {

            submit.setText("发送申请给房东");
            prompt.setText("预订前完善信息,以便房东尽快通过你的申请");

            perfectWork.setVisibility(View.GONE);
            perfectOrderWork.setVisibility(View.VISIBLE);
            authorData = (AuthorData) getIntent().getSerializableExtra("author");
        } else {
            perfectOrderWork.setVisibility(View.GONE);
            perfectWork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the strip from scratch, so repeated calls from onResume do not stack images. It
     * shows at most four photos: six stored photos show the first four, while two show just two. A
     * null or empty list shows four placeholders instead.
     */
    private void initGallery() {
        photoGallery.removeAllViews();

        List<String> photos = getApp().getMeUserPre().getPhoto();

        if (photos != null && photos.size() > 0) {

            if (photos.size() > 4)
                photos = photos.subList(0, 4);

            for (String s : photos) {
                photoGallery.addView(getGalleryImage(s));
            }
        } else {
            for (int i = 0; i < 4; i++) {
                photoGallery.addView(getGalleryImage(""));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes all fields, for example after returning from PhotoGalleryActivity or after the
        // avatar or age was changed.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.perfect_avatar_view:
                if (phonePopupWindow == null)
                    phonePopupWindow = new PhonePopupWindow(this, false);
                phonePopupWindow.showLocation(this);
                break;

            case R.id.gallery_view:
                initActivity(PhotoGalleryActivity.class);
                break;

            // The same button leads to one of two flows, picked by the isOrder value read in
            // initData.
            case R.id.submit:
                if (isOrder) {
                    sendOrder();
                } else {
                    sendListings();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void sendOrder() {
        // Order mode requires avatar, age tag and personality tag but not occupation. Only the
        // first missing field is toasted, and the request, built from the application's held
        // PostReservedOrdersReq, is sent only when all three have content.
        if (!StringUtils.hasContent(getApp().getMeUserPre().getAvatar())) {
            showShortTost("请上传头像，让房东认得您");

        } else if (!StringUtils.hasContent(getApp().getMeUserPre().getAgeTag())) {
            showShortTost("请选择您的年龄");

        } else if (!StringUtils.hasContent(getApp().getMeUserPre().getUsersTatus())) {
            showShortTost("请填写您的个性标签");

        } else {
            loadingDialog.show();
            new PostReservedOrdersRequest(this, this, getApp().getPostReservedOrdersReq());
        }

    }

    /**
     * 提交审核房间
     */
    private void sendListings() {
        // Listing mode adds an occupation (company) check between age and personality. The body
        // for RoomAuditSaveRequest is the application's getCommitRoomData.
        if (!StringUtils.hasContent(getApp().getMeUserPre().getAvatar())) {
            showShortTost("请上传头像，让房客认得您");
        } else if (!StringUtils.hasContent(getApp().getMeUserPre().getAgeTag())) {
            showShortTost("请选择您的年龄");
        } else if (!StringUtils.hasContent(getApp().getMeUserPre().getCompany())) {
            showShortTost("请填写您的职业");
        } else if (!StringUtils.hasContent(getApp().getMeUserPre().getUsersTatus())) {
            showShortTost("请填写您的个性标签");
        } else {
            loadingDialog.show();
            new RoomAuditSaveRequest(this, this, getApp().getCommitRoomData());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the popup's photo path across recreation; onCreate restores it into cameraPath.
        super.onSaveInstanceState(outState);
        if (phonePopupWindow != null) {
            outState.putString("camera_path", phonePopupWindow.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave cutFile and the dialogs untouched.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {

            // Crops the uri returned in the Intent to 120 into a new file at getImagePath(1).
            // cutFile keeps that file for the upload in case 8195.
            case 8193:
                cutFile = new File(getApp().getImagePath(1));
                PhotoUtil.cutPhoto(data.getData(), 120, cutFile, this);
                break;

            case 8194:
                // Prefers the live popup's path and falls back to the restored cameraPath when the
                // popup was lost with the old instance.
                String path = phonePopupWindow != null ? phonePopupWindow.getPath() : cameraPath;
                cutFile = new File(getApp().getImagePath(1));
                PhotoUtil.cutPhoto(PhotoUtil.getUri(this, new File(path)), 120, cutFile, this);
                break;

            case 8195:
                // Uploads the cropped file. The loading dialog stays open through the upload and
                // the following avatar request, and is dismissed only in the "成功" branch.
                loadingDialog.show();
                new UploadImageRequst(this, this, cutFile.getAbsolutePath(),"1",1);
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);

        switch (id) {
            // Takes the uploaded image url, remembers it in url for the later local save, and
            // sends it as the new avatar.
            case UploadImageRequst.HASH_CODE://上传图片
                BaseVo<ImageUploadResp> imgRespBaseVo = (BaseVo<ImageUploadResp>) o;
                if (imgRespBaseVo != null) {
                    url = imgRespBaseVo.getData().getImgUrl();
                    new AvatarRequest(this, this, url);
                }
                break;

            case 1272017622://修改头像
                // Only a "成功" reply persists url as the avatar and reloads the image, passing the
                // cropped local file along with the url.
                String s1 = (String) o;
                if ("成功".equals(s1)) {
                    loadingDialog.dismiss();
                    getApp().getMeUserPre().setAavtar(url);
                    PictureShowUtil.loadPicture(url, perfectAvatar, cutFile.getAbsolutePath());
                    showShortTost("上传头像成功");
                }
                break;

            case PersonTypeRequest.HASH_CODE://修改年龄
                String s = (String) o;
                if ("成功".equals(s)) {
                    loadingDialog.dismiss();
                    // Uses the age field set in OnAgeClick, so the tag saved is the one just sent
                    // to the server.
                    getApp().getMeUserPre().setAgeTag(age);
                    perfectAge.setContent(age + "后");

                    showShortTost("修改年龄成功");
                }
                break;
            case RoomAuditSaveRequest.HASH_CODE://审核房源
                loadingDialog.dismiss();
                BaseVo<RoomAuditSaveResp> saveResp = (BaseVo<RoomAuditSaveResp>) o;
                // The success dialog appears only for a positive roomId. Its button calls back
                // onError, which closes this screen and EditListingsActivity.
                if (saveResp != null && saveResp.getData().getRoomId() > 0)
                    ErrorDialog.showErrorDialog(this, "提交审核成功", "朋友家希望您的房子让朋友都觉得很酷，所以需要先审核一下，我们会在5个工作日之内完成审核。", "", "进入我的房源列表", this);
                break;
            case PostReservedOrdersRequest.HASH_CODE://提交预定
                loadingDialog.dismiss();
                BaseVo<PostReservedOrdersResp> ordersRespBaseVo = (BaseVo<PostReservedOrdersResp>) o;
                // A positive order id opens the success screen with the held request and author.
                // The held request is cleared only after it has been put into the intent. Then any
                // open BookingApplytActivity is finished along with this screen.
                if (ordersRespBaseVo != null && ordersRespBaseVo.getData().getOrdersId() > 0) {
                    Intent bookingSuccessIntent = new Intent(this, ApplySuccessActivity.class);
                    bookingSuccessIntent.putExtra("orders", getApp().getPostReservedOrdersReq());
                    bookingSuccessIntent.putExtra("author", authorData);
                    startActivityLeft(bookingSuccessIntent);
                    getApp().setPostReservedOrdersReq(null);

                    BookingApplytActivity bookingApplytActivity = ActivityContext.get(BookingApplytActivity.class);
                    if (bookingApplytActivity != null)
                        bookingApplytActivity.finish();

                    finishRight();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The last age chosen, without the "后" suffix, kept until the server reply arrives.
     */
    private String age;

    @Override
    public void OnAgeClick(String age) {
        // For example, "90后" becomes "90", which is both sent with type 11 and stored when the
        // server answers "成功".
        this.age = age.replace("后", "");
        loadingDialog.show();
        new PersonTypeRequest(this, this, 11, this.age);
    }

    private int width50;

    /**
     * Builds one square thumbnail of width50 with a 10 px left margin and centre crop. An empty
     * string gets the local placeholder resource instead of a remote load.
     */
    private ImageView getGalleryImage(String image) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width50, width50);
        layoutParams.leftMargin = 10;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(layoutParams);
        if (StringUtils.hasContent(image))
            PictureShowUtil.loadPicture(image, imageView, Utils.getImageBg());
        else
            PictureShowUtil.localResource(R.mipmap.listings_edit_imag,imageView);
        return imageView;
    }

    /**
     * Called from the audit success dialog. It finishes EditListingsActivity if it is still open,
     * then this screen.
     */
    @Override
    public void onError() {
        EditListingsActivity listingsActivity = ActivityContext.get(EditListingsActivity.class);
        if (listingsActivity != null)
            listingsActivity.finish();
        finishRight();
    }
}
