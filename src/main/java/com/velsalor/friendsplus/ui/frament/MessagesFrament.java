/*
 * Shows the chat conversation list by merging local RongIM conversations with a chat message list
 * from the server. refreshMessgae asks RongIM for conversations, and mCallback turns them into
 * MessageVo rows, records their target ids, then requests the server list. That response arrives
 * in onParseSuccess and is merged by addChatMsgList before the adapter is filled. The fields uids,
 * uidList, messageVos and chatMsgList carry state between these asynchronous steps, so the
 * callback must run before the merge. Swiping a row sends a delete request, and a successful reply
 * clears that conversation locally, in the app-wide list and in the adapter.
 */
package com.velsalor.friendsplus.ui.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.frame.activity.inject.ContentView;
import com.frame.activity.inject.InjectView;
import com.frame.view.pull.swipe.SwipeMenu;
import com.frame.view.pull.swipe.SwipeMenuListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.message.MessagesAdapter;
import com.velsalor.friendsplus.entity.ChatVo;
import com.velsalor.friendsplus.entity.MessageVo;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.sms.ChatMsgDelRequest;
import com.velsalor.friendsplus.request.sms.ChatMsgListRequest;
import com.velsalor.friendsplus.rong.ClearUtil;
import com.velsalor.friendsplus.ui.base.BaseRefreshFrament;
import com.velsalor.friendsplus.ui.friends.FriendsActivity;
import com.velsalor.friendsplus.ui.messgae.ChatActivity;
import com.velsalor.friendsplus.view.hearder.MessageHeaderView;
import com.velsalor.friendsplus.view.pull.DelSwipeMenu;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.basic.chatMsg.ChatMsgListResp;
import me.velsalor.protocol.vo.common.ChatMsgData;

/**
 * 消息列表
 */
