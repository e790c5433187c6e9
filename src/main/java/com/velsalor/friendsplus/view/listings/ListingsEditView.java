/*
 * Shows a room-listing draft for editing and sends each tap to the matching editing screen.
 * setContent decodes the draft's JSON string fields with Gson and fills the title, address, photo
 * pager with price, type, capacity and bed rows, the tagged description sections and the
 * surroundings lines. initPrice chooses between the photo pager and a placeholder inflated from a
 * ViewStub. initStory shows or hides the host-story section on its own. The position getters read
 * child view coordinates, so they only mean something after layout.
 */
package com.velsalor.friendsplus.view.listings;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.item.listings.ListingImagePage;
import com.velsalor.friendsplus.ui.booking.StoryListActivity;
import com.velsalor.friendsplus.ui.housing.HousingAddressActivity;
import com.velsalor.friendsplus.ui.housing.HousingBookingActivity;
import com.velsalor.friendsplus.ui.housing.HousingDescribeActivity;
import com.velsalor.friendsplus.ui.housing.HousingPhotoViewActivity;
import com.velsalor.friendsplus.ui.housing.HousingPriceActivity;
import com.velsalor.friendsplus.ui.housing.HousingTitleActivity;
import com.velsalor.friendsplus.ui.housing.HousingTypeActivity;
import com.velsalor.friendsplus.ui.listings.ExperienceActivity;
import com.velsalor.friendsplus.ui.listings.ListingPersonalActivity;
import com.velsalor.friendsplus.ui.listings.ListingsBedActivity;
import com.velsalor.friendsplus.ui.listings.ReceptionActivity;
import com.velsalor.friendsplus.ui.listings.TrafficActivity;
import com.velsalor.friendsplus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.common.StoryData;
import me.velsalor.protocol.vo.common.SurroundingInfoData;

public class ListingsEditView extends LinearLayout implements View.OnClickListener, ListingImagePage.OnClickImageListener {

    /**
     * Placeholder for the no-photo case; initPrice inflates it once and afterwards works through
     * editView.
     */
    private ViewStub stubImage;

    /**
     * Null until the first initPrice call with no photos; after that it is reused by toggling
     * visibility.
     */
    private View editView;
    private TextView listingsTitle, listingsAddress;
    private ListingsTypeView listingsType;
    private ListingsTypeView listingsPersonal;
    private ListingsTypeView listingsParameter;
    private ListingsTypeView listingsOrder;
    private ListingsContentView listingsDescription;
    private ListingsContentView listingsReception;
    private ListingsContentView listingsExperience;
    private ListingsContentView listingsTraffic;
    private ListingsContentView listingsStory;
    private View storyView;
    private ListingImagePage editPicture;
    /**
     * Photo URLs decoded by the last initPrice call; null before any call or when the JSON string
     * is null.
     */
    private List<String> photos;
    /**
     * Scratch text reused by setContent for each section's description in turn; after the call it
     * holds the traffic text.
     */
    private String data;
    private TextView trafficConvenient, trafficRestaurant, trafficRecmtPlace;

    public ListingsEditView(Context context) {
        super(context);
        init();
    }

