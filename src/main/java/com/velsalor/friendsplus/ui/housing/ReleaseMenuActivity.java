/*
 * Menu of host actions: publish a listing, open host stories, and review rooms or guests. init
 * wires every button and builds two reusable prompt dialogs. It then starts three requests keyed
 * by the logged-in user's id, passing this activity twice. The two review buttons check counts
 * held by the app object and show the matching "nothing to review" dialog when a count is not
 * above zero.
 */
package com.velsalor.friendsplus.ui.housing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.PromptDialog;
import com.velsalor.friendsplus.request.housing.GetNormalListRequest;
import com.velsalor.friendsplus.request.reviews.CommentGuestListRequest;
import com.velsalor.friendsplus.request.reviews.CommentHostListRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.booking.StoryListActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsHousingActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsPersonalActivity;
import com.velsalor.friendsplus.utils.SettingsUtils;

import java.util.List;

import me.velsalor.protocol.vo.room.comment.CommentGuestListResp;
import me.velsalor.protocol.vo.room.comment.CommentHostListResp;

public class ReleaseMenuActivity extends BaseActivity implements View.OnClickListener {

    private PromptDialog roomDialog, personalDialog;
    private List<CommentHostListResp> hostListResps;
    private List<CommentGuestListResp> guestListResps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsUtils.titleTransparent(this);
        setContentView(R.layout.activity_release_menu);
        init();
    }

    public void init() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.release).setOnClickListener(this);
        findViewById(R.id.master_story).setOnClickListener(this);
        findViewById(R.id.room_reviews).setOnClickListener(this);
        findViewById(R.id.personal_reviews).setOnClickListener(this);
        // Each dialog is built once and shown again on each tap that finds nothing to review.
        roomDialog = new PromptDialog(this, "没有可点评的房源", "确定");
        personalDialog = new PromptDialog(this, "没有可点评的房客", "确定");
        // The requests are started on construction and not kept. The review buttons read the app's
        // counts, not the list fields of this class.
        new CommentHostListRequest(this, this, getApp().getLoginPre().getUserId());
        new CommentGuestListRequest(this, this, getApp().getLoginPre().getUserId());
        new GetNormalListRequest(this, this, getApp().getLoginPre().getUserId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finishShortBottom();
                break;
            // Release closes the menu before opening the editor, while master story opens the
            // story list first. Either way the menu ends up finished.
            case R.id.release:
                finishRight();
                startActivityLeft(new Intent(this, EditListingsActivity.class));
                break;
            case R.id.master_story:
                startActivityLeft(new Intent(this, StoryListActivity.class));
                finishRight();
                break;
            case R.id.room_reviews:
                // Only a count above zero opens the review screen. Zero or a negative count shows
                // the prompt.
                if (getApp().getCommentHost() > 0) {
                    Intent intent = new Intent(this, ReviewsHousingActivity.class);
                    startActivityLeft(intent);
                } else {
                    roomDialog.show();
                }
                break;
            case R.id.personal_reviews:
                if (getApp().getCommentGuest() > 0) {
                    Intent intent = new Intent(this, ReviewsPersonalActivity.class);
                    startActivityLeft(intent);
                } else {
                    personalDialog.show();
                }
                break;
        }
    }


}
