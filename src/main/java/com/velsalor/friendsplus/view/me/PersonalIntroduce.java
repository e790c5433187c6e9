/*
 * A profile page for one user, built as one composite view with a photo header, basic details,
 * comments, impression tags and a housing pager. setUserId must run before comment data arrives,
 * since it creates the comment adapter, and before tags are built, since it decides whether they
 * accept taps. The caller then delivers four sections through authContent, commentContent,
 * impressionContent and housingContent; each sets its own flag, and getIsLoading turns true once
 * all four are in. Tapping another user's tag posts an ImpressionPostRequest with this view as
 * both callbacks, and a successful reply feeds addImpression.
 */
package com.velsalor.friendsplus.view.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.futil.DensityUtil;
import com.frame.futil.StringUtils;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.ImagePageAdapter;
import com.velsalor.friendsplus.adapter.housing.HousingPageAdapter;
import com.velsalor.friendsplus.adapter.reviews.PersonalReviewsAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.request.user.ImpressionPostRequest;
import com.velsalor.friendsplus.ui.me.FriendsRelationActivity;
import com.velsalor.friendsplus.ui.me.MyReviewsActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.housing.HousingTitleView;
import com.velsalor.friendsplus.view.wrap.FlowLayout;

import dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.HomeTownData;
import me.velsalor.protocol.vo.common.RoomCmtReferData;
import me.velsalor.protocol.vo.common.RoomCommentListData;
import me.velsalor.protocol.vo.room.comment.CommentListResp;
import me.velsalor.protocol.vo.user.friends.ImpressListResp;
import me.velsalor.protocol.vo.user.room.RoomListResp;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

/**
 * 用户个人资料
 */
public class PersonalIntroduce extends LinearLayout implements OnPageChangeListener,OnClickListener,OnParseObserver<Object>,OnFailSessionObserver{

	private ViewPager authGallery;
	private TextView imageSize;
	private ImageView authAvatar;
	private TextView authName;
	private TextView authContent;
	private TextView authIntroduce;
	private PersonalDetailsView authHome;
	private PersonalDetailsView authCity;
	private PersonalDetailsView authSchool;
	private TextView authTime;
	private ImageView authBg;
	private FrameLayout frameLayout;
	
	private FlowLayout tagView;
	
	private ListView commentList;
	private TextView commentNumber;
	
	private ImagePageAdapter pageAdapter;
	private  PersonalReviewsAdapter personalReviewsAdapter;
	
	/**
	 * Set by authContent, commentContent, impressionContent and housingContent (or
	 * setHousingGone); getIsLoading needs all four true.
	 */
	private boolean isAuth = false;
	private boolean isComment = false;
	private boolean isImpression = false;
	private boolean isHousing = false;
	
	/**
	 * Whether the profile is the logged-in user's, fixed in setUserId; own tags get no click
	 * listener.
	 */
	private boolean isMe;
	private ViewPager viewPager;
	private HousingPageAdapter housingPageAdapter;
	private FlowLayout impressionView;
	private TextView impressionText;
	private TextView impressionNumber;
	private ImageView impressionImage;
	/**
	 * The impression whose tag was tapped last; the request callbacks re-enable its click flag
	 * when the request fails.
	 */
	private ImpressListResp impressListResp;
	private LoadingDialog loadingDialog;
	/**
	 * How many tags impressionContent shows at first, at most 10; the expand arrow only acts when
	 * this reached 10.
	 */
	private int impressionSize;
	/**
	 * Tag views added by the expand arrow, so that collapsing removes exactly those.
	 */
	private List<View> impressionTexts;
	private List<ImpressListResp> mImpressListResps;
	private HousingTitleView housingText;
	/**
	 * Every impression tag TextView currently built; addImpression finds a tag's view by the
	 * impression stored as its view tag.
	 */
	private List<TextView> textViews;
	
	private int meId;
	private int userId;
	
	 /**
	  * Background palette; each built tag picks one at random, so a tag rebuilt on re-expand may
	  * change color.
	  */
	 private String[] colors = new String[]{"#7bb5db","#ffb2a8","#f499c4","#acd5d5","#6fbcfb"};
	 
	 
	public PersonalIntroduce(Context context) {
		super(context);
		init();
	}
	
