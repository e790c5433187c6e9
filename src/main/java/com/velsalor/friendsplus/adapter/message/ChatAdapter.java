/*
 * Shows chat messages in ItemChat rows, giving each row its own message plus the one before it,
 * and can check whether a message id is already listed.
 */
package com.velsalor.friendsplus.adapter.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.entity.ChatVo;
import com.velsalor.friendsplus.item.message.ItemChat;

import io.rong.imlib.model.Message;

public class ChatAdapter extends BaseViewAdapter<Message, ItemChat> {
    private ChatVo chatVo;

    public ChatAdapter(Context context, ChatVo chatVo) {
        super(context);
        this.chatVo = chatVo;
    }

    @Override
    public ItemChat initView() {
        ItemChat itemChat = new ItemChat(mContext);
        return itemChat;
    }

    @Override
    public void initView(ItemChat view, int position, View convertView, ViewGroup viewGroup, Message s) {
        // Recycled views keep the ChatVo they were given, so it is set only once per view; every
        // view gets the one passed to the constructor.
        if (view.getChatVo() == null) {
            view.setChatVo(chatVo);
        }
        // Position 0 has no earlier message, so null is passed; other rows get the entry at
        // position minus one.
        view.setContent(s, position == 0 ? null : dateList.get(position - 1));

    }

    /**
     * Scans from the last entry back to the first and returns true at the first matching message
     * id; an empty list gives false.
     */
    public boolean getIsMeesge(int id) {
        boolean isMessge = false;
        int size = getCount();
        for (int i = size; i > 0; i--) {
            if (id == dateList.get(i - 1).getMessageId()) {
                isMessge = true;
                break;
            }
        }
        return isMessge;
    }

}