    public ListingsEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListingsEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so all child references are set before setContent runs;
     * listingsOrder gets default placeholder text here, which setContent may replace.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_listings_edit, this);
        editPicture = (ListingImagePage) findViewById(R.id.edit_picture);
        stubImage = (ViewStub) findViewById(R.id.stub_image);
        listingsTitle = (TextView) findViewById(R.id.listings_title);
        listingsAddress = (TextView) findViewById(R.id.listings_address);
        listingsType = (ListingsTypeView) findViewById(R.id.listings_type);
        listingsPersonal = (ListingsTypeView) findViewById(R.id.listings_edit_personal);
        listingsParameter = (ListingsTypeView) findViewById(R.id.listings_parameter);
        listingsOrder = (ListingsTypeView) findViewById(R.id.listings_order);
        listingsDescription = (ListingsContentView) findViewById(R.id.listings_description);
        listingsReception = (ListingsContentView) findViewById(R.id.listings_reception);
        listingsExperience = (ListingsContentView) findViewById(R.id.experience_listings);
        listingsTraffic = (ListingsContentView) findViewById(R.id.listings_traffic);
        trafficConvenient = (TextView) findViewById(R.id.traffic_convenient);
        trafficRestaurant = (TextView) findViewById(R.id.traffic_restaurant);
        trafficRecmtPlace = (TextView) findViewById(R.id.traffic_recmt_place);
        storyView = findViewById(R.id.story_view);
        listingsStory = (ListingsContentView) findViewById(R.id.listings_story);

        // These rows register by id, so onClick must switch on the same ids; the placeholder's
        // image button is registered later, in initPrice.
        findViewById(R.id.edit_title).setOnClickListener(this);
        findViewById(R.id.edit_address).setOnClickListener(this);
        findViewById(R.id.edit_price).setOnClickListener(this);
        listingsOrder.setOnClickListener(this);
        listingsType.setOnClickListener(this);
        listingsPersonal.setOnClickListener(this);
        listingsParameter.setOnClickListener(this);
        listingsDescription.setOnClickListener(this);
        listingsReception.setOnClickListener(this);
        listingsExperience.setOnClickListener(this);
        listingsTraffic.setOnClickListener(this);
        listingsStory.setOnClickListener(this);

        editPicture.setOnClickImageListener(this);

        listingsOrder.setContent("");
        listingsOrder.setListingsContent("选择房客的性别与范围");

        // Each label contains a newline so it wraps onto two lines.
        listingsDescription.setTitle("房源\n描述");
        listingsReception.setTitle("接待\n方式");
        listingsExperience.setTitle("个性\n体验");
        listingsTraffic.setTitle("交通\n区位");
        listingsStory.setTitle("主人故事\n(选填)");
    }

    /**
     * 填充房源数据
     */
    public void setContent(CommitRoomData saveReq) {
        // Null input leaves every child as it was.
        if (saveReq == null) {
            return;
        }
        initPrice(saveReq.getPhoto());
        // 标题
        listingsTitle.setText(StringUtils.hasContent(saveReq.getTitle()) ? saveReq.getTitle() : "给您的房源起一个有趣的标题");
        // 地址
        AddressInfoData address = new Gson().fromJson(saveReq.getAddressInfo(), AddressInfoData.class);
        if (address != null) {
            listingsAddress.setText(address.getCity() + " " + address.getArea() + " " + address.getRoad());
        }
        // 价格
        AmountData amountData = new Gson().fromJson(saveReq.getAmount(), AmountData.class);
        if (amountData != null) {
            // No separate price info is passed here, only the decoded amount.
            double price = Utils.getPrice(null, amountData);
            editPicture.setPrice(price);
        }
        initInfoData(saveReq);

        // 房源描述
        List<String> descriptions = new ArrayList<>();
        descriptions.addAll(Utils.getHousingTag(saveReq.getRoomTypeTags()));
        descriptions.addAll(Utils.getHousingTag(saveReq.getSpecialtyTags()));
        descriptions.addAll(Utils.getHousingTag(saveReq.getCustomSpecialtyTags()));
        data = StringUtils.hasContent(saveReq.getRoomDesc()) ? saveReq.getRoomDesc() : getResources().getString(R.string.room_title);
        listingsDescription.setContent(descriptions, data);
        // 个性体验
        List<String> experiences = new ArrayList<>();
        experiences.addAll(Utils.getHousingTag(saveReq.getExperienceTags()));
        experiences.addAll(Utils.getHousingTag(saveReq.getCustomExperienceTags()));
        // Unlike the description above, this section picks its text by whether any tags exist.
        // With tags, the stored description is shown even if it is empty; with no tags, the hint
        // resource is shown.
        data = experiences.size() > 0 ? saveReq.getExperienceDesc() : getResources().getString(R.string.experience_hint);
        listingsExperience.setContent(experiences, data);
        // 接待方式
        List<String> receptions = new ArrayList<>();
        receptions.addAll(Utils.getHousingTag(saveReq.getInteractTags()));
        receptions.addAll(Utils.getHousingTag(saveReq.getCustomInteractTags()));
        data = receptions.size() > 0 ? saveReq.getInteractDesc() : getResources().getString(R.string.reception_title);
        listingsReception.setContent(receptions, data);
        // 交通区位
        List<String> traffics = new ArrayList<>();
        traffics.addAll(Utils.getHousingTag(saveReq.getLocationTags()));
        traffics.addAll(Utils.getHousingTag(saveReq.getCustomLocationTags()));
        data = traffics.size() > 0 ? saveReq.getLocationDesc() : "这里写下房子的交通位置，以及周边有什么好玩的";
        listingsTraffic.setContent(traffics, data);

        // All three surroundings lines are hidden first, so a reused view drops lines from earlier
        // data; each one reappears only when its own field has content.
        trafficConvenient.setVisibility(GONE);
        trafficRestaurant.setVisibility(GONE);
        trafficRecmtPlace.setVisibility(GONE);
        SurroundingInfoData surroundingInfoData = new Gson().fromJson(saveReq.getSurroundingInfo(), SurroundingInfoData.class);
        if (surroundingInfoData != null) {
            if (StringUtils.hasContent(surroundingInfoData.getFacility())) {
                trafficConvenient.setVisibility(VISIBLE);
                trafficConvenient.setText("旁边的生活便利设施有:" + surroundingInfoData.getFacility());
            }
            if (StringUtils.hasContent(surroundingInfoData.getRecmtSite())) {
                trafficRestaurant.setVisibility(VISIBLE);
                trafficRestaurant.setText("我向您推荐的饭店/景点:" + surroundingInfoData.getRecmtSite());
            }
            if (StringUtils.hasContent(surroundingInfoData.getRecmtPlace())) {
                trafficRecmtPlace.setVisibility(VISIBLE);
                trafficRecmtPlace.setText("如果想出去玩,我推荐您去:" + surroundingInfoData.getRecmtPlace());
            }
        }

        // 有性别限制且支付状态为2时显示提前申请,否则显示订单类型
        if (saveReq.getSexLimit() != 0 && saveReq.getPayStatus() == 2) {
            // This branch hides the selectable content row. The else branch sets the same title,
            // content and hint text that init set.
            listingsOrder.setTitle("提前申请");
            listingsOrder.setContent("请发送申请给房主等待回应");
            listingsOrder.setListingsGone();
        } else {
            listingsOrder.setTitle("订单类型");
            listingsOrder.setContent("");
            listingsOrder.setListingsContent("选择房客的性别与范围");
        }
    }

    /**
     * 设置房源基本数据
     *
     * @param saveReq 房源数据
     */
    private void initInfoData(CommitRoomData saveReq) {
        // Each of the three rows is filled only when its key number is positive, so a zero count
        // or a null decode leaves that row's previous text.
        DataInfoData infoData = new Gson().fromJson(saveReq.getDataInfo(), DataInfoData.class);
        if (infoData != null) {
            if (infoData.getRoomSize() > 0) {
                // The parentheses are escaped because replaceAll treats this as a regex; it strips
                // that literal bracketed phrase from the room-type label.
                String s = "\\(与房客同住\\)";
                listingsType.setTitle(Utils.getHousingRoom(saveReq.getRoomType()).replaceAll(s, ""));
                String type = "房子面积";
                // Room types 2 and 3 use the single-room area label and all others the house-area
                // label, e.g. roomSize 30 gives that label followed by "30m²".
                if (saveReq.getRoomType() == 2 || saveReq.getRoomType() == 3)
                    type = "单间面积";
                listingsType.setContent(type + infoData.getRoomSize() + "m\u00B2");
            }
            if (infoData.getMaxNum() > 0) {
                listingsPersonal.setTitle("宜住" + infoData.getMaxNum() + "人");
                String roomType = "";
                if (infoData.getRoomType() > 0) {
                    roomType += "户型" + infoData.getRoomType() + "居室 ";
                }
                // The rented-bedroom count gates the whole string: when sharedRoomNum is 0, the
                // layout text built above is discarded, so the content is empty even if roomType
                // is positive.
                if (infoData.getSharedRoomNum() > 0) {
                    roomType += "出租" + infoData.getSharedRoomNum() + "卧室";
                } else {
                    roomType = "";
                }
                listingsPersonal.setContent(roomType);
            }
            if (infoData.getBedNum() > 0) {
                // The title adds private and shared toilets, e.g. bedNum 2, wcNum 1, sharedWcNum 1
                // gives "2床2卫".
                listingsParameter.setTitle(infoData.getBedNum() + "床" + (infoData.getWcNum() + infoData.getSharedWcNum()) + "卫");
                String parameter = infoData.getWcNum() > 0 ? infoData.getWcNum() + "独立卫生间," : "";
                parameter += infoData.getKitchen() > 0 ? infoData.getKitchen() + "厨房," : "";
                // Each part ends with a comma, so the last one is cut off, e.g. wcNum 1 and
                // kitchen 1 end as "1独立卫生间,1厨房". The content check keeps substring from running on
                // an empty string.
                if (StringUtils.hasContent(parameter)) {
                    parameter = parameter.substring(0, parameter.length() - 1);
                }
                listingsParameter.setContent(parameter);
            }
        }
    }

    /**
     * 设置图片
     *
     * @param photo 图片
     */
    public void initPrice(String photo) {
        // Decodes a JSON array of URLs. A non-empty list shows the pager and hides the
        // placeholder; otherwise the pager is hidden and the placeholder is inflated on first use
        // or shown again.
        photos = new Gson().fromJson(photo, new TypeToken<List<String>>() {
        }.getType());
        if (photos != null && photos.size() > 0) {
            editPicture.setVisibility(VISIBLE);
            if (editView != null) {
                editView.setVisibility(GONE);
            }
            editPicture.setContent(photos);
        } else {
            editPicture.setVisibility(GONE);
            if (editView == null) {
                // A ViewStub can be inflated only once, which is why the result is kept in
                // editView and checked for null.
                editView = stubImage.inflate();
            } else {
                editView.setVisibility(VISIBLE);
            }
            // Runs on every photo-less call; setting the same listener again only replaces it.
            editView.findViewById(R.id.edit_listings_image).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each id opens one editing activity, and any other id is ignored. edit_listings_image
        // exists only after the placeholder has been inflated.
        switch (v.getId()) {
            case R.id.edit_title:
                intentClass(HousingTitleActivity.class);
                break;
            case R.id.edit_price:
                intentClass(HousingPriceActivity.class);
                break;
            case R.id.edit_address:
                intentClass(HousingAddressActivity.class);
                break;
            case R.id.edit_listings_image:
                intentClass(HousingPhotoViewActivity.class);
                break;
            case R.id.listings_parameter:
                intentClass(ListingsBedActivity.class);
                break;
            case R.id.listings_story:
                intentClass(StoryListActivity.class);
                break;
            case R.id.listings_description:
                intentClass(HousingDescribeActivity.class);
                break;
            case R.id.listings_traffic:
                intentClass(TrafficActivity.class);
                break;
            case R.id.listings_type:
                intentClass(HousingTypeActivity.class);
                break;
            case R.id.listings_edit_personal:
                intentClass(ListingPersonalActivity.class);
                break;
            case R.id.listings_order:
                intentClass(HousingBookingActivity.class);
                break;
            case R.id.listings_reception:
                intentClass(ReceptionActivity.class);
                break;
            case R.id.experience_listings:
                intentClass(ExperienceActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Adds no extras to the intent, so the target screen receives nothing from this view; it
     * starts through the application's intent helper.
     */
    public void intentClass(Class clazz) {
        Intent intent = new Intent(getContext(), clazz);
        FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
    }

    /**
     * Tapping any image opens the photo view screen, the same target as the placeholder's button.
     */
    @Override
    public void OnClickImage(String url) {
        Intent intent = new Intent(getContext(), HousingPhotoViewActivity.class);
        FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
    }

    public List<String> getPhotos() {
        return photos;
    }

    /**
     * 主人故事详情
     */
    public void initStory(StoryData storyData, AuthorData authorData) {
        // The section shows only when the story has non-empty content; authorData is read only in
        // that branch.
        if (storyData != null && StringUtils.hasContent(storyData.getContent())) {
            storyView.setVisibility(VISIBLE);
            listingsStory.setContent("主人故事", authorData.getUserStatus(), storyData.getContent());
        } else {
            storyView.setVisibility(GONE);
        }
    }

    /**
     * getTop and getBottom are relative to each child's own parent and are 0 before layout.
     */
    public int getTypeY() {
        return listingsType.getBottom();
    }

    public int getListingsTitleTop() {
        return listingsTitle.getTop();
    }

    public int getListingsOrderTop() {
        return listingsOrder.getTop();
    }

    /**
     * The reception, experience, traffic and story getters return 200 less than the child's top;
     * the title and order getters return it unchanged.
     */
    public int getListingsReceptionTop() {
        return listingsReception.getTop() - 200;
    }

    public int getListingsExperienceTop() {
        return listingsExperience.getTop() - 200;
    }

    public int getListingsTrafficTop() {
        return listingsTraffic.getTop() - 200;
    }

    public int getListingsStoryTop() {
        return listingsStory.getTop() - 200;
    }
}
