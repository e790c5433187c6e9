/*
 * Lets a host edit a room's prices. The header holds the base day and weekend prices, and dates
 * picked on the calendar can be given a separate price through the edit window. The room comes
 * from the intent and its booked days are fetched first; only that answer sets up the calendar,
 * with banned, booked and priced days over the next six months. Saving from the title bar sends
 * the base-price update and, if dates were priced, the separate-price update, counting successes
 * in number; once both are counted the page shows a toast and closes.
 */
package com.velsalor.friendsplus.ui.listings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.housing.RoomOrderDayGetRequest;
import com.velsalor.friendsplus.request.housing.RoomPriceUpdRequest;
import com.velsalor.friendsplus.request.housing.RoomSeparatePriceUpdRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.calendar.CalendarPickerView;
import com.velsalor.friendsplus.view.calendar.NoScrollCalendarPickerView;
import com.velsalor.friendsplus.view.calendar.entity.SeparatePriceInfoVo;
import com.velsalor.friendsplus.view.hearder.HeaderPriceManagement;
import com.velsalor.friendsplus.view.me.SlidingScrollView;
import com.velsalor.friendsplus.window.EditPriceWindow;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.MyRoomListData;
import me.velsalor.protocol.vo.room.info.RoomOrderDayGetResp;

/**
 * 定制价格页面
 */
public class PriceManagementActivity extends BaseActivity implements View.OnClickListener, NoScrollCalendarPickerView.OnCalendarListener, EditPriceWindow.OnEditPriceListenrt, HeaderPriceManagement.OnPriceDataListener, SlidingScrollView.OnScrollListener {
    private TitleBar titleBar;
    private NoScrollCalendarPickerView calendarPickerView;
    private HeaderPriceManagement headerPriceManagement;
    private MyRoomListData myRoomListData;
    private EditPriceWindow editPriceWindow;
    private Button priceSave;
    private SlidingScrollView scrollView;
    /**
     * Date keys selected when the save button was pressed; OnEditPrice gives each of them the
     * entered price.
     */
    private List<String> updatePrices;
    /**
     * Date-to-price map sent as JSON; it is rebuilt on every edit, so only the latest batch of
     * dates is kept.
     */
    private Map<String, Integer> priceMap;
    private AmountData updateAmountData;
    /**
     * End of the calendar range, six months after init runs.
     */
    private Calendar nextYear;
    /**
     * Last scroll offset recorded while isScroll is true, restored after a price edit.
     */
    private int scrollY;

    /**
     * Count of finished updates in the current save; reaching 2 closes the page.
     */
    private int number;

