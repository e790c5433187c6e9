/*
 * Shows one listing's details for the room id passed in the intent. On creation it sends three
 * requests (room info, comments, story), and onParseSuccess fills the views as each answer
 * arrives, choosing the branch by request id. The room-info answer decides whether the listing may
 * be shown. If it may, the answer is stored in othersRoomInfoResp, which chat, booking, sharing
 * and favourite handling all read, and a request for the owner's other rooms follows; that
 * request's answer closes the loading dialog. Otherwise an error dialog built from the prepared
 * notice texts appears, and dialog buttons come back through onError, which acts on the error code
 * set just before the dialog opened.
 */
package com.velsalor.friendsplus.ui.listings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.ChatVo;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.item.listings.ListingImagePage;
import com.velsalor.friendsplus.request.housing.GetNormalListRequest;
import com.velsalor.friendsplus.request.housing.OthersRoomInfoRequest;
import com.velsalor.friendsplus.request.reviews.RoomCommentListRequest;
import com.velsalor.friendsplus.request.search.RoomViewGetRequest;
import com.velsalor.friendsplus.request.story.GetStoryDetailRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.booking.BookingApplytActivity;
import com.velsalor.friendsplus.ui.home.HomeActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.messgae.ChatActivity;
import com.velsalor.friendsplus.ui.search.SearchActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.listings.ListingsCollectView;
import com.velsalor.friendsplus.view.listings.ListingsDetailsView;
import com.velsalor.friendsplus.view.me.CollectImageView;
import com.velsalor.friendsplus.window.SharePopupWidow;

import java.util.HashMap;
import java.util.Map;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.RoomCmtReferData;
import me.velsalor.protocol.vo.common.RoomCommentListData;
import me.velsalor.protocol.vo.common.RoomListViewData;
import me.velsalor.protocol.vo.room.comment.CommentListResp;
import me.velsalor.protocol.vo.room.story.GetStoryDetailResp;
import me.velsalor.protocol.vo.user.room.OthersRoomInfoResp;
import me.velsalor.protocol.vo.user.room.RoomNormalListResp;

/**
 * Handles clicks on the share image, chat and booking ids, favourite changes from the collect
 * view, error dialog replies and image taps, which are ignored.
 */
public class ListingsDetailsActivity extends BaseActivity implements View.OnClickListener, CollectImageView.OnCollectListener, ErrorDialog.OnErrorListent, ListingImagePage.OnClickImageListener {
    private TitleBar titleBar;
    private ScrollView pullScroll;

    //图片
    private ListingImagePage listingsImage;
    //房源标题
    private TextView housingtTitle;
    //房源地址
    private TextView housingtAddress;
    //房源属性
    private ListingsDetailsView listingsDetails;
    //关注、评论
    private ListingsCollectView listingsCollectView;

    /**
     * Created only once an allowed room-info answer arrives, using the first photo; onClick
     * returns early before that point, so the share click never sees it unset.
     */
    private SharePopupWidow sharePopupWidow;
    /**
     * Stays null until an allowed room-info answer arrives; onClick ignores every click while it
     * is null, and the owner-rooms branch reads its room id.
     */
    private OthersRoomInfoResp othersRoomInfoResp;
    private ErrorDialog errorDialog;
    /**
     * Title, content and button texts for the offline-listing dialog, filled once in init and
     * handed to ErrorDialog.
     */
    private Map<String, String> map;

