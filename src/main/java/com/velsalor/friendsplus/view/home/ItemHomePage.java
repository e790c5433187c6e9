/*
 * Shows one recommended story as a card with its photo, title, author name and comment count, and
 * opens that story when the card area is tapped. setContent fills the views and stores the story
 * id as the click target's tag, and onClick reads that tag back, so the two methods share state
 * through the view rather than through a field.
 */
package com.velsalor.friendsplus.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.booking.MasterStoryActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import me.velsalor.protocol.vo.home.home.RecmdStoryListGetResp;

public class ItemHomePage extends LinearLayout implements View.OnClickListener {
    private TextView commentNumber;
    private TextView homeName;
    private ImageView homeBack;
    private TextView homeTitle;
    private View storyView;

    public ItemHomePage(Context context) {
        super(context);
        init();
    }

    public ItemHomePage(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

    }

    public ItemHomePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

    }


    /**
     * Inflates the layout into this view itself, so the looked-up children belong to this
     * instance; every constructor calls it, so the fields are set before any setter runs.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_home_vertical_page, this);
        homeBack = (ImageView) findViewById(R.id.home_back);
        homeTitle = (TextView) findViewById(R.id.home_title);
        homeName = (TextView) findViewById(R.id.home_name);
        commentNumber = (TextView) findViewById(R.id.comment_number);
        storyView = findViewById(R.id.story_view);
        storyView.setOnClickListener(this);
    }

    public void setContent(RecmdStoryListGetResp recmdStoryListGetResp) {
        PictureShowUtil.loadPicture(recmdStoryListGetResp.getPhoto(), homeBack, Utils.getImageBg());
        homeTitle.setText(recmdStoryListGetResp.getTitle());
        homeName.setText(recmdStoryListGetResp.getUserName());
        // Prefixing an empty string turns the count into text; an int passed straight to setText
        // would be read as a string resource id.
        commentNumber.setText("" + recmdStoryListGetResp.getCommentNum());
        // The id goes into the untagged slot of the click target, which is the slot onClick reads.
        storyView.setTag(recmdStoryListGetResp.getStoryId());
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed to int, so setContent must have run before the first tap.
        int storyId = (int) v.getTag();
        MasterStoryActivity.startMasterStoryActivity(getContext(), 0, storyId);
    }
}
