/*
 * Renders one listing review and its optional host reply, with links to open the reviewer's
 * profile, reply to the review, or delete a review or reply. setRoomUid should be called before
 * setContent, which compares the logged-in user id with the reviewer, the reply author and the
 * listing owner to choose which links appear. A click stores the tagged RoomCommentListData and
 * sets isReply. Confirming the dialog calls onError, which sends RoomCommentDelRequest, and
 * onParseSuccess passes the removal on to whichever of three list activities ActivityContext
 * holds. Replies from ReplyReviewsWindow arrive in OnReplyConten and are passed on the same way.
 */
package com.velsalor.friendsplus.item.reviews;

import android.app.Activity;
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
import com.frame.futil.DensityUtil;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.request.reviews.RoomCommentDelRequest;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.reviews.ListingsReviewsActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsListActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.window.ReplyReviewsWindow;

import dialog.LoadingDialog;

import me.velsalor.protocol.vo.common.RoomCmtReferData;
import me.velsalor.protocol.vo.common.RoomCommentListData;

/**
 * 评论 Item
 *
 */
public class ItemListingsReviews extends LinearLayout implements View.OnClickListener, ErrorDialog.OnErrorListent, ReplyReviewsWindow.OnReplyContentListener,OnParseObserver<Object>,OnFailSessionObserver{

    // 评论 名称 时间 操作
    private TextView reviewsName, reviewsTime, reviewsOperating;
    // 回复 名称 操作
    private TextView replyName, replyOperating;
    // 回复状态 房源标题
    private TextView replyState, listingdTitle;
    // 评论内容 回复内容
    private TextView reviewsContent, replyContent;
    // 评论头像 分割线
    private ImageView reviewsAvatar;
    /**
     * Divider under the review, toggled by setLineVisibility.
     */
    private View reviewsLine;

    // 当前的 评论 对象
    private RoomCommentListData commentListData;

    // 是否为回复 判断 点击的是 房东 客人 回复
    private boolean isReply;

    /**
     * Screens that hold review lists; each is fetched once in init and may be null, so every
     * forwarding call checks it first.
     */
    private ListingsDetailsActivity detailsActivity;
    private ListingsReviewsActivity reviewsActivity;
    private ReviewsListActivity reviewsListActivity;

    // 加载对话框
    private LoadingDialog loadingDialog;
    // 用户id
    private int uid;
    // 房东id
    private int roomUid;

    public ItemListingsReviews(Context context) {
        super(context);
        init();
    }

    public ItemListingsReviews(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemListingsReviews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Resizes the avatar to a 50dp square; the new LayoutParams replace any margins or weight the
     * layout gave it.
     */
    public void setAvatar() {
        int width = DensityUtil.dip2px(getContext(),"50dp");
        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(width, width);
        reviewsAvatar.setLayoutParams(ps);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_reviews, this);
        reviewsAvatar = (ImageView) findViewById(R.id.reviews_avatar);
        reviewsName = (TextView) findViewById(R.id.reviews_name);
        reviewsTime = (TextView) findViewById(R.id.reviews_time);
        reviewsContent = (TextView) findViewById(R.id.reviews_content);
        replyName = (TextView) findViewById(R.id.reply_name);
        replyContent = (TextView) findViewById(R.id.reply_content);
        reviewsOperating = (TextView) findViewById(R.id.reviews_operating);
        replyOperating = (TextView) findViewById(R.id.reply_operating);
        listingdTitle = (TextView) findViewById(R.id.listings_title);
        replyState = (TextView) findViewById(R.id.reply_state);
        reviewsLine = findViewById(R.id.reviews_line);

        // The user id is read once at construction, so the delete and reply checks in setContent
        // use the id from when the row was built.
        uid = FriendApplication.getInstance().getLoginPre().getUserId();

        reviewsAvatar.setOnClickListener(this);
        replyOperating.setOnClickListener(this);
        reviewsOperating.setOnClickListener(this);

        // One loading dialog per row, shown when a delete request starts.
        loadingDialog = new LoadingDialog(getContext());


        detailsActivity = ActivityContext.get(ListingsDetailsActivity.class);
        reviewsActivity = ActivityContext.get(ListingsReviewsActivity.class);
        reviewsListActivity = ActivityContext.get(ReviewsListActivity.class);
    }



    /**
     *  设置房东id
     * @param roomUid
     */
    public void setRoomUid(int roomUid) {
        this.roomUid = roomUid;
    }

