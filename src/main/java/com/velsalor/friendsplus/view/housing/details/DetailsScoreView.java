/*
 * Builds the detail panel of a listing: a room type row, a living details row, a fixed booking
 * row, the owner's story, the description, a facilities icon grid and, for audit replies outside
 * edit mode, a star score. The setContent overloads take data from a release request, a room info
 * reply, an audit reply or a room list entry, and all feed the same init helpers. Every helper
 * reads isEdit when it runs, so the flag must be set first. In edit mode the section labels become
 * tap targets, and onClick routes each one to an editing screen.
 */
package com.velsalor.friendsplus.view.housing.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.details.FacilitiesAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.booking.AddStoryActivity;
import com.velsalor.friendsplus.ui.housing.HousingDescribeActivity;
import com.velsalor.friendsplus.ui.housing.HousingMatingActivity;
import com.velsalor.friendsplus.ui.housing.HousingWritingActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.ColorTextView;
import com.velsalor.friendsplus.view.details.RatingBarView;
import com.velsalor.friendsplus.view.housing.DetailsView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.common.RoomListData;
import me.velsalor.protocol.vo.common.StoryData;
import me.velsalor.protocol.vo.room.GetAuditResp;
import me.velsalor.protocol.vo.room.GetRoomInfoResp;
import me.velsalor.protocol.vo.room.ReleaseRoomReq;

public class DetailsScoreView extends LinearLayout implements View.OnClickListener {

    private DetailsView housingView, liveView, responseView;
    private TextView editMasterStory, masterStory, editHousingDescribe, editHousingFacilities;
    private ImageButton facilitiesMore;
    private GridView detailsFacilities;
    /**
     * Icon resources shown in the grid, plus the raw bathroom and other facility codes that a
     * facilities_more tap sends on.
     */
    private List<Integer> facilities, bathroom, electric;
    private FacilitiesAdapter facilitiesAdapter;

    private TextView propertyDescription, commentNumber;
    private RatingBarView ratingBarView;
    private ColorTextView textMinute;
    private View scoreView;
    /**
     * Title and text that the next DescriptionClickSpan copies when it is built; initDescription
     * and initStory set them just before building one.
     */
    private String title;
    private String content;
    /**
     * Text shown in the story area when there is no story to show: the placeholder from init, or
     * an edit prompt for audit replies in edit mode.
     */
    private String store;
    private boolean isEdit = false;

    /**
     * Reused by initClass for every editing screen, so each start replaces the target class set by
     * the one before.
     */
    Intent intent = new Intent();

    public DetailsScoreView(Context context) {
        super(context);
        init();
    }

