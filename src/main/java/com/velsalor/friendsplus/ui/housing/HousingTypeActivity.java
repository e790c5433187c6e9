/*
 * Lets the user pick a room type from a list and enter the floor area, and stores both in the
 * app's room data. initData builds five entries from Utils lookups, preselects the one whose
 * mapped value equals the stored room type, and fills the area from the stored DataInfoData JSON.
 * Saving checks that a type is selected and the area is positive. It then writes the type and
 * writes the area into the parsed DataInfoData, so that object's other fields are kept. Last it
 * sets the edited flag and closes the screen.
 */
package com.velsalor.friendsplus.ui.housing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.housing.HousingTypeAdapter;
import com.velsalor.friendsplus.entity.housing.HousingType;
import com.velsalor.friendsplus.ui.base.BaseCloseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.toast.ToastCustomize;

import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.common.DataInfoData;

/**
 * 房源类型
 */
public class HousingTypeActivity extends BaseCloseActivity implements View.OnClickListener {

    public static final int HOUSING_TYPE_EDIT = 5;
    private TitleBar titleBar;
    private ListView listView;
    private HousingTypeAdapter housingTypeAdapter;
    private View footView;
    private EditText housingArea;
    private ToastCustomize toastCustomize;

    private DataInfoData infoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_type);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        listView = (ListView) findViewById(R.id.pull_list);
        titleBar.setRightText("保存", this);
        housingTypeAdapter = new HousingTypeAdapter(this);
        listView.setAdapter(housingTypeAdapter);
        // The area field comes from a header layout but is added as the list footer, so it sits
        // below the five type rows.
        footView = LayoutInflater.from(this).inflate(R.layout.header_housing_type, null);
        housingArea = (EditText) footView.findViewById(R.id.housing_area);
        listView.addFooterView(footView);
        toastCustomize = new ToastCustomize(this);
        initData();
    }

    private void initData() {
        List<HousingType> housingTypes = new ArrayList<>();
        // Indexes run from 1 to 5. Utils.getHousingIntType maps each index to the value stored as
        // the room type, and the preselection compares that mapped value, not the index.
        for (int i = 1; i < 6; i++) {
            int position = Utils.getHousingIntType(i);
            HousingType housingType = new HousingType(Utils.getRoomIcon(i), Utils.getRoomType(i), Utils.getRoomContent(i), position);
            if (position == getApp().getCommitRoomData().getRoomType()) {
                housingType.setIsSelect(true);
                housingTypeAdapter.setSelectHousing(housingType);
            }
            housingTypes.add(housingType);
        }
        housingTypeAdapter.addAll(housingTypes);
        // The parsed object is kept in a field so that saving changes only the room size.
        infoData = new Gson().fromJson(getApp().getCommitRoomData().getDataInfo(), DataInfoData.class);
        if (infoData != null) {
            housingArea.setText(String.valueOf(infoData.getRoomSize()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                HousingType housingType = housingTypeAdapter.getSelectHousing();
                if (housingType == null) {
                    toastCustomize.show("请选择房源类型");
                    return;
                }
                String area = housingArea.getText().toString();
                // The empty check runs first, so Integer.valueOf never sees empty text. "0" is
                // rejected and "35" passes.
                if (!StringUtils.hasContent(area) || Integer.valueOf(area) <= 0) {
                    toastCustomize.show("请输入正确的房源面积");
                    return;
                }
                getApp().getCommitRoomData().setRoomType(housingType.getPosition());
                // When no data was stored, a new object is created so the area still gets saved.
                if (infoData == null) {
                    infoData = new DataInfoData();
                }
                infoData.setRoomSize(Integer.valueOf(area));
                getApp().getCommitRoomData().setDataInfo(new Gson().toJson(infoData));
                getApp().setIsRoomEdit(true);
                finishRight();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
