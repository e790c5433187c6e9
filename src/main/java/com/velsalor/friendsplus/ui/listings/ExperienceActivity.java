/*
 * Lets the user edit a room listing's experience section: up to 16 predefined personality tags in
 * a grid, free-form custom tags, and a description of at most 500 characters. init first finds the
 * views, then initPersonality and initCustomize fill them from the application's shared
 * commit-room data, so the views must exist before those two run. Tapping the title bar's right
 * text requires at least one predefined tag to be selected. It then writes the tags, custom tags
 * and description back to that same shared object and finishes.
 */
package com.velsalor.friendsplus.ui.listings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.housing.HousingTagAdapter;
import com.velsalor.friendsplus.entity.housing.Tag;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.listings.CustomizeTagView;
import com.velsalor.friendsplus.view.toast.ToastCustomize;

import java.util.ArrayList;
import java.util.List;

/**
 * 个性化
 */
public class ExperienceActivity extends BaseActivity implements View.OnTouchListener,
        View.OnClickListener {

    private TitleBar titleBar;

    /** 房型-个性标签 */
    private GridView housingCharacteristic;

    /** 房型-个性标签- */
    private HousingTagAdapter housingTagAdapter;

    /** 定制标签 */
    private CustomizeTagView housingCustomize;

    /** 最多编辑框 */
    private EditText editFeature;
    /** 已输入字数 */
    private TextView textNumber;

    /** toast */
    private ToastCustomize toastCustomize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_personality);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        housingCharacteristic = (GridView) findViewById(R.id.housing_characteristic);
        housingCustomize = (CustomizeTagView) findViewById(R.id.housing_customize);
        editFeature = (EditText) findViewById(R.id.edit_feature);
        textNumber = (TextView) findViewById(R.id.text_number);

        housingTagAdapter = new HousingTagAdapter(this);
        housingCharacteristic.setAdapter(housingTagAdapter);
        // The adapter is given 4 here, and the save-time toast asks for 1 to 4 personality tags.
        housingTagAdapter.setCount(4);

        // The watcher is attached before initCustomize calls setText, so the restored description
        // also passes through the 500-character cap.
        editFeature.setOnTouchListener(this);
        editFeature.addTextChangedListener(textWatcher);

        titleBar.setRightText(this);
        toastCustomize = new ToastCustomize(this);
        initPersonality();
        initCustomize();
    }

    /**
     * 初始化系统个性标签设置
     */
    private void initPersonality() {
        List<Tag> tags = new ArrayList<Tag>();
        List<String> list = Utils.getHousingTag(getApp().getCommitRoomData().getExperienceTags());

        // Positions run from 1 to 16, and each tag's text comes from Utils.getPersonality. A tag
        // starts checked when its text equals any saved string: if the saved list holds only the
        // text for position 3, only that tag is checked.
        for (int i = 1; i <= 16; i++) {
            Tag tag = new Tag();
            tag.setTag(Utils.getPersonality(i));
            tag.setPosition(i);
            if (list != null && list.size() > 0) {
                for (String s : list) {
                    if (tag.getTag().equals(s)) {
                        tag.setChecked(true);
                        break;
                    }
                }
            }
            tags.add(tag);
        }
        housingTagAdapter.addAll(tags);
    }

    /**
     * 初始化自定义标签设置
     */
    private void initCustomize() {
        List<String> customizes = Utils.getHousingTag(getApp().getCommitRoomData()
                .getCustomExperienceTags());

        // The view is cleared first so a repeated call does not stack tags on old ones. Every
        // saved custom tag is restored already checked.
        housingCustomize.removeAllViews();
        if (customizes != null && customizes.size() > 0) {
            for (String s : customizes) {
                Tag tag = new Tag();
                tag.setTag(s);
                tag.setChecked(true);
                housingCustomize.add(tag);
            }
        }

        editFeature.setText(getApp().getCommitRoomData().getExperienceDesc());
        textNumber.setText(getApp().getCommitRoomData().getExperienceDesc().length() + "/500");
    }

    /** 输入框输入监听 */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Pasting 520 characters makes s longer than 500, so the text is replaced by its first
            // 500. That setText call fires this method again with length 500, which takes the else
            // branch.
            if (s.length() > 500) {
                editFeature.setText(s.subSequence(0, 500));
                textNumber.setText("500/500");
            } else
                textNumber.setText(s.length() + "/" + "500");

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops the parent and its ancestors from intercepting the gesture, so a scrolling
        // container does not take over drags inside the text box. Returning false lets the
        // EditText handle the event itself.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.text_right:
            // Only a click on the right title text saves. A null or empty selection shows a toast,
            // and the screen stays open.
            if (housingTagAdapter.getSelectTag() == null
                    || housingTagAdapter.getSelectTag().size() == 0) {
                toastCustomize.show("请选择(1-4个)房源个性标签");
            } else {
                // The selected tags, the selected custom tags and the description are all written
                // to the shared commit data before the edit flag is set and the screen closes.
                getApp().getCommitRoomData()
                        .setExperienceTags(
                                Utils.setHousingTag(housingTagAdapter.getSelectTag()));
                getApp().getCommitRoomData()
                        .setCustomExperienceTags(Utils.setHousingTag(housingCustomize.getSelects()));
                getApp().getCommitRoomData().setExperienceDesc(editFeature.getText().toString());
                getApp().setIsRoomEdit(true);
                finishRight();
            }

            break;
        }

    }

}
