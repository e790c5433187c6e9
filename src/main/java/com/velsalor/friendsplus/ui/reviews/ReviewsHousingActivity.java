/*
 * Lets the signed-in user pick one row from a paged list and send a comment with a star rating for
 * that row's order. initData builds a CommentHostListRequest for the logged-in user, and the first
 * non-empty page selects row 0 into hostListResp. refreshSelect then moves that selection.
 * onRating keeps the doubled score in starNum. The title-bar send text runs saveComment, which
 * validates the input and sends a RoomCommentAddRequest. A successful add closes this screen and
 * any live OrderActivity.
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
import com.velsalor.friendsplus.adapter.reviews.ReviewsHousingAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.reviews.CommentHostListRequest;
import com.velsalor.friendsplus.request.reviews.RoomCommentAddRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.details.RatingBarView;

import me.velsalor.protocol.vo.room.comment.CommentHostListResp;

/**
 * 房客去点评房东
 */
public class ReviewsHousingActivity extends BaseRefresActivity implements View.OnClickListener, RatingBarView.OnRatingListener {

    private TitleBar titleBar;
    private RatingBarView ratingBarView;
    private TextView textMinute;
    private PullListView pullListView;
    private EditText editComment;

    private ReviewsHousingAdapter reviewsHousingAdapter;
    private CommentHostListRequest commentHostListRequest;

    /**
     * Stays null until a page with rows arrives, so a send before then passes every check and does
     * nothing.
     */
    private CommentHostListResp hostListResp;
    /**
     * Holds the rating doubled; 0 means the user has not rated yet.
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

        pullListView.setOnLoadMoreListener(this);
        ratingBarView.setOnRatingListener(this);

        reviewsHousingAdapter = new ReviewsHousingAdapter(this);
        pullListView.setAdapter(reviewsHousingAdapter);
        // Marking the list as refreshing makes the first response take the branch that preselects
        // row 0.
        pullListView.setRefreshing();

        ((TextView) findViewById(R.id.text_prompt)).setText("做为对哪个房源的评论？");

        titleBar.setRightText("发送", this);
    }

    private void initData() {
        pullListView.onHeadLoading("正在加载");
        commentHostListRequest = new CommentHostListRequest(this, this, getApp().getLoginPre().getUserId());
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        commentHostListRequest.nextPage();
    }

    public void refreshSelect(CommentHostListResp hostList) {
        if (hostList != null) {
            // Needs hostListResp already set by the first page. The adapter is redrawn only when
            // the position really changes.
            if (hostListResp.getPosition() != hostList.getPosition()) {
                hostListResp = hostList;
                reviewsHousingAdapter.setSelectPosition(hostListResp.getPosition());
                reviewsHousingAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                saveComment();
                break;
        }
    }

    private void saveComment() {
        String objectString = editComment.getText().toString();
        // The checks run in order: empty text, under 15 characters, no rating, no selection. Each
        // failed check shows a toast, except the last one, which fails silently.
        if (!StringUtils.hasContent(objectString)) {
            showShortTost("请填写评论内容");
        } else if (objectString.length() < 15) {
            showShortTost("请输入15字以上的评论");
        } else if (starNum == 0) {
            showShortTost("请记得要评分哦");
        } else if (hostListResp != null) {
            loadingDialog.show();
            // Halving undoes onRating's doubling. For example, 4 stars gives starNum 8, and 4 is
            // sent. starNum is always even, so the division is exact.
            new RoomCommentAddRequest(this, this, hostListResp.getOrderId(), objectString, starNum / 2);
        }
    }

    @Override
    public void onParseSuccess(Object responseObj, int requestID, Object objData) {
        super.onParseSuccess(responseObj, requestID, objData);
        switch (requestID) {
            case CommentHostListRequest.HASH_CODE:
                BaseListVo<CommentHostListResp> commentHost = (BaseListVo<CommentHostListResp>) responseObj;
                // A null or empty page is treated as the end of paging.
                if (commentHost != null && commentHost.getData().size() > 0) {
                    if (pullListView.isRefreshing()) {
                        // The first page selects row 0, so a comment can be sent without a tap on
                        // the list.
                        hostListResp = commentHost.getData().get(0);
                        reviewsHousingAdapter.setSelectPosition(0);
                    }
                    reviewsHousingAdapter.addAll(commentHost.getData());
                    // Every non-empty page reports that more may follow, so the end is found only
                    // when a later page comes back empty.
                    pullListView.loadMoreCompleted(true);
                } else {
                    pullListView.loadMoreCompleted(false);
                }
                pullListView.refreshCompleted();
                break;
            case RoomCommentAddRequest.HASH_CODE:
                loadingDialog.dismiss();
                Boolean success = (Boolean) responseObj;
                // If the add reports false, only the dialog closes and the screen stays open with
                // its text.
                if(success) {
                    showShortTost("评论成功");
                    // Any OrderActivity still registered in ActivityContext is finished before
                    // this screen is.
                    OrderActivity orderActivity = ActivityContext.get(OrderActivity.class);
                    if (orderActivity != null) {
                        orderActivity.finishRight();
                    }
                    finishRight();
                }
                break;
        }
    }

    @Override
    public void onFailSession(String res, int code, int requestID, Object objData) {
        super.onFailSession(res, code, requestID, objData);
        // A failure only stops the refresh animation.
        pullListView.refreshCompleted();
    }

    @Override
    public void onRating(Object bindObject, int ratingScore) {
        // For example, a rating of 3 gives starNum 6, shown as "6分".
        starNum = ratingScore * 2;
        textMinute.setText(starNum + "分");
    }
}
