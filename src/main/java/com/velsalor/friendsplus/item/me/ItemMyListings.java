/*
 * Renders one room in the host's listings screen by inflating item_my_listings and filling in the
 * photo, title, last-modified date and price from a MyRoomListData. It derives the publish and
 * review labels from the draft id, ban flag, room id and status. Clicks open the editor, calendar
 * or price screen for the tagged room, or run a delete-draft confirmation whose confirm sends
 * DraftDeleteRequest. The request's reply comes back to this view, which on success tells
 * MyListingsActivity to drop the draft.
 */
package com.velsalor.friendsplus.item.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.futil.DateUtil;
import com.frame.futil.StringUtils;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.request.housing.DraftDeleteRequest;
import com.velsalor.friendsplus.ui.housing.details.CalendarActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.ui.listings.PriceManagementActivity;
import com.velsalor.friendsplus.ui.me.MyListingsActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import dialog.LoadingDialog;

import me.velsalor.protocol.vo.common.MyRoomListData;

public class ItemMyListings extends LinearLayout implements View.OnClickListener, OnParseObserver<Object>,
        OnFailSessionObserver,ErrorDialog.OnErrorListent{

    private ImageView listingsBack;
    private TextView listingsTitle, listingsState, listingsPrice, listingsModify, housingState,editListingsText;
    private View editListings, editHousingState, editPrice, deleteDraft;
    /**
     * Overwritten on every click from the clicked view's tag, including clicks on the delete
     * dialog's buttons.
     */
    private MyRoomListData roomListData;
    /**
     * Draft picked for deletion, kept apart from roomListData so that it survives the
     * dialog-button click that follows.
     */
    private MyRoomListData draftData;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;

    public ItemMyListings(Context context) {
        super(context);
        init();
    }

    public ItemMyListings(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemMyListings(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_my_listings, this);
        listingsBack = (ImageView) findViewById(R.id.listings_back);
        listingsTitle = (TextView) findViewById(R.id.listings_title);
        listingsState = (TextView) findViewById(R.id.listings_state);
        listingsPrice = (TextView) findViewById(R.id.listings_price);
        listingsModify= (TextView) findViewById(R.id.listings_modify);
        housingState= (TextView) findViewById(R.id.housing_state);
        editListings = findViewById(R.id.edit_listings);
        editHousingState = findViewById(R.id.edit_housing_state);
        editPrice = findViewById(R.id.edit_price);
        deleteDraft = findViewById(R.id.delete_draft);
        editListingsText= (TextView) findViewById(R.id.edit_listings_text);

        editPrice.setOnClickListener(this);
        editListings.setOnClickListener(this);
        editHousingState.setOnClickListener(this);
        deleteDraft.setOnClickListener(this);
        // Created once per view and reused for every delete request.
        loadingDialog=new LoadingDialog(getContext());
    }

    /**
     * Each action view is tagged with the room so that onClick can recover it; a null room leaves
     * the row untouched.
     */
    public void setContent(MyRoomListData roomData) {
        if (roomData != null) {
            editListings.setTag(roomData);
            editPrice.setTag(roomData);
            editHousingState.setTag(roomData);
            deleteDraft.setTag(roomData);
            // With no photos, a local placeholder image is shown instead of the first photo.
            if (roomData.getPhoto() != null && roomData.getPhoto().size() > 0) {
                PictureShowUtil.loadPicture(roomData.getPhoto().get(0), listingsBack, Utils.getImageBg());
            } else {
                PictureShowUtil.localResource(R.mipmap.no_complete, listingsBack);
            }

            listingsTitle.setText(StringUtils.hasContent(roomData.getTitle()) ? roomData.getTitle() : "未填写房源标题");
            // The update time is parsed as year-month-day and shown as month/day without leading
            // zeros; when the time is absent, the earlier label text stays.
            if (StringUtils.hasContent(roomData.getUpdateTime())) {
                String time = DateUtil.formatDate("M/d", DateUtil.parseDate("yyyy-MM-dd", roomData.getUpdateTime()));
                listingsState.setText("最新修改:" + time);
            }
            listingsPrice.setText("￥" + Utils.getPrice(roomData.getSeparatePriceInfo(), roomData.getAmount()));
            initSate(roomData);

        }
    }

    /**
     * First resets every button to its default visibility and the edit label to "编辑房源", then lets
     * at most one branch override them. For example, draftId 5 with isBan -1 matches the first
     * branch, which shows only the edit button (labelled "继续修改") and the delete-draft button.
     * draftId 0, isBan 1, roomId 10 and status 1 give the published and approved labels with all
     * edit buttons shown. If no branch matches, housingState and listingsModify keep their earlier
     * text.
     */
    private void initSate(MyRoomListData roomData) {
        int draftId = roomData.getDraftId();
        int isBan = roomData.getIsBan();
        int roomId = roomData.getRoomId();
        int status = roomData.getStatus();
        editHousingState.setVisibility(VISIBLE);
        editPrice.setVisibility(VISIBLE);
        editListings.setVisibility(VISIBLE);
        deleteDraft.setVisibility(GONE);
        editListingsText.setText("编辑房源");
        // A negative ban flag labels the room as not yet published, 1 as published and 2 as
        // closed. Each case is split further by whether a draft exists and by review status 0, 1
        // or 2.
        if (draftId > 0 && isBan < 0) {
            housingState.setText("待发布");
            listingsModify.setText("未完成");
            editHousingState.setVisibility(GONE);
            editPrice.setVisibility(GONE);
            editListings.setVisibility(VISIBLE);
            deleteDraft.setVisibility(VISIBLE);
            editListingsText.setText("继续修改");
        } else if (draftId <= 0 && isBan < 0 && roomId > 0 && status == 0) {
            housingState.setText("待发布");
            listingsModify.setText("审核中");
            editHousingState.setVisibility(GONE);
            editPrice.setVisibility(GONE);
        } else if (draftId <= 0 && isBan < 0 && roomId > 0 && status == 2) {
            housingState.setText("待发布");
            listingsModify.setText("审核不通过");
            editHousingState.setVisibility(GONE);
            editPrice.setVisibility(GONE);
        } else if (draftId > 0 && isBan == 1 && roomId > 0) {
            housingState.setText("已发布，可预订房源");
            listingsModify.setText("未完成");
            editListingsText.setText("继续修改");
        } else if (draftId <= 0 && isBan == 1 && roomId > 0 && status == 0) {
            housingState.setText("已发布，可预订房源");
            listingsModify.setText("审核中");
        } else if (draftId <= 0 && isBan == 1 && roomId > 0 && status == 1) {
            housingState.setText("已发布，可预订房源");
            listingsModify.setText("审核已通过");
        } else if (draftId <= 0 && isBan == 1 && roomId > 0 && status == 2) {
            housingState.setText("已发布，可预订房源");
            listingsModify.setText("审核未通过");
        } else if (draftId > 0 && isBan == 2 && roomId > 0) {
            housingState.setText("已关闭，可编辑房源");
            listingsModify.setText("未完成");
            editListingsText.setText("继续修改");
        } else if (draftId <= 0 && isBan == 2 && roomId > 0 && status == 0) {
            housingState.setText("已关闭，可编辑房源");
            listingsModify.setText("审核中");
        } else if (draftId <= 0 && isBan == 2 && roomId > 0 && status == 1) {
            housingState.setText("已关闭，可编辑房源");
            listingsModify.setText("审核已通过");
        } else if (draftId <= 0 && isBan == 2 && roomId > 0 && status == 2) {
            housingState.setText("已关闭，可编辑房源");
            listingsModify.setText("审核未通过");
        }
    }


    @Override
    public void onClick(View v) {
        roomListData = (MyRoomListData) v.getTag();
        // A room with isTrue 0 blocks every action and only shows a closed-listing notice, whose
        // listener is this view.
        if (roomListData != null && roomListData.getIsTrue() == 0) {
            ErrorDialog.showErrorDialog(getContext(), "温馨提示",
                    "您的房源因不符合朋友家APP的房源标准，已经被关闭，若有疑问，请联系客服4000000000。", "", "知道了", this);
        } else {
            switch (v.getId()) {
                case R.id.edit_listings:
                    if (roomListData != null) {
                        // The mode follows the label set by initSate: "编辑房源" edits the published
                        // room (mode 2, with the room id), and any other label continues the draft
                        // (mode 1, with the draft id).
                        if ("编辑房源".equals(editListingsText.getText().toString())) {
                            EditListingsActivity.startEditListings(getContext(), 2, roomListData.getRoomId());
                        } else {
                            EditListingsActivity.startEditListings(getContext(), 1, roomListData.getDraftId());
                        }
                    }
                    break;
                case R.id.edit_housing_state:
                    CalendarActivity.startHousingCalendarActivity(getContext(), roomListData);
                    break;
                case R.id.edit_price:
                    PriceManagementActivity.startPriceManagementActivity(getContext(), roomListData);
                    break;
                case R.id.delete_draft:
                    draftData = roomListData;
                    // The dialog's clean button is relabelled as delete and its save button as
                    // keep; both report back to this onClick under R.id.clean and R.id.save.
                    errorDialog = new ErrorDialog(getContext());
                    errorDialog.show();
                    errorDialog.errorTitle.setText("温馨提示");
                    errorDialog.errorContent.setText("确定删除草稿?");
                    errorDialog.clean.setText("删除");
                    errorDialog.save.setText("不删除");
                    errorDialog.clean.setOnClickListener(this);
                    errorDialog.save.setOnClickListener(this);
                    break;
                // Confirms the deletion using draftData, because by now roomListData holds the
                // dialog button's tag.
                case R.id.clean:
                    errorDialog.dismiss();
                    loadingDialog.show();
                    // The request gets this view as both observers; its reply arrives in
                    // onParseSuccess or onFailSession.
                    DraftDeleteRequest draftDeleteRequest = new DraftDeleteRequest(this, this, draftData.getDraftId());
                    break;
                case R.id.save:
                    errorDialog.dismiss();
                    break;
            }

        }
    }

    /**
     * Confirming the closed-listing notice needs no further action here.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        // Closes the spinner and shows the server's message.
        loadingDialog.dismiss();
        Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onParseSuccess(Object object, int id, Object callBackData) {
        loadingDialog.dismiss();
        // A true result removes draftData from MyListingsActivity when that activity is
        // registered; a false result only closes the spinner.
        Boolean status= (Boolean) object;
        if (status){
            Toast.makeText(getContext(), "删除草稿成功", Toast.LENGTH_SHORT).show();
            MyListingsActivity myListingsActivity= ActivityContext.get(MyListingsActivity.class);
            if (myListingsActivity!= null){
                myListingsActivity.deleteDraft(draftData);
            }
        }

    }
}
