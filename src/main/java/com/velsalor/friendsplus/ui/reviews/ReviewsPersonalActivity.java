/*
 * Lets the signed-in user pick one row from a paged guest list and send a comment with a star
 * rating for that row's order. It uses the same layout, checks and success path as
 * ReviewsHousingActivity. initData builds a CommentGuestListRequest for the logged-in user, and
 * the first non-empty page preselects row 0 into selectCommentGuest. refreshSelect then moves the
 * selection. Unlike the housing screen, onClick does not check which view was tapped, and the base
 * onParseSuccess runs after this class's own handling.
 */
package com.velsalor.friendsplus.ui.reviews;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.futil.StringUtils;
import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.reviews.CommentGuestAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.reviews.CommentGuestListRequest;
import com.velsalor.friendsplus.request.reviews.RoomCommentAddRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.details.RatingBarView;

import java.util.List;

import me.velsalor.protocol.vo.room.comment.CommentGuestListResp;

/**
 * 房东去点评房客
 */
public class ReviewsPersonalActivity extends BaseRefresActivity implements View.OnClickListener, RatingBarView.OnRatingListener {

    private TitleBar titleBar;
    private RatingBarView ratingBarView;
    private TextView textMinute;
    private PullListView pullListView;
    private EditText editComment;

    private List<CommentGuestListResp> guestListResps;
    private CommentGuestAdapter guestAdapter;
    private CommentGuestListRequest guestListRequest;

    /**
     * Stays null until the first non-empty page, so saveComment's last check skips the send
     * without a message.
     */
    private CommentGuestListResp selectCommentGuest;
    /**
     * Holds the rating doubled; 0 means not yet rated.
     */
    private int starNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews_housing);
        init();
        initData();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        ratingBarView = (RatingBarView) findViewById(R.id.rating_bar);
        textMinute = (TextView) findViewById(R.id.text_minute);
        pullListView = (PullListView) findViewById(R.id.pull_list);
        editComment = (EditText) findViewById(R.id.edit_comment);

        titleBar.setCenterText("点评房客");
        titleBar.setRightText("发送", this);

        pullListView.setOnLoadMoreListener(this);
        // The refreshing state makes the first response preselect row 0.
        pullListView.setRefreshing();

        ratingBarView.setOnRatingListener(this);

        guestAdapter = new CommentGuestAdapter(this);
        pullListView.setAdapter(guestAdapter);
    }

    private void initData() {
        pullListView.onHeadLoading("正在加载");
        guestListRequest = new CommentGuestListRequest(this, this, getApp().getLoginPre().getUserId());
    }

    @Override
    public void onClick(View v) {
        // Handles every click without checking the view id. In this class only the title-bar send
        // text registers this listener.
        saveComment();
    }

    private void saveComment() {
        String objectString = editComment.getText().toString();
        // Checks run in order: empty text, fewer than 15 UTF-16 chars, no rating, no selected
        // guest.
        if (!StringUtils.hasContent(objectString)) {
            showShortTost("请填写评论内容");
        } else if (objectString.length() < 15) {
            showShortTost("请输入15字以上的评论");
        } else if (starNum == 0) {
            showShortTost("请记得要评分哦");
        } else if (selectCommentGuest != null) {
            loadingDialog.show();
            // starNum is always even, so halving gives back the raw rating. For example, 5 stars
            // gives 10, and 5 is sent.
            new RoomCommentAddRequest(this, this, selectCommentGuest.getOrderId(), objectString, starNum / 2);
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Guards against a load-more before initData has built the request.
        if (guestListRequest != null) {
            guestListRequest.nextPage();
        }
    }

    @Override
    public void onRating(Object bindObject, int ratingScore) {
        starNum = ratingScore * 2;
        textMinute.setText(starNum + "分");
    }

    @Override
    public void onParseSuccess(Object responseObj, int requestID, Object objData) {
        switch (requestID) {
            case CommentGuestListRequest.HASH_CODE:
                BaseListVo<CommentGuestListResp> commentHostList = (BaseListVo<CommentGuestListResp>) responseObj;
                // A null or empty page ends paging. Any non-empty page keeps load-more open.
                if (commentHostList != null && commentHostList.getData().size() > 0) {
                    if (pullListView.isRefreshing()) {
                        // Only a page that arrives while refreshing sets the selection, so later
                        // pages keep the user's choice.
                        selectCommentGuest = commentHostList.getData().get(0);
                        guestAdapter.setSelectPosition(0);
                    }
                    guestAdapter.addAll(commentHostList.getData());
                    pullListView.loadMoreCompleted(true);
                } else {
                    pullListView.loadMoreCompleted(false);
                }
                pullListView.refreshCompleted();
                break;
            case RoomCommentAddRequest.HASH_CODE:
                loadingDialog.dismiss();
                Boolean success = (Boolean) responseObj;
                // On false only the dialog is dismissed, and the text and rating stay for another
                // try.
                if(success) {
                    showShortTost("评论成功");
                    OrderActivity orderActivity = ActivityContext.get(OrderActivity.class);
                    if (orderActivity != null) {
                        orderActivity.finishRight();
                    }
                    finishRight();
                }
                break;
        }
        // Runs after the switch, so the base handling sees this activity after any finishRight
        // call.
        super.onParseSuccess(responseObj, requestID, objData);
    }

    public void refreshSelect(CommentGuestListResp guestListResp) {
        if (guestListResp != null) {
            // Requires selectCommentGuest to be set by the first page. The adapter is redrawn only
            // when the position changes.
            if (guestListResp.getPosition() != selectCommentGuest.getPosition()) {
                selectCommentGuest = guestListResp;
                guestAdapter.setSelectPosition(selectCommentGuest.getPosition());
                guestAdapter.notifyDataSetChanged();
            }
        }
    }
}
