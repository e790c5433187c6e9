/*
 * Shows a paged, pull-to-refresh list of comments for one room, opened through the static launcher
 * that stores roomId and userId extras. init builds the list, the adapter and a
 * RoomCommentListRequest. Refresh and load-more gestures call refreshPage and nextPage on that
 * request, and results come back through onParseSuccess, keyed by the request's HASH_CODE. The
 * public reviewsRemove and addReply let other code that holds this activity edit rows in place by
 * commentId and then redraw the adapter.
 */
package com.velsalor.friendsplus.ui.reviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.reviews.ReviewsAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.reviews.RoomCommentListRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.common.RoomCmtReferData;
import me.velsalor.protocol.vo.common.RoomCommentListData;
import me.velsalor.protocol.vo.room.comment.CommentListResp;

/**
 * 房源点评
 */
public class ListingsReviewsActivity extends BaseRefresActivity {

    private TitleBar titleBar;
    private PullListView pullListView;

    private ReviewsAdapter reviewsAdapter;
    private RoomCommentListRequest roomCommentListRequest;

    /**
     * Both extras are read back in init with 0 as the default, so a caller that leaves one out
     * gets 0 for it.
     */
    public static void startListingsReviewsActivity(Context context, int roomId, int userId) {
        Intent intent = new Intent(context, ListingsReviewsActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("userId", userId);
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

        titleBar.setCenterText("房源点评");
        pullListView.setOnRefreshListener(this);
        pullListView.setOnLoadMoreListener(this);

        // The userId extra is passed straight to the adapter, together with the flag true.
        int createUserId = getIntent().getIntExtra("userId", 0);
        reviewsAdapter = new ReviewsAdapter(this, createUserId, true);
        pullListView.setAdapter(reviewsAdapter);
        // Refresh state is set before the request exists, so the first response takes the
        // refreshing branch in onParseSuccess and clears the adapter first.
        pullListView.setRefreshing();
        pullListView.onHeadLoading("正在加载");

        int roomId = getIntent().getIntExtra("roomId", 0);
        reviewsAdapter.setReviewsLine(false);
        // The request is built last, after the adapter and both listeners are set up, because its
        // results are written into reviewsAdapter.
        roomCommentListRequest = new RoomCommentListRequest(this, this, roomId, 10);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        roomCommentListRequest.refreshPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        roomCommentListRequest.nextPage();
    }

    @Override
    public void onParseSuccess(Object responseObj, int requestID, Object objData) {
        super.onParseSuccess(responseObj, requestID, objData);
        switch (requestID) {
            case RoomCommentListRequest.HASH_CODE:
                BaseVo<CommentListResp> commentList = (BaseVo<CommentListResp>) responseObj;
                if (commentList != null) {
                    // On a pull-to-refresh the old rows are dropped before the new page is added,
                    // so the page replaces the list instead of being appended to it.
                    if (pullListView.isRefreshing()) {
                        reviewsAdapter.clean();
                    }
                    reviewsAdapter.addAll(commentList.getData().getCommentList());
                    // More pages are offered while the server's total differs from the rows held.
                    // For example, a count of 23 with 20 rows loaded gives true, and 23 of 23
                    // gives false.
                    pullListView.loadMoreCompleted(commentList.getData().getCount() != reviewsAdapter.getCount());
                }
                // This runs even when the parsed response is null, so the header spinner always
                // stops.
                pullListView.refreshCompleted();
                break;
        }
    }

    @Override
    public void onFailSession(String res, int code, int requestID, Object objData) {
        super.onFailSession(res, code, requestID, objData);
        // A failure only ends the refresh animation and keeps the rows already shown.
        pullListView.refreshCompleted();
    }

    /**
     * With isReply, clears the reply on the comment with the same commentId as data. Otherwise
     * the whole comment is removed. Either way the list is redrawn.
     */
    public void reviewsRemove(boolean isReply, RoomCommentListData data) {
        if (isReply) {
            for (RoomCommentListData dataTem : reviewsAdapter.getDateList()) {
                // Rows are matched by commentId, not by identity, and the loop stops at the first
                // match.
                if (dataTem.getCommentId() == data.getCommentId()) {
                    dataTem.setReferData(new RoomCmtReferData());
                    break;
                }
            }
        } else {
            // remove uses the list's equals, unlike the reply branch, which matches on commentId.
            // If RoomCommentListData does not override equals, only that same instance is removed.
            reviewsAdapter.getDateList().remove(data);
        }
        reviewsAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the reply on the first row whose commentId matches. If no row matches, nothing changes,
     * but the list is still redrawn.
     */
    public void addReply(int commentId, RoomCmtReferData roomCmtReferData) {
        for (RoomCommentListData dataTem : reviewsAdapter.getDateList()) {
            if (dataTem.getCommentId() == commentId) {
                dataTem.setReferData(roomCmtReferData);
                break;
            }
        }
        reviewsAdapter.notifyDataSetChanged();
    }
}
