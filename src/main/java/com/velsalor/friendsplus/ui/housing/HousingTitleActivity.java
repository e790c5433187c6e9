/*
 * Edits the listing title stored in the app's room data. The field is prefilled from the stored
 * title. Saving non-empty text stores it, sets the room-edited flag and closes the screen; empty
 * text shows a prompt and keeps the screen open.
 */
package com.velsalor.friendsplus.ui.housing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

public class HousingTitleActivity extends BaseActivity implements View.OnClickListener {

    public static final int HOUSING_TITLE = 1;
    private TitleBar titleBar;
    private EditText editTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_title);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        editTitle = (EditText) findViewById(R.id.edit_title);
        titleBar.setRightText("保存", this);
        if (StringUtils.hasContent(getApp().getCommitRoomData().getTitle())) {
            editTitle.setText(getApp().getCommitRoomData().getTitle());
        }
    }

    /**
     * The title bar's right text is the only view that registers this listener, so no view id
     * check is made.
     */
    @Override
    public void onClick(View v) {
        String title = editTitle.getText().toString();
        // On empty text, the stored title and the edited flag stay unchanged.
        if (StringUtils.hasContent(title)) {
            getApp().getCommitRoomData().setTitle(title);
            FriendApplication.getInstance().setIsRoomEdit(true);
            finishRight();
            return;
        }

        showShortTost("请输入标题 ");
    }
}
