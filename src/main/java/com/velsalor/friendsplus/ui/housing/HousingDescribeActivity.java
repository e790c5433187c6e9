/*
 * Edits the descriptive part of the room being committed: seven housing-type tags, a grid of
 * fifteen feature tags, custom tags and a free-text description of up to 500 characters. Each tag
 * group is filled from tag strings in the app's commit-room data, and an entry is checked when its
 * text matches a stored tag. When no own description exists, the text box starts with a template
 * text. One button toggles between clearing the template and restoring it, with a confirm dialog
 * before restoring. The title bar's right text checks the input and writes all tags and the text
 * back.
 */
package com.velsalor.friendsplus.ui.housing;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.housing.HousingTagAdapter;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.housing.Tag;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.listings.CustomizeTagView;
import com.velsalor.friendsplus.view.listings.ListingsTagView;
import com.velsalor.friendsplus.view.toast.ToastCustomize;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源描述
 */
public class HousingDescribeActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, ErrorDialog.OnErrorListent {

    //房源描述
    public static final int HOUSING_DESCRIBE = 7;

    private TitleBar titleBar;
    private ListingsTagView housingType;
    private GridView housingCharacteristic;
    private CustomizeTagView housingCustomize;
    private EditText editFeature;
    private TextView textNumber;
    private Button buttDelete;
    private ToastCustomize toastCustomize;
    private HousingTagAdapter housingTagAdapter;
    /**
     * Template text; a description equal to it counts as not filled in.
     */
    private String customizeHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_describe);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        housingType = (ListingsTagView) findViewById(R.id.housing_type);
        housingCharacteristic = (GridView) findViewById(R.id.housing_characteristic);
        housingCustomize = (CustomizeTagView) findViewById(R.id.housing_customize);
        editFeature = (EditText) findViewById(R.id.edit_feature);
        textNumber = (TextView) findViewById(R.id.text_number);
        buttDelete = (Button) findViewById(R.id.butt_delete);
        // The watcher is attached before initCustomize, so the setText calls made there already
        // pass through it.
        editFeature.setOnTouchListener(this);
        editFeature .addTextChangedListener(textWatcher);

        housingTagAdapter = new HousingTagAdapter(this);
        housingTagAdapter.setCount(5);
        housingCharacteristic.setAdapter(housingTagAdapter);

        titleBar.setRightText(this);

        toastCustomize = new ToastCustomize(this);
        customizeHint = getResources().getString(R.string.customize_hint);

        initHousingtype();
        initCharacteristic();
        initCustomize();
    }
    //房源标签
    private void initHousingtype(){
        // Seven type tags numbered 1 to 7; a tag is checked when its label equals any stored type
        // tag, and the labeled block ends the search at the first match.
        List<Tag> tags = new ArrayList<>();
        List<String> types = Utils.getHousingTag(getApp().getCommitRoomData().getRoomTypeTags());
        for (int i = 1; i <= 7; i++) {
            Tag tag = new Tag();
            tag.setPosition(i);
            tag.setTag(Utils.getHousingType(i));
            o:{
                if (types != null){
                    if (types.size() > 0) {
                        for (String s : types) {
                            if (s.equals(tag.getTag())) {
                                tag.setChecked(true);
                                break o;
                            }
                        }
                    }
                }
            }
            tags.add(tag);
        }
        housingType.addAll(tags);
    }
    //房源特色
    private void initCharacteristic(){
        List<Tag> characteristics = new ArrayList<>();
        List<String> charas = Utils.getHousingTag(getApp().getCommitRoomData().getSpecialtyTags());
        // Same matching as for the types, over fifteen feature labels.
        for (int j = 1; j <= 15; j++) {
            Tag tag = new Tag();
            tag.setPosition(j);
            tag.setTag(Utils.getHosuingCharacteristic(j));
            o:{
                if (charas != null){
                    if (charas.size() > 0) {
                        for (String s : charas) {
                            if (tag.getTag().equals(s)) {
                                tag.setChecked(true);
                                break o;
                            }
                        }
                    }
                }
            }
            characteristics.add(tag);
        }
        housingTagAdapter.addAll(characteristics);
    }

    //房源自定义特色
    private void initCustomize(){
        List<String> customizes = Utils.getHousingTag(getApp().getCommitRoomData().getCustomSpecialtyTags());
        // Cleared first so that only the stored custom tags show, each added as checked.
        housingCustomize.removeAllViews();
        if (customizes != null){
            if (customizes.size() > 0) {
                for (String s : customizes) {
                    Tag tag = new Tag();
                    tag.setTag(s);
                    tag.setChecked(true);
                    housingCustomize.add(tag);
                }
            }
        }

        String desc = getApp().getCommitRoomData().getRoomDesc();
        // An empty description, or one equal to the template, shows the template; any other text
        // is shown with its length, so 120 characters gives "120/500".
        if (StringUtils.hasContent(desc)) {
            if (desc.equals(customizeHint)) {
                templateText();
            }else {
                editFeature.setText(desc);
                textNumber.setText(desc.length() + "/500");
                buttDelete.setText("应用模板");
            }
        }else {
            templateText();
        }
    }

    private void templateText(){
        // setText fires the watcher, which writes the real length and leaves the button label
        // unchanged because the text equals the template; the next two lines then set the counter
        // to a fixed 288 and the label to the clear-template text.
        editFeature.setText(customizeHint);
        textNumber.setText("288/500");
        buttDelete.setText("删除模板");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                // At least one type tag must be selected; nothing is saved until that holds.
                if (housingType.getSelect() == null || housingType.getSelect().size() == 0) {
                    toastCustomize.show("请选择(1-2个)房源标签");
                }else {
                    String feature = editFeature.getText().toString();
                    // The description must have content and differ from the template; otherwise a
                    // toast asks for it and the screen stays open.
                    if (StringUtils.hasContent(feature) && !feature.equals(customizeHint)) {
                        getApp().getCommitRoomData().setRoomTypeTags(Utils.setHousingTag(housingType.getSelect()));
                        getApp().getCommitRoomData().setSpecialtyTags(Utils.setHousingTag(housingTagAdapter.getSelectTag()));
                        getApp().getCommitRoomData().setCustomSpecialtyTags(Utils.setHousingTag(housingCustomize.getSelects()));
                        getApp().getCommitRoomData().setRoomDesc(feature);
                        finishRight();
                    }else
                        showShortTost("请填写房源描述");
                }
                break;
            case R.id.butt_delete:
                // The label decides the action: with the clear-template label the box is emptied;
                // otherwise the user must confirm before the template replaces the text.
                if ("删除模板".equals(buttDelete.getText().toString())) {
                    editFeature.setText("");
                    textNumber.setText("0/500");
                    buttDelete.setText("应用模板");
                }else {
                    ErrorDialog.showErrorDialog(this, "温馨提示", "应用模板会删除掉已编辑的内容,是否应用模板?", "不应用", "应用模板", this);
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops parent views from intercepting this touch, so drags inside the text box are not
        // taken by a parent; returning false lets the EditText handle the event as usual.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text over 500 characters is cut to its first 500 with setText, which re-enters this
            // method with exactly 500; pasting up to 520 characters leaves 500 and the counter
            // shows "500/500".
            if (s.length() > 500) {
                editFeature.setText(s.subSequence(0, 500));
                textNumber.setText("500/500");
            } else
                textNumber.setText(s.length() + "/500");
            // Any text other than the template switches the button to the apply-template label;
            // only templateText switches it back.
            if (!customizeHint.equals(editFeature.getText().toString())) {
                buttDelete.setText("应用模板");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * ErrorDialog callback; puts the template text back into the box.
     */
    @Override
    public void onError() {
        templateText();
    }
}
