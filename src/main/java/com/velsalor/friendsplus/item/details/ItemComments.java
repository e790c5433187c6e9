/*
 * A comment row view that inflates its layout into itself and fills in an avatar, a name, a header
 * line, the comment text and a time. One setContent takes a comment list entry and sets all five
 * views. The other takes a room result and uses only its first user and its first comment.
 */
package com.velsalor.friendsplus.item.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.utils.PictureShowUtil;

import me.velsalor.protocol.vo.common.CommentData;
import me.velsalor.protocol.vo.common.CommentListData;
import me.velsalor.protocol.vo.common.RoomResultData;
import me.velsalor.protocol.vo.common.UserResultData;

/**
 * @des 单体Item of评价
 * @project Friends+
 */
public class ItemComments extends LinearLayout {

	/** 头像 */
	private ImageView avatar;

	/** 评论人姓名 */
	private TextView name;
	
	/** 评论内容 */
	private TextView content;
	
	/** 评论原文 */
	private TextView comments;
	
	/** 时间 */
	private TextView time;

	/**
	 * Set only by the (Context, boolean) constructor; the other constructors leave it false.
	 */
	private boolean isLine = false;

	/***
	 * 构造函数
	 * @param context
	 */
	public ItemComments(Context context) {
		super(context);
		init();
	}

	/***
	 * 构造函数
	 * @param context
	 * @param attrs
	 */
	public ItemComments(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/***
	 * 构造函数
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ItemComments(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	/***
	 * 构造函数
	 * @param context
	 * @param isLine
	 */
	public ItemComments(Context context,boolean isLine) {
		super(context);
		this.isLine = isLine;
		init();
	}

	/**
	 * Every constructor calls this right after super, so the view fields are bound before any
	 * setContent call.
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_comments, this);

		avatar = (ImageView) findViewById(R.id.avatar);
		name = (TextView) findViewById(R.id.name);
		content = (TextView) findViewById(R.id.content);
		comments = (TextView) findViewById(R.id.comments);
		time = (TextView) findViewById(R.id.time);
	}


	/**
	 * The data must not be null, since it is read without a check. The date appears twice: in the
	 * header, followed by a suffix, and alone in the time view.
	 */
	public void setContent(CommentListData data){
		//评价者头像
		PictureShowUtil.loadJudeAvatar(data.getAvatar(), avatar, R.mipmap.icon_avatar_male);
		//名字
		name.setText(data.getTrueName());
		//时间内容
		String contnet=data.getAddDate()+" 发表点评";
		content.setText(contnet);
		//评语
		comments.setText(data.getContent());
		//时间
		time.setText(data.getAddDate());
	}
	
	/**
	 * A null room result, or an empty user or comment list, leaves the matching views as they
	 * were. The time view is never set by this overload.
	 */
	public void setContent(RoomResultData data){
		if(data!=null){
			UserResultData userData=(data.getUserResult()!=null&&!data.getUserResult().isEmpty())?data.getUserResult().get(0):null;
			if(userData!=null){
				//名字
				name.setText(userData.getTrueName());
				//头像
				PictureShowUtil.loadJudeAvatar(userData.getAvatar(), avatar, R.mipmap.icon_avatar_male);
			}
			CommentData commentdata=(data.getCommentData()!=null&&!data.getCommentData().isEmpty())?data.getCommentData().get(0):null;
			if(commentdata!=null){
				String contnet=commentdata.getAddDate()+" 发表了点评,入住过此房源";
				content.setText(contnet);
				comments.setText(commentdata.getContent());
			}
		}
	}
}
