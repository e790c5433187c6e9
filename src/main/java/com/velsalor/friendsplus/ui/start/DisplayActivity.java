/*
 * Start screen that draws its background through PictureUtil and, on click, either opens a share
 * popup or moves on to MainActivity.
 */
package com.velsalor.friendsplus.ui.start;

import android.os.Bundle;
import android.view.View;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.PictureUtil;
import com.velsalor.friendsplus.window.SharePopupWidow;

public class DisplayActivity extends BaseActivity implements View.OnClickListener{
    private View displayView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_display);
        displayView = findViewById(R.id.display_view);

        displayView.setBackground(PictureUtil.readDrawable(this,R.drawable.login_image_bg));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_friends:
                // Shows the share popup at the bottom in its COUPON mode; this screen stays open
                // underneath.
                new SharePopupWidow(this).showAtBottom(this, SharePopupWidow.ShareEnum.COUPON);
                break;
            case R.id.share_wechat:
                // Opens MainActivity and finishes this screen, ending the start flow here.
                initActivity(MainActivity.class);
                finishRight();
                break;
        }
    }
}
