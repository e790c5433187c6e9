/*
 * Edits a room listing's facility section: a fixed set of 23 facility tags and a reminder note
 * capped at 200 characters. Both are loaded from and saved to the application's shared commit-room
 * data. init restores the saved note and checks each tag whose text matches a saved string. The
 * title bar's right text triggers onClick, which requires at least one tag before writing both
 * values back and finishing. The scroll view is reset to its top once, on the first window focus.
 */
package com.velsalor.friendsplus.ui.listings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.housing.Tag;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.listings.ListingsTagView;
import com.velsalor.friendsplus.view.toast.ToastCustomize;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间设施
 */
public class FacilityActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /** 标题栏 */
    private TitleBar titleBar;

    /** 房间设施 */
    private ListingsTagView housingFacility;

    /** 最多编辑框 */
    private EditText editFeature;
    /** 已输入字数 */
    private TextView textNumber;
    /** toast */
    private ToastCustomize toastCustomize;
    /** 界面滑动 */
    private ScrollView scrool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listings_facility);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        housingFacility = (ListingsTagView) findViewById(R.id.housing_facility);
        editFeature = (EditText) findViewById(R.id.edit_feature);
        textNumber = (TextView) findViewById(R.id.text_number);
        scrool = (ScrollView) findViewById(R.id.scrool);

        editFeature.setOnTouchListener(this);
        // The watcher is attached before the saved note is set, so the restored note also passes
        // through the 200-character cap and updates the counter.
        editFeature.addTextChangedListener(textWatcher);
        editFeature.setText(getApp().getCommitRoomData().getFacilityRemind());

        titleBar.setRightText(this);
        toastCustomize = new ToastCustomize(this);

        // The view's count matches the 23 tags built below. Positions run from 1 to 23 with text
        // from Utils.getFacility, and a tag starts checked when its text equals any saved string.
        housingFacility.setCount(23);
        List<String> list = Utils
                .getHousingTag(getApp().getCommitRoomData().getFacilityTags());
        List<Tag> tags = new ArrayList<Tag>();
        for (int i = 1; i <= 23; i++) {
            Tag tag = new Tag();
            tag.setPosition(i);
            tag.setTag(Utils.getFacility(i));
            for (String s : list) {
                if (tag.getTag().equals(s)) {
                    tag.setChecked(true);
                    break;
                }
            }
            tags.add(tag);
        }

        housingFacility.addAll(tags);

    }

    /** 输入框输入监听 */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The same cap applies here: pasting 230 characters leaves the first 200. The setText
            // call re-enters this method, which then shows 200/200.
            if (s.length() > 200) {
                editFeature.setText(s.subSequence(0, 200));
                textNumber.setText("200/200");
            } else
                textNumber.setText(s.length() + "/" + "200");

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onClick(View v) {
        // No view id is checked, so any click that reaches this listener tries to save. Nothing is
        // written unless at least one facility is selected.
        if (housingFacility.getSelect() == null || housingFacility.getSelect().size() == 0) {
            toastCustomize.show("请选择至少1个屋内标签");
        } else {
            getApp().getCommitRoomData()
                    .setFacilityTags(Utils.setHousingTag(housingFacility.getSelect()));
            getApp().getCommitRoomData().setFacilityRemind(editFeature.getText().toString());
            getApp().setIsRoomEdit(true);
            finishRight();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * True until the window first gains focus. It limits the scroll reset to once, so later focus
     * changes keep the user's scroll position.
     */
    private boolean isFocus = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && isFocus) {
            isFocus = false;
            scrool.scrollTo(0, 0);
        }
        super.onWindowFocusChanged(hasFocus);
    }

}
