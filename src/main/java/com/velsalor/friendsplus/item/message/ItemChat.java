/*
 * Renders one row of a chat conversation from a messaging-library Message. The constructors
 * inflate the item layout and cache its child views, setChatVo stores the peer's profile, and
 * setContent fills the row. Sent messages use the right-aligned bubble and the signed-in user's
 * avatar. Other messages use the left bubble and the avatar in the stored ChatVo, so setChatVo
 * must run before a received message is shown. The timestamp is hidden when the previous message
 * was sent less than a minute earlier.
 */
package com.velsalor.friendsplus.item.message;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.DateUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.ChatVo;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.SmileUtils;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 聊天页面Item
 *
 */
public class ItemChat extends LinearLayout {

    // 聊天 内容 view
    private LinearLayout chatView;
    // 聊天 内容
    private TextView rightText, leftText;
    // 聊天 图标 时间
    private ImageView chatAvatar;
    private TextView chatTime;

    /**
     * Peer profile; its avatar is read only for messages whose direction is not SEND, so it must
     * be set before setContent handles a received message.
     */
    private ChatVo chatVo;

    /**
     * avatat holds the avatar picked in the latest setContent call and is overwritten on every
     * call; name is not read in this class.
     */
    private String avatat, name;

    public ItemChat(Context context) {
        super(context);
        init();
    }

    public ItemChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemChat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates item_chat with this layout as parent and caches the children that setContent
     * updates; every constructor calls it, so the view fields are set once construction ends.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_chat, this);
        chatView = (LinearLayout) findViewById(R.id.chat_view);
        rightText = (TextView) findViewById(R.id.chat_right_text);
        leftText = (TextView) findViewById(R.id.chat_left_text);
        chatAvatar = (ImageView) findViewById(R.id.chat_avatar);
        chatTime = (TextView) findViewById(R.id.chat_time);
    }

    public ChatVo getChatVo() {
        return chatVo;
    }

    /**
     * 保存 聊天头像 信息
     *
     * @param chatVo
     */
    public void setChatVo(ChatVo chatVo) {
        this.chatVo = chatVo;
    }

    /**
     * 聊天的文本内容
     *
     * @param message
     * @param lastMessage
     */
    public void setContent(Message message, Message lastMessage) {

        // Only text messages have text to show; any other content type shows an empty bubble.
        String text = message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : "";
        // 文本内容
        Spannable string = SmileUtils.getSmiledText(getContext(), text);
        // 区分聊天双发
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            // avatat 更新聊天头像 为当前头像
            avatat = FriendApplication.getInstance().getMeUserPre().getAvatar();
            // Both text views are toggled on every call because a reused row may last have shown
            // the opposite direction.
            chatView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            leftText.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(string);
        } else {
            // 更新 聊天对象的 头像
            avatat = chatVo.getAvatar();
            chatView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            leftText.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            leftText.setText(string);
        }

        // Loads the chosen avatar path, with the default male icon resource as the fallback image.
        PictureShowUtil.loadJudeAvatar(avatat, chatAvatar, R.mipmap.icon_avatar_male);
        // 聊天时间
        chatTime.setVisibility(VISIBLE);
        // The sent time is in milliseconds and is formatted as year-month-day hour:minute.
        String time = DateUtil.formatDate("yyyy-MM-dd HH:mm", message.getSentTime());
        chatTime.setText(time);
        // 当上一个聊天与当前相差 小于 一分钟 则 隐藏时间
        if (lastMessage != null && ((message.getSentTime() - lastMessage.getSentTime()) < 60 * 1000)) {
            // For example, sent times 120000 and 150000 ms differ by 30000, below 60000, so the
            // time is hidden; with a null lastMessage the time is always shown.
            chatTime.setVisibility(GONE);
        }
    }

}
