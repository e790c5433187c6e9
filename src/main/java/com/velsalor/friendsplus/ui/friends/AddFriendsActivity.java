/*
 * Sends a friend request to the user whose id arrives in the "userId" extra, along with the typed
 * verification message. Tapping the title bar's right text shows the loading dialog and fires
 * FriendsAddRequest. A reply of true shows a toast and closes the screen.
 */
package com.velsalor.friendsplus.ui.friends;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.request.user.FriendsAddRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

public class AddFriendsActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;

    private EditText verification;

    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        verification = (EditText) findViewById(R.id.verification);
        titleBar.setRightText("发送", this);
        // Defaults to 0 when the extra is absent.
        userId =  getIntent().getIntExtra("userId", 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                loadingDialog.show();
                // Input without content is replaced by the literal "add", so the request carries a
                // message either way.
                String text = StringUtils.hasContent(verification.getText().toString()) ? verification.getText().toString() : "add";
                new FriendsAddRequest(this, this , userId, text);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object vo, int id, Object pre) {
        super.onParseSuccess(vo, id, pre);
        // The reply is read as a Boolean. On false the screen stays open with no toast.
        Boolean b = (Boolean) vo;
        if (b) {
            showShortTost("你已发送好友申请,正在等待回复");
            finishRight();
        }
    }
}