	public PersonalIntroduce(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public PersonalIntroduce(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}


	private void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.layout_personal_introduce, this);
		// Read once at construction and compared with userId, so empty detail rows stay visible
		// only on one's own profile.
		meId = FriendApplication.getInstance().getLoginPre().getUserId();
		initAuth();
		initComment();
	}
	
	private void initComment(){
		commentList = (ListView) findViewById(R.id.comment_list);
		commentNumber = (TextView) findViewById(R.id.comment_number);
		
		impressionView = (FlowLayout) findViewById(R.id.impression_view);
		impressionText = (TextView) findViewById(R.id.impression_text);
		impressionNumber = (TextView) findViewById(R.id.impression_number);
		impressionImage = (ImageView) findViewById(R.id.impression_image);
		
		viewPager = (ViewPager) findViewById(R.id.pager_literature);
		housingText = (HousingTitleView) findViewById(R.id.housing_text);
		// Pager height is screen width minus 60dip, with 20dip side margins; e.g. with a 1080px
		// width and 60dip converting to 180px, the pager is 900px tall.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setPageMargin(10);
		housingPageAdapter = new HousingPageAdapter(getContext());
		viewPager.setAdapter(housingPageAdapter);
		int height =DensityUtil.getWidth(getContext())-DensityUtil.dip2px(getContext(), "60dip");
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
		params.leftMargin=DensityUtil.dip2px(getContext(), "20dip");
		params.rightMargin= DensityUtil.dip2px(getContext(), "20dip");
		viewPager.setLayoutParams(params);
		
		findViewById(R.id.comment_view).setOnClickListener(this);
		findViewById(R.id.impression_more).setOnClickListener(this);
		impressionImage.setOnClickListener(this);
		textViews = new ArrayList<TextView>();
		impressionTexts = new ArrayList<View>();
	}
	
	private void initAuth(){
		authGallery = (ViewPager) findViewById(R.id.personal_photo_gallery);
		authAvatar = (ImageView) findViewById(R.id.personal_avatar);
		authName = (TextView) findViewById(R.id.personal_name);
		authContent = (TextView) findViewById(R.id.personal_content);
		authIntroduce = (TextView) findViewById(R.id.introduce_content);
		authHome = (PersonalDetailsView) findViewById(R.id.home_view);
		authCity = (PersonalDetailsView) findViewById(R.id.city_view);
		authSchool = (PersonalDetailsView) findViewById(R.id.school_view);
		authTime = (TextView) findViewById(R.id.personal_register_time);
		authBg = (ImageView) findViewById(R.id.photo_bg);
		frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
		imageSize = (TextView) findViewById(R.id.image_size);
		tagView = (FlowLayout) findViewById(R.id.tag_view);
		authGallery.setOnPageChangeListener(this);
		// Header height is width divided by 0.88, so it is taller than wide: a 1080px width gives
		// 1227.27, truncated to 1227px.
		int height = (int) (DensityUtil.getWidth(getContext())/0.88);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,height);
		frameLayout.setLayoutParams(params);
		
	}
	
	public void authContent(MyPersonalInfoResp personal){
		if(null != personal){
			PictureShowUtil.loadJudeAvatar(personal.getAvatar(), authAvatar,Utils.getAvatar(personal.getSex()));
			authName.setText(personal.getTrueName());
			String content = Utils.getSexStr(personal.getSex());
			// The line is the sex string, then " · " plus the age tag with 后 appended, then " · "
			// plus company, each skipped when empty; age tag 90 and no company give the sex string
			// followed by " · 90后".
			content += StringUtils.hasContent(personal.getAgeTag())?" · " + personal.getAgeTag() + "后":"";
			content += StringUtils.hasContent(personal.getCompany())?" · " + personal.getCompany():"";
			authContent.setText(content);
			authIntroduce.setText(personal.getAbout());
			
			initTag(personal.getUserStatus());
			
			HomeTownData homeTownData = personal.getHometown();
			// A missing hometown hides the row only for other users; on one's own profile the row
			// keeps the value set from XML.
			if(null != homeTownData){
				authHome.setContent(homeTownData.getProvince() + " " + homeTownData.getCity());
			}else{
				if(userId != meId){
					authHome.setVisibility(View.GONE);
				}
			}
			AddressInfoData addressInfoData = personal.getAddress();
			// City presence is judged by the province alone; province, city and area are then
			// joined with single spaces.
			if(StringUtils.hasContent(addressInfoData.getProvince())){
				authCity.setContent(addressInfoData.getProvince() + " " + addressInfoData.getCity() + " " + addressInfoData.getArea());
			}else{
				if(userId != meId){
					authCity.setVisibility(View.GONE);
				}
			}
			if(StringUtils.hasContent(personal.getSchool())){
				authSchool.setContent(personal.getSchool());
			}else{
				if(userId != meId){
					authSchool.setVisibility(View.GONE);
				}
			}
			if(StringUtils.hasContent(personal.getRegisterTime())){
				authTime.setText(personal.getRegisterTime());
			}else{
				if(userId != meId){
					findViewById(R.id.register_time_view).setVisibility(View.GONE);
				}
			}
			//相册
			initAuthPhoto(personal.getPhoto());
			// The title depends on whether the viewed user is the logged-in one, read fresh from
			// the login preferences.
			housingText.setContent(userId == FriendApplication.getInstance().getLoginPre().getUserId()?"我的\n房源":"Ta的\n房源");
			
			// friendsLine is both the count label and the type extra sent when "more" opens;
			// without it only the more link is hidden, not the separator.
			if(StringUtils.hasContent(personal.getFriendsLine())){
				findViewById(R.id.impression_line).setVisibility(View.VISIBLE);
				findViewById(R.id.impression_more).setVisibility(View.VISIBLE);
				impressionNumber.setText(personal.getFriendsLine());
			}else{
				
				findViewById(R.id.impression_more).setVisibility(View.GONE);
			}
			// The flag is set only for non-null data, so a null response leaves getIsLoading
			// false.
			isAuth = true;
		}
	}
	
	public void initAuthPhoto(List<String> phtots){
		if(null != phtots && phtots.size()>0){
			authBg.setVisibility(View.GONE);
			authGallery.setVisibility(View.VISIBLE);
			// A new adapter is built on each call; the counter starts at 1 of the photo count and
			// onPageSelected updates it.
			pageAdapter = new ImagePageAdapter(getContext());
			pageAdapter.addAll(phtots);
			authGallery.setAdapter(pageAdapter);
			imageSize.setText("1/" + phtots.size());
		}else{
			// With no photos the placeholder background shows, and the gallery's visibility stays
			// as the layout set it.
			authBg.setVisibility(View.VISIBLE);
		}
	}

	public void commentContent(CommentListResp commentListResp){
		// Needs setUserId first, since the adapter is created there. Comments are appended and the
		// label reads 共 N 条，查看全部 from the response total; with none the whole section is hidden.
		if(commentListResp.getCount() > 0){
			personalReviewsAdapter.addAll(commentListResp.getCommentList());
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append("共 ").append(commentListResp.getCount()).append(" 条，查看全部");
			commentNumber.setText(stringBuffer.toString());
		}else{
			findViewById(R.id.comment_view).setVisibility(View.GONE);
			findViewById(R.id.comment_title).setVisibility(View.GONE);
			commentList.setVisibility(View.GONE);
		}
		isComment = true;
	}
	
	public void removeReviews(boolean isReply, RoomCommentListData commentListData){
		if(isReply){
			for (RoomCommentListData data : personalReviewsAdapter.getDateList()) {
				// A reply is matched by comment id and replying user id; an empty RoomCmtReferData
				// clears the reply but keeps the comment.
				if(data.getCommentId() == commentListData.getCommentId() && data.getReferData().getReferUserId() == commentListData.getReferData().getReferUserId()){
					data.setReferData(new RoomCmtReferData());
					break;
				}
			}
		}else{
			personalReviewsAdapter.getDateList().remove(commentListData);
		}
		personalReviewsAdapter.notifyDataSetChanged();
	}
	public void addReply(int commentId, RoomCmtReferData referData){
		for (RoomCommentListData data : personalReviewsAdapter.getDateList()){
			// Only the first comment with this id receives the reply.
			if(data.getCommentId() == commentId){
				data.setReferData(referData);
				break;
			}
		}
		personalReviewsAdapter.notifyDataSetChanged();
		
	}
	public void setImpressionText(String impression){
		impressionText.setText(impression);
	}
	
	public void impressionContent(List<ImpressListResp> impressListResps){
		if(null != impressListResps){
			// The list is kept by reference; addImpression later appends to and edits this same
			// list.
			mImpressListResps = impressListResps;
			impressionView.removeAllViews();
			textViews.clear();
			if(impressListResps.size() >0){
				findViewById(R.id.impression_text).setVisibility(View.GONE);
				impressionView.setVisibility(View.VISIBLE);
				// Example: 14 impressions show the first 10 plus the arrow, and expanding adds the
				// other 4; 6 impressions show all 6 with no arrow.
				impressionSize = impressListResps.size()>10?10:impressListResps.size();
				if(impressionSize >= 10){
					impressionImage.setVisibility(View.VISIBLE);
				}else{
					impressionImage.setVisibility(View.GONE);
				}
				for (ImpressListResp impressListResp : impressListResps.subList(0, impressionSize)) {
					impressionView.addView(getimpressionTextView(impressListResp));
				}
			}else{
				// An empty list shows the placeholder text and hides the tags, the arrow and the
				// separator line.
				impressionText.setVisibility(View.VISIBLE);
				findViewById(R.id.impression_line).setVisibility(View.GONE);
				impressionImage.setVisibility(View.GONE);
				impressionView.setVisibility(View.GONE);
			}
			isImpression = true;
		}
	}
	
	
	
	public View getimpressionTextView(ImpressListResp impress){
		// The label is the impression text, two spaces, then its count. The impression is stored
		// as the view tag, so click handling and addImpression can find it. Listeners are attached
		// only when isMe is false, so setUserId must come first.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
		TextView textView = (TextView) view.findViewById(R.id.tag);
		int i = new Random().nextInt(colors.length);
		textView.setBackgroundColor(Color.parseColor(colors[i]));
		textView.setText(impress.getImpressStr()+"  "+impress.getNum());
		textView.setTextColor(getResources().getColor(R.color.white));
		if(!isMe){
			textView.setOnClickListener(new ImperssionClick());
		}
		textView.setTag(impress);
		textViews.add(textView);
		return view;
	}
	
	public void housingContent(List<RoomListResp> roomListResps){
		if(null != roomListResps && roomListResps.size() >0){
			housingPageAdapter.addAll(roomListResps);
		}else{
			setHousingGone();
		}
		isHousing = true;
	}
	public void setContent(List<Integer> list){
	}
	
	private class ImperssionClick implements OnClickListener{

		@Override
		public void onClick(View v) {
			// Acts only when the login check passes and the viewed user is not the logged-in one.
			// isClick is a one-shot guard: it is cleared before the reply and restored on failure
			// or an empty success, so a pending or accepted impression is not sent again.
			if(LoginActivity.whetherLoginActivity(getContext()) && userId != FriendApplication.getInstance().getLoginPre().getUserId() ){
				impressListResp = (ImpressListResp) v.getTag();
				if(impressListResp.isClick()){
					new ImpressionPostRequest(PersonalIntroduce.this, PersonalIntroduce.this, impressListResp.getImpressStr(), userId);
					impressListResp.setClick(false);
				}
			}
			
		}
		
	}
	
	private void initTag(String status){
		tagView.removeAllViews();
		// Comma-separated status becomes one tag per non-empty piece, so "a,,b" yields two tags;
		// the inner local shadows the field, hence this.tagView.
		for (String str : status.split(",")) {
			if(StringUtils.hasContent(str)){
				View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
				TextView tagView = (TextView) view.findViewById(R.id.tag);
				tagView.setText(str);
				this.tagView.addView(view);
			}
		}
		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Position is zero-based: selecting index 2 of 5 photos shows 3/5.
		imageSize.setText(position+1 + "/" + pageAdapter.getCount());
	}

	
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_view:
			MyReviewsActivity.startMyReviewsActivity(getContext(), userId);
			break;

		case R.id.impression_image:
			// A toggle. If expanded views exist, they leave the layout and, through their inner
			// tag TextView, textViews, and the arrow points down. Otherwise every impression past
			// the first impressionSize is appended and the arrow points up.
			if(impressionSize >= 10){
				if(null != impressionTexts && impressionTexts.size()>0){
					for (View textView : impressionTexts) {
						impressionView.removeView(textView);
						textViews.remove(textView.findViewById(R.id.tag));
					}
					impressionTexts.clear();
					impressionImage.setImageResource(R.mipmap.arrow_bottom_gray);
				}else{
					impressionTexts.clear();
					for (ImpressListResp impressListResp : mImpressListResps.subList(impressionSize, mImpressListResps.size())) {
						View view = getimpressionTextView(impressListResp);
						impressionTexts.add(view);
						impressionView.addView(view);
					}
					impressionImage.setImageResource(R.mipmap.arrow_up_gray);
				}
			}
			break;
		case R.id.impression_more:
			Intent intent = new Intent(getContext(), FriendsRelationActivity.class);
			intent.putExtra("userId", userId);
			// The current count label text is handed over as the type extra.
			intent.putExtra("type", impressionNumber.getText().toString());
			FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
			break;
		default:
			break;
		}
	}
	public boolean getIsLoading(){
		return isAuth && isComment && isImpression && isHousing;
	}
	
	public void setHousingGone(){
		housingText.setVisibility(View.GONE);
		viewPager.setVisibility(View.GONE);
		// Marks housing as done, so a skipped housing request still lets getIsLoading become true.
		isHousing = true;
	}
	
	public void setImpressionGone(){
		findViewById(R.id.impression_more).setVisibility(View.GONE);
		findViewById(R.id.impression_line).setVisibility(View.GONE);
	}
	
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
		// Each call builds a new comment adapter, dropping any comments shown before.
		isMe = FriendApplication.getInstance().getLoginPre().getUserId() == userId;
		personalReviewsAdapter = new PersonalReviewsAdapter(getContext(), userId);
		commentList.setAdapter(personalReviewsAdapter);
	}
	@Override
	public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
		// Besides the error toast, the last tapped impression is made clickable again.
		Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
		if(null != impressListResp){
			impressListResp.setClick(true);
		}
	}
	@Override
	public void onParseSuccess(Object o, int id, Object callBackData) {
		// The result is expected as a String holding the added impression; an empty one counts as
		// failure and re-enables the tap.
		String addImpression = (String) o;
		if(StringUtils.hasContent(addImpression)){
			addImpression(addImpression);
			Toast.makeText(getContext(), "添加好友印象成功", Toast.LENGTH_SHORT).show();
		}else{
			impressListResp.setClick(true);
		}
	}
	
	/**
	 * An existing impression has its count raised by one and its tag, if shown, relabelled.
	 * A new one is appended with count 1 and gets a new tag at the end of the flow layout.
	 */
	public void addImpression(String impression){
		// Linear search for the first impression with the same text; -1 means none matched.
		int number = -1;
		for (int i = 0; i< mImpressListResps.size(); i++){
			if(impression.equals(mImpressListResps.get(i).getImpressStr())){
				number = i;
				break;
			}
		}
		if(number >-1){
			ImpressListResp impressListResp = mImpressListResps.get(number);
			impressListResp.setNum(impressListResp.getNum()+1);
			for (TextView textView : textViews) {
				// Matching is by object identity of the view tag; impressions whose tags are not
				// shown, such as collapsed extras, only get their count raised.
				if(textView.getTag() == impressListResp){
					textView.setText(impressListResp.getImpressStr() + " " +impressListResp.getNum());
				}
			}
		}else{
			ImpressListResp impressListResp = new ImpressListResp();
			impressListResp.setNum(1);
			impressListResp.setImpressStr(impression);
			// The new impression also joins the shared list, so a later duplicate takes the
			// increment branch.
			mImpressListResps.add(impressListResp);
			impressionView.setVisibility(View.VISIBLE);
			// This view is not recorded in impressionTexts, so collapsing leaves it in place.
			impressionView.addView(getimpressionTextView(impressListResp));
		}
		
	}
}
