/*
 * A comment-count badge laid over an image. A count of zero hides the number. The two-argument
 * setContent also stores an id in the view's tag and makes the view open the review list for that
 * id when tapped.
 */
package com.velsalor.friendsplus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.reviews.ReviewsListActivity;

public class CommentNumberView extends FrameLayout implements View.OnClickListener {
	
	private TextView textNumber;
	private ImageView imageView;
	private View numberView;

	public CommentNumberView(Context context) {
		super(context);
		init();
	}

	public CommentNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CommentNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_number, this);
		textNumber = (TextView)findViewById(R.id.text_number);
		imageView = (ImageView)findViewById(R.id.image_view);
		numberView = findViewById(R.id.comment_number_view);
	}

	/**
	 * 设置评论数量
	 * @param number
	 */
	public void setContent(int number){
		// A zero count hides the number completely, so "0" is never shown.
		if(number == 0){
			textNumber.setVisibility(View.GONE);
		} else {
			textNumber.setText(String.valueOf(number));
			textNumber.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置评论数量
	 * @param number
	 * @param id
	 */
	public void setContent(int number,int id){
		// The click listener is attached only here, so a badge set up with the one-argument
		// setContent does not respond to taps.
		numberView.setOnClickListener(this);
		if(number == 0){
			textNumber.setVisibility(View.GONE);
		} else {
			textNumber.setText(String.valueOf(number));
			textNumber.setVisibility(View.VISIBLE);
		}
		// The id is stored as a boxed Integer tag and unboxed again in onClick.
		numberView.setTag(id);
	}
	
	/**
	 * 设置图片
	 * @param image
	 */
	public void setImage(int image){
		// Hides the count regardless of any earlier setContent call.
		textNumber.setVisibility(View.GONE);
		imageView.setImageResource(image);
	}


	@Override
	public void onClick(View v) {
		// Reads back the id stored by setContent(number, id) and passes it with 1 to
		// startReviewsListActivity.
		int id = (int) v.getTag();
		ReviewsListActivity.startReviewsListActivity(getContext(),1,id);
	}
}
