/*
 * Lets the user pick room tags from a fixed grid of 24 and stores the chosen tag numbers in one of
 * two objects held by the app. The edit_code extra picks the mode. Value 1 edits the audit
 * response's tag list and saves through the title bar's right text. Any other value is the publish
 * flow, which reads and writes the release request's tag string and goes on to
 * HousingFourActivity. initTag builds the tags and checks those whose number is in the stored
 * list, and housingTag collects the adapter's selection as number strings, refusing an empty
 * selection.
 */
package com.velsalor.friendsplus.ui.housing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.housing.TagAdapter;
import com.velsalor.friendsplus.dialog.housing.UnpublishedDialog;
import com.velsalor.friendsplus.entity.housing.Tag;
import com.velsalor.friendsplus.ui.base.BaseCloseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.room.ReleaseRoomReq;

public class HousingTagActivity extends BaseCloseActivity implements View.OnClickListener, UnpublishedDialog.OnSaveClickListent {

    /** 租房标签. */
    private GridView gridView;
    private TagAdapter tagAdapter;
    private List<Tag> tags;
    /**
     * Filled by housingTag and read by onClick right after a successful check.
     */
    private List<String> tagList = null;
    private List<String> list;
    private ReleaseRoomReq releaseRoomReq;

    private TitleBar titleBar;
    // 编辑码
    private int code;

    private String locationProvider;
    // 房屋标签
    private String tagStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_tag);
        init();
    }

    public void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        gridView = (GridView) findViewById(R.id.grid_tag);

         code = getIntent().getIntExtra("edit_code", 0);
        tagAdapter = new TagAdapter(this);
        gridView.setAdapter(tagAdapter);
        tags = new ArrayList<Tag>();
        if (1 == code) {
            // 存在于编辑房屋信息
            findViewById(R.id.operating).setVisibility(View.GONE);
            titleBar.setRightText(this);
            list = getApp().getGetAuditResp().getRoomTag();
        } else {
            // 发布房屋
            releaseRoomReq = getApp().getReleaseRoomReq();
            titleBar.setLeftImage(this);
            // The release request keeps its tags as a single string, which is converted to a list
            // here and converted back with Utils.getListString when saving.
            list = Utils.getStringList(releaseRoomReq.getRoomTag());
        }

        initTag();

        tagAdapter.addData(tags);
    }

    public void initTag() {
        // Tags are numbered 1 to 24, and the number is what gets stored: a stored list of "3" and
        // "7" checks the third and seventh tags, and empty entries are skipped.
        for (int i = 1; i <= 24; i++) {
            Tag tag = new Tag(Utils.getTag(i));
            tag.setPosition(i);
            if (list != null && list.size() > 0) {
                for (String s : list) {
                    if (StringUtils.hasContent(s)) {
                        if (Integer.valueOf(s) == i) {
                            tag.setChecked(true);
                        }
                    }
                }
            }
            tags.add(tag);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                if (housingTag()) {
                    // Edit mode stores the list as it is; the publish branch below converts it to
                    // a string first.
                    getApp().getGetAuditResp().setRoomTag(tagList);
                    finishRight();
                }
                break;
            case R.id.next:
                if (housingTag()) {
                    getApp().getReleaseRoomReq().setRoomTag(Utils.getListString(tagList));
                    Intent intent = new Intent(this,HousingFourActivity.class);
                    startActivityLeft(intent);
                }
                break;
            // Closes without saving the selection.
            case R.id.step:
                finishRight();
                break;

            default:
                break;
        }
    }


    /**
     * 验证租房标签  
     */
    private boolean housingTag() {
        // Rebuilt on every call, so no earlier attempt's selection carries over; each selected tag
        // is stored as its position number, in the order the adapter returns them.
        tagList = new ArrayList<String>();
        List<Tag> tags = tagAdapter.getSelects();
        if (tags == null || tags.size() == 0) {
            showShortTost("\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u6807\u7b7e");
            return false;
        } else {
            for (Tag tag : tags) {
                tagList.add(String.valueOf(tag.getPosition()));
            }
        }
        return true;
    }

    @Override
    public void onSave() {
        titleBar.dismissDialog();
    }

}