    /**
     * 设置评论信息
     * @param data
     */
    public void setContent(RoomCommentListData data) {

        // The fallback avatar depends on the reviewer's sex through Utils.getAvatar.
        PictureShowUtil.loadPicture(data.getAvatar(), reviewsAvatar, Utils.getAvatar(data.getSex()));
        // Names longer than five characters are cut to their first five plus an ellipsis; a
        // seven-character name loses its last two.
        reviewsName.setText(data.getTrueName().length() > 5 ? data.getTrueName().substring(0, 5) + "…" : data.getTrueName());
        reviewsTime.setText(DateUtil.formatDateYmd(DateUtil.parseDate(DateUtil.yMD, data.getAddDate())));
        reviewsContent.setText(data.getContent());
        // Both links are reset first so a reused row drops the previous review's links; INVISIBLE
        // keeps the review link's space while GONE removes the reply link's.
        reviewsOperating.setVisibility(INVISIBLE);
        replyOperating.setVisibility(GONE);
        // The data is tagged under the R.string.app_name key on each clickable view, and onClick
        // reads it back from whichever view was tapped.
        reviewsAvatar.setTag(R.string.app_name, data);
        reviewsOperating.setTag(R.string.app_name, data);
        replyOperating.setTag(R.string.app_name, data);
        // 用户id 等于 评论 id
        if (uid == data.getUserId()) {
            reviewsOperating.setVisibility(View.VISIBLE);
            reviewsOperating.setText("删除");
        }

        // The reply block is hidden by default and shown only to signed-in users when the review
        // has a reply with a positive comment id.
        findViewById(R.id.reply_view).setVisibility(View.GONE);
        if (FriendApplication.getInstance().isLogin()) {
            if (data.getReferData().getCommentId() > 0) {
                findViewById(R.id.reply_view).setVisibility(View.VISIBLE);
                // 回复名称
                String name = data.getReferData().getReferTrueName().length() > 5 ? data.getReferData().getReferTrueName().substring(0, 5) + "…" : data.getReferData().getReferTrueName();
                replyName.setText(name);
                replyState.setText("(房东回复)");
                replyContent.setText(data.getReferData().getReferContent());
                // 回复id 等于 用户id
                if (data.getReferData().getReferUserId() == uid) {
                    // Only the reply's author gets the delete link on the reply.
                    replyOperating.setText("删除");
                    replyOperating.setVisibility(View.VISIBLE);
                }
            } else {
                // 房主 id 等于 用户 id 可回复评论
                if (roomUid == uid) {
                    // With no reply and the current user owning the listing, the review link
                    // becomes "reply", replacing "delete" if the owner also wrote this review.
                    reviewsOperating.setVisibility(View.VISIBLE);
                    reviewsOperating.setText("回复");
                }
            }
        }
    }

    /**
     * 是否隐藏 分割线
     * @param isLine
     */
    public void setLineVisibility(boolean isLine) {
        // true hides the divider and false shows it.
        if(isLine){
            reviewsLine.setVisibility(View.GONE);
        }else {
            reviewsLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // 保存当前评论信息
        commentListData = (RoomCommentListData) v.getTag(R.string.app_name);
        // The tag set in setContent is kept in commentListData because the later dialog and
        // network callbacks need to know which review to act on.
        switch (v.getId()) {
            // 点击头像 进入用户页面
            case R.id.reviews_avatar:
                PersonalActivity.startPersonalActivity(getContext(), commentListData.getUserId());
                break;
            case R.id.reviews_operating:
                isReply = false;
                // The action is chosen by the link text set in setContent, so that text and this
                // comparison must match.
                if (reviewsOperating.getText().toString().equals("删除")) {
                    showErrorDialog();
                } else {
                    // 回复
                    ReplyReviewsWindow replyReviewsWindow = new ReplyReviewsWindow(getContext(),this);
                    // getContext() is cast to Activity, so the row must be built with an Activity
                    // context to open the reply window.
                    replyReviewsWindow.showAtBottom((Activity) getContext(),commentListData.getTrueName(),commentListData.getCommentId());

                }
                break;
            case R.id.reply_operating:
                // 删除回复
                isReply = true;
                // isReply true marks the host reply, not the review, as the deletion target for
                // onError.
                showErrorDialog();
                break;
        }
    }

    /**
     * 显示 确定 删除框
     */
    private void showErrorDialog() {
        // Confirming calls onError on this row, which starts the deletion.
        ErrorDialog.showErrorDialog(getContext(), "删除评论", "删除后评论无法恢复，\n您确定要删除吗？", "取消", "确定", this);
    }

    @Override
    public void onError() {
        // 删除评论
        // 是否为回复
        if (isReply) {
            // A reply deletion sends the refer data's comment id, while a review deletion sends
            // the review's own comment id.
            loadingDialog.show();
            // 回复 id
            new RoomCommentDelRequest(this, this, commentListData.getReferData().getCommentId());
        } else {
            loadingDialog.show();
            // 评论 id
            new RoomCommentDelRequest(this, this, commentListData.getCommentId());
        }
    }

    @Override
    public void onFailSession(String msg, int iResultType, int d, Object callback) {
        // On failure the loading dialog is dismissed and the server message is shown as a short
        // toast.
        loadingDialog.dismiss();
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * 删除评论成功
     * @param data
     * @param iResultType
     * @param callback
     */
    @Override
    public void onParseSuccess(Object data, int iResultType, Object callback) {
        // Only results matching RoomCommentDelRequest.HASH_CODE are handled; other result types
        // are ignored.
        switch (iResultType) {
            // 删除评论
            case RoomCommentDelRequest.HASH_CODE: {
                // data is cast to Boolean, and only true leads to the toast, dismissing the dialog
                // and removing the item from the list screens.
                Boolean b = (Boolean) data;
                if (b) {
                    Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                    // 删除房源详情评论
                    if (detailsActivity != null) {
                        // isReply and the stored review are passed unchanged to each list screen
                        // that is present.
                        detailsActivity.reviewsRemove(isReply,commentListData);
                    }
                    if (reviewsActivity != null) {
                        reviewsActivity.reviewsRemove(isReply,commentListData);
                    }
                    if (reviewsListActivity != null) {
                        reviewsListActivity.reviewsListingsRemove(isReply,commentListData);
                    }
                }
            }
           break;
        }
    }

    /**
     *  回复评论
     * @param commentId 评论id
     * @param roomCmtReferData 评论信息
     */
    @Override
    public void OnReplyConten(int commentId, RoomCmtReferData roomCmtReferData) {
        // 添加回复
        if (detailsActivity != null) {
            // The new reply and the id of the review it answers go to each screen present;
            // ReviewsListActivity receives them through addListingsReply.
            detailsActivity.addReply(commentId,roomCmtReferData);
        }
        if (reviewsActivity != null) {
            reviewsActivity.addReply(commentId,roomCmtReferData);
        }
        if (reviewsListActivity != null) {
            reviewsListActivity.addListingsReply(commentId,roomCmtReferData);
        }
    }


}