@ContentView(R.layout.frament_messages)
public class MessagesFrament extends BaseRefreshFrament implements View.OnClickListener,
        AdapterView.OnItemClickListener, SwipeMenuListView.OnMenuItemClickListener {
    @InjectView(R.id.pull_list)
    private SwipeMenuListView pullListView;
    private MessageHeaderView messageHeaderView;
    private MessagesAdapter messagesAdapter;
    private List<MessageVo> messageVos;
    /**
     * Semicolon-terminated ids of every conversation seen in the current load, e.g. "12;34;";
     * addChatMsgList searches it to tell known peers from new ones.
     */
    private String uids;
    /**
     * Target ids of local conversations whose chat data had a positive id; addChatMsgList removes
     * each id once it has attached server data to the matching row.
     */
    private List<String> uidList = new ArrayList<>();
    private MessageVo messageVo;
    private int deletePosition;
    /**
     * Peer id of the swiped row, kept as a string until the delete response arrives in
     * onParseSuccess.
     */
    private String deleteId;
    /**
     * Last server chat list; it survives between loads, so the error paths can merge it again
     * without a new request.
     */
    private List<ChatMsgData> chatMsgList;
    private ChatMsgListRequest chatMsgListRequest;

    /**
     * Runs init on every open; the one-time setup inside init is guarded, while the conversation
     * reload runs each time.
     */
    public void onOpen() {
        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        // The adapter doubles as a first-run flag, so list wiring, header, swipe menu and the
        // messageVos list are created only once.
        if (messagesAdapter == null) {
            messagesAdapter = new MessagesAdapter(getActivity());
            pullListView.setAdapter(messagesAdapter);
            messageHeaderView = new MessageHeaderView(getActivity());
            messageHeaderView.setContent();
            pullListView.addHeaderView(messageHeaderView);
            pullListView.setMenuCreator(new DelSwipeMenu(getActivity(), "删除"));
            pullListView.setOnMenuItemClickListener(this);
            pullListView.setOnItemClickListener(this);
            contextView.findViewById(R.id.image_right).setOnClickListener(this);
            messageVos = new ArrayList<>();
            refreshPush();
        }
        refreshMessgae();
    }

    @Override
    public void onRefresh() {
        refreshMessgae();
    }


    @Override
    public void onResume() {
        super.onResume();
        messageHeaderView.setLogin();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取聊天列表
     */
    public void refreshMessgae() {
        // Nothing loads when logged out; the pull-to-refresh listener is attached here, so refresh
        // only becomes active after a logged-in load.
        if (getApp().isLogin()) {
            pullListView.setOnRefreshListener(this);
            RongIM.getInstance().getConversationList(mCallback);
        }
    }

    /**
     * 刷新推送
     */
    public void refreshPush() {
        messageHeaderView.setFriendsContent(getApp().getAccountNum(), getApp().getFriendsNum());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_right:
                startActivityLeft(new Intent(getActivity(), FriendsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter data starts two rows down, so positions 0 and 1 are header rows and open nothing.
        // For example, position 5 maps to item 3.
        position =  position - 2;
        if (position < 0) return;
        if (messagesAdapter.getCount() > position) {
            MessageVo messageVo = (MessageVo) messagesAdapter.getDateList().get(position);
            ChatVo chatVo = messageVo.getChatVo();
            if (chatVo != null)
                ChatActivity.startChatActivity(getActivity(), chatVo, 4, "");
        }
    }


    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Position and id are saved on the fragment because the delete result is handled later in
        // onParseSuccess, which receives no row argument.
        deletePosition = position;
        deleteId = String.valueOf(((MessageVo) messagesAdapter.getDateList().get(position)).getUid());
        loadingDialog.show();
        // Uses the row's uid as the chat id to delete; the reply comes back under
        // ChatMsgDelRequest.HASH_CODE.
        new ChatMsgDelRequest(this, this, Integer.valueOf(deleteId));
        return false;
    }

    private RongIMClient.ResultCallback<List<Conversation>> mCallback = new RongIMClient.ResultCallback<List<Conversation>>() {

        @Override
        public void onSuccess(List<Conversation> conversations) {
            // Each successful load starts from an empty id string and row list, so rows are
            // rebuilt rather than appended to the previous load.
            uids = "";
            messageVos.clear();
            if (conversations != null && conversations.size() > 0) {
                for (Conversation c : conversations) {
                    // Every target id goes into uids, even when its row is dropped below, so
                    // addChatMsgList will not add a server-only row for that peer.
                    uids =  uids + c.getTargetId() + ";";
                    MessageVo messageVo = MessageVo.getMessageVo(c);
                    // Keeps only conversations whose chat data has an id above zero;
                    // Integer.valueOf expects that id as numeric text.
                    if (messageVo!= null && messageVo.getChatVo()!= null && Integer.valueOf(messageVo.getChatVo().getId()) > 0) {
                        uidList.add(c.getTargetId());
                        messageVos.add(messageVo);
                    }

                }
            }
            // The server list is requested on every load. Its response is merged in
            // addChatMsgList.
            new ChatMsgListRequest(MessagesFrament.this, MessagesFrament.this);
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            // When RongIM fails, the server request is skipped and the previously fetched
            // chatMsgList is merged instead.
            addChatMsgList();
        }
    };



    @Override
    public void onParseSuccess(Object data, int action, Object ext) {
        switch (action) {
            case ChatMsgListRequest.HASH_CODE:
                BaseVo<ChatMsgListResp> msgList = (BaseVo<ChatMsgListResp>) data;
                if (msgList != null) {
                    // Stored in the field so later merges and removeMsg work on the same list that
                    // is handed to the app below.
                    chatMsgList = msgList.getData().getChatMsgList();
                }
                getApp().setChatMsgList(chatMsgList);
                addChatMsgList();
                break;
            case ChatMsgDelRequest.HASH_CODE:
                Boolean bool = (Boolean) data;
                loadingDialog.dismiss();
                if (bool) {
                    // Clears the peer's local RongIM private history and unread count, then drops
                    // its entries from both copies of the server list before updating the adapter.
                    RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, deleteId, null);
                    ClearUtil.cleanrUnread(deleteId);
                    removeMsg(Integer.valueOf(deleteId));
                    getApp().removeMsg(Integer.valueOf(deleteId));
                    messagesAdapter.remove(Integer.valueOf(deleteId).intValue());
                    messagesAdapter.notifyDataSetChanged();
                    showShortTost("删除聊天记录成功");
                }
                break;
        }
        super.onParseSuccess(data, action, ext);
    }

    /**
     * Merges chatMsgList into messageVos, then fills the adapter, notifies the app and ends the
     * refresh animation.
     */
    public void addChatMsgList() {
        List<String> deleteIds = new ArrayList<>();
        if (chatMsgList != null && chatMsgList.size() > 0) {
            for (ChatMsgData chatMsgData : chatMsgList) {
                int id = 0;
                // Picks the other party of each message: if the logged-in user sent it, the peer
                // is the recipient, otherwise the sender.
                if (chatMsgData.getFromUserId() == getApp().getLoginPre().getUserId()) {
                    id = chatMsgData.getToUserId();
                } else {
                    id = chatMsgData.getFromUserId();
                }
                // Skips messages whose peer is the logged-in user.
                if (id == getApp().getLoginPre().getUserId()) continue;
                // Wrapping both sides in semicolons makes the match exact: with uids "3;12;", id
                // 12 finds ";12;" in ";3;12;", while id 2 finds nothing inside 12.
                if ((";" + uids).contains(";" + id + ";")) {
                    if (id != getApp().getLoginPre().getUserId() && uidList.contains(String.valueOf(id))) {
                        for (MessageVo messageVo : messageVos) {
                            // Only the first row with this uid gets the server chat data, and its
                            // id is then scheduled for removal from uidList.
                            if (messageVo.getUid() == id) {
                                messageVo.setChatVo(ChatVo.getChatVo(chatMsgData, id));
                                deleteIds.add(String.valueOf(id));
                                break;
                            }
                        }
                    }
                } else {
                    MessageVo messageVo = MessageVo.getMessageVo(chatMsgData, id);
                    if (messageVo!= null) {
                        // Appending the id means a later message with the same peer takes the
                        // branch above and does not add a second row.
                        uids = uids + id + ";";
                        messageVos.add(messageVo);
                    }
                }
            }
        }
        if (messageVos != null && messageVos.size() > 0) {
            messagesAdapter.addAll(messageVos);
        }
        // Removal waits until after the loop because uidList is checked inside it; List.remove
        // drops one occurrence per id.
        for (String s : deleteIds) {
            uidList.remove(s);
        }
        getApp().sendChvos();
        pullListView.refreshCompleted();
    }

    @Override
    public void onFailSession(String faultMessage, int errcode, int action, Object ext) {
        // Any failed request still ends in a merge of the current chatMsgList, so the list is
        // filled and the refresh indicator stops.
        super.onFailSession(faultMessage, errcode, action, ext);
        addChatMsgList();
    }


    public void removeMsg(int uid) {
        if (chatMsgList != null && chatMsgList.size() > 0) {
            for (ChatMsgData chatMsgData : chatMsgList) {
                if (chatMsgData.getFromUserId() == uid || chatMsgData.getToUserId() == uid) {
                    chatMsgList.remove(chatMsgData);
                    // Leaving the loop right after remove means only the first message involving
                    // uid is removed, and the iterator never advances over the changed list.
                    break;
                }
            }
        }
    }
}
