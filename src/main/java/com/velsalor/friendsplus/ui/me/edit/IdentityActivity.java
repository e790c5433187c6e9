/*
 * Edits the user's personal tags, shown as removable chips above two grids of preset identity and
 * hobby tags and a box for typing custom ones. Chips come from the stored tag string, from
 * checking a preset, or from the add button, and each one is created through
 * getimpressionTextView, which also records its text. Three structures move together: textViews,
 * the chip children of selectView, and identitys, the list of tag texts that saving joins and
 * sends. Removing a chip unchecks the matching presets, and the joined string replaces the stored
 * one only after the server reports success.
 */
package com.velsalor.friendsplus.ui.me.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.me.IdentityAdapter;
import com.velsalor.friendsplus.entity.housing.Tag;
import com.velsalor.friendsplus.request.user.PersonTypeRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.wrap.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class IdentityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 标题栏
     */
    private TitleBar titleBar;
    /**
     * 身份列表
     */
    private GridView identityGrid;
    /**
     * 爱好列表
     */
    private GridView hobbyGrid;
    /**
     * 已选择的标签
     */
    private FlowLayout selectView;
    /**
     * 身份适配器
     */
    private IdentityAdapter identityAdapter;
    /**
     * 爱好适配器
     */
    private IdentityAdapter hoppyAdapter;
    /**
     * 个人身份信息内容
     */
    private EditText editIdentity;
    /**
     * 已选标签布局
     */
    private View identityView;
    /**
     * TextView列表
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * 传入后台的身份标签
     */
    private List<String> identitys;
    /**
     * 身份数据
     */
    private List<Tag> identityList;
    /**
     * 爱好数据
     */
    private List<Tag> hobbyidentityList;
    /**
     * Preset identity tags as one comma-separated string, parsed into grid entries in initData.
     */
    private String identity = "诗人,产品经理,学者,艺术家,作家,媒体人,公务员,工程师,音乐人,投资人,设计师,企业家,导演,演员,画家,生活家,学生";
    /**
     * Preset hobby tags, parsed the same way; a grid entry starts checked only on an exact text
     * match in identitys.
     */
    private String hobby = "电影,音乐,舞蹈,阅读,写作,书法,旅行,摄影,街拍,骑行,自驾游,背包客,滑板,极限运动," +
            "跑步,瑜伽,高尔夫,狗狗,喵控,花艺,幽默,吃货,敢爱敢恨,靠谱,厚道,讲义气,健谈,随性,叛逆,热血,理想主义,安静";
    /**
     * 传入后台的字符串
     */
    private String str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_identity);
        init();
        // init must run first, because initData fills the adapters and lists that init creates.
        initData();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        identityGrid = (GridView) findViewById(R.id.identity_grid);
        hobbyGrid = (GridView) findViewById(R.id.hobby_grid);
        selectView = (FlowLayout) findViewById(R.id.select_view);
        editIdentity = (EditText) findViewById(R.id.identity);
        identityView = findViewById(R.id.identity_view);
        identityAdapter = new IdentityAdapter(this, new IdentityListener());
        hoppyAdapter = new IdentityAdapter(this, new HhobbyListener());
        identityList = new ArrayList<>();
        hobbyidentityList = new ArrayList<>();
        identitys = new ArrayList<>();
        identityGrid.setAdapter(identityAdapter);
        hobbyGrid.setAdapter(hoppyAdapter);
        titleBar.setRightText("保存", this);
    }

    /**
     * 初始化个人特征数据
     */
    private void initData() {
        // This local str shadows the field of the same name, which holds the string sent on save.
        String str = getApp().getMeUserPre().getUsersTatus();
        if (StringUtils.hasContent(str)) {
            identityView.setVisibility(View.VISIBLE);
            List<String> list = Utils.getStringList(str);
            // A parsed list gives one chip per entry; if parsing yields nothing, the whole stored
            // string becomes a single chip.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectView.addView(getimpressionTextView(list.get(i)));
                }
            } else {
                selectView.addView(getimpressionTextView(str));
            }
        }
        // Stored tags are loaded before the presets are built because getimpressionTextView fills
        // identitys, which the preset loops consult.
        List<String> numbers = Utils.getStringList(identity);
        for (String number : numbers) {
            Tag tag = new Tag(number);
            // Presets are prechecked only when a stored tag equals them exactly.
            if (identitys.contains(number)) {
                tag.setChecked(true);
            }
            identityList.add(tag);
        }
        identityAdapter.addData(identityList);

        List<String> lan = Utils.getStringList(hobby);
        for (String lans : lan) {
            Tag tag = new Tag(lans);
            if (identitys.contains(lans)) {
                tag.setChecked(true);
            }
            hobbyidentityList.add(tag);
        }
        hoppyAdapter.addData(hobbyidentityList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_right:
                // Saving needs at least one chip, since identitys is what gets sent, not the
                // grids' checked state.
                if (identitys == null || identitys.size() == 0) {
                    showShortTost("请选择或填写个性标签");
                    return;
                }
                loadingDialog.show();
                // Kept in the field so onParseSuccess stores exactly the joined string that was
                // sent.
                str = Utils.getListString(identitys);
                new PersonTypeRequest(this, this, 2, str);
                break;
            case R.id.add_identity:
                // This local shadows the field str. A custom tag is added as a chip only, without
                // touching either grid, and it can duplicate an existing chip.
                String str = editIdentity.getText().toString();
                if (!StringUtils.hasContent(str)) {
                    showShortTost("请输入您要添加的标签");
                    return;
                }
                selectView.addView(getimpressionTextView(str));
                editIdentity.setText("");
                break;
        }
    }

    @Override
    public void onParseSuccess(Object data, int requestId, Object callBackData) {
        super.onParseSuccess(data, requestId, callBackData);
        String reault = (String) data;
        if ("成功".equals(reault)) {
            loadingDialog.dismiss();
            getApp().getMeUserPre().setUsersTatus(str);
            finishRight();
        }
    }

    /**
     * Builds one chip and registers it: the TextView goes into textViews and the raw text into
     * identitys, so the caller must add the returned view to selectView to keep chip indexes
     * aligned with textViews. The label gets a trailing " x" while the view tag keeps the raw text
     * used for matching; for example "学生" is labelled "学生 x" and tagged "学生".
     */
    public View getimpressionTextView(String str) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tag, null);
        TextView id_tv = (TextView) view.findViewById(R.id.tag);
        id_tv.setBackgroundColor(getResources().getColor(R.color.cffdf54));
        id_tv.setTextColor(getResources().getColor(R.color.c555555));
        id_tv.setPadding(20, 10, 20, 10);
        id_tv.setTextSize(13);
        id_tv.setText(str + " x");
        id_tv.setOnClickListener(new IdentityClick());
        id_tv.setTag(str);
        textViews.add(id_tv);
        identitys.add(str);
        return view;
    }

    /**
     * 添加或移除身份标签
     */
    public void addIdentity(Tag tag) {
        // Shows the chip area in case it was hidden, for example after the last chip was removed.
        if (identityView.getVisibility() == View.GONE) {
            identityView.setVisibility(View.VISIBLE);
        }
        // An unchecked tag removes the first chip with the same text, at the same index in
        // textViews and selectView, plus its first entry in identitys. A checked tag appends a new
        // chip instead.
        if (!tag.isChecked()) {
            for (int i = 0; i < textViews.size(); i++) {
                if (tag.getTag().equals(textViews.get(i).getTag())) {
                    textViews.remove(i);
                    selectView.removeViewAt(i);
                    identitys.remove(tag.getTag());
                    return;
                }
            }
            return;
        }
        selectView.addView(getimpressionTextView(tag.getTag()));
    }

    /**
     * 删除标签
     */
    private class IdentityClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The view tag holds the raw text without the " x" suffix.
            String str = (String) view.getTag();
            for (int i = 0; i < textViews.size(); i++) {
                if (str.equals(textViews.get(i).getTag())) {
                    textViews.remove(i);
                    selectView.removeViewAt(i);
                    identitys.remove(str);
                    break;
                }
            }
            if (identitys.size() == 0) {
                identityView.setVisibility(View.GONE);
            }
            // Unchecks any preset with this text in either grid, so the grids stay in step with
            // the chips.
            identityAdapter.setTagFalse(str);
            hoppyAdapter.setTagFalse(str);
        }
    }

    /**
     * 身份选择
     */
    private class IdentityListener implements IdentityAdapter.OnIdentityListener {
        @Override
        public void OnIdentity(Tag tag) {
            // Both listeners send checks and unchecks through addIdentity, so identity and hobby
            // tags share one chip list.
            addIdentity(tag);
        }
    }

    /**
     * 爱好选择
     */
    private class HhobbyListener implements IdentityAdapter.OnIdentityListener {
        @Override
        public void OnIdentity(Tag tag) {
            addIdentity(tag);
        }
    }
}
