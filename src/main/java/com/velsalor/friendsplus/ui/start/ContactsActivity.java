/*
 * Start screen that draws its background through PictureUtil and forwards both of its buttons to
 * DisplayActivity.
 */
package com.velsalor.friendsplus.ui.start;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.PictureUtil;

public class ContactsActivity extends BaseActivity implements View.OnClickListener{
    private View contavtsView;

    private Button button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        contavtsView = findViewById(R.id.contavts_view);

        contavtsView.setBackground(PictureUtil.readDrawable(this,R.drawable.login_image_bg));
    }

    @Override
    public void onClick(View view) {
        // Both ids fall through to the same step: open DisplayActivity and finish this screen, so
        // back does not return here.
        switch (view.getId()){
            case R.id.btn_contacts:
            case R.id.btn_match:
                initActivity(DisplayActivity.class);
                finishRight();
                break;
        }
    }
}
