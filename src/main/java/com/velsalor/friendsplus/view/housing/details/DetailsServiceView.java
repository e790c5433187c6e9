/*
 * Shows the service part of a housing listing: reception hours, check-out hour, the list of
 * check-in services, discount text and a special reminder. Each setContent overload takes one
 * request or response type, pulls the same four pieces of data out of it and passes them through
 * the init helpers, then calls editGone last. The isEdit flag decides whether the section is
 * read-only or editable, so it must be set before the helpers run, because initEdit and
 * initApecial read it. In edit mode the section headers become click targets that open an editing
 * activity through one shared Intent.
 */
package com.velsalor.friendsplus.view.housing.details;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.details.CheckServiceAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.housing.ListingsVo;
import com.velsalor.friendsplus.ui.housing.HousingBasicActivity;
import com.velsalor.friendsplus.ui.housing.HousingRequirementsActivity;
import com.velsalor.friendsplus.ui.housing.HousingTimeActivity;

import java.util.List;

import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.ReceptionTimeData;
import me.velsalor.protocol.vo.common.RoomListData;
import me.velsalor.protocol.vo.room.GetAuditResp;
import me.velsalor.protocol.vo.room.GetRoomInfoResp;
import me.velsalor.protocol.vo.room.ReleaseRoomReq;
import me.velsalor.protocol.vo.user.room.RoomListResp;

public class DetailsServiceView extends LinearLayout implements View.OnClickListener {
    private TextView editServicTime;
    private TextView editCheckService;
    private TextView editApecialReminder;
    private TextView startTime;
    private TextView checkOutTime;
    private ListView checkTimeList;
    private TextView detailsFavorable;
    private TextView specialReminder;
    private TextView detailsExamine;
    private CheckServiceAdapter checkServiceAdapter;
    /**
     * False means read-only: headers show grey titles and the reminder edit button is hidden. Only
     * the two-argument GetAuditResp setContent changes it, and the new value stays for later
     * calls.
     */
    private boolean isEdit = false;
    /**
     * Reused by every click; initClass replaces its target class and its edit_code extra before
     * each start.
     */
    Intent intent = new Intent();

    public DetailsServiceView(Context context) {
        super(context);
        init();
    }

    public DetailsServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailsServiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化界面
     */
    private void init() {
        // Inflates the layout into this view itself, so the findViewById calls below search that
        // layout; the adapter is attached once here and refilled by each setContent.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_edit_details_service_time, this);
        editServicTime = (TextView) findViewById(R.id.edit_service_time);
        startTime = (TextView) findViewById(R.id.start_time);
        checkOutTime = (TextView) findViewById(R.id.check_out_time);
        editCheckService = (TextView) findViewById(R.id.edit_check_service);
        checkTimeList = (ListView) findViewById(R.id.check_time_list);
        detailsFavorable = (TextView) findViewById(R.id.details_favorable);
        editApecialReminder = (TextView) findViewById(R.id.edit_special_reminder);
        specialReminder = (TextView) findViewById(R.id.special_reminder);
        detailsExamine = (TextView) findViewById(R.id.details_examine);
        checkServiceAdapter = new CheckServiceAdapter(getContext());
        checkTimeList.setAdapter(checkServiceAdapter);
        // Only these two get listeners here; the service-time and check-service headers get theirs
        // from initEdit, and only in edit mode.
        editApecialReminder.setOnClickListener(this);
        detailsExamine.setOnClickListener(this);
    }


    /**
     * A release request holds reception time, services and amount as JSON strings, so each is
     * decoded with Gson; the service list needs a TypeToken because generic types are erased at
     * runtime.
     */
    public void setContent(ReleaseRoomReq releaseRoomReq) {
        ReceptionTimeData receptionTimeData = (new Gson()).fromJson(releaseRoomReq.getReceptionTime(), ReceptionTimeData.class);
        initServiceTime(receptionTimeData, releaseRoomReq.getEndTime());

        //入住服务
        List<Integer> integers = (new Gson()).fromJson(releaseRoomReq.getServiceInfo(), new TypeToken<List<Integer>>() {}.getType());
        initCheckService(integers);

        //优惠信息
        AmountData amountData = (new Gson()).fromJson(releaseRoomReq.getAmount(), AmountData.class);
        initFavorable(amountData);

        //特别提醒
        initApecial(releaseRoomReq.getPayRemark());
        editGone();
    }

    /**
     * 审核中设置界面信息
     *
     * @param getAuditResp
     */
    public void setContent(GetAuditResp getAuditResp) {
        // Stores the response on the examine view so onClick can read it back from the clicked
        // view's tag.
        detailsExamine.setTag(getAuditResp);
        //服务时间
        initServiceTime(getAuditResp.getReceptionTime(), getAuditResp.getEndTime());
        //入住服务
        initCheckService(getAuditResp.getServiceInfo());
        //优惠信息
        initFavorable(getAuditResp.getAmount());
        //特别提醒
        initApecial(getAuditResp.getPayRemark());
        editGone();
    }

