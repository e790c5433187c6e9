/*
 * An image pager with an "n/total" counter and a placeholder image for an empty list. Images go
 * through an ImagePageAdapter created once at inflation. Page changes update the counter and are
 * passed on to an optional position listener. With the two-argument setContent and an empty or
 * null list, tapping the placeholder reports an empty string to the supplied image listener.
 */
package com.velsalor.friendsplus.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.ImagePageAdapter;

import java.util.List;

public class ImageViewPage extends FrameLayout implements ViewPager.OnPageChangeListener,View.OnClickListener {

	private ImageView imageView;
	private TextView textView;
	private ViewPager viewPager;
	
	private ImagePageAdapter imagePageAdapter;

	private OnPagePostionListtent onPagePostionListtent;
	
	private ImagePageAdapter.OnPageImageListtent pageImageListtent;
	
	public ImageViewPage(Context context) {
		super(context);
		init();
	}

	public ImageViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ImageViewPage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.layout_image_page, this);
		imageView = (ImageView)findViewById(R.id.image_view);
		viewPager = (ViewPager)findViewById(R.id.view_page);
		textView = (TextView)findViewById(R.id.image_size);
		imagePageAdapter = new ImagePageAdapter(getContext());
		viewPager.setAdapter(imagePageAdapter);
		// Registers this view, so onPageSelected keeps the counter and the position listener in
		// step with swipes.
		viewPager.setOnPageChangeListener(this);
	}

	public void setOnPagePostionListtent(OnPagePostionListtent onPagePostionListtent){
		this.onPagePostionListtent = onPagePostionListtent;
	}
	/**
	 * 设置图片列表
	 * @param list
	 */
	public void setContent(List<String> list){
		// A null or empty list only shows the placeholder; this version does not hide the
		// placeholder when images are given.
		if(list != null && list.size() >0){
			imagePageAdapter.addAll(list);
		} else {
			imageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置图片列表
	 * @param list
	 */
	public void setContent(List<String> list, ImagePageAdapter.OnPageImageListtent pageImageListtent){
		if(list != null && list.size() >0){
			// The image listener goes to the adapter only when there are images; otherwise it is
			// kept for the placeholder click.
			imagePageAdapter.setOnPageImageListtent(pageImageListtent);
			imageView.setVisibility(View.GONE);
			imagePageAdapter.addAll(list);
		} else {
			imageView.setTag(R.string.app_name,"");
			imageView.setVisibility(View.VISIBLE);
			// A placeholder tap goes to onClick, which forwards it to the stored image listener.
			imageView.setOnClickListener(this);
			this.pageImageListtent = pageImageListtent;
		}
	}

	/**
	 * 设置当前显示图片
	 * @param currentItem
	 */
	public void setCurrentItem(int currentItem) {
		viewPager.setCurrentItem(currentItem);
		// The counter is 1-based: currentItem 2 with 5 images shows "3/5".
		textView.setText((currentItem + 1) + "/" + imagePageAdapter.getCount());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		textView.setText((position + 1) + "/" + imagePageAdapter.getCount());
		if(onPagePostionListtent != null){
			// Positions passed to the listener are 0-based, as the pager reports them.
			onPagePostionListtent.onPagePostion(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onClick(View v) {
		if(pageImageListtent != null){
			// The placeholder has no image path, so an empty string is always reported.
			pageImageListtent.OnPageImage("");
		}
	}

	public interface OnPagePostionListtent{
		void onPagePostion(int position);
	}
}
