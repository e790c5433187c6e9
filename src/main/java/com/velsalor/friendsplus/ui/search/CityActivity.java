/*
 * City picker that lists hot cities and all cities from the application's search data, with a
 * letter index for jumping and a search box for filtering. Typing one letter filters by pinyin
 * initial; other text filters by substring of the city name. Results go into a second adapter that
 * replaces the full list while text is present. Clearing the box restores the full adapter and
 * shows the index again. Both adapters read the same Citys object, and only the list's adapter is
 * swapped.
 */
package com.velsalor.friendsplus.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.frame.futil.InputUtils;
import com.frame.futil.StringUtils;
import com.frame.view.AssortView;
import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.search.CityAdapter;
import com.velsalor.friendsplus.entity.json.Citys;
import com.velsalor.friendsplus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
public class CityActivity extends BaseActivity implements AssortView.OnTouchAssortListener, TextWatcher, View.OnKeyListener {

    private AssortView assortView;//右侧的字母索引
    private TextView textAssort;//选中后弹出要显示的字母
    private PullListView pullListView;//listview
    private EditText search;//搜索框
    private CityAdapter cityAdapter;//AllCity Adapter
    private CityAdapter searchAdapter;//搜索适配器Adapter
    /**
     * Loaded once from the application in init and reused by every search.
     */
    private Citys citys;//城市列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        assortView = (AssortView) findViewById(R.id.assort_view);
        textAssort = (TextView) findViewById(R.id.text_assort);
        pullListView = (PullListView) findViewById(R.id.pull_list);
        search = (EditText) findViewById(R.id.search_edit);
        assortView.setOnTouchAssortListener(this);
        citys = getApp().getSearchCitys();
        cityAdapter = new CityAdapter(this);
        // A separate adapter for search results, so filtering never changes the rows of the full
        // list.
        searchAdapter = new CityAdapter(this, false);
        pullListView.setAdapter(cityAdapter);
        // Hot cities are added before the alphabetical ones, which is why the "热门" index entry
        // maps to position 0.
        cityAdapter.addTopAll(citys.getTopCitys());
        cityAdapter.addAll(citys.getCitys());
        search.addTextChangedListener(this);
        search.setOnKeyListener(this);
    }

    /**
     * 触摸AssortView的Listener
     *
     * @param assortLetter Assort
     */
    @Override
    public void onTouchAssortListener(String assortLetter) {
        textAssort.setVisibility(View.VISIBLE);
        textAssort.setText(assortLetter);
        int posttion;
        if (assortLetter.equals("热门")) {
            posttion = 0;
        } else {
            // Letters are lowercased before lookup, so index entry "B" searches for section 'b'.
            posttion = cityAdapter.getPositionForSection(assortLetter.toLowerCase().charAt(0));
        }
        // The list's positions count PullListView's header before the adapter's rows.
        pullListView.setSelection(posttion + pullListView.getHeaderViewsCount());
    }

    /**
     * 触摸AssortView抬起手指的回调
     */
    @Override
    public void onTouchAssortUP() {
        // Hides the large letter popup once the finger leaves the index.
        textAssort.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 搜索框文本变化的回调
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (StringUtils.hasContent(text)) {
            // A single character that StringUtils.isLetter accepts goes to pinyin-initial
            // matching; longer text goes to name matching.
            if (text.length() == 1 && StringUtils.isLetter(text)) {
                searchLetter(text);
            } else {
                searchCity(text);
            }
            // The index is hidden while search results are shown, because its positions refer to
            // the full city adapter.
            assortView.setVisibility(View.GONE);
            pullListView.setAdapter(searchAdapter);
        } else {
            assortView.setVisibility(View.VISIBLE);
            pullListView.setAdapter(cityAdapter);
        }
    }

    /**
     * 搜索出符合的字母
     *
     * @param letter 字符串
     */
    public void searchLetter(String letter) {
        List<Citys.City> letters = new ArrayList<>();
        for (Citys.City c : citys.getCitys()) {
            // Only the first pinyin character is compared against the lowercased input, so "B" and
            // "b" both match pinyin starting with 'b'; hot cities are not searched.
            if (c.getPinyin().charAt(0) == letter.toLowerCase().charAt(0)) {
                letters.add(c);
            }
        }
        // Clearing first makes each keystroke replace the previous results.
        searchAdapter.clear();
        searchAdapter.addData(letters);
    }

    /**
     * 搜索出符合输入择字符串的城市
     *
     * @param city 字符串
     */
    public void searchCity(String city) {
        List<Citys.City> letters = new ArrayList<>();
        for (Citys.City c : citys.getCitys()) {
            // The match is a case-sensitive substring test on the city name over the full city
            // list only.
            if (c.getCity().contains(city)) {
                letters.add(c);
            }
        }
        searchAdapter.clear();
        searchAdapter.addData(letters);
    }

    /**
     * 监听软键盘上确定
     *
     * @param v
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputUtils.HideKeyboard(search);
        }
        // Returning false lets the key event continue to the default handling after the keyboard
        // is hidden.
        return false;
    }
}
