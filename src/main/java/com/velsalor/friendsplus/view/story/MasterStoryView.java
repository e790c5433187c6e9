/*
 * The layout item_master_story_header is inflated into this view, and setContent fills it from one
 * HousePhotoData. The alt text decides whether the caption shows, and the photo is loaded through
 * PictureShowUtil.
 */
package com.velsalor.friendsplus.view.story;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.utils.PictureShowUtil;

import me.velsalor.protocol.vo.common.HousePhotoData;

/**
 * 房主故事里的一张房屋照片, 有注释时显示在照片下面
 */
public class MasterStoryView extends LinearLayout {

    private ImageView imageView;
    private TextView textView;

    public MasterStoryView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's views to this LinearLayout, which
        // is why findViewById below finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_master_story_header, this);
        imageView = (ImageView) findViewById(R.id.story_image);
        textView = (TextView) findViewById(R.id.story_conten);
    }

    public void setContent(HousePhotoData data) {
        // An alt text with no content hides the caption.
        if (StringUtils.hasContent(data.getAlt())) {
            textView.setVisibility(View.VISIBLE);
            // As in MasterStoryAdapter: both <br> forms become line breaks and spaces are dropped.
            textView.setText(data.getAlt().replace("<br>", "\n").replace("<br/>", "\n").replace(" ", ""));
        } else {
            // GONE rather than INVISIBLE, so an empty caption takes no space under the photo.
            textView.setVisibility(View.GONE);
        }
        // The photo is loaded whether or not there is a caption.
        PictureShowUtil.loadPicture(data.getPhoto(), imageView);
    }
}