    /**
     * Callers must pass the room id here; initData reads the same "roomId" extra and falls back to
     * 0 if it is missing.
     */
    public static void startListingsDetailsActivity(Context context, int roomId) {
        Intent intent = new Intent(context, ListingsDetailsActivity.class);
        intent.putExtra("roomId", roomId);
        FriendApplication.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listings_details);
        init();
        initData();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        pullScroll = (ScrollView) findViewById(R.id.pull_scroll);
        listingsImage = (ListingImagePage) findViewById(R.id.listings_image);
        housingtTitle = (TextView) findViewById(R.id.housingt_title);
        housingtAddress = (TextView) findViewById(R.id.housingt_address);
        listingsDetails = (ListingsDetailsView) findViewById(R.id.listings_details);
        listingsCollectView = (ListingsCollectView) findViewById(R.id.collect_view);
        titleBar.setImageRight(R.mipmap.share_btn, this);
        listingsCollectView.setOnCollectListener(this);
        listingsImage.setHeight();
        map = new HashMap<>();
        map.put("title", "温馨提示");
        map.put("content", "您查看的该房源已经下线，再看看别的吧");
        map.put("save", "我知道了");
    }

    /**
     * The three requests are independent, so their answers may arrive in any order; the loading
     * dialog stays up until the owner-rooms answer or the refusal branch dismisses it.
     */
    private void initData() {
        loadingDialog.show();
        int roomId = getIntent().getIntExtra("roomId", 0);
        new OthersRoomInfoRequest(this, this, roomId);
        new RoomCommentListRequest(this, this, roomId, 3);
        new GetStoryDetailRequest(this, this, roomId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        switch (id) {
            //房源评论
            case RoomCommentListRequest.HASH_CODE:
                BaseVo<CommentListResp> commentList = (BaseVo<CommentListResp>) o;
                // A null wrapper is skipped; otherwise the comment list and the total count both
                // go to the details view.
                if (commentList != null) {
                    listingsDetails.initReviews(commentList.getData().getCommentList(), commentList.getData().getCount());
                }
                break;
            //房主房源
            case GetNormalListRequest.HASH_CODE:
                BaseVo<RoomNormalListResp> roomListRespBaseVo = (BaseVo<RoomNormalListResp>) o;
                // Relies on othersRoomInfoResp already being set, which holds because this request
                // is only sent from the room-info branch after that field is assigned.
                listingsDetails.setGetRoomListResp(roomListRespBaseVo.getData(), othersRoomInfoResp.getRoomData().getRoomId());
                loadingDialog.dismiss();
                pullScroll.smoothScrollTo(0, 0);
                break;
            //房源故事
            case GetStoryDetailRequest.HASH_CODE:
                BaseVo<GetStoryDetailResp> storyDetail = (BaseVo<GetStoryDetailResp>) o;
                listingsDetails.initStory(storyDetail.getData());
                break;
            //其他人房源信息
            case OthersRoomInfoRequest.HASH_CODE:
                BaseVo<OthersRoomInfoResp> getAudit = (BaseVo<OthersRoomInfoResp>) o;
                // Shown when the room has isBan 1 and isTrue 1, or when its user id matches the
                // logged-in user, so owners can always open their own listing; e.g. isBan 0 on
                // another user's room goes to the error branch.
                if ((getAudit.getData().getRoomData().getIsBan() == 1 && getAudit.getData().getRoomData().getIsTrue() == 1) || getAudit.getData().getRoomData().getUserId() == getApp().getLoginPre().getUserId()) {
                    listingsImage.setContent(getAudit.getData().getRoomData(), this);
                    listingsDetails.setContent(getAudit.getData());
                    othersRoomInfoResp = getAudit.getData();
                    initHousing(othersRoomInfoResp.getRoomData());
                    listingsCollectView.setContent(othersRoomInfoResp.getCommentCount(), othersRoomInfoResp.getRoomData().getStarNum(), othersRoomInfoResp.getFavoriteStatus(), othersRoomInfoResp.getRoomData().getRoomId());
                    pullScroll.smoothScrollTo(0, 0);
                    // Takes the first photo as the share image, so an allowed room must have at
                    // least one photo.
                    sharePopupWidow = new SharePopupWidow(this, othersRoomInfoResp.getRoomData().getPhoto().get(0));
                    // An author viewing their own listing gets no chat or booking buttons.
                    if (getAudit.getData().getAuthor().getUserId() == getApp().getLoginPre().getUserId()) {
                        findViewById(R.id.online_chat).setVisibility(View.GONE);
                        findViewById(R.id.acceding).setVisibility(View.GONE);
                    }
                    // This request is only sent for logged-in users.
                    if (getApp().isLogin()) {
                        new RoomViewGetRequest(this, this);
                    }
                    // Fetches the author's other rooms; the answer is handled in the
                    // GetNormalListRequest branch above.
                    new GetNormalListRequest(this, this, getAudit.getData().getAuthor().getUserId());
                } else {
                    // error is still 0 here because onClick returns early until room info is
                    // stored, so when the dialog calls back through onError the page finishes; the
                    // clean button is hidden after show.
                    loadingDialog.dismiss();
                    errorDialog = new ErrorDialog(this, map, ListingsDetailsActivity.this);
                    errorDialog.show();
                    errorDialog.clean.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Guards every button until an allowed room-info answer has been stored.
        if (othersRoomInfoResp == null)
            return;
        switch (v.getId()) {
            //在线聊天
            case R.id.online_chat:
                // Logged-out users are sent to login instead, and break skips the rest of this
                // case.
                if (!getApp().isLogin()) {
                    showShortTost("请先登录");
                    initActivity(LoginActivity.class);
                    break;
                }
                if (othersRoomInfoResp != null && othersRoomInfoResp.getAuthor() != null) {
                    // Builds the chat target from the listing author and passes 2 and the room id
                    // as text to ChatActivity.
                    ChatVo chatVo = new ChatVo();
                    AuthorData authorData = othersRoomInfoResp.getAuthor();
                    chatVo.setId(String.valueOf(authorData.getUserId()));
                    chatVo.setAvatar(authorData.getAvatar());
                    chatVo.setName(authorData.getTrueName());
                    ChatActivity.startChatActivity(this, chatVo, 2, String.valueOf(othersRoomInfoResp.getRoomData().getRoomId()));
                }
                break;
            //立即预定
            case R.id.acceding:
                if (!getApp().isLogin()) {
                    showShortTost("请先登录");
                    initActivity(LoginActivity.class);
                    break;
                }
                // Owners cannot book their own room; error 0 makes onError finish this page when
                // the dialog answers.
                if (othersRoomInfoResp.getAuthor() != null && othersRoomInfoResp.getAuthor().getUserId() == getApp().getLoginPre().getUserId()) {
                    error = 0;
                    ErrorDialog.showErrorDialog(this,"温馨提示","这是您的房源","","确定",this);
                    break;
                }
                // Booking is refused when the limit is above 1 and equals the user's sex plus one;
                // e.g. limit 2 with sex 1 refuses, while limit 1 never does. The message picks its
                // label by whether the limit is 2, and error 2 makes onError do nothing.
                if (othersRoomInfoResp.getRoomData() != null && othersRoomInfoResp.getRoomData().getSexLimit() > 1 && othersRoomInfoResp.getRoomData().getSexLimit() == getApp().getMeUserPre().getSex() + 1) {
                    error = 2;
                    ErrorDialog.showErrorDialog(this, "预订限制", "对不起，房东将这间美宿设置为了仅"+(othersRoomInfoResp.getRoomData().getSexLimit()==2?"女性":"男性")+"好友可租，请您谅解。\n" +
                            "朋友家还有超多美宿，请您移步预订。","","知道了",this);
                    break;
                }
                // Otherwise the whole room-info answer goes to the booking page as a serializable
                // extra.
                Intent intent = new Intent(this, BookingApplytActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("roomInfoResp", othersRoomInfoResp);
                intent.putExtras(bundle);
                startActivityLeft(intent);
                break;
            case R.id.image_right:
                if (othersRoomInfoResp.getRoomData() == null)
                    break;
                String title = othersRoomInfoResp.getRoomData().getTitle();
                // An owner sharing their own room gets a fixed title instead of the room title.
                if (othersRoomInfoResp.getRoomData().getUserId() == getApp().getLoginPre().getUserId()) {
                    title = "我的房子上朋友家了，快来看!";
                }
                // Descriptions longer than 100 characters are cut to the first 100; e.g. 250
                // characters become 100, while 80 stay whole.
                String s = othersRoomInfoResp.getRoomData().getRoomDesc().length() > 100 ? othersRoomInfoResp.getRoomData().getRoomDesc().substring(0, 100) : othersRoomInfoResp.getRoomData().getRoomDesc();
                sharePopupWidow.showAtBottom(this, SharePopupWidow.ShareEnum.HOUSING, othersRoomInfoResp.getRoomData().getRoomId(), title, s);
                break;
        }
    }

    /**
     * Keeps the stored favourite status, the collect icon (1 when favourited, 0 otherwise) and the
     * lists in SearchActivity and HomeActivity in step for this room.
     */
    @Override
    public void OnCollect(boolean b, int roomId) {
        othersRoomInfoResp.setFavoriteStatus(b ? 1 : 0);
        listingsCollectView.setImage(!b ? 0 : 1);
        SearchActivity.refreshList(roomId, b);
        HomeActivity.refreshList(roomId, b);
    }

    @Override
    public void OnClickImage(String url) {
    }

    /**
     * Reads the error code set just before the dialog opened, so each dialog's meaning depends on
     * that assignment preceding the show call.
     */
    @Override
    public void onError() {
        switch (error) {
            //如果点击的是“确认”结束页面
            case 0:
                finishRight();
                break;
            //如果点击的时“查看房东”到房东信息页面
            case 1:
                PersonalActivity.startPersonalActivity(this, othersRoomInfoResp.getAuthor().getUserId());
                break;
            //什么都不做
            default:
                break;
        }
    }

    /**
     * Starts at 0; the booking branch sets 0 or 2 before each of its dialogs.
     */
    private int error = 0;

    /**
     * Requires the room to carry address info; the address is city, area and road joined by single
     * spaces.
     */
    private void initHousing(RoomListViewData roomDate) {
        housingtTitle.setText(roomDate.getTitle());
        AddressInfoData addressInfo = roomDate.getAddressInfo();
        String address = addressInfo.getCity() + " " + addressInfo.getArea() + " " + addressInfo.getRoad();
        housingtAddress.setText(address);
    }

    /**
     * Called from outside this class to forward a removed comment or reply to the details view so
     * the shown reviews match.
     */
    public void reviewsRemove(boolean isReply, RoomCommentListData commentListData) {
        listingsDetails.removeReviews(isReply, commentListData);
    }

    /**
     * Forwards a new reply under the given comment id to the details view.
     */
    public void addReply(int commentId, RoomCmtReferData data) {
        listingsDetails.addReply(commentId, data);
    }

}
