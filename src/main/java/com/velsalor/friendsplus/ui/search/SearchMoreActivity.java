/*
 * Lets the user refine a room search and hands the finished request back to the search screen. The
 * request arrives in the "search" intent extra, and initData copies its city, dates, keyword,
 * guest count, house and room type, price range and tags onto the widgets. Widget listeners and
 * the city and calendar screens' results write the user's choices into fields. When btn_search is
 * clicked, initSearch copies those fields into the same request. It then either returns the
 * request as this screen's result or starts the search screen with it, and closes this screen.
 */
package com.velsalor.friendsplus.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.futil.DateUtil;
import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.search.SearchMoreGalleryAdapter;
import com.velsalor.friendsplus.adapter.search.SearchTagAdapter;
import com.velsalor.friendsplus.entity.housing.Tag;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.housing.details.CalendarActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.wheel.RangeSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.velsalor.protocol.vo.room.home.SearchHomeDataReq;

/**
 * @Description:搜索更多条件
 */
public class SearchMoreActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private Gallery gallery;
    private TextView priceMin, priceMax;
    private RadioGroup roomType, doorModel;
    private SearchMoreGalleryAdapter adapter;
    private List<Integer> strings;

    private GridView tagGrid;
    private SearchTagAdapter tagAdapter;
    private RangeSeekBar<Integer> seekBar;
    private TitleBar titleBar;
    private TextView searchCity, searchTime;
    private EditText searchEdit;
    private ImageView cityClean, timeClean;
    /**
     * The request read in initData, edited in place by the clear buttons and initSearch, and sent
     * back as the "search" extra.
     */
    private SearchHomeDataReq searchHomeDataReq;
    /**
     * Start of a date range picked here, in seconds; 0 means no new pick, so initSearch keeps the
     * request's own dates.
     */
    private long startTime;
    private long endTime;
    /**
     * 0 means no gallery item has been selected, so initSearch leaves the request's guest count
     * alone.
     */
    private int personNum = 0;//筛选几人入住
    private int housingType;//筛选房子类型
    private int roomTypeNum;//筛选房间类型
    /**
     * -1 means the price was neither in the request nor moved on the seek bar, so initSearch
     * writes no price.
     */
    private int minPrice = -1;//最低价
    private int maxPrice = -1;//最高价

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more);
        // Views and adapters must exist before initData fills them from the request.
        init();
        initData();
    }

    private void init() {
        gallery = (Gallery) findViewById(R.id.gallery);
        priceMin = (TextView) findViewById(R.id.price_min);
        priceMax = (TextView) findViewById(R.id.price_max);
        roomType = (RadioGroup) findViewById(R.id.type);
        doorModel = (RadioGroup) findViewById(R.id.door_model);
        tagGrid = (GridView) findViewById(R.id.search_tag_grid);
        titleBar = (TitleBar) findViewById(R.id.title_bar);

        searchCity = (TextView) findViewById(R.id.search_city);
        searchTime = (TextView) findViewById(R.id.search_time);
        cityClean = (ImageView) findViewById(R.id.city_clean);
        timeClean = (ImageView) findViewById(R.id.time_clean);
        searchEdit = (EditText) findViewById(R.id.search_edit);

        findViewById(R.id.city).setOnClickListener(this);
        findViewById(R.id.time).setOnClickListener(this);
        cityClean.setOnClickListener(this);
        timeClean.setOnClickListener(this);

        initGalley();
        initSeekBar();
        initGridView();
        doorModel.setOnCheckedChangeListener(this);
        roomType.setOnCheckedChangeListener(this);
    }

    /**
     * 根据搜索的请求赋值
     */
    private void initData() {
        // The caller must supply this extra; every later step reads from it without a null check.
        searchHomeDataReq = (SearchHomeDataReq) getIntent().getSerializableExtra("search");

        if (StringUtils.hasContent(searchHomeDataReq.getCity())) {
            searchCity.setText(searchHomeDataReq.getCity());
            cityClean.setImageResource(R.mipmap.icon_close);
            cityClean.setClickable(true);
        }
        if (searchHomeDataReq.getStartDate() > 0) {
            timeClean.setImageResource(R.mipmap.icon_close);
            timeClean.setClickable(true);
            // The request stores dates in seconds, and DateUtil is given milliseconds, hence the
            // factor of 1000.
            long startDate = searchHomeDataReq.getStartDate() * 1000L;
            long endDate = searchHomeDataReq.getEndDate() * 1000L;
            // Whole nights by integer division of the millisecond gap by one day: a start and end
            // 2 days apart give 172800000 / 86400000 = 2 nights.
            int day = (int) ((endDate - startDate) / (1000 * 60 * 60 * 24));
            searchTime.setText(DateUtil.formatDate("M月dd日", startDate) + "  到  " + DateUtil.formatDate("M月dd日", endDate) + "  共" + day + "晚");
        }
        if (StringUtils.hasContent(searchHomeDataReq.getKeyWord())) {
            searchEdit.setText(searchHomeDataReq.getKeyWord());
        }
        //几人入住
        if (searchHomeDataReq.getPeople() > 0) {
            // Gallery item i holds the number i + 1, so 3 guests selects position 2.
            gallery.setSelection(searchHomeDataReq.getPeople() - 1);
        }
        //基于房屋门型
        initHousingType(searchHomeDataReq.getHouseType());
        //基于房间类型
        initRoomType(searchHomeDataReq.getRoomType());
        //价格筛选
        if (StringUtils.hasContent(searchHomeDataReq.getPrice())) {
            String price[] = searchHomeDataReq.getPrice().split(",");
            if (price.length > 1) {
                minPrice = Integer.valueOf(price[0]);
                // The second part may end in "+"; stripped, "2000+" parses to 2000, and "-1" is
                // read as no upper limit and also becomes 2000.
                maxPrice = "-1".equals(price[1].trim().replaceAll("\\+", "")) ? 2000 : Integer.valueOf(price[1].trim().replaceAll("\\+", ""));
                // The bar runs 0 to 400 in units of 5 yuan, so a price of "100,2000+" places the
                // thumbs at 20 and 400.
                seekBar.setSelectedMinValue(minPrice / 5);
                seekBar.setSelectedMaxValue(maxPrice / 5);
                String price_icon = "\uffe5";
                priceMin.setText(price_icon + minPrice);
                priceMax.setText(maxPrice == 2000 ? price_icon + "2000+" : price_icon + maxPrice);
            }
        }
        //房子标签
        if (StringUtils.hasContent(searchHomeDataReq.getLabel())) {
            // initSearch writes the label as Gson JSON of the selected tags' positions.
            List<Integer> labels = Arrays.asList(new Gson().fromJson(searchHomeDataReq.getLabel(), Integer[].class));
            for (Tag tag : tagAdapter.getDataList()) {
                if (labels.contains(tag.getPosition())) {
                    tagAdapter.select(tag);
                }
            }
            tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 基于房屋门型
     *
     * @param type
     */
    private void initHousingType(int type) {
        // The field keeps the value even when it is outside 0 to 3 and no button gets checked.
        housingType = type;
        switch (type) {
            case 0:
                doorModel.check(R.id.door_model_1);
                break;
            case 1:
                doorModel.check(R.id.door_model_2);
                break;
            case 2:
                doorModel.check(R.id.door_model_3);
                break;
            case 3:
                doorModel.check(R.id.door_model_4);
                break;
        }
    }

    /**
     * 基于房间类型
     *
     * @param type
     */
    private void initRoomType(int type) {
        // As with the house type, a value outside 0 to 3 is kept but checks no button.
        roomTypeNum = type;
        switch (type) {
            case 0:
                roomType.check(R.id.type_1);
                break;
            case 1:
                roomType.check(R.id.type_2);
                break;
            case 2:
                roomType.check(R.id.type_3);
                break;
            case 3:
                roomType.check(R.id.type_4);
                break;
        }
    }

    /**
     * 初始化几人入住的滑动条
     */
    private void initGalley() {
        strings = new ArrayList<>();
        // Thirty choices, holding the guest counts 1 to 30.
        for (int i = 0; i < 30; i++) {
            strings.add(i + 1);
        }
        adapter = new SearchMoreGalleryAdapter(this);
        gallery.setAdapter(adapter);
        adapter.addData(strings);
        gallery.setSpacing(20);
        gallery.setOnItemSelectedListener(this);
    }

    /**
     * 初始化范围条
     */
    private void initSeekBar() {
        // Create the range seek bar
        int mMaxValue = 400;
        int mMinValue = 0;
        // The bar works in steps of 5 yuan: 0 to 400 covers 0 to 2000 yuan.
        seekBar = new RangeSeekBar<>(mMinValue, mMaxValue, this);
        // Register the OnRangeSeekBarChangeListener
        seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {

            // Each thumb value is multiplied by 5 to get yuan, so thumbs at 20 and 400 give 100
            // and 2000. A top value of 2000 is shown as "2000+", meaning no upper limit, and the
            // yuan values are stored for initSearch.
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // handle changed range values
                minValue = 5 * minValue;
                maxValue = 5 * maxValue;
                Log.i(TAG, "User selected new range values: MIN=" + minValue + ", MAX=" + maxValue);
                String price_icon = "\uffe5";
                priceMin.setText(price_icon + minValue);
                price_icon = maxValue == 2000 ? price_icon + maxValue + "+" : price_icon + maxValue;
                priceMax.setText(String.valueOf(price_icon));
                minPrice = minValue;
                maxPrice = maxValue;
            }
        });
        // The bar is built in code rather than in the layout, so it only appears once it is added
        // to this container.
        ViewGroup layout = (ViewGroup) findViewById(R.id._more_view);
        layout.addView(seekBar);
    }

    private void initGridView() {
        List<Tag> list = new ArrayList<>();
        // Tag positions run 1 to 24; these are the numbers the label JSON holds and that initData
        // matches against.
        for (int i = 1; i <= 24; i++) {
            Tag tag = new Tag();
            tag.setPosition(i);
            tag.setTag(Utils.getTag(i));
            list.add(tag);
        }
        tagAdapter = new SearchTagAdapter(this);
        tagGrid.setAdapter(tagAdapter);
        tagAdapter.addData(list);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectItem(position);
        // Turns the selected position back into the guest count the item holds, for example
        // position 2 gives 3.
        personNum = (int) adapter.getDataList().get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener; their button ids differ, so each case updates
        // only its own field.
        switch (checkedId) {
            case R.id.door_model_1:
                housingType = 0;
                break;
            case R.id.door_model_2:
                housingType = 1;
                break;
            case R.id.door_model_3:
                housingType = 2;
                break;
            case R.id.door_model_4:
                housingType = 3;
                break;
            case R.id.type_1:
                roomTypeNum = 0;
                break;
            case R.id.type_2:
                roomTypeNum = 1;
                break;
            case R.id.type_3:
                roomTypeNum = 2;
                break;
            case R.id.type_4:
                roomTypeNum = 3;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Most cases return at once. Only btn_search breaks out of the switch and goes on to build
        // the search and close this screen.
        switch (v.getId()) {
            case R.id.city:
                // 12289 is the request code that onActivityResult reads as the city pick.
                startActivityForResultLeft(new Intent(this, CityActivity.class), 12289);
                return;
            case R.id.btn_search:
                // The only case that falls through to initSearch.
                break;
            case R.id.time://选择时间
                CalendarActivity.startSearchCalendarActivity(this);
                return;
            case R.id.city_clean:
                // The same icon either clears a filled city or, when empty, opens the city picker.
                if (StringUtils.hasContent(searchCity.getText().toString())) {
                    searchCity.setText("");
                    cityClean.setImageResource(R.mipmap.arrow);
                    cityClean.setClickable(false);
                    // The cleared city leaves the search, as the dates' cross does for the dates.
                    searchHomeDataReq.setCity(null);
                } else {
                    startActivityForResultLeft(new Intent(this, CityActivity.class), 12289);
                }
                return;
            case R.id.time_clean:
                // With the dates already empty, the icon opens the calendar instead.
                if (StringUtils.hasContent(searchTime.getText().toString())) {
                    searchTime.setText("");
                    timeClean.setImageResource(R.mipmap.arrow);
                    timeClean.setClickable(false);
                    // The cleared dates leave the search, whether they came with it or were picked.
                    startTime = 0;
                    searchHomeDataReq.setStartDate(0);
                    searchHomeDataReq.setEndDate(0);
                } else {
                    CalendarActivity.startSearchCalendarActivity(this);
                }
                return;
            default:
                return;
        }
        initSearch();
    }

    private void initSearch() {
        // Empty fields leave the request's existing values as they are, so a filter that was never
        // touched is kept.
        if (StringUtils.hasContent(searchCity.getText().toString())) {
            searchHomeDataReq.setCity(searchCity.getText().toString());
        }
        if (StringUtils.hasContent(searchEdit.getText().toString())) {
            searchHomeDataReq.setKeyWord(searchEdit.getText().toString());
        }
        // Only dates picked on this screen are written; dates that came with the request stay
        // unless they were cleared.
        if (startTime > 0) {
            searchHomeDataReq.setStartDate(startTime);
            searchHomeDataReq.setEndDate(endTime);
        }
        // The house and room types are always written, even if the user never touched them.
        searchHomeDataReq.setHouseType(housingType);
        searchHomeDataReq.setRoomType(roomTypeNum);
        if (minPrice > -1) {
            // The top of the bar is written as "2000+", the form initData reads back as no upper
            // limit.
            String price = maxPrice == 2000 ? "2000+":String.valueOf(maxPrice);
            searchHomeDataReq.setPrice(minPrice+","+price);
        }
        if (personNum > 0) {
            searchHomeDataReq.setPeople(personNum);
        }
        // The label is the tags checked on screen (the selects); with none checked the search
        // carries no tag.
        searchHomeDataReq.setLabel(tagAdapter.getSelects().size() > 0 ? new Gson().toJson(tagAdapter.getSelects()) : null);
        // If a search screen is already open, the request goes back to it as this screen's result.
        // Otherwise a new search screen is started with the request.
        if (ActivityContext.get(SearchActivity.class) != null) {
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("search", searchHomeDataReq);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        } else {
            Intent intent = new Intent(this, SearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("search", searchHomeDataReq);
            intent.putExtras(bundle);
            startActivityLeft(intent);
        }
        // Both branches close this screen after handing the request on.
        finishRight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == resultCode) {
            // 12289 is the city pick started from onClick, and 260 is read as the date pick from
            // the calendar screen.
            switch (requestCode) {
                case 12289://选择城市
                    if (data != null) {
                        searchCity.setText(data.getStringExtra("city"));
                        cityClean.setImageResource(R.mipmap.icon_close);
                        cityClean.setClickable(true);
                    }
                    break;
                case 260://选择时间
                    if (data != null) {
                        timeClean.setImageResource(R.mipmap.icon_close);
                        timeClean.setClickable(true);
                        // The calendar returns milliseconds, which are formatted for display first
                        // and then turned into seconds for the request.
                        startTime = data.getLongExtra("startTime", 0);
                        endTime = data.getLongExtra("endTime", 0);
                        // Nights are counted as in initData: an end 3 days after the start gives 3
                        // nights.
                        int day = (int) ((endTime - startTime) / (1000 * 60 * 60 * 24));
                        searchTime.setText(DateUtil.formatDate("M月dd日", startTime) + "  到  " + DateUtil.formatDate("M月dd日", endTime) + "  共" + day + "晚");
                        // Seconds from here on, the unit initSearch writes into the request.
                        startTime = startTime / 1000;
                        endTime = endTime / 1000;
                    }
                    break;
            }
        }
    }
}
