/*
 * Collects search criteria (city, date range and keyword) and opens either the result list or the
 * more-filters screen with them. The city comes back from CityActivity under request code 0x3001
 * and the dates under request code 260. Each clean icon clears its field when the field is filled,
 * or opens the matching picker when it is empty. initSearch builds a fresh SearchHomeDataReq from
 * the filled fields before each launch.
 */
package com.velsalor.friendsplus.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.futil.DateUtil;
import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.housing.details.CalendarActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.room.home.SearchHomeDataReq;

/**
 * 搜索条件界面
 */
public class SearchConditionActivity extends BaseActivity implements View.OnClickListener {

    private TextView searchCity;//搜索城市文本框
    private TextView searchTime;//搜索时间文本框
    private ImageView cityClean;//搜索城市清除按钮
    private ImageView timeClean;//搜索时间清除按钮
    private EditText searchEdit;//搜索文本框
    /**
     * Holds milliseconds from the calendar result only briefly; onActivityResult converts it to
     * seconds, the unit sent in the request.
     */
    private long startTime;
    private long endTime;
    private TitleBar titleBar;

    private SearchHomeDataReq searchHomeDataReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_condition);
        init();
    }

    /**
     * 初始化控件
     */

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setRightText("更多筛选", this);
        searchCity = (TextView) findViewById(R.id.search_city);
        searchTime = (TextView) findViewById(R.id.search_time);
        cityClean = (ImageView) findViewById(R.id.city_clean);
        timeClean = (ImageView) findViewById(R.id.time_clean);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        findViewById(R.id.time).setOnClickListener(this);
        findViewById(R.id.city).setOnClickListener(this);
        cityClean.setOnClickListener(this);
        timeClean.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.city:
                // 0x3001 is the request code that onActivityResult reads the "city" extra for.
                startActivityForResultLeft(new Intent(this, CityActivity.class), 0x3001);
                break;
            case R.id.btn_search:
                // Criteria are rebuilt from the screen right before launching, so the result list
                // gets the current field values.
                initSearch();
                intent.setClass(this, SearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("search", searchHomeDataReq);
                intent.putExtras(bundle);
                startActivityLeft(intent);
                break;
            case R.id.time:
                CalendarActivity.startSearchCalendarActivity(this);
                break;
            case R.id.city_clean:
                if (StringUtils.hasContent(searchCity.getText().toString())) {
                    searchCity.setText("");
                    // After clearing, the icon returns to the arrow and the button stops taking
                    // clicks until a new city is picked.
                    cityClean.setImageResource(R.mipmap.arrow);
                    cityClean.setClickable(false);
                } else {
                    startActivityForResultLeft(new Intent(this, CityActivity.class), 0x3001);
                }
                break;
            case R.id.time_clean:
                if (StringUtils.hasContent(searchTime.getText().toString())) {
                    searchTime.setText("");
                    timeClean.setImageResource(R.mipmap.arrow);
                    timeClean.setClickable(false);
                } else {
                    CalendarActivity.startSearchCalendarActivity(this);
                }
                break;
            case R.id.text_right:
                initSearch();
                intent.setClass(this, SearchMoreActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("search", searchHomeDataReq);
                intent.putExtras(bundle2);
                startActivityLeft(intent);
                break;
        }
    }

    private void initSearch() {
        // A new object on each call keeps values from an earlier search out; fields left empty
        // stay unset.
        searchHomeDataReq = new SearchHomeDataReq();
        if (StringUtils.hasContent(searchCity.getText().toString())) {
            searchHomeDataReq.setCity(searchCity.getText().toString());
        }
        if (StringUtils.hasContent(searchTime.getText().toString())) {
            // Dates are sent only while the time label shows a range, and by then they are in
            // seconds.
            searchHomeDataReq.setStartDate(startTime);
            searchHomeDataReq.setEndDate(endTime);
        }
        // The keyword is checked after trimming but stored untrimmed, so " beach " is sent with
        // its spaces.
        if (StringUtils.hasContent(searchEdit.getText().toString().trim())) {
            searchHomeDataReq.setKeyWord(searchEdit.getText().toString());
        }
    }

    /**
     * 实现startActivityForResult结果的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 260 is the request code whose result carries "startTime" and "endTime" in
                // milliseconds.
                case 260:
                    if (data != null) {
                        timeClean.setImageResource(R.mipmap.icon_close);
                        timeClean.setClickable(true);
                        startTime = data.getLongExtra("startTime", 0);
                        endTime = data.getLongExtra("endTime", 0);
                        // Integer division counts whole nights: a difference of 172,800,000 ms
                        // gives 172,800 s, then 2,880 min, then 48 h, then 2, shown as "共2晚"; a
                        // partial day is dropped.
                        int days = (int) ((endTime - startTime) / 1000 / 60 / 60 / 24);
                        searchTime.setText(DateUtil.formatDate("M月dd日", startTime) + "  到  "
                                + DateUtil.formatDate("M月dd日", endTime) + "  共" + days + "晚");
                        // The conversion to seconds comes after formatting, because formatDate is
                        // given the millisecond values.
                        startTime = startTime / 1000;
                        endTime = endTime / 1000;
                    }
                    break;
                case 0x3001:
                    if (data != null) {
                        // Picking a city turns the clean icon into a close button that clears it.
                        searchCity.setText(data.getStringExtra("city"));
                        cityClean.setImageResource(R.mipmap.icon_close);
                        cityClean.setClickable(true);
                    }
                    break;
            }
        }
    }
}
