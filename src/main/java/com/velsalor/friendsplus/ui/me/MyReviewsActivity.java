/*
 * Shows a pull-to-refresh, paged list of the comments a user has received, for the user id passed
 * in the intent or for the logged-in user when that id is 0. Pull-down and load-more gestures call
 * refreshPage and nextPage on the comment-list request. Its results come back through
 * onParseSuccess, which fills the adapter. removeReviews and addReply edit the adapter's list in
 * place and then redraw it, so the screen changes without a new request.
 */
package com.velsalor.friendsplus.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.reviews.PersonalReviewsAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.reviews.PersonalCommentListRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.common.RoomCmtReferData;
import me.velsalor.protocol.vo.common.RoomCommentListData;
import me.velsalor.protocol.vo.room.comment.CommentListResp;

public class MyReviewsActivity extends BaseRefresActivity {

    private TitleBar titleBar;
    private PullListView pullListView;
    private String title;
    private PersonalReviewsAdapter personalReviewsAdapter;
    private int userId;
    private PersonalCommentListRequest personalCommentListRequest;

    /**
     * The user id travels as the "userId" extra; passing 0 makes the screen show the logged-in
     * user's own comments.
     */
    public static void startMyReviewsActivity(Context context, int userId) {
        Intent intent = new Intent(context, MyReviewsActivity.class);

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
        // Adds a 20-pixel gap above the list; View.setPadding takes pixels, not dp.
        pullListView.setPadding(0, 20, 0, 0);
        pullListView.setOnRefreshListener(this);
        pullListView.setOnLoadMoreListener(this);
        title = "Ta收到的点评";

        // A missing extra reads as 0, which the next check treats the same as an explicit 0.
        userId = this.getIntent().getIntExtra("userId", 0);

        if (userId == 0)
            userId = this.getApp().getLoginPre().getUserId();
        // The title is switched to the first-person wording whenever the resolved id is the
        // logged-in user's, including when it was filled in just above.
        if (userId == this.getApp().getLoginPre().getUserId())
            title = "我收到的点评";
        titleBar.setCenterText(title);

        personalReviewsAdapter = new PersonalReviewsAdapter(this, userId, true);
        pullListView.setAdapter(personalReviewsAdapter);
        pullListView.setRefreshing();
        pullListView.onHeadLoading("正在加载");
        personalCommentListRequest = new PersonalCommentListRequest(this, this, userId, 10);


    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        personalCommentListRequest.refreshPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        personalCommentListRequest.nextPage();
    }

    @Override
    public void onParseSuccess(Object data, int requestCode, Object cookie) {
        super.onParseSuccess(data, requestCode, cookie);

        BaseVo<CommentListResp> commentList = (BaseVo<CommentListResp>) data;

        if (commentList != null) {
            // The refreshing state tells a refresh from a load-more. A refresh replaces the list,
            // while a load-more appends the new page to it.
            if (pullListView.isRefreshing()) {
                personalReviewsAdapter.clean();
            }
            personalReviewsAdapter.addAll(commentList.getData().getCommentList());
            // Load-more stays enabled while the adapter holds fewer items than the server's total.
            // For example, with a total of 25, it stays on at 20 items and turns off at 25.
            pullListView.loadMoreCompleted(personalReviewsAdapter.getCount() < commentList.getData().getCount());
        }

        // Runs even when the parsed data is null, so the header spinner always stops.
        pullListView.refreshCompleted();
    }

    @Override
    public void onFailSession(String result, int requestCode, int status, Object cookie) {
        super.onFailSession(result, requestCode, status, cookie);
        // Failed requests also end the refresh, otherwise the header would keep loading.
        pullListView.refreshCompleted();
    }

    public void removeReviews(boolean referData, RoomCommentListData roomCommentListData) {
        // When referData is true, the comment stays in the list and only its attached reply is
        // replaced by an empty RoomCmtReferData.
        if (referData) {
            // Only the first matching reply is cleared
            for (RoomCommentListData commentList : personalReviewsAdapter.getDateList()) {
                if (commentList.getCommentId() == roomCommentListData.getCommentId()) {
                    commentList.setReferData(new RoomCmtReferData());
                    break;
                }
            }
            personalReviewsAdapter.notifyDataSetChanged();
        } else {
            // Removes the exact entry passed in. This depends on that object's equality with an
            // item in the adapter's list, not on its comment id.
            personalReviewsAdapter.getDateList().remove(roomCommentListData);
            personalReviewsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Attaches the reply to the first comment whose id matches. If none matches, nothing changes,
     * but the list is still redrawn.
     */
    public void addReply(int commentId, RoomCmtReferData roomCmtReferData) {
        for (RoomCommentListData commentList : personalReviewsAdapter.getDateList()) {
            if (commentList.getCommentId() == commentId) {
                commentList.setReferData(roomCmtReferData);
                break;
            }
        }

        personalReviewsAdapter.notifyDataSetChanged();
    }
}
