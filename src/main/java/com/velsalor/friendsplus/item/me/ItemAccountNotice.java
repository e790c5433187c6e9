/*
 * Renders one account notice as a row and opens a screen chosen by the notice's url code when the
 * row is tapped. setContent stores the NoticeResp as the tag of the clickable notice view, and
 * onClick reads it back from that tag, so a row must receive setContent before it is tapped. When
 * the notice lacks its own avatar or name, the current user's stored avatar or true name from
 * FriendApplication is shown in its place.
 */
package com.velsalor.friendsplus.item.me;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.me.EarningsActivity;
import com.velsalor.friendsplus.ui.me.FriendsImpressionActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsHousingActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsListActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsPersonalActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;

import me.velsalor.protocol.vo.user.account.NoticeResp;

public class ItemAccountNotice extends LinearLayout implements View.OnClickListener {
    private ImageView avatar;
    private TextView name;
    private TextView time;
    private TextView content;
    private View noticeView;

    public ItemAccountNotice(Context context) {
        super(context);
        init();
    }

    public ItemAccountNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemAccountNotice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the layout is inflated and the listener attached however
     * the view is created; only the notice view, not the whole row, receives taps.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_account_notice, this);
        avatar = (ImageView)findViewById(R.id.avatar);
        name = (TextView)findViewById(R.id.name);
        time = (TextView)findViewById(R.id.time);
        content = (TextView)findViewById(R.id.content);
        noticeView = findViewById(R.id.notice_view);
        noticeView.setOnClickListener(this);
    }

    /**
     * A null notice is ignored, which leaves the previous texts, picture and tag in place.
     */
    public void setContent(NoticeResp noticeResp) {
        if (noticeResp != null) {
            noticeView.setTag(noticeResp);
            // Falls back to the user's own avatar only when the notice has no avatar and its true
            // name is not "朋友家"; for example, an empty avatar with true name "朋友家" passes the
            // empty value on to loadAvatarPicture together with R.mipmap.logo.
            String names = !StringUtils.hasContent(noticeResp.getAvatar()) && !"朋友家".equals(noticeResp.getTrueName())
                    ? FriendApplication.getInstance().getMeUserPre().getAvatar() : noticeResp.getAvatar();
            PictureShowUtil.loadAvatarPicture(names, avatar, R.mipmap.logo);
            // An empty true name is replaced by the current user's stored true name.
            name.setText(StringUtils.hasContent(noticeResp.getTrueName()) ? noticeResp.getTrueName()
                    : FriendApplication.getInstance().getMeUserPre().getTrueName());
            content.setText(noticeResp.getContent());
            time.setText(noticeResp.getAddDate());
        }
    }

    @Override
    public void onClick(View v) {
        // The tag set in setContent carries the notice belonging to this row.
        NoticeResp noticeResp = (NoticeResp) v.getTag();
        // The notice's url code selects the screen to open
        switch (noticeResp.getUrl()) {
            // A code outside 1–9 matches no case, and the tap opens nothing.
            case 1:
                // Codes 1 and 3 both open OrderActivity and differ only in the int passed, 0
                // versus 1.
                OrderActivity.startOrderActivity(getContext(), 0);
                break;
            case 2:
                intentClass(ReviewsPersonalActivity.class);
                break;
            case 3:
                OrderActivity.startOrderActivity(getContext(), 1);
                break;
            case 4:
                intentClass(EarningsActivity.class);
                break;
            case 5:
                intentClass(ReviewsHousingActivity.class);
                break;
            case 6:
                ReviewsListActivity.startReviewsListActivity(getContext(), 2, 0);
                break;
            case 7:
                PersonalActivity.startPersonalActivity(getContext(), 0);
                break;
            case 8:
                // Code 8 passes the notice's link id as the "userId" extra, and code 9 hands the
                // same link id to ListingsDetailsActivity.
                Intent friendIntent = new Intent(getContext(), FriendsImpressionActivity.class);
                friendIntent.putExtra("userId",noticeResp.getLinkId());
                FriendApplication.getIntentUtils().startActivityLeft(getContext(),friendIntent);
                break;
            case 9:
                ListingsDetailsActivity.startListingsDetailsActivity(getContext(), noticeResp.getLinkId());
                break;
        }
    }

    /**
     * Opens the given activity through startActivityLeft with no extras; cases 2, 4 and 5 use it
     * for screens that need no data from the notice.
     */
    public void intentClass(Class clazz) {
        Intent intent = new Intent(getContext(), clazz);
        FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
    }
}
