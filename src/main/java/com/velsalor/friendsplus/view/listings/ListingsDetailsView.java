/*
 * Fills one inflated room-details layout from server responses. It covers the host header, room
 * parameters, description sections, facilities, services, check-in time, discounts, a price
 * calendar, the cancellation policy, a two-item review preview and a pager of the host's other
 * rooms. setContent draws the host and room, then replays any story or reviews already handed in.
 * initStory and initReviews store their argument first, so they may arrive before or after
 * setContent. removeReviews and addReply edit the list inside the adapter that initReviews
 * creates. Clicks on the avatar, read-more and review header read tags or fields set while filling
 * and start other screens.
 */
package com.velsalor.friendsplus.view.listings;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.futil.DateUtil;
import com.frame.futil.DensityUtil;
import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.details.CheckServiceAdapter;
import com.velsalor.friendsplus.adapter.listings.FacilityGridAdapter;
import com.velsalor.friendsplus.adapter.listings.ListingsPageAdapter;
import com.velsalor.friendsplus.adapter.reviews.ReviewsAdapter;
import com.velsalor.friendsplus.entity.housing.ListingsVo;
import com.velsalor.friendsplus.ui.booking.MasterStoryActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.reviews.ListingsReviewsActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.calendar.entity.SeparatePriceInfoVo;
import com.velsalor.friendsplus.view.calendar.listing.CaleandarPageView;
import com.velsalor.friendsplus.view.housing.HousingTitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.common.RoomCmtReferData;
import me.velsalor.protocol.vo.common.RoomCommentListData;
import me.velsalor.protocol.vo.common.RoomListResponData;
import me.velsalor.protocol.vo.common.RoomListViewData;
import me.velsalor.protocol.vo.common.SurroundingInfoData;
import me.velsalor.protocol.vo.room.story.GetStoryDetailResp;
import me.velsalor.protocol.vo.user.room.OthersRoomInfoResp;
import me.velsalor.protocol.vo.user.room.RoomNormalListResp;

/**
 * The view is its own click listener for the three targets wired in init; onClick dispatches on
 * the clicked view's id.
 */
public class ListingsDetailsView extends LinearLayout implements View.OnClickListener {

    private ImageView mAvatar;

    private TextView mName;

    private TextView mTag;

    private ListingsParameterView listingsParameterView;

    private ListingsContentView listingsStory;
    private ListingsContentView listingsDescription;
    private ListingsContentView listingsInteractive;
    private ListingsContentView listingsExperience;
    private ListingsContentView listingsTraffic;
    private TextView trafficConvenient;
    private TextView trafficRestaurant;
    private TextView trafficRecmtPlace;

    private TextView listingsEspecially;

    private ListView reviewsList;

    private TextView reviewMore;

    private ListView serviceList;

    private TextView serviceRemind;

    private GridView facilityGrid;

    private TextView specialReminder;

    private TextView checkTime;

    private TextView offerLease;

    private CaleandarPageView caleandarPageView;

    private ViewPager pagerListings;

    private ReviewsAdapter reviewsAdapter;

    // 房东房间信息
    private RoomListViewData roomListViewData;

    private ListingsPageAdapter listingsPageAdapter;
    private CheckServiceAdapter checkServiceAdapter;
    private FacilityGridAdapter facilityGridAdapter;

    private HousingTitleView listingsPageTitle;

    private View readMore;

    /**
     * Kept so initStory can tell whether the host is known yet, because the story section is drawn
     * with the host's user status.
     */
    private AuthorData authorData;
    /**
     * Held across calls so setContent can redraw a story that was delivered before the room data.
     */
    private GetStoryDetailResp storyData;
    // Reviews that came before the room, drawn by setContent as the story is.
    private List<RoomCommentListData> reviews;
    /**
     * Total number of reviews on the server, which can exceed the size of the reviews list; it is
     * only used for the header text.
     */
    private int reviewsCount;

    private View facilityView;
    private View specialView;
    private View reviewsView;

    private CancellationPolicyView cancellationPolicyView;
    private TextView cancellationText;
    private HousingTitleView cancellationTitle;

    public ListingsDetailsView(Context context) {
        super(context);
        init();
    }

