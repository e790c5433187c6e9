/*
 * Edits a room listing that is kept in the application-wide CommitRoomData and shared with the
 * child screens that edit single fields. The intent code chooses the source: 0 starts empty data,
 * while 1 (draft) and 2 (story) fetch a room by id, and onParseSuccess converts the reply and
 * fills both edit views. onResume refills the views from the shared data, so values changed in
 * child screens show up on return. Saving a draft or submitting for review sends a request whose
 * reply closes the screen. Leaving asks to save first if the room was marked edited, and onDestroy
 * clears the shared data.
 */
package com.velsalor.friendsplus.ui.listings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.EntityUtil;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.housing.GetDraftRequest;
import com.velsalor.friendsplus.request.housing.RoomAuditSaveRequest;
import com.velsalor.friendsplus.request.housing.RoomDraftSaveRequest;
import com.velsalor.friendsplus.request.story.StoryAuditRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.housing.HousingTypeActivity;
import com.velsalor.friendsplus.ui.me.PerfectPersonalActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.listings.ListingEditViewService;
import com.velsalor.friendsplus.view.listings.ListingsEditView;

import java.util.List;

import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.room.draft.RoomDraftSaveResp;
import me.velsalor.protocol.vo.room.info.RoomAuditSaveResp;
import me.velsalor.protocol.vo.user.room.GetRoomDetailResp;

/**
 * 我要挂房
 */