    public static void startPriceManagementActivity(Context context, MyRoomListData myRoomListData) {
        Intent intent = new Intent(context, PriceManagementActivity.class);
        intent.putExtra("myRoomListData", myRoomListData);
        FriendApplication.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_management);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setRightText(this);
        calendarPickerView = (NoScrollCalendarPickerView) findViewById(R.id.calendar_view);
        headerPriceManagement = (HeaderPriceManagement) findViewById(R.id.header_price);
        priceSave = (Button) findViewById(R.id.price_save);
        scrollView = (SlidingScrollView) findViewById(R.id.scrollView);
        headerPriceManagement.setOnPriceDataListener(this);
        scrollView.setOnScrollListener(this);
        nextYear = Calendar.getInstance();
        nextYear.add(Calendar.MONTH, 6);
        // Without this extra no request is sent and the calendar is never set up.
        myRoomListData = (MyRoomListData) getIntent().getSerializableExtra("myRoomListData");
        editPriceWindow = new EditPriceWindow(this, this);
        if (myRoomListData != null) {
            headerPriceManagement.setConent(myRoomListData.getAmount());
            loadingDialog.show();
            new RoomOrderDayGetRequest(this, this, myRoomListData.getRoomId());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        switch (id) {
            //获取房源已预定日期
            case RoomOrderDayGetRequest.HASH_CODE:
                BaseVo<RoomOrderDayGetResp> orderDay = (BaseVo<RoomOrderDayGetResp>) o;
                // The calendar is configured only here, once booked days are known; multiple
                // selection lets several dates share one separate price.
                calendarPickerView.initDate(new Date(), nextYear.getTime())
                        .initMode(CalendarPickerView.SelectionMode.MULTIPLE)
                        .withCleanRent()
                        .withNotRentStringData(myRoomListData.getBanDay())
                        .withLeasedData(orderDay.getData().getOrderDayList())
                        .withPrice(myRoomListData.getAmount().getDayMoney(), myRoomListData.getAmount().getWeekendMoney())
                        .withSeparatePrice(myRoomListData.getSeparatePriceInfo())
                        .withCalendarListener(this)
                        .withClick(true);
                loadingDialog.dismiss();
                break;
            //更新房源房价
            case RoomPriceUpdRequest.HASH_CODE:
                Boolean b = (Boolean) o;
                // A false result leaves number unchanged, so the page stays open.
                if (b) {
                    number++;
                }
                break;
            //更新房源特殊价格
            case RoomSeparatePriceUpdRequest.HASH_CODE:
                Boolean bool = (Boolean) o;
                if (bool) {
                    number++;
                    // Clears the calendar's prices and re-applies the saved separate prices.
                    calendarPickerView.cleanPriceData();
                    calendarPickerView.setSeparatePrice(SeparatePriceInfoVo.getSeparatePriceInfoVos(priceMap));
                }
                break;
        }
        // Checked after every answer, including the booked-days one, where number is still 0. E.g.
        // with no priced dates, the save pre-counts 1 and one successful price update makes 2.
        if (number == 2) {
            loadingDialog.dismiss();
            showShortTost("价格修改成功，房客可以看到最新价格");
            finishRight();
        }
    }


    private boolean isScroll = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //特殊价格保存
            case R.id.price_save:
                // Stops scroll tracking so the offset from before the edit window opened is kept.
                isScroll = false;
                updatePrices = calendarPickerView.getEditDataList();
                String prompt = calendarPickerView.getEditPrompt();
                editPriceWindow.showAtBottom(this, prompt);
                break;
            case R.id.text_right:
                updateAmountData = headerPriceManagement.housingPrice();
                // A null result from the header means nothing is sent.
                if (updateAmountData != null) {
                    loadingDialog.show();
                    // Resetting per save stops counts from an earlier save from closing the page
                    // early.
                    number = 0;
                    if (priceMap != null && priceMap.size() > 0)
                        new RoomSeparatePriceUpdRequest(this, this, myRoomListData.getRoomId(), new Gson().toJson(priceMap));
                    else
                        number++;
                    new RoomPriceUpdRequest(this, this, myRoomListData.getRoomId(), updateAmountData);
                }
                break;
        }
    }

    @Override
    public void OnCalendar() {
        // The save button is shown only while at least one date is selected.
        if (calendarPickerView.getSelectDate() != null && calendarPickerView.getSelectDate().size() > 0) {
            priceSave.setVisibility(View.VISIBLE);
        } else {
            priceSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnEditPrice(int money) {
        headerPriceManagement.setFoucs();
        // E.g. selected dates a and b with 300 entered give {a=300, b=300}, replacing any earlier
        // map.
        priceMap = new HashMap<>();
        for (String s : updatePrices) {
            priceMap.put(s, money);
        }
        calendarPickerView.cleanPriceData();
        calendarPickerView.setSeparatePrice(SeparatePriceInfoVo.getSeparatePriceInfoVos(priceMap));
        priceSave.setVisibility(View.GONE);
        isScroll = true;
        scrollView.smoothScrollTo(0, scrollY);
    }

    @Override
    public void OnPriceData(AmountData data) {
        // Header price changes are shown on the calendar right away.
        calendarPickerView.setPrice(data.getDayMoney(), data.getWeekendMoney());
    }

    @Override
    public void onScroll(int scrollY) {
        // Offsets reported while the edit window is open are ignored.
        if (isScroll)
            this.scrollY = scrollY;
    }

}
