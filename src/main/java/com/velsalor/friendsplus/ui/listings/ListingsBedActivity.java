/*
 * Edits the bed, bathroom, shared-bathroom and kitchen counts inside the same JSON DataInfoData
 * string that ListingPersonalActivity edits, kept in the application's shared commit-room data.
 * init parses the string with Gson and fills the four counter views. onClick validates the counts,
 * updates the parsed object and serializes it back, so fields owned by the other screen survive
 * the save.
 */
package com.velsalor.friendsplus.ui.listings;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.housing.HousingDetatilsView;
import com.velsalor.friendsplus.view.toast.ToastCustomize;

import me.velsalor.protocol.vo.common.DataInfoData;

/**
 * 床位、卫生间、厨房
 */
public class ListingsBedActivity extends BaseActivity implements View.OnClickListener {
    /** 标题栏 */
    private TitleBar titleBar;

    /** 床位 */
    private HousingDetatilsView bed;

    /** 卫生间 */
    private HousingDetatilsView bedroom;
    /** 分享卫生间 */
    private HousingDetatilsView shareBathroom;
    /** 是否有厨房 */
    private HousingDetatilsView kitchen;

    /** 房子信息数据 */
    private DataInfoData dataInfoData;

    /** toast */
    private ToastCustomize toastCustomize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listings_bed);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        bed = (HousingDetatilsView) findViewById(R.id.housing_bed);
        bedroom = (HousingDetatilsView) findViewById(R.id.housing_bedroom);
        shareBathroom = (HousingDetatilsView) findViewById(R.id.housing_sahre_bathroom);
        kitchen = (HousingDetatilsView) findViewById(R.id.housing_kitchen);

        titleBar.setRightText(this);

        dataInfoData = new Gson().fromJson(getApp().getCommitRoomData().getDataInfo(),
                DataInfoData.class);

        toastCustomize = new ToastCustomize(this);
        // Gson yields null for a null stored string. The counters then keep their defaults, and
        // onClick creates a fresh object.
        if (dataInfoData != null) {
            bed.setContent(dataInfoData.getBedNum());
            bedroom.setContent(dataInfoData.getWcNum());
            shareBathroom.setContent(dataInfoData.getSharedWcNum());
            kitchen.setContent(dataInfoData.getKitchen());

        }
    }

    @Override
    public void onClick(View v) {
        if (dataInfoData == null) {
            dataInfoData = new DataInfoData();
        }
        // Beds must be non-zero, while bathrooms need only one of the two counts to be non-zero: 0
        // private and 1 shared passes, but 0 and 0 shows the toast. The kitchen value is not
        // checked, so a 0 is saved as given.
        if (bed.getNumber() == 0) {
            toastCustomize.show("请设置分享床位数量");
        } else if (bedroom.getNumber() == 0 && shareBathroom.getNumber() == 0) {
            toastCustomize.show("请设置卫生间数量");
        } else {
            dataInfoData.setBedNum(bed.getNumber());
            dataInfoData.setWcNum(bedroom.getNumber());
            dataInfoData.setSharedWcNum(shareBathroom.getNumber());
            dataInfoData.setKitchen(kitchen.getNumber());
            // All four values are written even when one bathroom count is 0. The JSON then
            // replaces the stored string and the edit flag is set.
            getApp().getCommitRoomData().setDataInfo(new Gson().toJson(dataInfoData));
            getApp().setIsRoomEdit(true);
            finishRight();
        }
    }

}
