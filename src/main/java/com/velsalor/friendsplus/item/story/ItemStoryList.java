package com.velsalor.friendsplus.item.story;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import me.velsalor.protocol.vo.common.StoryListData;

/**
 * One row of the story list: cover photo, title, the start of the house text and the date. Taps
 * are left to the list, so the screen decides what a row opens.
 */
public class ItemStoryList extends LinearLayout {

    private ImageView storyImage;
    private TextView storyTitle;
    private TextView storyContent;
    private TextView storyTime;

    public ItemStoryList(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_story_list, this);
        storyImage = (ImageView) findViewById(R.id.story_image);
        storyTitle = (TextView) findViewById(R.id.story_title);
        storyContent = (TextView) findViewById(R.id.story_conten);
        storyTime = (TextView) findViewById(R.id.story_time);
    }

    public void setContent(StoryListData data) {
        PictureShowUtil.loadPicture(data.getPhoto(), storyImage, Utils.getImageBg());
        storyTitle.setText(data.getTitle());
        storyContent.setText(data.getHouseAboutus());
        storyTime.setText(data.getAddDate());
    }
}
