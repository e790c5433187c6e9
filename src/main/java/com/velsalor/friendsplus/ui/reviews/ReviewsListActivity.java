/*
 * Shows one page of comments in one of two modes, picked by the type extra: 1 for the comments on
 * a room and 2 for the comments on a person. init creates only the chosen mode's adapter and sends
 * one request with 3 as its last argument. No refresh or load-more listener is set. Responses are
 * routed by request HASH_CODE into the matching adapter. The public remove and reply methods come
 * in pairs: the personal pair uses personalReviewsAdapter and the listings pair uses
 * reviewsAdapter, so each pair works only in its own mode.
 */
package com.velsalor.friendsplus.ui.reviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.reviews.PersonalReviewsAdapter;
import com.velsalor.friendsplus.adapter.reviews.ReviewsAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.reviews.PersonalCommentListRequest;
import com.velsalor.friendsplus.request.reviews.RoomCommentListRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.common.RoomCmtReferData;
import me.velsalor.protocol.vo.common.RoomCommentListData;
import me.velsalor.protocol.vo.room.comment.CommentListResp;

/**
 * 点评列表
 */
public class ReviewsListActivity extends BaseActivity {

    private PullListView pullListView;
    private TitleBar titleBar;

    private ReviewsAdapter reviewsAdapter;
    private PersonalReviewsAdapter personalReviewsAdapter;

    /**
     * Holds 1 for the room mode or 2 for the personal mode. Any other value, including the
     * missing-extra default of 0, creates no adapter, sends no request and keeps the default
     * title.
     */
    private int type;

    /**
     * In mode 2 the roomId extra is treated as a user id, as init shows.
     */
    public static void startReviewsListActivity(Context context, int type, int roomId) {
        Intent intent = new Intent(context, ReviewsListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("roomId", roomId);
        FriendApplication.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_listview);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        pullListView = (PullListView) findViewById(R.id.pull_list);
        // The header spinner stays until onParseSuccess or onFailSession calls refreshCompleted.
        pullListView.onHeadLoading("正在加载");

        type = getIntent().getIntExtra("type", 0);
        int roomId = getIntent().getIntExtra("roomId", 0);
        // Default title; both handled cases replace it.
        titleBar.setCenterText("我收到的点评");

        switch (type) {
            case 1://房源收到的点评
                // The logged-in user's id is passed to the adapter.
                reviewsAdapter = new ReviewsAdapter(this, getApp().getLoginPre().getUserId());
                pullListView.setAdapter(reviewsAdapter);
                titleBar.setCenterText("房源点评");
                new RoomCommentListRequest(this, this, roomId, 3);
                break;
            case 2://个人点评
                // A non-positive id falls back to the logged-in user. The title then shows "我"
                // when the id equals the login id and "Ta" otherwise. For example, an id of 0
                // becomes the login id and gives "我收到的点评".
                if (roomId <= 0) {
                    roomId = getApp().getLoginPre().getUserId();
                }
                titleBar.setCenterText((roomId == getApp().getLoginPre().getUserId() ? "我" : "Ta") + "收到的点评");
                personalReviewsAdapter = new PersonalReviewsAdapter(this, roomId);
                pullListView.setAdapter(personalReviewsAdapter);
                new PersonalCommentListRequest(this, this, roomId, 3);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object responseObj, int requestID, Object objData) {
        super.onParseSuccess(responseObj, requestID, objData);
        switch (requestID) {
            case RoomCommentListRequest.HASH_CODE://房源
                BaseVo<CommentListResp> respBaseVo = (BaseVo<CommentListResp>) responseObj;
                if (respBaseVo != null) {
                    // Rows are only appended, which is enough because each screen sends a single
                    // request.
                    reviewsAdapter.addAll(respBaseVo.getData().getCommentList());
                }
                break;
            case PersonalCommentListRequest.HASH_CODE://个人
                BaseVo<CommentListResp> commentList = (BaseVo<CommentListResp>) responseObj;
                if (commentList != null) {
                    personalReviewsAdapter.addAll(commentList.getData().getCommentList());
                }
                break;
        }
        // Placed after the switch, so the spinner stops for any request id.
        pullListView.refreshCompleted();
    }

    @Override
    public void onFailSession(String res, int code, int requestID, Object objData) {
        super.onFailSession(res, code, requestID, objData);
        pullListView.refreshCompleted();
    }

    /**
     * Only valid under type 2; personalReviewsAdapter is null otherwise. Rows match on the
     * commentId, as in ListingsReviewsActivity.
     */
    public void reviewsPersonalRemove(boolean isReply, RoomCommentListData data) {
        // The reply branch keeps the row and blanks its reply, matching on commentId. The other
        // branch removes the row through the list's equals.
        if (isReply) {
            for (RoomCommentListData dataTem : personalReviewsAdapter.getDateList()) {
                if (dataTem.getCommentId() == data.getCommentId()) {
                    dataTem.setReferData(new RoomCmtReferData());
                    break;
                }
            }
        } else {
            personalReviewsAdapter.getDateList().remove(data);
        }
        personalReviewsAdapter.notifyDataSetChanged();
    }

    /**
     * Personal mode only. Sets the reply on the first row whose commentId matches, then redraws
     * the list even if no row matched.
     */
    public void addReply(int commentId, RoomCmtReferData roomCmtReferData) {
        for (RoomCommentListData dataTem : personalReviewsAdapter.getDateList()) {
            if (dataTem.getCommentId() == commentId) {
                dataTem.setReferData(roomCmtReferData);
                break;
            }
        }
        personalReviewsAdapter.notifyDataSetChanged();
    }

    /**
     * Room mode counterpart of reviewsPersonalRemove; reviewsAdapter is null in the other modes.
     */
    public void reviewsListingsRemove(boolean isReply, RoomCommentListData data) {
        if (isReply) {
            for (RoomCommentListData dataTem : reviewsAdapter.getDateList()) {
                if (dataTem.getCommentId() == data.getCommentId()) {
                    dataTem.setReferData(new RoomCmtReferData());
                    break;
                }
            }
        } else {
            reviewsAdapter.getDateList().remove(data);
        }
        reviewsAdapter.notifyDataSetChanged();
    }

    /**
     * Room mode only. Works like addReply but on reviewsAdapter.
     */
    public void addListingsReply(int commentId, RoomCmtReferData roomCmtReferData) {
        for (RoomCommentListData dataTem : reviewsAdapter.getDateList()) {
            if (dataTem.getCommentId() == commentId) {
                dataTem.setReferData(roomCmtReferData);
                break;
            }
        }
        reviewsAdapter.notifyDataSetChanged();
    }
}
