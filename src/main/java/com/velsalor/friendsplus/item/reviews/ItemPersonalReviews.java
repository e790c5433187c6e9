/*
 * Renders one review row, with its optional reply, and handles deleting it or replying to it. init
 * inflates the layout, reads the logged-in user id and captures whichever of the three
 * review-hosting activities ActivityContext returns. setContent then fills the views and stores
 * the RoomCommentListData as a tag on each clickable view. A click copies that tag into the shared
 * commentListData field and sets isReply, so the confirmation callback onError knows which comment
 * id to send to RoomCommentDelRequest. Results return through onParseSuccess or onFailSession, and
 * successful deletes and new replies are forwarded to each captured activity that is not null.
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
import com.frame.futil.StringUtils;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.request.reviews.RoomCommentDelRequest;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.MyReviewsActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsListActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.window.ReplyReviewsWindow;

import dialog.LoadingDialog;

import me.velsalor.protocol.vo.common.RoomCmtReferData;
import me.velsalor.protocol.vo.common.RoomCommentListData;

public class ItemPersonalReviews extends LinearLayout implements View.OnClickListener,
		ErrorDialog.OnErrorListent, OnParseObserver<Object>, OnFailSessionObserver,
		ReplyReviewsWindow.OnReplyContentListener {

	private ImageView reviewsAvatar;
	private TextView reviewsName;
	private TextView reviewsTime;
	private TextView reviewsFriend;
	private TextView reviewsContent;
	private TextView listingdTitle;
	private TextView reviewsOperating;
	private TextView replyOperating;
	private View reviewsLine;

	private TextView replyName;
	private TextView replyContent;
	private TextView replyState;

	/**
	 * Label shown in reviewsFriend; rewritten on every setContent call.
	 */
	private String status = "";
	/**
	 * Owner of the listing, compared with uid in setContent to offer the reply action, so
	 * setRoomUid must run before setContent for that action to appear.
	 */
	private int roomUid;
	private LoadingDialog loadingDialog;
	/**
	 * True when the pending delete targets the reply rather than the review; set in onClick and
	 * read in onError and onParseSuccess.
	 */
	private boolean isReply;
	/**
	 * Logged-in user's id, read once in init; it decides which delete or reply actions appear.
	 */
	private int uid;
	/**
	 * Data of the row last clicked, taken from the clicked view's tag; onError and onParseSuccess
	 * act on it.
	 */
	private RoomCommentListData commentListData;

	/**
	 * Looked up once at construction; any of these can be null, and every use checks for null.
	 */
	private PersonalActivity personalActivity;
	private MyReviewsActivity myReviewsActivity;
	private ReviewsListActivity reviewsListActivity;

	public ItemPersonalReviews(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ItemPersonalReviews(Context context) {
		super(context);
		init();
	}

	public ItemPersonalReviews(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_reviews, this);
		reviewsAvatar = (ImageView) findViewById(R.id.reviews_avatar);
		reviewsName = (TextView) findViewById(R.id.reviews_name);
		reviewsTime = (TextView) findViewById(R.id.reviews_time);
		reviewsFriend = (TextView) findViewById(R.id.reviews_friend);
		reviewsContent = (TextView) findViewById(R.id.reviews_content);

		replyName = (TextView) findViewById(R.id.reply_name);
		replyContent = (TextView) findViewById(R.id.reply_content);
		reviewsOperating = (TextView) findViewById(R.id.reviews_operating);

		replyOperating = (TextView) findViewById(R.id.reply_operating);
		listingdTitle = (TextView) findViewById(R.id.listings_title);
		reviewsLine = findViewById(R.id.reviews_line);

		replyState = (TextView) findViewById(R.id.reply_state);

		reviewsAvatar.setOnClickListener(this);
		replyOperating.setOnClickListener(this);
		reviewsOperating.setOnClickListener(this);
		listingdTitle.setOnClickListener(this);

		uid = FriendApplication.getInstance().getLoginPre().getUserId();
		loadingDialog = new LoadingDialog(getContext());
		personalActivity = ActivityContext.get(PersonalActivity.class);
		myReviewsActivity = ActivityContext.get(MyReviewsActivity.class);
		reviewsListActivity = ActivityContext.get(ReviewsListActivity.class);

	}

	/**
	 * Forces the avatar to a 50dp square by replacing its layout parameters, which also drops any
	 * margins or weight set in the layout.
	 */
	public void setAvatar() {
		int avatarWidth = DensityUtil.dip2px(getContext(), "50dp");
		LayoutParams params = new LayoutParams(avatarWidth, avatarWidth);
		reviewsAvatar.setLayoutParams(params);
	}

	public void setContent(RoomCommentListData commentListData) {
		PictureShowUtil.loadPicture(commentListData.getAvatar(), reviewsAvatar,
				Utils.getAvatar(commentListData.getSex()));
		// Every clickable view carries the same data object as a tag under the R.string.app_name
		// key, which onClick reads back.
		reviewsAvatar.setTag(R.string.app_name, commentListData);
		// Names longer than five characters are cut to their first five plus an ellipsis, so a
		// seven-character name shows five characters and '…'.
		reviewsName
				.setText((commentListData.getTrueName().length() > 5) ? (commentListData
						.getTrueName().substring(0, 5) + "…") : commentListData
						.getTrueName());
		reviewsTime.setText(DateUtil.formatDateYmd(DateUtil.parseDate(DateUtil.yMD, commentListData.getAddDate())));

		// Status 1 labels the review as coming from a tenant; any other value labels it as coming
		// from the landlord.
		if (commentListData.getStatus() != 1) {
			status = "来自房东的点评";
		} else {
			status = "来自房客的点评";
		}
		reviewsFriend.setText(status);
		reviewsOperating.setTag(R.string.app_name, commentListData);
		replyOperating.setTag(R.string.app_name, commentListData);
		reviewsContent.setText(commentListData.getContent());
		// The listing title link appears only for tenant reviews (status 1) that have a non-empty
		// title.
		if (StringUtils.hasContent(commentListData.getTitle())
				&& commentListData.getStatus() == 1) {
			listingdTitle.setVisibility(TextView.VISIBLE);
			listingdTitle.setText(commentListData.getTitle());
			listingdTitle.setTag(R.string.app_name, commentListData);
		} else {
			listingdTitle.setVisibility(TextView.GONE);
		}

		// Actions are reset on each call so state from earlier data does not persist; INVISIBLE
		// keeps the review action's space, while GONE collapses the reply action.
		reviewsOperating.setVisibility(View.INVISIBLE);
		replyOperating.setVisibility(View.GONE);
		// The review's author sees '删除' (delete) on it.
		if (uid == commentListData.getUserId()) {
			reviewsOperating.setVisibility(View.VISIBLE);
			reviewsOperating.setText("删除");
		}
		findViewById(R.id.reply_view).setVisibility(View.GONE);
		// The reply section and the reply action need a logged-in user; a refer commentId above
		// zero means a reply exists.
		if (FriendApplication.getInstance().isLogin()) {
			if (commentListData.getReferData().getCommentId() > 0) {
				findViewById(R.id.reply_view).setVisibility(View.VISIBLE);
				String name = (commentListData.getReferData().getReferTrueName()
						.length() > 5) ? (commentListData.getReferData()
						.getReferTrueName().substring(0, 5) + "…")
						: commentListData.getReferData().getReferTrueName();
				replyName.setText(name);
				// The reply gets the counterpart's label: a tenant review (status 1) gets a
				// landlord-reply label, otherwise a tenant-reply label.
				replyState.setText((commentListData.getStatus() == 1) ? "(房东回复)"
						: "(房客回复)");
				replyContent.setText(commentListData.getReferData()
						.getReferContent());
				// Only the reply's author is offered deletion of the reply.
				if (commentListData.getReferData().getReferUserId() == uid) {
					replyOperating.setText("删除");
					replyOperating.setVisibility(View.VISIBLE);
				}
			} else if (roomUid == uid) {
				reviewsOperating.setVisibility(View.VISIBLE);
				reviewsOperating.setText("回复");
			}
		}
	}

	public void setRoomUid(int roomUid) {
		this.roomUid = roomUid;
	}

	@Override
	public void onClick(View v) {
		// All clickable views use the same tag key, so the data read here belongs to this row
		// whichever view was tapped.
		commentListData = (RoomCommentListData) v.getTag(R.string.app_name);
		switch (v.getId()) {
		case R.id.reviews_avatar:
			PersonalActivity.startPersonalActivity(getContext(),
					commentListData.getUserId());
			break;
		case R.id.listings_title:
			ListingsDetailsActivity.startListingsDetailsActivity(getContext(),
					commentListData.getRoomId());
			break;
		case R.id.reviews_operating:
			isReply = false;
			// The same button either deletes or replies, and the label set in setContent decides
			// which.
			if (reviewsOperating.getText().toString().equals("删除")) {
				showErrorDialog();
			} else {
				ReplyReviewsWindow replyReviewsWindow = new ReplyReviewsWindow(
						getContext(), this);
				// Casting the context to Activity requires that this view was created with an
				// Activity context; this row is passed as the window's OnReplyContentListener.
				replyReviewsWindow.showAtBottom((Activity) getContext(),
						commentListData.getTrueName(),
						commentListData.getCommentId());
			}
			break;
		case R.id.reply_operating:
			// Reply deletion always goes through the confirmation dialog first.
			isReply = true;
			showErrorDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * ErrorDialog reports back to this row through onError, which sends the delete.
	 */
	private void showErrorDialog() {
		ErrorDialog.showErrorDialog(getContext(), "删除评论", "删除后评论无法恢复，\n您确定要删除吗？", "取消",
				"确定", this);
	}

	@Override
	public void onError() {
		// A reply is deleted by the commentId in its refer data, and a review by the review's own
		// commentId.
		if (isReply) {
			loadingDialog.show();
			new RoomCommentDelRequest(this, this, commentListData
					.getReferData().getCommentId());
		} else {
			loadingDialog.show();
			new RoomCommentDelRequest(this, this, commentListData.getCommentId());
		}
	}

	@Override
	public void onFailSession(String errorInfo, final int failCode, int id,
			Object callBackData) {
		// Hides the loading dialog and shows the server's error text as a toast.
		loadingDialog.dismiss();
		Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onParseSuccess(Object parseData, int id, Object callBackData) {
		switch (id) {
		// 删除评论请求
		case RoomCommentDelRequest.HASH_CODE:
			// For this request the parsed result is a Boolean telling whether the delete
			// succeeded.
			Boolean deleteSuccess = (Boolean) parseData;
			if (deleteSuccess) {
				Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
				loadingDialog.dismiss();
				// Each available host activity is told about the removal, with isReply passed so
				// it can tell a reply delete from a review delete.
				if (personalActivity != null) {
					personalActivity.reviewsRemove(isReply, commentListData);
				}
				if (myReviewsActivity != null) {
					myReviewsActivity.removeReviews(isReply, commentListData);
				}
				if (reviewsListActivity != null) {
					reviewsListActivity.reviewsPersonalRemove(isReply,
							commentListData);
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Receives the reviewed comment's id and the new reply data, and forwards both to each
	 * non-null host activity.
	 */
	@Override
	public void OnReplyConten(int commentId, RoomCmtReferData roomCmtReferData) {
		if (personalActivity != null) {
			personalActivity.addReply(commentId, roomCmtReferData);
		}
		if (myReviewsActivity != null) {
			myReviewsActivity.addReply(commentId, roomCmtReferData);
		}
		if (reviewsListActivity != null) {
			reviewsListActivity.addReply(commentId, roomCmtReferData);
		}
	}

}
