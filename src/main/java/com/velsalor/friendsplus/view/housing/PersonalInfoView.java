/*
 * Shows who made a home feed entry, when they made it and what kind of entry it is, and opens that
 * person's profile when the avatar is tapped. setHomeContent picks the author and the source line
 * from the entry type. The two author helpers load the avatar, set the name and store the user id
 * on the avatar under the R.string.app_name key. onClick reads that key and passes the id to
 * PersonalActivity.
 */
package com.velsalor.friendsplus.view.housing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.FriendsAuthorData;
import me.velsalor.protocol.vo.home.home.HomeIndexResp;

public class PersonalInfoView extends LinearLayout implements View.OnClickListener {

    private ImageView mAvatar;
    private TextView mName;
    private TextView mTime;
    private TextView mSource;
    private String source;

    public PersonalInfoView(Context context) {
        super(context);
        init();
    }

    public PersonalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PersonalInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_personal_info, this);
        mAvatar = (ImageView) findViewById(R.id.personal_avatar);
        mName = (TextView) findViewById(R.id.personal_name);
        mTime = (TextView) findViewById(R.id.time);
        mSource = (TextView) findViewById(R.id.source);
        mAvatar.setOnClickListener(this);
    }

    public void setHomeContent(HomeIndexResp resp) {
        mTime.setText(resp.getAddDate());

        // Types 2 and 6 are owner stories, 4 is a guest's comment and 5 is a host's comment, whose
        // author comes from the friends author data. Any other type shows no author and leaves
        // source as the previous call set it, or null on the first call.
        switch (resp.getType()) {
            case 2:
            case 6:
                source = "发布了主人故事";
                initAuther(resp.getDataInfo().getAuthorData());
                break;
            case 4:
                initAuther(resp.getDataInfo().getAuthorData());
                source = "收到房客" + resp.getDataInfo().getCommentAuthor().getTrueName() + "点评";
                break;
            case 5:
                initFriendsAuthor(resp.getDataInfo().getFriendsAuthor());
                source = "收到房东" + resp.getDataInfo().getCommentAuthor().getTrueName() + "点评";
                break;
        }

        mSource.setText(source);
    }

    private void initAuther(AuthorData auth) {
        if (auth != null) {
            PictureShowUtil.loadAvatarPicture(auth.getAvatar(), mAvatar, Utils.getAvatar(auth.getSex()));
            // Names here pass through Utils.getNameSize with 5, while the friends author's name
            // below is shown as it is.
            mName.setText(Utils.getNameSize(auth.getTrueName(), 5));
            mAvatar.setTag(R.string.app_name, auth.getUserId());
        }
    }

    private void initFriendsAuthor(FriendsAuthorData auth) {
        if (auth != null) {
            PictureShowUtil.loadAvatarPicture(auth.getAvatar(), mAvatar, Utils.getAvatar(auth.getSex()));
            mName.setText(auth.getTrueName());
            mAvatar.setTag(R.string.app_name, auth.getUserId());
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(R.string.app_name);
        // With no tag, no author has been shown yet, so the tap is ignored.
        if (tag == null) {
            return;
        }
        int userId = (int) tag;
        PersonalActivity.startPersonalActivity(getContext(), userId);
    }

}
