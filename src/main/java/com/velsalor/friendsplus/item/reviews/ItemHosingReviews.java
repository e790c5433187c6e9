/*
 * Renders one selectable stay in a review-picking list, filled from either a guest-side or a
 * host-side comment list response. Each setContent overload loads the avatar, name, check-in date,
 * listing title and a summary line. It also sets the radio button from isSelect and stores the
 * response as the tag of the clickable review view. On click, the tag's type picks the screen to
 * notify: a guest response goes to ReviewsPersonalActivity.refreshSelect, a host response to
 * ReviewsHousingActivity.refreshSelect. Both activities are looked up from ActivityContext when
 * the row is built.
 */
package com.velsalor.friendsplus.item.reviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.futil.DateUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.reviews.ReviewsHousingActivity;
import com.velsalor.friendsplus.ui.reviews.ReviewsPersonalActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import me.velsalor.protocol.vo.room.comment.CommentGuestListResp;
import me.velsalor.protocol.vo.room.comment.CommentHostListResp;

/**
 * 房东评论
 *
 */
public class ItemHosingReviews extends LinearLayout implements View.OnClickListener {

    private ImageView avatar;

    private TextView name, housing, address, time;

    private RadioButton radio;

    /**
     * Clickable container whose tag carries the bound response; onClick depends on that tag to
     * know both the data and which screen to notify.
     */
    private View reviewView;

    // 评论 房客 First 选择
    private ReviewsHousingActivity reviewsHousingActivity;
    // 评论 First 选择
    private ReviewsPersonalActivity reviewsPersonalActivity;


    public ItemHosingReviews(Context context) {
        super(context);
        init();
    }

    public ItemHosingReviews(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemHosingReviews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The two activities are fetched only once, here, so either may be null if that screen is not
     * held by ActivityContext when the row is built; onClick checks each before use.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_reviews_housing, this);
        avatar = (ImageView) findViewById(R.id.reviews_avatar);
        name = (TextView) findViewById(R.id.reviews_name);
        housing = (TextView) findViewById(R.id.reviews_housing);
        time = (TextView) findViewById(R.id.reviews_time);
        radio = (RadioButton) findViewById(R.id.reviews_radio);
        address = (TextView) findViewById(R.id.reviews_address);
        reviewView = findViewById(R.id.review_view);
        reviewView.setOnClickListener(this);
        reviewsHousingActivity = ActivityContext.get(ReviewsHousingActivity.class);
        reviewsPersonalActivity = ActivityContext.get(ReviewsPersonalActivity.class);
    }

    /**
     * Guest-side binding: the name is shown in full and the room type is mapped through
     * Utils.getHousingRoom.
     */
    public void setContent(CommentGuestListResp commentGuestListResp, boolean isSelect) {
        PictureShowUtil.loadAvatarPicture(commentGuestListResp.getAvatar(), avatar, Utils.getAvatar(1));
        name.setText(commentGuestListResp.getTrueName());
        // The end date string is parsed with the DateUtil.yMD pattern, reformatted, and followed
        // by the check-in label.
        time.setText(DateUtil.formatDateYmd(DateUtil.parseDate(DateUtil.yMD, commentGuestListResp.getEndDate())) + " 入住");
        reviewView.setTag(commentGuestListResp);
        housing.setText(commentGuestListResp.getTitle());
        // roomType is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException; the summary joins room type, "suits N people" and "M reviews"
        // with middle dots, e.g. maxNum 4 and count 12 end in "·宜住4人·12条评论".
        String addre = Utils.getHousingRoom(Integer.valueOf(commentGuestListResp.getRoomType()))+"·宜住"+ commentGuestListResp.getDataInfo().getMaxNum() + "人·" + commentGuestListResp.getCount() + "条评论";
        address.setText(addre);
        // The radio state comes only from the caller's isSelect on each bind.
        radio.setChecked(isSelect);
    }

    /**
     * Host-side binding differs from the guest one by shortening the name through
     * Utils.getNameSize with 10 and by mapping the room type through Utils.getRoomNumType.
     */
    public void setContent(CommentHostListResp commentHostListResp, boolean isSelect) {
        PictureShowUtil.loadAvatarPicture(commentHostListResp.getAvatar(), avatar, Utils.getAvatar(1));
        name.setText(Utils.getNameSize(commentHostListResp.getTrueName(), 10));
        time.setText(DateUtil.formatDateYmd(DateUtil.parseDate(DateUtil.yMD, commentHostListResp.getEndDate())) + " 入住");
        reviewView.setTag(commentHostListResp);
        housing.setText(commentHostListResp.getTitle());
        String addre = Utils.getRoomNumType(Integer.valueOf(commentHostListResp.getRoomType()))+"·宜住"+ commentHostListResp.getDataInfo().getMaxNum() + "人·" + commentHostListResp.getCount() + "条评论";
        address.setText(addre);
        radio.setChecked(isSelect);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.review_view:
                // A tag of neither response type, including an unset tag, fails both checks and
                // the click does nothing.
                if (v.getTag() instanceof CommentGuestListResp) {
                    CommentGuestListResp roomBookResp = (CommentGuestListResp) v.getTag();
                    if (reviewsPersonalActivity != null)
                        reviewsPersonalActivity.refreshSelect(roomBookResp);
                } else if (v.getTag() instanceof CommentHostListResp) {
                    CommentHostListResp roomBookResp = (CommentHostListResp) v.getTag();
                    if (reviewsHousingActivity != null)
                        reviewsHousingActivity.refreshSelect(roomBookResp);
                }
                break;
        }
    }
}
