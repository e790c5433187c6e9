/*
 * Shows the comments on one story and lets the user post a new one. The story id arrives as an
 * intent extra. init builds a list whose header holds the comment box, post button and count
 * label, and creates the list and post requests for that id. Pull-to-refresh reissues the list
 * request. onParseSuccess dispatches on the request code: it either replaces the adapter contents
 * with the fetched comments or, after a successful post, reloads the list, closes the loading
 * dialog and clears the input. Both the success and the failure callbacks end the list's
 * refreshing state.
 */
package com.velsalor.friendsplus.ui.reviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.frame.futil.DensityUtil;
import com.frame.futil.StringUtils;
import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.details.CommentsAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.story.ListCommentRequest;
import com.velsalor.friendsplus.request.story.PostCommentRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.room.story.CommentsListResp;

/**
 * 主人故事评论界面
 */
public class ReviewsStoryActivity extends BaseRefresActivity implements View.OnClickListener {

    private PullListView pullListView;//ListView
    private CommentsAdapter commentsAdapter;//适配器
    private View header;//头布局
    private EditText storyComments;
    private Button postCommtents;//评论按钮
    private ListCommentRequest listCommentRequest;//评论Request
    private PostCommentRequest postCommentRequest;//提交评论Request
    /**
     * Read from the "storyId" extra with a default of 0; only a positive id gets a list request,
     * while the post request is built with whatever value was read.
     */
    private int storyId;//故事ID
    private TitleBar titleBar;
    /**
     * Header label that shows the total comment count from the last list response.
     */
    private TextView textNumber;

    /**
     * startReviewsStoryActivity
     *
     * @param context
     * @param storyId 故事ID
     */
    public static void startReviewsStoryActivity(Context context, int storyId) {
        // The id travels under the "storyId" key, which init reads back with 0 as the default.
        Intent intent = new Intent(context, ReviewsStoryActivity.class);
        intent.putExtra("storyId", storyId);
        FriendApplication.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_listview);
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        pullListView = (PullListView) findViewById(R.id.pull_list);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setCenterText("主人故事评论");
        // The header is inflated with no parent and then attached to the list, so its input,
        // button and count label are found through header.findViewById rather than the activity's
        // own lookup.
        header = LayoutInflater.from(this).inflate(R.layout.header_reviews_story, null);
        storyComments = (EditText) header.findViewById(R.id.story_comments);
        postCommtents = (Button) header.findViewById(R.id.post_commtents);
        textNumber = (TextView) header.findViewById(R.id.text_number);

        findViewById(R.id.pull_view)
                .setBackgroundColor(getResources().getColor(R.color.cF4F4F4));

        pullListView.setOnRefreshListener(this);
        postCommtents.setOnClickListener(this);
        commentsAdapter = new CommentsAdapter(this, true);
        // Header and footer are added before setAdapter, which older ListView versions require.
        pullListView.addHeaderView(header);
        pullListView.addFooterView(getFootView());
        pullListView.setAdapter(commentsAdapter);
        storyId = getIntent().getIntExtra("storyId", 0);
        // init itself never calls startRequest on the list request; only onRefresh and a
        // successful post do.
        pullListView.onHeadLoading("正在加载");
        if (storyId > 0) {
            listCommentRequest = new ListCommentRequest(this, this, storyId);
        }
        postCommentRequest = new PostCommentRequest(this, this, storyId);
    }

    /**
     * 获取底部布局
     *
     * @return
     */
    private View getFootView() {
        // A plain 50dp spacer in the page colour that leaves room below the last comment row.
        View view = new View(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, "50dp"));
        view.setLayoutParams(params);
        view.setBackgroundColor(getResources().getColor(R.color.cF4F4F4));
        return view;
    }

    /**
     * 下拉刷新重新加载数据
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        // listCommentRequest exists only when init saw a positive storyId.
        listCommentRequest.startRequest();
    }


    @Override
    public void onParseSuccess(Object t, int requestCode, Object callBackData) {
        super.onParseSuccess(t, requestCode, callBackData);
        // Refreshing is ended for every request code, including the post response.
        pullListView.refreshCompleted();
        switch (requestCode) {
            case ListCommentRequest.HASH_CODE:
                // The list request delivers a BaseVo wrapping CommentsListResp, so the cast is
                // unchecked.
                BaseVo<CommentsListResp> commentsListRespBaseVo = (BaseVo<CommentsListResp>) t;
                if (commentsListRespBaseVo != null) {
                    // The count comes from the response's count field, not from the list size; a
                    // count of 5 shows "目前共5条点评".
                    textNumber.setText("目前共" + commentsListRespBaseVo.getData().getCount() + "条点评");
                    // Clearing before addAll makes each refresh replace the rows instead of
                    // appending duplicates.
                    commentsAdapter.clean();
                    commentsAdapter.addAll(commentsListRespBaseVo.getData().getCommentsList());
                }
                break;
            case PostCommentRequest.HASH_CODE:
                String status = (String) t;
                // The post response is a status string. Only the exact value "成功" counts as
                // success; the list is then fetched again so the new comment and the updated count
                // appear.
                if ("成功".equals(status)) {
                    listCommentRequest.startRequest();
                    loadingDialog.dismiss();
                    showShortTost("评论成功");
                    storyComments.setText("");
                }
                break;
        }
    }


    @Override
    public void onFailSession(String msg, int errorCode, int requestCode, Object callBackData) {
        super.onFailSession(msg, errorCode, requestCode, callBackData);
        // Ending the refresh here stops the pull indicator even when a request fails.
        pullListView.refreshCompleted();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.post_commtents:
                String content = storyComments.getText().toString();
                // Input that StringUtils.hasContent rejects only shows a prompt and sends nothing.
                if (!StringUtils.hasContent(content)) {
                    showShortTost("请输入您要评论的内容");
                    break;
                }
                // The dialog opened here is dismissed in the success branch of onParseSuccess.
                loadingDialog.show();
                postCommentRequest.startComment(content);
                break;
        }
    }
}