public class EditListingsActivity extends BaseActivity implements
        View.OnClickListener, ErrorDialog.OnErrorListent {

    /**
     * Chooses what onError does when the ErrorDialog reports back. It is set to 0 before the
     * submit-success dialog, and 0 closes the screen.
     */
    private int error;

    // VIEW
    private ErrorDialog errorDialog;
    private TitleBar titleBar;
    private Button submitReview;
    private ListingsEditView listingsEditView;
    /**
     * Second half of the form. Its section offsets are relative to its own top, so scroll targets
     * add its getTop().
     */
    private ListingEditViewService listingsEdit1;
    private ScrollView listingScroll;
    // OTHER
    private int id;
    /**
     * True when Utils.isListings() holds. It decides whether submitting sends the review request
     * or first goes to the personal profile screen.
     */
    private boolean isListings;
    // REQUEST
    private BaseVo<GetRoomDetailResp> getRoomDetail;

    /**
     * code: 0 for a new listing, 1 for a draft, 2 for a story; id is the room to load for codes 1
     * and 2.
     */
    public static void startEditListings(Context context, int code, int id) {
        Intent inten = new Intent(context, EditListingsActivity.class);
        inten.putExtra("code", code);
        inten.putExtra("roomId", id);
        FriendApplication.getIntentUtils().startActivityLeft(context, inten);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_listings);
        init();

    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        listingsEditView = (ListingsEditView) findViewById(R.id.listings_edit);
        listingsEdit1 = (ListingEditViewService) findViewById(R.id.listings_edit_1);
        listingScroll = (ScrollView) findViewById(R.id.listings_scroll);
        submitReview = (Button) findViewById(R.id.submit_review);
        titleBar.setLeftClickListener(this);
        findViewById(R.id.save_draft).setOnClickListener(this);
        findViewById(R.id.submit_review).setOnClickListener(this);
        initData();

    }

    private void initData() {
        // A missing code defaults to 0, which is a new, empty listing.
        switch (getIntent().getIntExtra("code", 0)) {
            case 0: // 新建房源
                getApp().setCommitRoomData(new CommitRoomData());
                break;
            case 1: // 房源草稿
                id = getIntent().getIntExtra("roomId", 0);
                // A missing or zero room id sends no request and leaves the shared room data as it
                // was.
                if (id > 0) {
                    loadingDialog.show();
                    new GetDraftRequest(this, this, id);
                }
                break;
            case 2: // 故事
                id = getIntent().getIntExtra("roomId", 0);
                if (id > 0) {
                    loadingDialog.show();
                    new StoryAuditRequest(this, this, id);
                }
                break;
        }
        // Sets the submit button label to match the path that submitReview will take.
        isListings = Utils.isListings();
        submitReview.setText(isListings ? "提交审核" : "最后一步");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips filling when no shared data is set yet. Loaded rooms fill the views
        // in onParseSuccess instead.
        if (getApp().getCommitRoomData() != null) {
            listingsEditView.setContent(getApp().getCommitRoomData());
            listingsEdit1.setContent(getApp().getCommitRoomData());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The draft reply is handled under RoomDraftSaveRequest.HASH_CODE, which closes the
            // screen once an id comes back.
            case R.id.save_draft://保存草稿
                loadingDialog.show();
                new RoomDraftSaveRequest(
                        this, this,
                        getApp().getCommitRoomData());
                break;
            // The clean and save buttons belong to the dialog built in outEdit, so these cases are
            // reached only after that dialog exists.
            case R.id.clean://不保存
                errorDialog.dismiss();
                finishRight();
                break;
            case R.id.submit_review://提交审核
                submitReview();
                break;
            case R.id.save://保存草稿 退出
                errorDialog.dismiss();
                loadingDialog.show();
                new RoomDraftSaveRequest(
                        this, this,
                        getApp().getCommitRoomData());
                break;
            case R.id.listings_type:  // 房源类型
                initActivity(HousingTypeActivity.class);
                break;
            case R.id.image_left:   //返回
                outEdit();
                break;
        }

    }

    @Override
    public void onError() {
        switch (error) {
            case 0:
                finishRight();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through outEdit so that unsaved edits prompt the save dialog. The key is
        // reported as not consumed, while other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            outEdit();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    // 退出编辑
    private void outEdit() {

        // isRoomEdit is set by child screens and by the calendar result once something changes.
        if (getApp().isRoomEdit) {//是否已经编辑过了
            // A new dialog is built on each exit attempt, and both of its buttons are routed to
            // this activity's onClick.
            errorDialog = new ErrorDialog(this);
            errorDialog.show();
            errorDialog.errorTitle.setText("温馨提示");
            errorDialog.errorContent.setText("您还没有保存草稿,是否保存后返回?");
            errorDialog.clean.setText("不保存");
            errorDialog.save.setText("保存返回");
            errorDialog.clean.setOnClickListener(this);
            errorDialog.save.setOnClickListener(this);
        } else {
            finishRight();
        }
    }

    // 提交审核
    private void submitReview() {
        // Checks fields in a fixed order. The first failure shows a toast and scrolls to its
        // section, and the request is sent only when every check passes.
        listingScroll.smoothScrollTo(0, listingsEditView.getTypeY());
        CommitRoomData room = getApp().getCommitRoomData();
        // For example, four photos fail this check, and the form scrolls to the top.
        if (listingsEditView.getPhotos() == null || listingsEditView.getPhotos().size() < 5) {//上传的图片是否少于5张
            showShortTost("房源图片不能少于5张");
            listingScroll.smoothScrollTo(0, 0);
        } else if (!StringUtils.hasContent(room.getTitle())) {//房源标题
            showShortTost("房源标题不能为空");
            listingScroll.smoothScrollTo(0, 0);
        } else if (!StringUtils.hasContent(room.getAddressInfo())) {//地址信息
            showShortTost("地址信息需要设置");
            listingScroll.smoothScrollTo(0, 0);
        } else {
            // Amount and data info are stored as JSON strings and parsed here. Gson returns null
            // for a null string, and the null checks cover that case.
            AmountData amountData = new Gson().fromJson(room.getAmount(), AmountData.class);
            // A daily price of 0 counts as no price set.
            if (amountData == null || amountData.getDayMoney() == 0) {//房源价格是否设置
                showShortTost("价格需要设置");
                listingScroll.smoothScrollTo(0, 0);
                return;
            }
            DataInfoData dataInfoData = new Gson().fromJson(room.getDataInfo(), DataInfoData.class);
            if (dataInfoData == null || dataInfoData.getRoomSize() == 0) {//房源面积是否0
                showShortTost("请输入房屋面积");
                listingScroll.smoothScrollTo(0, 0);
            } else if (dataInfoData.getMaxNum() == 0) {//宜住人数是否为0
                showShortTost("宜住人数需要设置");
                listingScroll.smoothScrollTo(0, 0);
            } else if (dataInfoData.getBedNum() == 0) {//床数是否为0
                showShortTost("分享床位数量需要设置");
                listingScroll.smoothScrollTo(0, listingsEditView.getListingsTitleTop());
            } else if (room.getPayStatus() != 2) { //订单类型
                showShortTost("订单类型需要设置");
                listingScroll.smoothScrollTo(0, listingsEditView.getListingsTitleTop());
            } else if (!StringUtils.hasContent(room.getRoomTypeTags())) {//房源描述
                showShortTost("请填写房源描述");
                listingScroll.smoothScrollTo(0, listingsEditView.getListingsOrderTop());
            } else if (!StringUtils.hasContent(room.getInteractTags())) {//接待方式标签
                showShortTost("接待方式标签需要设置");
                listingScroll.smoothScrollTo(0, listingsEditView.getListingsReceptionTop());
            } else if (!StringUtils.hasContent(room.getExperienceTags())) {//个性体验标签
                showShortTost("个性体验标签需要设置");
                listingScroll.smoothScrollTo(0, listingsEditView.getListingsExperienceTop());
            } else if (!StringUtils.hasContent(room.getLocationTags())) {//交通区位标签
                showShortTost("交通区位标签需要设置");
                listingScroll.smoothScrollTo(0, listingsEditView.getListingsTrafficTop());
            } else if (!StringUtils.hasContent(room.getFacilityTags())) {//屋内设施
                showShortTost("屋内设施不能为空");
                listingScroll.smoothScrollTo(0, listingsEdit1.getTop());
            } else if (!StringUtils.hasContent(room.getServiceInfo().replace("[]", ""))) {//入住服务
                showShortTost("入住服务不能为空");
                listingScroll.smoothScrollTo(0, listingsEdit1.getTop() + listingsEdit1.getListingsServiceViewTop());
            } else if (room.getCancelPolicyId() <= 0) {//退订政策
                showShortTost("您还没有选择退订政策");
                listingScroll.smoothScrollTo(0, listingsEdit1.getTop() + listingsEdit1.getCancellationViewTop());
            } else if (!StringUtils.hasContent(room.getReceptionTime())) {//入住退房时间
                showShortTost("入住退房时间需要设置");
                listingScroll.smoothScrollTo(0, listingsEdit1.getTop() + listingsEdit1.getListingsTimeViewTop());
            } else if (!StringUtils.hasContent(room.getMobile())) {//服务电话
                showShortTost("服务电话需要设置");
                listingScroll.smoothScrollTo(0, listingsEdit1.getTop() + listingsEdit1.getListingsTimeViewTop());
            } else {
                // Owners submit for review straight away. Others go to complete their profile
                // first, and the room stays in the shared data.
                if (isListings) { // 房主
                    loadingDialog.show();
                    new RoomAuditSaveRequest(this, this,
                            getApp().getCommitRoomData());
                } else {//非房主 完善个人资料
                    getApp().setCommitRoomData(room);
                    PerfectPersonalActivity.startProfessionalActivity(
                            this, false, null);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The calendar returns its chosen days, which are stored as a JSON array string in
                // banDay and also shown in the calendar view.
                case 260: // 房源日历
                    List<String> list = data.getStringArrayListExtra("days");
                    getApp().getCommitRoomData().setBanDay(new Gson().toJson(list));
                    getApp().setIsRoomEdit(true);
                    listingsEdit1.setCaleandarNot(list);
                    break;
            }
        }
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        // Replies are matched to their requests by each request class's hash code.
        switch (id) {
            case RoomDraftSaveRequest.HASH_CODE: // 保存草稿
                loadingDialog.dismiss();
                BaseVo<RoomDraftSaveResp> drafr = (BaseVo<RoomDraftSaveResp>) o;
                // The screen closes only when the server returns a positive draft id; otherwise it
                // stays open once the loading dialog is dismissed.
                if (drafr.getData().getId() > 0) {
                    showShortTost("保存草稿成功");
                    finishRight();
                }
                break;
            case RoomAuditSaveRequest.HASH_CODE: { // 提交审核
                loadingDialog.dismiss();
                BaseVo<RoomAuditSaveResp> saveResp = (BaseVo<RoomAuditSaveResp>) o;
                if (saveResp != null && saveResp.getData().getRoomId() > 0) {
                    // Because error is 0, confirming the dialog calls onError, which closes the
                    // screen.
                    error = 0;
                    ErrorDialog.showErrorDialog(
                            this, "提交审核成功",
                            "朋友家希望您的房子让朋友都觉得很酷，所以需要先审核一下，我们会在5个工作日之内完成审核。",
                            "", "进入我的房源列表", this);
                }
                break;
            }
            // Story and draft replies share one reply type, and both refill the shared data and
            // the views from it.
            case StoryAuditRequest.HASH_CODE:
            case GetDraftRequest.HASH_CODE: // 房源详情
                loadingDialog.dismiss();
                getRoomDetail = (BaseVo<GetRoomDetailResp>) o;
                if (getRoomDetail != null) {
                    CommitRoomData roomData = EntityUtil
                            .getCommitRoomData(getRoomDetail.getData()
                                    .getRoomData());
                    getApp().setCommitRoomData(roomData);
                    listingsEditView.setContent(roomData);
                    listingsEdit1.setContent(roomData);
                    // The second half's calendar is filled from the room and its ordered days, and
                    // the first half gets the story and author.
                    listingsEdit1.setCaleandar(roomData, getRoomDetail.getData().getRoomData().getOrderDay());
                    listingsEditView.initStory(getRoomDetail.getData().getStoryData(),
                            getRoomDetail.getData().getAuthorData());
                }
                // The form scrolls to the top whether or not a reply arrived.
                listingScroll.smoothScrollTo(0, 0);
                break;
        }

    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id,
                              Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared data keeps the next editor or child screen from seeing this listing.
        getApp().setCommitRoomData(null);
    }
}
