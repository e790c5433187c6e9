/*
 * Sets who can see a listing: one of three sex limits and two recommendation flags. The
 * "edit_code" intent extra selects the mode. A value of 1 reads the app's GetAuditResp, hides the
 * operating bar and saves through the title bar's right text. Any other value reads the app's
 * ReleaseRoomReq: "next" writes the choices into it and opens HousingTimeActivity, and "step" goes
 * back. Both radio buttons are toggled by hand, with each one's checked state mirrored in its view
 * tag.
 */
package com.velsalor.friendsplus.ui.housing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.housing.HousingVisibleAdapter;
import com.velsalor.friendsplus.dialog.housing.UnpublishedDialog;
import com.velsalor.friendsplus.entity.housing.Mating;
import com.velsalor.friendsplus.ui.base.BaseCloseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.room.GetAuditResp;
import me.velsalor.protocol.vo.room.ReleaseRoomReq;

public class HousingVisibleActivity extends BaseCloseActivity implements View.OnClickListener, UnpublishedDialog.OnSaveClickListent {

    public static int HOUSING_VISIBKE = 3;
    private ListView visibleVist;
    private TitleBar titleBar;
    private HousingVisibleAdapter housingVisibleAdapter;
    private RadioButton radioFriends, radioComplete;
    /**
     * code holds the mode from the intent. sex holds the last limit written by housingVisible and
     * keeps its earlier value (first 0) when no entry is checked.
     */
    private int code, sex;
    private ReleaseRoomReq releaseRoomReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_visible);
        init();
    }

    private void init() {
        visibleVist = (ListView) findViewById(R.id.visible_list);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        radioComplete = (RadioButton) findViewById(R.id.visible_radio_complete);
        radioFriends = (RadioButton) findViewById(R.id.visible_radio_friends);
        housingVisibleAdapter = new HousingVisibleAdapter(this);
        code = getIntent().getIntExtra("edit_code", 0);
        // Edit mode reads the audit data already held by the app and offers only the title bar
        // save.
        if (code == 1) {
            findViewById(R.id.operating).setVisibility(View.GONE);
            titleBar.setRightText(this);
            GetAuditResp getAuditResp = getApp().getGetAuditResp();
            initData(getAuditResp.getSexLimit(), getAuditResp.getFriendRecommendation(), getAuditResp.getHomeRecommendation());
        } else {
            titleBar.setLeftImage(this);
            releaseRoomReq = getApp().getReleaseRoomReq();
            initData(releaseRoomReq.getSexLimit(), releaseRoomReq.getFriendRecommendation(), releaseRoomReq.getHomeRecommendation());
        }

        visibleVist.setAdapter(housingVisibleAdapter);
        radioComplete.setOnClickListener(this);
        radioFriends.setOnClickListener(this);
    }

    private void initData(int sex, int friend, int home) {
        List<Mating> matings = new ArrayList<>();
        // There are three options, and the index i is the value stored as the sex limit. A stored
        // limit of 2 checks the second entry, and a stored 0 checks none.
        for (int i = 1; i < 4; i++) {
            Mating mating = new Mating(Utils.getSexImage(i), Utils.getSex(i), i);
            if (sex == i) {
                mating.setCheck(true);
            }
            matings.add(mating);
        }
        housingVisibleAdapter.addAll(matings);
        // Each tag must hold a Boolean before any click, because onClick casts it to boolean to
        // learn the previous state. A value of 1 means checked.
        if (friend == 1) {
            radioFriends.setChecked(true);
            radioFriends.setTag(true);
        } else {
            radioFriends.setTag(false);
        }
        if (home == 1) {
            radioComplete.setChecked(true);
            radioComplete.setTag(true);
        } else {
            radioComplete.setTag(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                // Edit mode keeps the choices in the audit data, which the edit screen posts.
                for (Mating mating : housingVisibleAdapter.getDateList()) {
                    // If no entry is checked, the stored sex limit is left as it was.
                    if (mating.isCheck()) {
                        getApp().getGetAuditResp().setSexLimit(mating.getPosition());
                        break;
                    }
                }
                // The same 1/0 encoding that initData reads back.
                getApp().getGetAuditResp().setFriendRecommendation(radioFriends.isChecked() ? 1 : 0);
                getApp().getGetAuditResp().setHomeRecommendation(radioComplete.isChecked() ? 1 : 0);
                finishRight();
                break;
            case R.id.visible_radio_friends:
                // A RadioButton click can check the button but never uncheck it, so isChecked is
                // already true when onClick runs. The tag keeps the state from before the click:
                // true turns the button off, false turns it on.
                boolean isFriends = (boolean) radioFriends.getTag();
                radioFriends.setChecked(!isFriends);
                radioFriends.setTag(!isFriends);
                break;
            case R.id.visible_radio_complete:
                boolean isComplete = (boolean) radioComplete.getTag();
                radioComplete.setChecked(!isComplete);
                radioComplete.setTag(!isComplete);
                break;
            // The choices are written to the release request before the next screen opens.
            case R.id.next:
                housingVisible();
                startActivityLeft(new Intent(this, HousingTimeActivity.class));
                break;
            case R.id.step:
                finishRight();
                break;
        }
    }

    private void housingVisible() {
        // Takes the position of the first checked entry.
        for (Mating mating : housingVisibleAdapter.getDateList()) {
            if (mating.isCheck()) {
                sex = mating.getPosition();
                break;
            }
        }
        getApp().getReleaseRoomReq().setSexLimit(sex);
        // The friends limit is always set to the same fixed string, whatever is selected on this
        // screen.
        getApp().getReleaseRoomReq().setFriendsLimit("1@2@3");
        // These flags are set to 1 when checked and to 0 when unchecked.
        if (radioFriends.isChecked()) {
            getApp().getReleaseRoomReq().setFriendRecommendation(1);
        } else {
            getApp().getReleaseRoomReq().setFriendRecommendation(0);
        }
        if (radioComplete.isChecked()) {
            getApp().getReleaseRoomReq().setHomeRecommendation(1);
        } else {
            getApp().getReleaseRoomReq().setHomeRecommendation(0);
        }
    }

    /**
     * UnpublishedDialog's save callback only closes the dialog held by the title bar.
     */
    @Override
    public void onSave() {
        titleBar.dismissDialog();
    }
}
