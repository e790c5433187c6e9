/*
 * Renders one row of the message list after init inflates item_main_messages and caches its views,
 * with one of three setters filling it. setContent binds a MessageVo: the contact's avatar and
 * shortened name, a relative time, the last message and an unread badge. setSystemContent sets a
 * fixed icon and title for the system or friend entry. setMesageContent writes that entry's
 * summary text, badge and relative time, and reads the time from cached preferences. The badge is
 * visible only when the count is above zero.
 */
package com.velsalor.friendsplus.item.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.DateUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.ChatVo;
import com.velsalor.friendsplus.entity.MessageVo;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

/**
 * 消息页面Item 好友端
 *
 */
public class ItemMessage extends LinearLayout {

    // 头像 内容 时间
    private ImageView avatar;
    private TextView content;

    /**
     * Unread badge; its text is always the count, but it is visible only for counts greater than
     * zero.
     */
    private TextView messageCount;
    // 消息 信息
    private ChatVo chatVo;

    private TextView textName, time;

    private View messageItem;

    public ItemMessage(Context context) {
        super(context);
        init();
    }

    public ItemMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_main_messages, this);
        avatar = (ImageView) findViewById(R.id.avatar);
        textName = (TextView) findViewById(R.id.name);
        time = (TextView) findViewById(R.id.time);
        content = (TextView) findViewById(R.id.content);
        messageCount = (TextView) findViewById(R.id.message_count);
        messageItem = findViewById(R.id.message_item);
    }

    /**
     * 系统消息 或 好友消息 占位符
     *
     * @param imageResId
     * @param text
     */
    public void setSystemContent(int imageResId, String text) {
        // Sets only the icon and title; the summary, badge and time for these entries come from
        // setMesageContent.
        avatar.setImageResource(imageResId);
        textName.setText(text);
    }

    /**
     * 设置 信息
     *
     * @param messageVo
     */
    public void setContent(MessageVo messageVo) {

        // The ChatVo may be null; the else branch then loads an empty avatar path and an empty
        // name, so a reused row does not keep the previous contact's picture or name.
        chatVo = messageVo.getChatVo();
        time.setText(DateUtil.getDataDifference(messageVo.getTime()));
        content.setText(messageVo.getMessage());
        if (chatVo != null) {
            PictureShowUtil.loadAvatarPicture(chatVo.getAvatar(), avatar, R.mipmap.icon_avatar_male);
            // The name goes through Utils.getNameSize with 10 as its second argument before
            // display.
            textName.setText(Utils.getNameSize(chatVo.getName(), 10));
        } else {
            PictureShowUtil.loadAvatarPicture("", avatar, R.mipmap.icon_avatar_male);
            textName.setText(Utils.getNameSize("", 10));
        }
        // 获取未读 信息
        messageCount.setVisibility(messageVo.getCount() > 0 ? VISIBLE : GONE);
        // For example, a count of 3 shows the badge with "3"; a count of 0 still sets "0" but the
        // badge stays hidden.
        messageCount.setText(String.valueOf(messageVo.getCount()));
    }

    /**
     * @param count
     * @param isSystem 是否为 系统消息
     */
    public void setMesageContent(int count, boolean isSystem) {
        String contents;
        // A count above zero selects the "you have new system/friend messages" wording and shows
        // the badge; zero or a negative count selects the "no new messages" wording and hides it.
        if (count > 0) {
            messageCount.setVisibility(VISIBLE);
            if (isSystem) {
                contents = "您有新的系统消息";
            } else {
                contents = "您有新的好友消息";
            }
        } else {
            messageCount.setVisibility(GONE);
            if (isSystem) {
                contents = "没有新的系统消息";
            } else {
                contents = "没有新的好友消息";
            }
        }
        content.setText(contents);
        messageCount.setText(String.valueOf(count));
        // Default text meaning "1 minute ago", kept unless the cached time for this entry is
        // positive.
        time.setText("1分钟前");
        if (isSystem) {
            // System entries read the account time and friend entries read the friends time from
            // the caching preferences; a value of zero or less keeps the default text.
            long systemTime = FriendApplication.getInstance().getCachingPre().getAccountTime();
            if (systemTime > 0)
                time.setText(DateUtil.getDataDifference(systemTime));
        } else {
            long friendTime = FriendApplication.getInstance().getCachingPre().getFriendsTime();
            if (friendTime > 0)
                time.setText(DateUtil.getDataDifference(friendTime));
        }
    }
}
