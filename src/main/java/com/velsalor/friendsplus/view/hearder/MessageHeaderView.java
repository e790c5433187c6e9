/*
 * Inflates the message-list header, which holds two system entries labelled 好友小助手 and 朋友家小秘书, an
 * order entry and a not-logged-in view. setLogin switches between the not-logged-in view and the
 * two entries according to FriendApplication's login state. setFriendsContent passes a count to
 * each entry. A click opens the order, account-notice or friend-notice screen through the app's
 * intent utilities, and only the order entry checks login first.
 */
package com.velsalor.friendsplus.view.hearder;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.item.message.ItemMessage;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.ui.messgae.AccountNoticeActivity;
import com.velsalor.friendsplus.ui.messgae.FriendNoticeActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;
import com.velsalor.friendsplus.view.NotLandedView;

public class MessageHeaderView extends LinearLayout implements View.OnClickListener {

    private NotLandedView notLandedView;
    private ItemMessage assistant;
    private ItemMessage secretary;

    public MessageHeaderView(Context context) {
        super(context);
        init();
    }

    public MessageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor calls this; calling it again would inflate a second copy of the layout into
     * this view.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.header_message, this);
        assistant = (ItemMessage) findViewById(R.id.assistant);
        secretary = (ItemMessage) findViewById(R.id.secretary);
        notLandedView = (NotLandedView) findViewById(R.id.not_landed);
        assistant.setOnClickListener(this);
        secretary.setOnClickListener(this);
        findViewById(R.id.message_order).setOnClickListener(this);
        assistant.setSystemContent(R.mipmap.icon_assistant, "好友小助手");
        secretary.setSystemContent(R.mipmap.mishu, "朋友家小秘书");
    }

    /**
     * Reads the login state only when called; the views keep that visibility until the next call.
     */
    public void setLogin() {
        if (FriendApplication.getInstance().isLogin()) {
            notLandedView.setVisibility(GONE);
            assistant.setVisibility(VISIBLE);
            secretary.setVisibility(VISIBLE);
        } else {
            notLandedView.setVisibility(VISIBLE);
            assistant.setVisibility(GONE);
            secretary.setVisibility(GONE);
        }
    }


    public void setContent() {

    }

    //朋友
    public void setFriendsContent(int account, int friden) {
        // The account count goes to the secretary entry with true, and the friend count goes to
        // the assistant entry with false.
        secretary.setMesageContent(account, true);
        assistant.setMesageContent(friden, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_order:
                // Only the order screen checks login here; the secretary and assistant entries are
                // hidden by setLogin while logged out.
                if (LoginActivity.whetherLoginActivity(getContext())) {
                    FriendApplication.getIntentUtils().startActivityLeft(getContext(), new Intent(getContext(),
                            OrderActivity.class));
                }
                break;
            case R.id.secretary:
                FriendApplication.getIntentUtils().startActivityLeft(getContext(), new Intent(getContext(),
                        AccountNoticeActivity.class));
                break;
            case R.id.assistant:
                FriendApplication.getIntentUtils().startActivityLeft(getContext(), new Intent(getContext(),
                        FriendNoticeActivity.class));
                break;
        }
    }
}
