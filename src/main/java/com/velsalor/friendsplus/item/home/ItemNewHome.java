/*
 * Renders one home-feed card from a HomeIndexResp, and the response's type picks the layout: types
 * 2 and 6 show a story, type 4 a room review with a photo pager, and type 5 a friend's review.
 * setContent tags the image frame with the whole response and passes the response to
 * personalInfoView. It then resets visibility through initGone before filling the views for that
 * type. A click on the title opens the room's review list, and a click on the image opens either
 * the friend's reviews or the story. The photo pager reports page changes through onPagePosition,
 * which writes the page into the bound room data so a later bind of the same object opens at that
 * page.
 */
package com.velsalor.friendsplus.item.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.item.listings.ListingImagePage;
import com.velsalor.friendsplus.ui.booking.MasterStoryActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsListActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.housing.PersonalInfoView;

import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.HomeIndexData;
import me.velsalor.protocol.vo.common.HomeIndexRoomData;
import me.velsalor.protocol.vo.common.HomeIndexStoryData;
import me.velsalor.protocol.vo.home.home.HomeIndexResp;

public class ItemNewHome extends LinearLayout implements ListingImagePage.OnPagePositionListener,View.OnClickListener{

    private PersonalInfoView personalInfoView;
    private TextView housingTitle;
    private FrameLayout viewImage;
    private ImageView homeBack;
    private TextView homeComment;
    /**
     * Holds the room data from the last room-review bind; onPagePosition writes the current page
     * into it.
     */
    private HomeIndexRoomData homeIndexRoomData;

    private ListingImagePage listingImagePage;

    public ItemNewHome(Context context) {
        super(context);
        init();
    }

    public ItemNewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemNewHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.item_home, this);
        personalInfoView = (PersonalInfoView) findViewById(R.id.personal_info);
        housingTitle = (TextView) findViewById(R.id.home_housing_title);
        viewImage = (FrameLayout) findViewById(R.id.view_image);
        homeBack = (ImageView) findViewById(R.id.home_back);
        homeComment = (TextView) findViewById(R.id.home_comment);
        listingImagePage = (ListingImagePage) findViewById(R.id.home_listings_page);

        // Here the division is truncated before 20dip is subtracted. On a 1080 px wide screen
        // where 20dip is 60 px, 1080 / 1.4 truncates to 771, which leaves 711 px.
        int height = (int) (DensityUtil.getWidth(getContext()) / 1.4) - DensityUtil.dip2px(getContext(), "20dip");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        viewImage.setLayoutParams(layoutParams);

        housingTitle.setOnClickListener(this);
        findViewById(R.id.view_image).setOnClickListener(this);
    }

    public void setContent(HomeIndexResp homeIndexResp){
        // A missing response or data info returns early, so the card keeps its previous content.
        if (homeIndexResp == null || homeIndexResp.getDataInfo() == null){
            return;
        }
        findViewById(R.id.view_image).setTag(homeIndexResp);
        personalInfoView.setHomeContent(homeIndexResp);
        // initGone has to run before the type-specific fill, because initListingsReviews then
        // overrides the clickable state that initGone gives the title.
        initGone(homeIndexResp);

        switch (homeIndexResp.getType()){
            //故事
            case 2:
                initStory(homeIndexResp.getDataInfo().getStoryData());
                break;
            //房间评论
            case 4:
                initListingsReviews(homeIndexResp.getDataInfo());
                break;
            //朋友评论
            case 5:
                initReviews(homeIndexResp);
                break;
            //视频故事
            case 6:
                initStory(homeIndexResp.getDataInfo().getStoryData());
                break;
            default:
                break;
        }
    }

    /**
     * Each call starts from all views visible and a non-clickable title, so views hidden for an
     * earlier type don't carry over. Types other than 2, 4, 5 and 6 keep that baseline.
     */
    public void initGone(HomeIndexResp homeIndexResp){
        housingTitle.setClickable(false);
        housingTitle.setVisibility(VISIBLE);
        homeComment.setVisibility(VISIBLE);
        homeBack.setVisibility(VISIBLE);
        listingImagePage.setVisibility(VISIBLE);
        switch (homeIndexResp.getType()){
            //故事
            case 2:
            case 6:
                homeComment.setVisibility(GONE);
                listingImagePage.setVisibility(GONE);
                break;
            //房间评论
            case 4:
                housingTitle.setClickable(true);
                homeComment.setVisibility(GONE);
                homeBack.setVisibility(GONE);
                break;
            //朋友评论
            case 5:
                housingTitle.setVisibility(GONE);
                listingImagePage.setVisibility(GONE);
                break;
        }
    }

    public void initStory(HomeIndexStoryData storyData){
        if (storyData != null){
            PictureShowUtil.loadPicture(storyData.getPhoto(), homeBack, Utils.getImageBg());
            housingTitle.setText(storyData.getTitle());
        }
    }

    public void initReviews(HomeIndexResp data){
        PictureShowUtil.loadPicture(data.getDataInfo().getFriendsAuthor().getBg(), homeBack, Utils.getImageBg());
        homeComment.setText(data.getDataInfo().getCommentData().getContent());
    }

    private void initListingsReviews(HomeIndexData data){
        // The title is clickable only when room data exists, because its click handler reads the
        // room id that is set as its tag below.
        housingTitle.setClickable(data != null && data.getRoomData() != null);
        if (data == null){
            return;
        }
        if (data.getCommentData() != null){
            String comment = data.getCommentData().getContent();
            // A comment longer than 90 characters is cut to its first 90 plus "...", so a
            // 120-character comment shows as 93 characters. A comment of exactly 90 is shown
            // whole.
            housingTitle.setText(comment.length() > 90 ? comment.substring(0, 90) + "..." : comment);
        }

        if (data.getRoomData() != null){
            homeIndexRoomData = data.getRoomData();
            housingTitle.setTag(homeIndexRoomData.getRoomId());
            int position = data.getRoomData().getPosition();
            AmountData amount = data.getRoomData().getAmount();
            // The pager opens at the saved position and gets this card as its page listener, which
            // is what feeds onPagePosition.
            listingImagePage.setContent(data.getRoomData().getPhoto(), position, Utils.getPrice(null, amount),
                    this, data.getRoomData().getRoomId());
            listingImagePage.setTag(data.getRoomData());
        }
    }

    @Override
    public void onPagePosition(int page) {
        homeIndexRoomData.setPosition(page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.home_housing_title:
                // The tag is the room id stored by initListingsReviews; the call passes 1 together
                // with that room id.
                int roomId = (Integer) v.getTag();
                ReviewsListActivity.startReviewsListActivity(getContext(), 1, roomId);
                break;
            case R.id.view_image:
                HomeIndexResp tagRes = (HomeIndexResp) v.getTag();
                // Type 5 opens the review list with 2 and the author's user id. Every other type
                // opens the story screen with 0 and the story id. Either branch does nothing when
                // its author or story data is absent.
                if ( tagRes.getType() == 5){
                    if (tagRes.getDataInfo().getFriendsAuthor() != null){
                        ReviewsListActivity.startReviewsListActivity(getContext(), 2,
                                Integer.valueOf(tagRes.getDataInfo().getFriendsAuthor().getUserId()));
                    }
                } else {
                    if (tagRes.getDataInfo().getStoryData() != null){
                        MasterStoryActivity.startMasterStoryActivity(getContext(), 0,
                                tagRes.getDataInfo().getStoryData().getStoryId());
                    }
                }
                break;
        }
    }
}
