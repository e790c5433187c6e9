/*
 * A home feed card that shows one of three layouts, chosen by the response type. Type 4 is a
 * guest's review of a room with a photo pager, type 5 is a landlord's review shown as text over a
 * background, and types 2 and 6 are a host story with a comment count. setContent picks the layout
 * and fills it, storing ids and the response as view tags. onClick reads those tags back to open
 * the personal page, review lists, the story or the story's reviews. The pager reports its page
 * through onPagePosition, which writes it into the room data kept in homeIndexRoomData.
 */
package com.velsalor.friendsplus.item.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.item.listings.ListingImagePage;
import com.velsalor.friendsplus.ui.booking.MasterStoryActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsListActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsStoryActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.CommentNumberView;

import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.FriendsAuthorData;
import me.velsalor.protocol.vo.common.HomeIndexData;
import me.velsalor.protocol.vo.common.HomeIndexRoomData;
import me.velsalor.protocol.vo.home.home.HomeIndexResp;

/***
 * @des 首页 countView 好友点评、好友点评房源
 * @project Friends+
 */
public class ItemHome extends LinearLayout implements ListingImagePage.OnPagePositionListener,View.OnClickListener{

	/***
	 * 构造函数
	 * 
	 * @param context
	 */
	public ItemHome(Context context) {
		super(context);
		init();
	}