    public ListingsDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListingsDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Inflates the layout into this view, looks up every child and attaches the click listeners
     * and fixed adapters. It sizes the calendar and the room pager from the screen width, so all
     * later fill methods can assume these fields are non-null.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_listings_detalis, this);
        mAvatar = (ImageView) findViewById(R.id.listings_avatar);
        mName = (TextView) findViewById(R.id.listings_name);
        mTag = (TextView) findViewById(R.id.listings_tag);
        listingsParameterView = (ListingsParameterView) findViewById(R.id.listings_parameter);
        listingsStory = (ListingsContentView) findViewById(R.id.listings_story);
        listingsDescription = (ListingsContentView) findViewById(R.id.listings_description);
        listingsInteractive = (ListingsContentView) findViewById(R.id.listings_interactive);
        listingsExperience = (ListingsContentView) findViewById(R.id.listings_experience);
        listingsTraffic = (ListingsContentView) findViewById(R.id.listings_traffic);
        trafficConvenient = (TextView) findViewById(R.id.traffic_convenient);
        trafficRestaurant = (TextView) findViewById(R.id.traffic_restaurant);
        trafficRecmtPlace = (TextView) findViewById(R.id.traffic_recmt_place);
        listingsEspecially = (TextView) findViewById(R.id.listings_especially);
        reviewsList = (ListView) findViewById(R.id.reviews_list);
        reviewMore = (TextView) findViewById(R.id.reviews_more);
        serviceList = (ListView) findViewById(R.id.service_list);
        serviceRemind = (TextView) findViewById(R.id.service_remind);
        facilityGrid = (GridView) findViewById(R.id.facility_grid);
        specialReminder = (TextView) findViewById(R.id.special_reminder);
        checkTime = (TextView) findViewById(R.id.check_time);
        offerLease = (TextView) findViewById(R.id.offer_lease);
        caleandarPageView = (CaleandarPageView) findViewById(R.id.calendar_page);
        pagerListings = (ViewPager) findViewById(R.id.pager_listings);
        listingsPageTitle = (HousingTitleView) findViewById(R.id.listings_page_title);
        readMore = findViewById(R.id.read_more);
        reviewsView = findViewById(R.id.reviews_view);
        cancellationPolicyView = (CancellationPolicyView) findViewById(R.id.cancellation_policy);
        cancellationText = (TextView) findViewById(R.id.cancellation_text);
        cancellationTitle = (HousingTitleView) findViewById(R.id.cancellation_title);

        // These three ids are the only cases onClick handles; any other view given this listener
        // falls through the switch and does nothing.
        findViewById(R.id.reviews_more_view).setOnClickListener(this);
        readMore.setOnClickListener(this);
        mAvatar.setOnClickListener(this);

        // The facility adapter lives as long as the view; initRoom clears it before adding, so
        // repeated calls replace rather than append facilities.
        facilityGridAdapter = new FacilityGridAdapter(getContext());
        facilityGrid.setAdapter(facilityGridAdapter);

        checkServiceAdapter = new CheckServiceAdapter(getContext());
        serviceList.setAdapter(checkServiceAdapter);

        facilityView = findViewById(R.id.facility_view);
        specialView = findViewById(R.id.special_view);

        // Integer division runs before the multiply. With a 1080 px wide screen, 1080 / 7 = 154,
        // times 6 gives 924 px, plus 70dip.
        int height = DensityUtil.getWidth(getContext()) / 7 * 6
                + DensityUtil.dip2px(getContext(), "70dip");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.leftMargin = DensityUtil.dip2px(getContext(), "10dip");
        params.rightMargin = DensityUtil.dip2px(getContext(), "10dip");
        caleandarPageView.setLayoutParams(params);

        // Keeps up to three pages on each side of the current one alive; the page margin passed to
        // ViewPager is in raw pixels, not dip.
        pagerListings.setOffscreenPageLimit(3);
        pagerListings.setPageMargin(10);
        listingsPageAdapter = new ListingsPageAdapter(getContext());
        pagerListings.setAdapter(listingsPageAdapter);
        // The pager is as tall as the screen is wide minus 60dip, while its 20dip side margins
        // leave it 40dip narrower than the screen.
        int listingsHeight = DensityUtil.getWidth(getContext())
                - DensityUtil.dip2px(getContext(), "60dip");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, listingsHeight);
        layoutParams.leftMargin = DensityUtil.dip2px(getContext(), "20dip");
        layoutParams.rightMargin = DensityUtil.dip2px(getContext(), "20dip");
        pagerListings.setLayoutParams(layoutParams);
    }

    /**
     * The response must carry room data, since getDataInfo is called on it without a check. Room
     * data and author are assigned before initStory and initReviews run, because those methods
     * draw only when authorData or roomListViewData is set.
     */
    public void setContent(OthersRoomInfoResp othersRoomInfoResp) {
        roomListViewData = othersRoomInfoResp.getRoomData();
        authorData = othersRoomInfoResp.getAuthor();
        initAthor(authorData);
        initDataInfo(othersRoomInfoResp.getRoomData().getDataInfo(),
                roomListViewData.getRoomType());
        initRoom(othersRoomInfoResp.getRoomData());
        // Replays the stored story; if none was delivered yet, storyData is null and the story
        // section is hidden.
        initStory(storyData);
        // Reviews are replayed only when initReviews already ran; otherwise initReviews will draw
        // them itself once called, now that roomListViewData is set.
        if (reviews != null) {
            initReviews(reviews, reviewsCount);
        }

    }

    /**
     * The user id is stored under the R.string.app_name tag key, and onClick reads it back with
     * that same key to open the host's profile. The default avatar passed to loadPicture is picked
     * by the host's sex.
     */
    public void initAthor(AuthorData authorData) {
        mAvatar.setTag(R.string.app_name, authorData.getUserId());
        PictureShowUtil.loadPicture(authorData.getAvatar(), mAvatar,
                Utils.getAvatar(authorData.getSex()));
        mName.setText(Utils.getNameSize(authorData.getTrueName(), 10));
        mTag.setText(Utils.getUserStatus(authorData.getUserStatus()));
    }

    /**
     * Always stores the story, but changes nothing on screen until the author is known. When the
     * author is known, the section is shown only for a non-empty story text and hidden otherwise.
     */
    public void initStory(GetStoryDetailResp storyData) {
        this.storyData = storyData;
        if (authorData != null) {
            if (storyData != null && StringUtils.hasContent(storyData.getContent())) {
                findViewById(R.id.story_view).setVisibility(VISIBLE);
                // onClick casts this tag to int, so it has to be an Integer; it is set only when
                // there is content to show.
                readMore.setTag(storyData.getStoryId());
                listingsStory.setMaxLines(6);
                listingsStory
                        .setContent("主人\n故事", authorData.getUserStatus(), storyData.getContent());
            } else {
                findViewById(R.id.story_view).setVisibility(GONE);
            }
        }
    }

    /**
     * Fills rows 0 to 3 of the parameter view; a null info object leaves all four rows as they
     * were.
     */
    private void initDataInfo(DataInfoData infoData, int roomType) {
        if (infoData != null) {
            // A regular expression with escaped parentheses, so replaceAll removes that literal
            // parenthesised phrase from the room type label instead of treating it as a group.
            String s = "\\(与房客同住\\)";
            listingsParameterView
                    .setContent(0, Utils.getHousingRoom(roomType).replaceAll(s, ""),
                            "房子面积" + infoData.getRoomSize() + "m²");
            String personalCon = "户型" + infoData.getRoomType() + "居室";
            // The rented-bedroom clause is appended only when at least one shared room is
            // reported; zero or negative counts add nothing.
            personalCon += infoData.getSharedRoomNum() > 0 ?
                    ",出租" + infoData.getSharedRoomNum() + "间卧室" : "";
            listingsParameterView
                    .setContent(1, "宜住" + infoData.getMaxNum() + "人", personalCon);

            // Builds a comma-terminated list and then drops the final comma. One toilet and one
            // kitchen give "1独立卫生间,1厨房," trimmed to "1独立卫生间,1厨房"; with neither the string stays
            // empty and is not cut.
            String parameter = infoData.getWcNum() > 0 ? infoData.getWcNum() + "独立卫生间," : "";
            parameter += infoData.getKitchen() > 0 ? infoData.getKitchen() + "厨房," : "";
            if (parameter.length() > 1) {
                parameter = parameter.substring(0, parameter.length() - 1);
            }
            // The bath figure adds private and shared toilets, so 1 private and 2 shared show as
            // "3卫".
            listingsParameterView
                    .setContent(2,
                            infoData.getBedNum() + "床" + (infoData.getWcNum() + infoData
                                    .getSharedWcNum()) + "卫", parameter);
            listingsParameterView.setContent(3, "提前申请", "请发送申请给房主等待回应");
        }

    }

    /**
     * Joins the room-type, specialty and custom specialty tags, putting a comma after each
     * non-empty one. The result keeps a trailing comma, e.g. "a,b,", and is empty when all three
     * are empty.
     */
    public String getRoomTag(RoomListViewData roomData) {
        String room = "";
        if (StringUtils.hasContent(roomData.getRoomTypeTags())) {
            room += roomData.getRoomTypeTags() + ",";
        }
        if (StringUtils.hasContent(roomData.getSpecialtyTags())) {
            room += roomData.getSpecialtyTags() + ",";
        }
        if (StringUtils.hasContent(roomData.getCustomSpecialtyTags())) {
            room += roomData.getCustomSpecialtyTags() + ",";
        }
        return room;
    }

    /**
     * Joins two tag strings with exactly one comma. "a,b" and "c" give "a,b,c", "a," and "c" give
     * "a,c", and an empty tag with "c" gives "c". When the custom tag is empty, the first tag is
     * returned unchanged.
     */
    private String getTag(String tag, String customTag) {
        String tags = "";
        if (StringUtils.hasContent(tag)) {
            tags += tag;
        }
        if (StringUtils.hasContent(customTag)) {
            if (tags.length() == 0 || tags.endsWith(",")) {
                tags += customTag;
            } else {
                tags = tags + "," + customTag;
            }
        }
        return tags;
    }

    /**
     * A null room leaves every section untouched. Each text section is hidden only when both its
     * tags and its description are empty; otherwise it is shown with a fixed two-line title.
     */
    private void initRoom(RoomListViewData roomData) {
        if (roomData != null) {
            String room = getRoomTag(roomData);
            if (!StringUtils.hasContent(room)
                    && !StringUtils.hasContent(roomData.getRoomDesc())) {
                listingsDescription.setVisibility(GONE);
            } else {
                listingsDescription.setContent("房源\n描述", room, roomData.getRoomDesc());
            }

            String interactTags = getTag(roomData.getInteractTags(), roomData.getCustomInteractTags());
            if (!StringUtils.hasContent(interactTags)
                    && !StringUtils.hasContent(roomData.getInteractDesc())) {
                listingsInteractive.setVisibility(GONE);
            } else {
                listingsInteractive
                        .setContent("房客\n互动", interactTags, roomData.getInteractDesc());
            }

            String experienceTags = getTag(roomData.getExperienceTags(), roomData.getCustomExperienceTags());
            if (!StringUtils.hasContent(experienceTags)
                    && !StringUtils.hasContent(roomData.getExperienceDesc())) {
                listingsExperience.setVisibility(GONE);
            } else {
                listingsExperience
                        .setContent("个性\n体验", experienceTags, roomData.getExperienceDesc());
            }

            String locationTags = getTag(roomData.getLocationTags(), roomData.getCustomLocationTags());
            if (!StringUtils.hasContent(locationTags)
                    && !StringUtils.hasContent(roomData.getLocationDesc())) {
                listingsTraffic.setVisibility(GONE);
            } else {
                listingsTraffic.setContent("交通\n区位", locationTags, roomData.getLocationDesc());
                // These three lines are only ever switched to visible here, so their hidden state
                // when data is missing comes from the layout.
                SurroundingInfoData surroundingInfoData = roomData.getSurroundingInfo();
                if (surroundingInfoData != null) {
                    if (StringUtils.hasContent(surroundingInfoData.getFacility())) {
                        trafficConvenient.setVisibility(VISIBLE);
                        trafficConvenient.setText(
                                "旁边的生活便利设施有:" + surroundingInfoData.getFacility());
                    }
                    if (StringUtils.hasContent(surroundingInfoData.getRecmtSite())) {
                        trafficRestaurant.setVisibility(VISIBLE);
                        trafficRestaurant.setText(
                                "我向您推荐的饭店/景点:" + surroundingInfoData.getRecmtSite());
                    }
                    if (StringUtils.hasContent(surroundingInfoData.getRecmtPlace())) {
                        trafficRecmtPlace.setVisibility(VISIBLE);
                        trafficRecmtPlace.setText(
                                "如果想出去玩,我推荐您去:" + surroundingInfoData.getRecmtPlace());
                    }
                }
            }

            // Reset to visible on every call before choosing the source. Parsed facility tags win;
            // bathroom info is the fallback, and the section is hidden only when both are empty.
            facilityView.setVisibility(VISIBLE);
            List<String> bathroomInfo = Utils.getHousingTag(roomData.getFacilityTags());
            if (bathroomInfo != null && bathroomInfo.size() > 0) {
                facilityGridAdapter.clear();
                facilityGridAdapter.addData(ListingsVo.getFacilityStrGrid(bathroomInfo));

            } else {
                if (roomData.getBathroomInfo() != null && roomData.getBathroomInfo().size() > 0) {
                    facilityGridAdapter.clear();
                    facilityGridAdapter.addData(ListingsVo.getFacilityGrid(roomData.getBathroomInfo()));
                } else {
                    facilityView.setVisibility(GONE);
                }
            }

            if (StringUtils.hasContent(roomData.getFacilityRemind())) {
                listingsEspecially.setText("特别提醒：" + roomData.getFacilityRemind());
            } else {
                listingsEspecially.setVisibility(GONE);
            }
            // A fresh adapter is created on every call, so services from an earlier room do not
            // pile up in the one made in init.
            checkServiceAdapter = new CheckServiceAdapter(getContext());
            serviceList.setAdapter(checkServiceAdapter);
            checkServiceAdapter
                    .addData(ListingsVo.getService(roomData.getServiceInfo()));

            if (StringUtils.hasContent(roomData.getServiceDesc())) {
                serviceRemind.setVisibility(VISIBLE);
                serviceRemind.setText(roomData.getServiceDesc());
            } else {
                serviceRemind.setVisibility(GONE);
            }

            if (StringUtils.hasContent(roomData.getPayRemark())) {
                specialView.setVisibility(VISIBLE);
                specialReminder.setText(roomData.getPayRemark());
            } else {
                specialView.setVisibility(GONE);
            }

            // Shows "start-end / N:00", where N is the room's end time value. The reception time
            // object must be non-null here.
            checkTime.setText(roomData.getReceptionTime().getStartTime() + "-" + roomData
                    .getReceptionTime
                            ().getEndTime() + " / " + roomData.getEndTime() + ":00");
            // Discounts arrive as integers in tenths, so 85 becomes 85 / 10 = 8.5 and shows as
            // "8.5折/周 ". 90 shows as "9.0折" because a double is concatenated. The label is "无"
            // when neither discount is positive.
            if (roomData.getAmount().getSevenMoney() > 0
                    || roomData.getAmount().getThityMoney() > 0) {
                String offer = "";
                if (roomData.getAmount().getSevenMoney() > 0) {
                    double sevenMoney = Double.valueOf(roomData.getAmount().getSevenMoney()) / 10;
                    offer += sevenMoney + "折/周 ";
                }
                if (roomData.getAmount().getThityMoney() > 0) {
                    double thityMoney = Double.valueOf(roomData.getAmount().getThityMoney()) / 10;
                    offer += thityMoney + "折/月 ";
                }
                offerLease.setText(offer);

            } else {
                offerLease.setText("无");
            }

            caleandarPageView.setPrice(roomData.getAmount().getDayMoney(),
                    roomData.getAmount().getWeekendMoney());
            // Banned days and already-ordered days are merged into one list, and the calendar
            // receives that list together with the per-date price overrides.
            List<Date> list = new ArrayList<>();
            list.addAll(DateUtil.getParseList(roomData.getBanDay()));
            list.addAll(DateUtil.getParseList(roomData.getOrderDay()));
            List<SeparatePriceInfoVo> priceInfoVos = SeparatePriceInfoVo
                    .getSeparatePriceInfoVos(roomData.getSeparatePriceInfo());

            caleandarPageView.initCancelData(list, priceInfoVos);

            // Policy id 0 shows only the general hint and hides the policy view. Any other id puts
            // the policy name in the title and hands the id to the policy view.
            if (roomData.getCancelPolicyId() == 0) {
                cancellationTitle.setContent("退订政策");
                cancellationText.setText(getResources().getString(R.string.policy_old_hint));
                cancellationPolicyView.setVisibility(GONE);
            } else {
                cancellationTitle.setContent("退订政策\n(" + Utils
                        .getCancellationTitle(roomData.getCancelPolicyId()) + ")");
                cancellationPolicyView.setVisibility(VISIBLE);
                cancellationPolicyView.setContent(roomData.getCancelPolicyId());
                cancellationPolicyView.setPolicyTextGone();
                cancellationText.setText(getResources().getString(R.string.policy_hint));
            }

        }

    }

    /**
     * Always stores its arguments so setContent can replay them. It draws only when the total is
     * positive and room data is present, because the adapter needs the host's user id. It shows at
     * most the first two items, e.g. 5 loaded of 12 total show 2 with "共12条". A new adapter
     * replaces the old one on every drawing call.
     */
    public void initReviews(List<RoomCommentListData> list, int totalCount) {
        reviews = list;
        reviewsCount = totalCount;
        if (totalCount > 0 && roomListViewData != null) {
            reviewsAdapter = new ReviewsAdapter(getContext(), roomListViewData.getUserId());
            reviewsList.setAdapter(reviewsAdapter);
            reviewsView.setVisibility(VISIBLE);
            reviewsAdapter.addAll(list.size() > 2 ? list.subList(0, 2) : list);
            reviewMore.setText("共" + totalCount + "条，查看全部");
        } else {
            reviewsView.setVisibility(GONE);
        }
    }

    /**
     * Needs the adapter created by initReviews. A deleted reply is replaced by an empty
     * RoomCmtReferData rather than null, because this loop and later calls dereference
     * getReferData() on every item. Only the first comment with the same comment id is cleared. A
     * deleted comment is removed by equals().
     */
    public void removeReviews(boolean isReply, RoomCommentListData roomCommentListData) {
        if (isReply) {

            for (RoomCommentListData data : reviewsAdapter.getDateList()) {
                if (data.getCommentId() == roomCommentListData.getCommentId()) {
                    data.setReferData(new RoomCmtReferData());
                    break;
                }
            }
        } else {
            reviewsAdapter.getDateList().remove(roomCommentListData);
        }
        // The refresh is needed because the items or the list were changed in place, not through
        // the adapter.
        reviewsAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches the reply to the first comment with a matching id and stops; with no match only a
     * refresh happens. It relies on the adapter created by initReviews.
     */
    public void addReply(int commentId, RoomCmtReferData referData) {
        for (RoomCommentListData data : reviewsAdapter.getDateList()) {
            if (data.getCommentId() == commentId) {
                data.setReferData(referData);
                break;
            }
        }
        reviewsAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the current room out of the host's room list so the pager shows only other rooms. This
     * changes the response's own list.
     */
    public void setGetRoomListResp(RoomNormalListResp getRoomListResp, int roomId) {
        if (getRoomListResp.getNormalRoomList() != null) {
            for (RoomListResponData data : getRoomListResp.getNormalRoomList()) {
                if (data.getRoomId() == roomId) {
                    // The loop breaks right after removing, because continuing a for-each over a
                    // list just modified would throw ConcurrentModificationException.
                    getRoomListResp.getNormalRoomList().remove(data);
                    break;
                }
            }
        }
        // The title and pager are shown only when at least one other room remains; a null list or
        // only the current room hides both.
        if (getRoomListResp.getNormalRoomList() != null
                && getRoomListResp.getNormalRoomList().size() > 0) {
            listingsPageTitle.setVisibility(VISIBLE);
            pagerListings.setVisibility(VISIBLE);
            listingsPageAdapter.addAll(getRoomListResp.getNormalRoomList());
        } else {
            listingsPageTitle.setVisibility(GONE);
            pagerListings.setVisibility(GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.read_more:
                // The read-more tag holds the story id from initStory; only positive ids open the
                // story screen.
                int storyId = (int) v.getTag();
                if (storyId > 0) {
                    MasterStoryActivity.startMasterStoryActivity(getContext(), 0, storyId);
                }
                break;
            case R.id.listings_avatar:
                // Reads the user id with the same tag key that initAthor used to store it.
                int uid = (int) v.getTag(R.string.app_name);
                PersonalActivity.startPersonalActivity(getContext(), uid);
                break;
            case R.id.reviews_more_view:
                // Uses the room and host ids from the room data that setContent stored.
                ListingsReviewsActivity.startListingsReviewsActivity(getContext(),
                        roomListViewData.getRoomId(), roomListViewData.getUserId());
                break;
        }
    }
}