    public DetailsScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailsScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_edit_details_score, this);
        housingView = (DetailsView) findViewById(R.id.details_housing);
        liveView = (DetailsView) findViewById(R.id.detaile_live);
        responseView = (DetailsView) findViewById(R.id.detaile_response);
        editMasterStory = (TextView) findViewById(R.id.edit_master_story);
        masterStory = (TextView) findViewById(R.id.master_story);
        editHousingDescribe = (TextView) findViewById(R.id.edit_housing_describe);
        detailsFacilities = (GridView) findViewById(R.id.details_facilities);
        editHousingFacilities = (TextView) findViewById(R.id.edit_housing_facilities);
        facilitiesMore = (ImageButton) findViewById(R.id.facilities_more);
        propertyDescription = (TextView) findViewById(R.id.property_description);
        scoreView = findViewById(R.id.score_view);
        ratingBarView = (RatingBarView) findViewById(R.id.rating_bar);
        textMinute = (ColorTextView) findViewById(R.id.text_minute);
        commentNumber = (TextView) findViewById(R.id.comment_number);

        responseView.setContent(R.mipmap.details_time, "预先申请订单", "向房子主人发出申请\n对方可选择接受或者拒绝");
        facilitiesAdapter = new FacilitiesAdapter(getContext());
        detailsFacilities.setAdapter(facilitiesAdapter);

        facilitiesMore.setOnClickListener(this);
        store = "主人还没来得及填写故事，不过不要紧，" + "预订了之后你就见到真人了....";
        masterStory.setText(store);
    }

    public void setContent(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setContent(ReleaseRoomReq releaseRoomReq) {
        this.initType(releaseRoomReq.getRoomType());

        DataInfoData dataInfoData = new Gson().fromJson(releaseRoomReq.getDataInfo(), DataInfoData.class);
        this.initDetail(dataInfoData);

        // A release request has no story yet, so only the story label is set up.
        this.initStory(null);
        this.initDescription(releaseRoomReq.getRoomDesc());

        // Bathroom and other facility codes arrive as JSON integer arrays such as [1,3]; the
        // TypeToken makes Gson build a List<Integer> from them.
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();
        List<Integer> bathrs = new Gson().fromJson(releaseRoomReq.getBathroomInfo(), listType);
        List<Integer> others = new Gson().fromJson(releaseRoomReq.getOtherInfo(), listType);
        this.initBathrStr(bathrs, others);
    }

    public void setContent(GetRoomInfoResp resp) {
        this.initType(resp.getRoomType());
        this.initDetail(resp.getDataInfo());
        this.initStory(resp.getStoryData());
        this.initDescription(resp.getRoomDesc());
        this.initBathr(resp.getBathroomInfo(), resp.getOtherInfo());
    }

    public void setContent(GetAuditResp resp) {
        this.initType(resp.getRoomType());
        this.initDetail(resp.getDataInfo());
        this.initDescription(resp.getRoomDesc());
        this.initBathr(resp.getBathroomInfo(), resp.getOtherInfo());
        // Outside edit mode the score block appears. For example, starNum 4 and commentCount 12
        // show 4分 and 12人点评; the colored text view is given the full text, the number alone and a
        // color resource.
        if (!isEdit) {
            scoreView.setVisibility(View.VISIBLE);
            ratingBarView.setCount(resp.getStarNum());
            textMinute.setText(resp.getStarNum() + "分", String.valueOf(resp.getStarNum()), R.color.cffdf54);
            commentNumber.setText(resp.getCommentCount() + "人点评");
        } else {
            // Set before initStory runs below, so an edit-mode room without a story shows this
            // prompt instead of the placeholder.
            store = "没有故事，马上编辑";
        }
        this.initStory(resp.getStoryData());
    }

    public void setContent(GetAuditResp getAuditResp, boolean isEdit) {
        this.isEdit = isEdit;
        responseView.setEditType("修改\n预订方式");
        this.setContent(getAuditResp);
    }

    public void setContent(RoomListData resp) {
        // The list entry holds the room type as text, so Integer.valueOf throws
        // NumberFormatException if the text is not a number.
        this.initType(Integer.valueOf(resp.getRoomType()));
        this.initStory(null);
        this.initDetail(resp.getDataInfo());
        this.initDescription(resp.getRoomDesc());
        this.initBathrStr(resp.getBathroomInfo(), resp.getOtherInfo());
    }

    private void initType(int type) {
        housingView.setContent(R.mipmap.details_housing, Utils.getHousingRoom(type), Utils.getRoomDataType(type));
        if (isEdit) {
            housingView.setEditType("修改类型");
        }
    }

    public void initDetail(DataInfoData dataInfoData) {
        // The housing_edit_details string is filled with the guest limit, the bed count, the
        // data's room type and the kitchen and toilet counts. The headline repeats the guest
        // limit, so a maxNum of 4 gives 宜住4人.
        String content = String.format(getResources().getString(R.string.housing_edit_details, dataInfoData.getMaxNum(), dataInfoData.getBedNum(), dataInfoData.getRoomType(), dataInfoData.getKitchen(), dataInfoData.getWcNum()));
        liveView.setContent(R.mipmap.details_live, "宜住" + dataInfoData.getMaxNum() + "人", content);
        if (isEdit) {
            liveView.setEditType("修改详情");
        }
    }

    /**
     * Bathroom codes become icons through Utils.getBathroomImage and other codes through
     * Utils.getApplianceImage, bathroom icons first; two bathroom codes and three other codes give
     * five icons. The raw lists are kept for the facilities_more tap.
     */
    private void initBathr(List<Integer> baths, List<Integer> others) {
        this.initEdit("房屋设施", editHousingFacilities);
        this.bathroom = baths;
        this.electric = others;
        if (!isEdit) {
            facilitiesMore.setVisibility(View.VISIBLE);
        }
        facilities = new ArrayList<>();
        for (Integer i : baths) {
            facilities.add(Utils.getBathroomImage(i));
        }
        for (Integer i : others) {
            facilities.add(Utils.getApplianceImage(i));
        }
        // The adapter is refilled only when icons were found, so empty lists leave the icons from
        // an earlier call in place.
        if (facilities != null && facilities.size() > 0) {
            facilitiesAdapter.clear();
            facilitiesAdapter.addData(facilities);
        }
    }

    /**
     * Uses the same mapping as initBathr but does not keep the raw lists, so a later
     * facilities_more tap sends whatever an earlier initBathr stored, or null.
     */
    private void initBathrStr(List<Integer> bathrs, List<Integer> others) {
        this.initEdit("房屋设施", editHousingFacilities);
        if (!isEdit) {
            facilitiesMore.setVisibility(View.VISIBLE);
        }
        facilities = new ArrayList<>();
        for (Integer bathr : bathrs) {
            facilities.add(Utils.getBathroomImage(bathr));
        }
        for (Integer other : others) {
            facilities.add(Utils.getApplianceImage(other));
        }
        if (facilities != null && facilities.size() > 0) {
            facilitiesAdapter.clear();
            facilitiesAdapter.addData(facilities);
        }
    }

    /**
     * 非编辑时显示标签，编辑时响应点击
     */
    private void initEdit(String label, TextView textView) {
        if (!isEdit) {
            textView.setText(label);
            textView.setTextColor(getResources().getColor(R.color.c777777));
        } else {
            textView.setOnClickListener(this);
        }
    }

    private void initClass(Class clazz) {
        intent.setClass(getContext(), clazz);
        intent.putExtra("edit_code", 1);
        FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the facility list with the stored raw codes and edit_code 1001; this button is
            // made visible only outside edit mode.
            case R.id.facilities_more:
                Intent intent = new Intent(getContext(), HousingMatingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bathroom", (Serializable) bathroom);
                bundle.putSerializable("electric", (Serializable) electric);
                intent.putExtras(bundle);
                intent.putExtra("edit_code", 1001);
                FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
                break;
            case R.id.edit_master_story:
                Object storyTag = v.getTag();
                // The tag is the story id stored by initStory, or 0 if none was stored; a story
                // with id 37 opens the editor with 37.
                int storyId = storyTag != null ? (Integer) storyTag : 0;
                AddStoryActivity.startAddStoryActivity(getContext(), 1, storyId);
                break;
            case R.id.edit_housing_describe:
                this.initClass(HousingDescribeActivity.class);
                break;
            case R.id.edit_housing_facilities:
                this.initClass(HousingMatingActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 房源描述
     */
    public void initDescription(String description) {
        String more = "";
        if (description == null) {
            description = "";
        }
        // The read-more link is added only when StringUtils.hasContent reports no content. An
        // empty description shows ...阅读更多> with the link on its last five characters, while a
        // non-empty one gets its dots and a zero-length span.
        if (!StringUtils.hasContent(description)) {
            more = "阅读更多>";
        }
        // title here and content below must be set before the span is created, because the span
        // copies both when it is built.
        title = "房源描述";
        this.initEdit(title, editHousingDescribe);
        // Cleared first because the non-edit branch appends, so a repeated call would otherwise
        // add to the old text.
        propertyDescription.setText("");
        // A null description is treated as empty, as it is trimmed regardless. Example: 250 characters
        // show the first 100, while 40 characters show all 40. Outside edit mode "..." is always
        // appended.
        int end = description.trim().length() <= 100 ? description.trim().length() : 100;
        if (!isEdit) {
            String data = description.trim().substring(0, end) + "..." + more;
            this.content = description;
            SpannableString spanttt = new SpannableString(data);
            ClickableSpan clickableSpan = new DescriptionClickSpan(more, getContext());
            spanttt.setSpan(clickableSpan, data.length() - more.length(), data.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            propertyDescription.append(spanttt);
            propertyDescription.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Edit mode shows the same trimmed text, up to 100 characters, with no dots or link.
            propertyDescription.setText(description.trim().substring(0, end));
        }
    }

    /**
     * 主人故事
     */
    public void initStory(StoryData storyData) {
        // Without a story only the label is set up; the story text keeps what it showed before,
        // which is initially the placeholder from init.
        if (storyData == null) {
            this.initEdit("主人故事", editMasterStory);
        } else {
            String more = "阅读更多>";
            title = "主人故事";
            this.initEdit("主人故事", editMasterStory);
            masterStory.setText("");
            // This tag feeds the edit_master_story tap; a non-positive id is stored as 0.
            editMasterStory.setTag(storyData.getStoryId() > 0 ? storyData.getStoryId() : 0);
            // Outside edit mode a story with a positive id is shown in full, not cut to 100
            // characters, followed by ... and a read-more link; in every other case the store text
            // is shown.
            if (!isEdit && storyData != null && storyData.getStoryId() > 0) {
                String data = storyData.getContent() + "..." + more;
                this.content = storyData.getContent();
                SpannableString spanttt = new SpannableString(data);
                ClickableSpan clickableSpan = new DescriptionClickSpan(more, getContext());
                spanttt.setSpan(clickableSpan, data.length() - more.length(), data.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                masterStory.append(spanttt);
                masterStory.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                masterStory.setText(store);
            }
        }
    }

    /**
     * Link that opens HousingWritingActivity. Because it is an inner class, its field initializers
     * copy the view's title and content at construction, so a later description or story cannot
     * change what an existing link opens.
     */
    public class DescriptionClickSpan extends ClickableSpan {

        Context context;
        String string;
        String spanTitle = title;
        String spanContent = content;

        public DescriptionClickSpan(String text, Context context) {
            this.context = context;
            this.string = text;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set and super is not called, so the link is drawn red without the
            // underline ClickableSpan would add.
            ds.setColor(getResources().getColor(R.color.red));
        }

        @Override
        public void onClick(View widget) {
            // title and content are taken when the span was built, not at click time.
            HousingWritingActivity.startWritingActivity(getContext(), spanTitle, spanContent);
        }
    }

}