	/***
	 * 构造函数
	 * 
	 * @param context
	 * @param attrs
	 */
	public ItemHome(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/***
	 * 构造函数
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ItemHome(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/** 头像 */
	private ImageView mAvatar;

	/** 名字 */
	private TextView mName;

	/** 来源描述 */
	private TextView mSource;

	/** 时间 */
	private TextView mTime;

	/** 朋友房源点评内容 */
	private TextView lisgingsReviews;

	/** 房源图片 */
	private ListingImagePage listingImagePage;

	/** 房源图片底部view */
	private View imageView;

	/** 背景图片 */
	private ImageView homeBack;

	/** 评论内容 */
	private TextView textComment;

	/** 主人故事 */
	private View storeView;

	/** 主人故事title */
	private TextView homeStore;

	/** 主人故事评论数量 */
	private CommentNumberView storeNumber;

	/** 房源点评数据 */
	private HomeIndexRoomData homeIndexRoomData;

	/***
	 * 初始化
	 */
	private void init() {
		// Every child view comes from item_main_home, so each id looked up below must exist in
		// that layout; otherwise findViewById returns null and the listener calls fail.
		LayoutInflater.from(getContext()).inflate(R.layout.item_main_home, this);
		mAvatar = (ImageView) findViewById(R.id.home_avatar);
		mName = (TextView) findViewById(R.id.home_name);
		mSource = (TextView) findViewById(R.id.home_source);
		mTime = (TextView) findViewById(R.id.home_time);
		lisgingsReviews = (TextView) findViewById(R.id.home_listings_reviews);
		listingImagePage = (ListingImagePage) findViewById(R.id.home_listings_page);
		imageView = findViewById(R.id.view_image);
		homeBack = (ImageView) findViewById(R.id.home_back);
		textComment = (TextView) findViewById(R.id.text_comment);
		storeView = findViewById(R.id.store_view);
		homeStore = (TextView) findViewById(R.id.home_store);
		storeNumber = (CommentNumberView) findViewById(R.id.home_store_number);

		// The five clickable views share this card as their listener, and onClick tells them apart
		// by view id.
		mAvatar.setOnClickListener(this);
		lisgingsReviews.setOnClickListener(this);
		imageView.setOnClickListener(this);
		storeView.setOnClickListener(this);
		storeNumber.setOnClickListener(this);
	}

	/***
	 * 设置内容见面
	 * 
	 * @param resp
	 */
	public void setContent(HomeIndexResp resp) {
		// resp must not be null. The time is set for every type, including types the switch does
		// not handle.
		mTime.setText(resp.getAddDate());
		mAvatar.setClickable(true);
		// Each handled case sets the visibility of all five sections, so rebinding the card with
		// another type hides the previous layout. Any other type changes only the time and leaves
		// the sections as they were.
		switch (resp.getType()) {
		case 4:
			storeView.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			textComment.setVisibility(View.GONE);
			lisgingsReviews.setVisibility(View.VISIBLE);
			listingImagePage.setVisibility(View.VISIBLE);
			initListingsReviews(resp.getDataInfo());
			break;
		case 5:

			storeView.setVisibility(View.GONE);
			lisgingsReviews.setVisibility(View.GONE);
			listingImagePage.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			textComment.setVisibility(View.VISIBLE);
			// The whole response rides on the tag, so onClick can branch on its type and reach the
			// author or the story.
			imageView.setTag(resp);
			initReivew(resp.getDataInfo());
			break;
		case 2:
		case 6:
			lisgingsReviews.setVisibility(View.GONE);
			listingImagePage.setVisibility(View.GONE);
			textComment.setVisibility(View.GONE);
			storeView.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
			imageView.setTag(resp);
			// Both the background and the story panel carry the response, so a tap on either opens
			// the same story.
			storeView.setTag(resp);
			initStore(resp.getDataInfo(),resp.getType());
			break;
		default:
			break;
		}
	}

	/***
	 * 主人故事
	 * 
	 * @param homeIndexData
	 * @param type 
	 */
	private void initStore(HomeIndexData homeIndexData, int type) {
		if (homeIndexData != null) {
			initAuther(homeIndexData.getAuthorData());
			String source="发布了主人故事";
			mSource.setText(source);
			if (homeIndexData.getStoryData() != null) {
				// This story id tag is read back when the comment count is tapped.
				storeNumber.setTag(homeIndexData.getStoryData().getStoryId());
				PictureShowUtil.loadPicture(homeIndexData.getStoryData().getPhoto(), homeBack,Utils.getImageBg());
				homeStore.setText(homeIndexData.getStoryData().getTitle());
				storeNumber.setContent(homeIndexData.getStoryData().getCommentNum());
			}
		}
	}

	/***
	 * 房客点评房源
	 * 
	 * @param homeIndexData
	 */
	private void initListingsReviews(HomeIndexData homeIndexData) {
		if (homeIndexData != null) {
			if (homeIndexData.getCommentData() != null) {
				String reviews=homeIndexData.getCommentData().getContent();
				// Long reviews are cut to 90 characters plus "...". A 120-character review shows
				// its first 90 characters, while one of 90 characters or fewer shows whole.
				lisgingsReviews.setText(reviews.length()>90?reviews.substring(0, 90)+"...":reviews);
			}
			if (homeIndexData.getCommentAuthor() != null) {
				mSource
						.setText("收到房客"
								+ Utils.getNameSize(homeIndexData
										.getCommentAuthor().getTrueName(), 5)
								+ "点评");
			}
			if (homeIndexData.getRoomData() != null) {
				// Kept so that onPagePosition can store the swiped page. The next bind reads it
				// back as currentItem, reopening the pager on that photo.
				homeIndexRoomData = homeIndexData.getRoomData();
				// This room id tag lets a tap on the review text open that room's review list.
				lisgingsReviews.setTag(homeIndexRoomData.getRoomId());
				int currentItem = homeIndexData.getRoomData().getPosition();
				AmountData amountData=homeIndexData.getRoomData().getAmount();
				listingImagePage.setContent(homeIndexData.getRoomData()
						.getPhoto(), currentItem,Utils.getPrice(null, amountData),
						this,homeIndexData.getRoomData().getRoomId());
				listingImagePage.setTag(homeIndexData.getRoomData());
			}
			// Avatar, name and user id tag come from the author data, whether or not comment or
			// room data exist.
			initAuther(homeIndexData.getAuthorData());
		}
	}

	private void initReivew(HomeIndexData homeIndexData) {
		if (homeIndexData != null) {
			// For this type, the friend author supplies the avatar, background and name, while the
			// author data only names the landlord in the source line.
			initFriendsAuthor(homeIndexData.getFriendsAuthor());
			if (homeIndexData.getAuthorData() != null) {
				mSource.setText("收到房东"
						+ Utils.getNameSize(homeIndexData.getAuthorData()
								.getTrueName(), 5) + "点评");
			}
			if (homeIndexData.getCommentData() != null) {
				textComment.setText(homeIndexData.getCommentData().getContent());
			}
		}
	}

	/**
	 * Stores the user id as a tag keyed by R.string.app_name, which onClick reads back under the
	 * same key. A null author leaves avatar, name and tag unchanged.
	 */
	private void initAuther(AuthorData auth) {
		if (auth != null) {
			PictureShowUtil.loadAvatarPicture(auth.getAvatar(), mAvatar,Utils.getAvatar(auth.getSex()));
			mName.setText(Utils.getNameSize(auth.getTrueName(), 5));
			//userId
			mAvatar.setTag(R.string.app_name,auth.getUserId());
		}
	}

	private void initFriendsAuthor(FriendsAuthorData auth) {
		if (auth != null) {
			PictureShowUtil.loadAvatarPicture(auth.getAvatar(), mAvatar,Utils.getAvatar(auth.getSex()));
			PictureShowUtil.loadPicture(auth.getBg(), homeBack,Utils.getImageBg());
			mName.setText(Utils.getNameSize(auth.getTrueName(), 5));
			//userId
			mAvatar.setTag(R.string.app_name, auth.getUserId());
		}
	}

	/***
	 * 滑动结束后位置
	 * 
	 * @param position
	 */
	@Override
	public void onPagePosition(int position) {
		// Called by the pager after a swipe; it writes into the room data taken from the last type
		// 4 response.
		homeIndexRoomData.setPosition(position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_avatar:
			//点击头像
			Object tag=v.getTag(R.string.app_name);
			// No user id is tagged until author data has been bound, so the tap is ignored.
			if(tag==null){
				break;
			}
			int userId=(Integer) tag;
			//启动个人主页的时候,发送用户ID
			PersonalActivity.startPersonalActivity(getContext(), userId);
			break;
		case R.id.store_view:
		case R.id.view_image:
			//点击了图片部分,,如果目前是访客点评,跳转到详情
			HomeIndexResp homeIndexResp=(HomeIndexResp) v.getTag();
			// Type 5 opens the review list in mode 2 for the friend's user id. The other tagged
			// types, 2 and 6, open the host story by its id, with 0 as the first argument.
			if(homeIndexResp.getType()==5){
				if (homeIndexResp.getDataInfo()
						.getFriendsAuthor() != null) {
					ReviewsListActivity.startReviewsListActivity(
							getContext(), 2, homeIndexResp
									.getDataInfo()
									.getFriendsAuthor()
									.getUserId());
				}
			}else{
				if (homeIndexResp.getDataInfo()
						.getStoryData() != null) {
					MasterStoryActivity.startMasterStoryActivity(
							getContext(),0,homeIndexResp
									.getDataInfo()
									.getStoryData().getStoryId());
				}
			}
			break;
		case R.id.home_listings_reviews:
			//点评内容,跳转点评详情
			int roomId=(Integer) v.getTag();
			// The room id comes from the tag set while binding a type 4 response, and mode 1 opens
			// that room's reviews.
			ReviewsListActivity.startReviewsListActivity(getContext(), 1, roomId);
			break;
		case R.id.home_store_number:
			int storyId=(Integer) v.getTag();
			// Story ids of 0 or less open nothing.
			if(storyId>0)
			{
				ReviewsStoryActivity.startReviewsStoryActivity(getContext(),storyId);
			}
			break;
		default:
			break;
		}
	}
}
