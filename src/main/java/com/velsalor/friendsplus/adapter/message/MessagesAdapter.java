/*
 * Shows conversations as ItemMessage rows, each drawn by its view's setContent; addAll replaces
 * the whole list with the given entries ordered newest first, and remove drops one entry by user
 * id.
 */
package com.velsalor.friendsplus.adapter.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.entity.MessageVo;
import com.velsalor.friendsplus.item.message.ItemMessage;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessagesAdapter extends BaseViewAdapter<MessageVo, ItemMessage> {
    public MessagesAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemMessage initView() {
        ItemMessage itemMessage = new ItemMessage(mContext);
        return itemMessage;
    }

    @Override
    public void initView(ItemMessage view, int position, View convertView, ViewGroup viewGroup, MessageVo s) {
        view.setContent(s);
    }

    public void addAll(List<MessageVo> list) {
        // Sorts the caller's list in place by descending time, so times 5, 9, 7 become 9, 7, 5.
        Collections.sort(list, new Comparator<MessageVo>() {
            @Override
            public int compare(MessageVo lhs, MessageVo rhs) {
                // newest first; equal times compare as equal
                return lhs.getTime() < rhs.getTime() ? 1 : (lhs.getTime() > rhs.getTime() ? -1 : 0);
            }
        });
        // Clearing first makes this a replacement of the list, not an append.
        super.clean();
        super.addAll(list);
    }

    @Override
    public void remove(int uid) {
        for (MessageVo messageVo : dateList) {
            if (messageVo.getUid() == uid) {
                dateList.remove(messageVo);
                // Leaving the for-each right after removing stops it from stepping on through the
                // changed list, which would throw ConcurrentModificationException; only the first
                // matching uid is removed.
                break;
            }
        }
        notifyDataSetChanged();
    }
}
