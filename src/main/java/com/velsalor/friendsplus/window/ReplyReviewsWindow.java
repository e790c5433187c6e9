/*
 * Window for replying to a room comment. showAtBottom opens it for a named author and comment id,
 * and save sends the reply through RoomCommentReplyRequest with this window as both result
 * observers. The parse or failure callback then closes the loading dialog. A successful reply is
 * turned into a RoomCmtReferData and handed to OnReplyContentListener together with the original
 * comment id.
 */
package com.velsalor.friendsplus.window;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.futil.StringUtils;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.reviews.RoomCommentReplyRequest;
import com.velsalor.friendsplus.window.base.BaseWindow;

import dialog.LoadingDialog;

import me.velsalor.protocol.vo.common.RoomCmtReferData;
import me.velsalor.protocol.vo.room.comment.RoomCommentReplyResp;

public class ReplyReviewsWindow extends BaseWindow implements View.OnClickListener,OnParseObserver<Object>,OnFailSessionObserver{

	private OnReplyContentListener onReplyContentListener;
	private TextView replyRemind;
	private EditText replyContent;
	private TextView replyName;
	private int commentId;
	private LoadingDialog loadingDialog;
	/**
	 * Holds the sent text until onParseSuccess, which copies it into the reply data.
	 */
	private String content;
	public ReplyReviewsWindow(Context context,OnReplyContentListener onReplyContentListener) {
		super(context);
		setAnimationStyle(R.style.AnimRight);
		this.onReplyContentListener=onReplyContentListener;
		loadingDialog = new LoadingDialog(context);
	}
	@Override
	public void addView(Context context,LinearLayout parentView) {
		LayoutInflater.from(context).inflate(R.layout.window_reviews_reply, parentView);
		replyName=(TextView) parentView
				.findViewById(R.id.reply_name);
		replyContent=(EditText) parentView
				.findViewById(R.id.reply_content);
		replyRemind=(TextView) parentView
				.findViewById(R.id.reply_remind);
		parentView.findViewById(R.id.reply_cancel).setOnClickListener(this);
		parentView.findViewById(R.id.reply_save).setOnClickListener(this);
		replyContent.setOnClickListener(this);
	}
	/**
	 * The window is shown before the name label is set; commentId is stored for the request and
	 * for the listener call.
	 */
	public void showAtBottom(Activity activity,String name,int commentId){
		super.showAtBottom(activity);
		replyName.setText("回复"+name+":");
		this.commentId=commentId;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reply_content:
			replyRemind.setText("");
			break;
		case R.id.reply_cancel:
			dismiss();
			break;
		case R.id.reply_save:
			content=replyContent.getText().toString();
			if(StringUtils.hasContent(content)&&content.length()>=15){
				dismiss();
				loadingDialog.show();
				new RoomCommentReplyRequest(this, this, commentId, content);
				return;
			}
			replyRemind.setText("15个字以上的评论将更好的表达您的看法.");
			break;
		}
	}
	public interface OnReplyContentListener{
		void OnReplyConten(int commentId,RoomCmtReferData refer);
	}
	private void showToast(String content){
		Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onFailSession(String errorInfo, int failCode, int id,
			Object callBackData) {
		loadingDialog.dismiss();
		showToast(errorInfo);
	}
	@Override
	public void onParseSuccess(Object response, int id, Object callBackData) {
		loadingDialog.dismiss();
		BaseVo<RoomCommentReplyResp> replyResp=(BaseVo<RoomCommentReplyResp>) response;
		if(replyResp!=null){
			RoomCmtReferData referData=new RoomCmtReferData();
			referData.setCommentId(replyResp.getData().getCommentId());
			referData.setReferContent(content);
			referData.setReferTrueName(FriendApplication.getInstance().getMeUserPre().getTrueName());
			referData.setReferUserId(FriendApplication.getInstance().getLoginPre().getUserId());
			showToast("回复成功");
			onReplyContentListener.OnReplyConten(commentId, referData);
		}
	}
}
