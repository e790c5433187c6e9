/*
 * A date calendar screen that runs in one of five modes chosen by the integer "type" extra, each
 * set up by a static starter: 1 and 5 mark not-rentable days over leased ones, 2 and 4 pick a stay
 * range, and 3 manages a listed room's status. init reads the extras and configures the
 * CalendarPickerView for the mode. Mode 3 instead waits for RoomOrderDayGetRequest and builds the
 * calendar in onParseSuccess. Tapping the right title-bar text runs onClick, which either hands
 * the picked days back through setResult or sends update requests. In modes 3 and 5 the myListings
 * counter is shared between onClick and onParseSuccess, and refreshListings closes the screen once
 * it reaches 2.
 */
package com.velsalor.friendsplus.ui.housing.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.frame.activity.inject.utils.ActivityContext;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.housing.RoomBanFlagUpdRequest;
import com.velsalor.friendsplus.request.housing.RoomOrderDayGetRequest;
import com.velsalor.friendsplus.request.housing.UpdBanDayRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.me.MyListingsActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.calendar.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.common.MyRoomListData;
import me.velsalor.protocol.vo.common.RoomListViewData;
import me.velsalor.protocol.vo.room.info.RoomOrderDayGetResp;

public class CalendarActivity extends BaseActivity implements View.OnClickListener
        , CompoundButton.OnCheckedChangeListener {
    private CalendarPickerView calendarPickerView;
    private TitleBar titleBar;
    /**
     * Mode selector read from the "type" extra. It is 0 when absent, which matches no case, so the
     * picker is then never initialised.
     */
    private int type;
    private ToggleButton toggleButton;
    private CommitRoomData commitRoomData;
    /**
     * Holds the moment six months after creation and is the upper bound of every initDate call.
     */
    private Calendar nextYear;
    /**
     * Range from getListDate in modes 2 and 4; its first and last entries become the returned
     * start and end times.
     */
    private List<Date> days;
    SimpleDateFormat format;
    private RoomListViewData roomData;
    private MyRoomListData myRoomListData;
    private List<String> banDay;
    /**
     * Request code used by every starter that launches for a result, so callers match the returned
     * result with it.
     */
    public static final int HOUSING_STATE = 0x104;
    private ErrorDialog errorDialog;
    /**
     * Day strings picked in mode 3 or 5. They are sent as a JSON array and, after both saves
     * succeed, handed to MyListingsActivity.
     */
    private List<String> editBanDays;
    /**
     * Wanted listing flag: starts as the room's isBan in mode 3, then the toggle sets 1 when
     * checked and 2 when unchecked. onClick compares it with the original to decide whether
     * RoomBanFlagUpdRequest is sent.
     */
    private int editIsBan = 0;
    /**
     * Counts finished save steps, and refreshListings acts only at 2. Mode 3 starts at 0 when the
     * flag changes or at 1 when it does not, and mode 5 starts at 1. Each successful update
     * response adds one.
     */
    private int myListings = 0;
    private int roomId;


    /**
     * Generic starter with a caller-chosen type; init reads "banDay" only in mode 5. The list is
     * cast to ArrayList, so passing another List type throws ClassCastException here.
     */
    public static void startCalendarActivity(Context context, int type, List<String> str, int roomId) {
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putExtra("type", type);
        intent.putStringArrayListExtra("banDay", (ArrayList<String>) str);
        //  选日期
        intent.putExtra("roomId", roomId);
        FriendApplication.getIntentUtils().startActivityForResultLeft(context, intent, HOUSING_STATE);
    }


    /**
     * Mode 2: start and end are epoch milliseconds fed to withSelectDate to preselect a range. The
     * result comes back under "startTime" and "endTime".
     */
    public static void startStayDateCalendarActivity(Context context, RoomListViewData roomd, long start, long end) {
        //选日期
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("roomData", roomd);
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        FriendApplication.getIntentUtils().startActivityForResultLeft(context, intent, HOUSING_STATE);
    }


    /**
     * Mode 3 is not started for a result; after a save it updates the live MyListingsActivity and
     * closes itself.
     */
    public static void startHousingCalendarActivity(Context context, MyRoomListData myRoomListData) {
        //房态管理
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("myRoomListData", myRoomListData);
        FriendApplication.getIntentUtils().startActivityLeft(context, intent);
    }

    /**
     * Mode 1 passes only leased days; prices, separate prices and ban days come from the
     * application's CommitRoomData.
     */
    public static void startEdtCalendarActivity(Context context, List<String> orderDay) {
        // 选日期
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putExtra("type", 1);
        intent.putStringArrayListExtra("orderDay", (ArrayList<String>) orderDay);
        FriendApplication.getIntentUtils().startActivityForResultLeft(context, intent, HOUSING_STATE);

    }

    /**
     * Mode 4 is a bare range picker with no prices or blocked days.
     */
    public static void startSearchCalendarActivity(Context context) {
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putExtra("type", 4);
        FriendApplication.getIntentUtils().startActivityForResultLeft(context, intent, HOUSING_STATE);
    }

    /**
     * The leased days go under "ordersDay", unlike mode 1's "orderDay"; init reads each mode under
     * its own key.
     */
    public static void startNotCalendarActivity(Context context, int roomId, List<String> orderDay
            , List<String> banDays) {
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("roomId", roomId);
        intent.putStringArrayListExtra("ordersDay", (ArrayList<String>) orderDay);
        intent.putStringArrayListExtra("banDay", (ArrayList<String>) banDays);
        FriendApplication.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calendar);
        init();
    }


    private void init() {
        calendarPickerView = (CalendarPickerView) findViewById(R.id.calendar_view);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        toggleButton = (ToggleButton) findViewById(R.id.toggle_button);
        toggleButton.setOnCheckedChangeListener(this);
        // 最多往后看6个月
        nextYear = Calendar.getInstance();
        nextYear.add(Calendar.MONTH, 6);
        type = getIntent().getIntExtra("type", 0);
        // Read for every mode; mode 3 then overwrites it from MyRoomListData.
        roomId = getIntent().getIntExtra("roomId", 0);
        switch (type) {
            case 1:
                findViewById(R.id.not_rent).setVisibility(View.VISIBLE);
                findViewById(R.id.operating).setVisibility(View.GONE);

                titleBar.setCenterText("房态管理");
                titleBar.setRightText(this);
                // Each JSON field parses to null when its string is null, and the checks below
                // then skip that builder step.
                commitRoomData = getApp().getCommitRoomData();
                AmountData amountData = new Gson().fromJson(commitRoomData.getAmount(), AmountData.class);
                List<String> order = getIntent().getStringArrayListExtra("orderDay");
                // Parsed with the raw List class, so elements keep whatever type Gson gives each
                // JSON value; date strings stay strings.
                List<String> banDay = new Gson().fromJson(commitRoomData.getBanDay(), List.class);
                Map<String, Integer> separatemap = new Gson().fromJson(commitRoomData.getSeparatePriceInfo(), new TypeToken<Map<String, Integer>>() {
                }.getType());

                CalendarPickerView.FluentInitializer init = calendarPickerView.initDate(new Date(), nextYear.getTime())
                        .initMode(CalendarPickerView.SelectionMode.SPECIAL)
                        .withCleanRent();
                if (amountData != null)
                    init.withPrice(amountData.getDayMoney(), amountData.getWeekendMoney());
                if (banDay != null && banDay.size() > 0)
                    init.withNotRentStringData(banDay);
                if (separatemap != null && separatemap.size() > 0)
                    init.withSeparatePrice(separatemap);
                if (order != null && order.size() > 0)
                    init.withLeasedData(order);
                init.withClick(true);
                break;


            case 2:
                //选入住时间
                titleBar.setCenterText("选择入住时间");
                titleBar.setRightText(this);
                roomData = (RoomListViewData) getIntent().getSerializableExtra("roomData");
                findViewById(R.id.not_rent).setVisibility(View.GONE);
                findViewById(R.id.operating).setVisibility(View.GONE);
                // Ban days and ordered days are merged so both show as not rentable in the range
                // picker. ArrayList.addAll throws NullPointerException if either getter returns
                // null.
                List<String> list = new ArrayList<>();
                list.addAll(roomData.getBanDay());
                list.addAll(roomData.getOrderDay());

                // Both default to 0 when the caller passed nothing.
                long start = getIntent().getLongExtra("start", 0);
                long end = getIntent().getLongExtra("end", 0);
                calendarPickerView.initDate(new Date(), nextYear.getTime())
                        .initMode(CalendarPickerView.SelectionMode.RANGE)
                        .withCleanRent()
                        .withPrice(roomData.getAmount().getDayMoney(), roomData.getAmount().getWeekendMoney())
                        .withNotRentStringData(list)
                        .withSeparatePrice(roomData.getSeparatePriceInfo())
                        .withSelectDate(start, end)
                        .withClick(true);
                break;

            case 3:
                titleBar.setCenterText("房态管理");
                titleBar.setRightText(this);
                myRoomListData = (MyRoomListData) getIntent().getSerializableExtra("myRoomListData");
                roomId = myRoomListData.getRoomId();
                // The calendar is built only when the order-day response arrives, and
                // onParseSuccess dismisses this dialog.
                loadingDialog.show();

                // The flag is stored before the dialog shows, so the hint appears only on the
                // first entry into this mode.
                if (!getApp().getConfig().getRoomState()) {
                    getApp().getConfig().setRoomState(true);
                    ErrorDialog.showErrorDialog(this, "温馨提示", "您好，点击日期变灰，可以将该日期修改成不可租状态，修改后请点击右上角保存按钮", "", "知道了", null);
                }
                new RoomOrderDayGetRequest(CalendarActivity.this, this, myRoomListData.getRoomId());
                findViewById(R.id.not_rent).setVisibility(View.VISIBLE);
                findViewById(R.id.housing_release).setVisibility(View.VISIBLE);


                // setChecked fires onCheckedChanged only when the state changes, which would set
                // editIsBan to 1 or 2. The assignment below therefore runs afterwards to reset it
                // to the room's real value.
                if (myRoomListData.getIsBan() == 1) {
                    toggleButton.setChecked(true);
                } else {
                    toggleButton.setChecked(false);
                }
                editIsBan = myRoomListData.getIsBan();
                break;
            case 4:
                titleBar.setCenterText("选择入住时间");
                titleBar.setRightText(this);
                calendarPickerView.initDate(new Date(), nextYear.getTime())
                        .initMode(CalendarPickerView.SelectionMode.RANGE)
                        .withCleanRent()
                        .withClick(true);
                break;
            case 5:
                findViewById(R.id.not_rent).setVisibility(View.GONE);
                findViewById(R.id.operating).setVisibility(View.GONE);
                titleBar.setCenterText("房态管理");
                titleBar.setRightText(this);
                roomId = getIntent().getIntExtra("roomId", 0);
                List<String> orderDays = getIntent().getStringArrayListExtra("ordersDay");
                List<String> banDays = getIntent().getStringArrayListExtra("banDay");

                calendarPickerView.initDate(new Date(), nextYear.getTime())
                        .initMode(CalendarPickerView.SelectionMode.SPECIAL)
                        .withCleanRent()
                        .withNotRentStringData(banDays)
                        .withLeasedData(orderDays)
                        .withClick(true);

                break;
        }
        format = new SimpleDateFormat("M月dd日");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clean:
                calendarPickerView.cleanDate();
                break;

            case R.id.text_right:
                // Result extras are put on the launching Intent itself and returned with it.
                Intent intent = getIntent();
                switch (type) {
                    case 1:
                        // 返回选择的日期
                        Intent brodcastIntent = getIntent();
                        // Mode 1 returns the picked day strings under "days".
                        brodcastIntent.putStringArrayListExtra("days", (ArrayList<String>) calendarPickerView.getDayList());
                        setResult(RESULT_OK, brodcastIntent);
                        finishRight();
                        break;

                    case 2:
                        // An empty range with exactly one selected date means only check-in was
                        // tapped, so the prompt asks for the departure date; otherwise it asks for
                        // check-in.
                        days = calendarPickerView.getListDate();
                        if (days == null || days.size() == 0) {
                            if (calendarPickerView.getSelectDate().size() == 1) {
                                showShortTost("请选择离开日期");
                                return;
                            }
                            showShortTost("请选择入住日期");
                            return;
                        }
                        // For a range d1, d2, d3 the start is d1 and the end is d3, both sent as
                        // epoch milliseconds.
                        Date startDate = days.get(0);
                        Date endDate = days.get(days.size() - 1);
                        intent.putExtra("startTime", startDate.getTime());
                        intent.putExtra("endTime", endDate.getTime());
                        setResult(RESULT_OK, intent);
                        finishRight();
                        break;

                    case 3:
                        // 更改更新调用接口
                        myListings = 0;
                        editBanDays = calendarPickerView.getDayList();
                        if (editIsBan != myRoomListData.getIsBan()) {
                            new RoomBanFlagUpdRequest(CalendarActivity.this, this, myRoomListData.getRoomId(), editIsBan);
                        } else { // 不更改房东房源发布状态，相当于修改成功
                            myListings = 1;
                        }
                        loadingDialog.show();
                        // Sent after the optional flag request; both replies land in
                        // onParseSuccess in either order.
                        new UpdBanDayRequest(CalendarActivity.this, this, myRoomListData.getRoomId(), new Gson().toJson(editBanDays));
                        break;
                    case 4:
                        // 搜索房源
                        days = calendarPickerView.getListDate();
                        if (days == null || days.size() == 0) {
                            showShortTost("请选择入住日期");
                            return;
                        }
                        Date startDate2 = days.get(0);
                        Date endDate2 = days.get(days.size() - 1);
                        intent.putExtra("startTime", startDate2.getTime());
                        intent.putExtra("endTime", endDate2.getTime());
                        setResult(RESULT_OK, intent);
                        finishRight();
                        break;
                    case 5:
                        editBanDays = calendarPickerView.getDayList();
                        // At least one day is required. Only one request follows, so the counter
                        // starts at 1 and a single success reaches 2.
                        if (editBanDays.size() == 0) {
                            showShortTost("请选择不可租日期");
                            return;
                        }
                        myListings = 1;
                        loadingDialog.show();
                        new UpdBanDayRequest(CalendarActivity.this, this, roomId, new Gson().toJson(editBanDays));
                        break;
                }
                break;


        }
    }


    @Override
    public void onParseSuccess(Object result, int requestCode, Object callBackData) {
        super.onParseSuccess(result, requestCode, callBackData);
        // Dismissed for every response type, including each of the two save replies.
        loadingDialog.dismiss();
        switch (requestCode) {
            case RoomBanFlagUpdRequest.HASH_CODE:
            case UpdBanDayRequest.HASH_CODE:
                // A false result leaves the counter unchanged, so the screen stays open and the
                // user can save again.
                Boolean aBoolean = (Boolean) result;
                if (aBoolean) {
                    myListings++;
                }
                refreshListings();
                break;
            case RoomOrderDayGetRequest.HASH_CODE:
                BaseVo<RoomOrderDayGetResp> roomOrderDayGetRespbaseVo = (BaseVo<RoomOrderDayGetResp>) result;
                // Mode 3's calendar: ban days, prices and separate prices come from the passed
                // room data, and leased days come from the server reply.
                calendarPickerView.initDate(new Date(), nextYear.getTime())
                        .initMode(CalendarPickerView.SelectionMode.SPECIAL)
                        .withCleanRent()
                        .withPrice(myRoomListData.getAmount().getDayMoney(), myRoomListData.getAmount().getWeekendMoney())
                        .withNotRentStringData(myRoomListData.getBanDay())
                        .withLeasedData(roomOrderDayGetRespbaseVo.getData().getOrderDayList() != null ? roomOrderDayGetRespbaseVo.getData().getOrderDayList() : null)
                        .withSeparatePrice(myRoomListData.getSeparatePriceInfo())
                        .withClick(true);
                loadingDialog.dismiss();
                break;
        }

    }

    /**
     * Acts only when the counter is exactly 2, meaning the ban-day update and the flag step both
     * succeeded. The listings screen is updated only if ActivityContext still holds an instance.
     */
    private void refreshListings() {
        if (myListings == 2) {
            // 刷新列表，并退回列表页面
            MyListingsActivity myListingsActivity = ActivityContext.get(MyListingsActivity.class);
            if (myListingsActivity != null) {
                myListingsActivity.editRoomListData(roomId, editBanDays, editIsBan);
            }
            finishRight();
        }
    }

    /**
     * Only defers to the base class, so the loading dialog is not dismissed here.
     */
    @Override
    public void onFailSession(String errCode, int errno, int request, Object callBackData) {
        super.onFailSession(errCode, errno, request, callBackData);
    }


    /**
     * Produces 1 or 2 only; a value of 0 comes solely from the room data in init.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            editIsBan = 1;
        } else {
            editIsBan = 2;
        }
    }
}