    /**
     * 草稿中设置界面信息
     *
     * @param getRoomInfoResp
     */
    public void setContent(GetRoomInfoResp getRoomInfoResp) {
        //服务时间
        initServiceTime(getRoomInfoResp.getReceptionTime(), getRoomInfoResp.getEndTime());
        //入住服务
        initCheckService(getRoomInfoResp.getServiceInfo());
        //优惠信息
        initFavorable(getRoomInfoResp.getAmount());
        //特别提醒
        initApecial(getRoomInfoResp.getPayRemark());
        editGone();
    }


    /**
     * Sets the mode before delegating because setContent and its helpers read isEdit; the other
     * order would render in the previous mode.
     */
    public void setContent(GetAuditResp getAuditResp, boolean isEdit) {
        this.isEdit = isEdit;
        setContent(getAuditResp);
    }

    /**
     * RoomListResp nests its listing data under getRoomData, unlike the other overloads, which
     * read fields directly.
     */
    public void setContent(RoomListResp roomListResp) {
        RoomListData resp = roomListResp.getRoomData();
        //服务时间
        initServiceTime(resp.getReceptionTime(), resp.getEndTime());
        //入住服务
        initCheckServiceStr(resp.getServiceInfo());
        //优惠信息
        initFavorable(resp.getAmount());
        //特别提醒
        initApecial(resp.getPayRemark());

        editGone();
    }

    public void initServiceTime(ReceptionTimeData receptionTimeData, int endTime) {
        initEdit("服务时间", editServicTime);
        // Reception hours are start and end joined by a dash; the check-out value is an hour
        // number with minutes appended, so 12 becomes 12:00.
        startTime.setText(receptionTimeData.getStartTime() + "-" + receptionTimeData.getEndTime());
        checkOutTime.setText(endTime + ":00");
    }

    /**
     * Does the same steps as initCheckService; the RoomListResp overload calls this one.
     */
    private void initCheckServiceStr(List<Integer> services) {
        initEdit("入住服务", editCheckService);
        // Clearing first keeps repeated setContent calls from stacking service entries before
        // ListingsVo.getService turns the integer list into the adapter's items.
        checkServiceAdapter.clear();
        checkServiceAdapter.addData(ListingsVo.getService(services));
    }

    private void initCheckService(List<Integer> services) {
        initEdit("入住服务", editCheckService);
        checkServiceAdapter.clear();
        checkServiceAdapter.addData(ListingsVo.getService(services));
    }

    private void initFavorable(AmountData amountData) {
        String favorable = "";
        if (amountData != null) {
            // Weekly discount text comes first, then monthly, concatenated with no separator; each
            // amount is divided by 10 before its 折 suffix, and a zero or negative amount is left
            // out.
            if (amountData.getSevenMoney() > 0) {
                favorable += amountData.getSevenMoney() / 10 + "折/周";
            }
            if (amountData.getThityMoney() > 0) {
                favorable += amountData.getThityMoney() / 10 + "折/月";
            }
        }
        if (!StringUtils.hasContent(favorable)) {
            detailsFavorable.setText(favorable);
        } else {
            detailsFavorable.setText("无");
        }
    }

    private void initApecial(String special) {
        // Outside edit mode the reminder edit button is hidden. The reminder text is always set,
        // but its view is made visible only when the text has content and is never hidden here.
        if (!isEdit)
            editApecialReminder.setVisibility(GONE);
        if (StringUtils.hasContent(special)) {
            specialReminder.setVisibility(VISIBLE);
        }
        specialReminder.setText(special);
    }

    /**
     * 设置编辑按钮
     */
    private void initEdit(String str, TextView textView) {
        // Read-only: the header shows the given title in grey. Edit mode: the layout's text is
        // kept and the header is routed to onClick.
        if (!isEdit) {
            textView.setText(str);
            textView.setTextColor(getResources().getColor(R.color.c777777));
        } else {
            textView.setOnClickListener(this);
        }
    }


    /**
     * 编辑隐藏
     */
    public void editGone() {
        // Runs at the end of every setContent; in edit mode it leaves the examine label and the
        // reminder button unchanged.
        if (!isEdit) {
            detailsExamine.setText("查看");
            editApecialReminder.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each edit target opens its own editing activity.
        switch (v.getId()) {
            case R.id.edit_service_time:
                initClass(HousingTimeActivity.class);
                break;
            case R.id.edit_check_service:
                initClass(HousingBasicActivity.class);
                break;
            case R.id.edit_special_reminder:
                initClass(HousingRequirementsActivity.class);
                break;
            case R.id.details_examine:
                GetAuditResp getAuditResp = (GetAuditResp) v.getTag();


                break;
        }
    }

    /**
     * Every editing activity is started with edit_code 1 through the application's intent helper.
     */
    private void initClass(Class clazz) {
        intent.setClass(getContext(), clazz);
        intent.putExtra("edit_code", 1);
        FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
    }

    public void cancellationGone(){
        // Both ids are looked up on each call, so they must exist in the inflated layout, or
        // setVisibility is called on null.
        findViewById(R.id.edit_housing_cancellation).setVisibility(GONE);
        findViewById(R.id.cancellation).setVisibility(GONE);
    }
}
