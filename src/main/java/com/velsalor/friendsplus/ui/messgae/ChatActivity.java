/*
 * Shows a private chat with one contact, taken from the "chat" extra that startChatActivity packs.
 * History comes from RongIM getLatestMessages with a count that grows by 30 on each pull. When the
 * SDK has none, the app's cached chat records are used. The activity registers with EventBus in
 * init and unregisters in onDestroy. Received, send-error and other message events all go through
 * receiveMessage, which marks the message read, skips ids the adapter already holds, sends an SMS
 * notify for outgoing text, and appends.
 */
package com.velsalor.friendsplus.ui.messgae;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.futil.DateUtil;
import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.message.ChatAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.ChatVo;
import com.velsalor.friendsplus.request.sms.SmsNotifyRequest;
import com.velsalor.friendsplus.rong.ClearUtil;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.ui.frament.MessagesFrament;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.ChatInputView;
import com.velsalor.friendsplus.view.TitleBar;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.widget.InputView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.velsalor.protocol.vo.common.ChatMsgData;

public class ChatActivity extends BaseRefresActivity implements
		android.view.View.OnClickListener {

	private PullListView pullListView;
	private TitleBar titleBar;

	private ChatAdapter chatAdapter;
	private ChatVo chatVo;

	/**
	 * Size of the history window: 0 before the first load, then 30, 60, 90 and so on.
	 */
	private int number = 0;
	private ChatInputView chatInput;

	private SmsNotifyRequest smsNotifyRequest;

	private int source;
	private String roomId;

	private boolean isRefresh = true;

	/**
	 * 从聊天列表启动聊天窗口
	 * 
	 * @param context
	 */
	public static void startChatActivity(Context context, ChatVo chatVo,
			int source, String romId) {
		Intent intent = new Intent(context, ChatActivity.class);

		Bundle bundle = new Bundle();
		bundle.putSerializable("chat", chatVo);
		intent.putExtras(bundle);
		intent.putExtra("source", source);
		intent.putExtra("roomId", romId);

		// The application gets the ChatVo before the activity starts.
		FriendApplication.getInstance().addChatVos(chatVo);
		FriendApplication.getIntentUtils().startActivityLeft(context, intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		init();
	}

	private void init() {
		pullListView = (PullListView) findViewById(R.id.pull_list);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		chatInput = (ChatInputView) findViewById(R.id.chat_input);

		// init needs the "chat" extra; a null ChatVo fails at the title line just below.
		chatVo = (ChatVo) getIntent().getSerializableExtra("chat");

		chatAdapter = new ChatAdapter(ChatActivity.this, chatVo);
		pullListView.setAdapter(chatAdapter);

		titleBar.setCenterText(Utils.getNameSize(chatVo.getName(), 10));
		titleBar.setRightText("最近订单", this);
		chatInput.setTageid(chatVo.getId());
		ClearUtil.cleanrUnread(chatVo.getId());
		// Registration here is matched by unregister in onDestroy; the onEventMainThread overloads
		// are the handlers it delivers to.
		EventBus.getDefault().register(this);

		source = getIntent().getIntExtra("source", 0);
		roomId = getIntent().getStringExtra("roomId");

		// Integer.valueOf needs a numeric contact id, or it throws NumberFormatException here.
		smsNotifyRequest = new SmsNotifyRequest(ChatActivity.this, this,
				getApp().getLoginPre().getUserId(),
				Integer.valueOf(chatVo.getId()), source, roomId);

		refreshMessage();

	}

	public void refreshMessage() {
		// Each call asks for the whole latest window, not only older messages: the first load asks
		// for 30, one pull asks for 60. onSuccess then replaces the adapter contents.
		number = number + 30;
		RongIM.getInstance().getLatestMessages(
				Conversation.ConversationType.PRIVATE, chatVo.getId(), number,
				resultCallback);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		refreshMessage();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unread is cleared again on leaving, so messages that came in while the screen was open
		// are not counted.
		ClearUtil.cleanrUnread(chatVo.getId());
		EventBus.getDefault().unregister(this);
		MainActivity.broadcastCode(this, 36867);
		// The messages fragment may not exist, hence the null check before asking it to refresh.
		MessagesFrament messagesFrament = ActivityContext
				.get(MessagesFrament.class);
		if (messagesFrament != null) {
			messagesFrament.refreshMessgae();
		}
	}

	// 已读回执
	public void onEventMainThread(Event.ReadReceiptEvent event) {
	}

	// 接收消息
	public void onEventMainThread(Message msg) {
		receiveMessage(msg);
	}

	// 群体信息--没用
	public void onEventMainThread(Event.GroupUserInfoEvent event) {
	}

	/**
	 * A failed send takes the same path as a received message, so it still shows in the list.
	 */
	public void onEventMainThread(Event.OnMessageSendErrorEvent event) {
		Message msg = event.getMessage();
		onEventMainThread(msg);
	}

	public void onEventMainThread(Event.OnReceiveMessageEvent event) {
		Message msg = event.getMessage();
		onEventMainThread(msg);
	}

	// 暂时没用--
	public void onEventMainThread(MessageContent msg) {
	}

	// 播放语音--没用
	public void onEventMainThread(Event.PlayAudioEvent event) {
	}

	// 接收提示信息--没用
	public void onEventMainThread(Event.OnReceiveMessageProgressEvent event) {
	}

	public void onEventMainThread(InputView.Event event) {
	}

	public void onEventMainThread(UserInfo userInfo) {
	}

	public void onEventMainThread(PublicServiceProfile publicServiceProfile) {
	}

	/**
	 * 接收消息操作
	 * 
	 * @param message
	 */
	private void receiveMessage(Message message) {
		// Only messages for this contact with a positive id are handled; an id of 0, or another
		// target, is ignored.
		if ((chatVo.getId().equals(message.getTargetId()))
				&& message.getMessageId() > 0) {
			Message.ReceivedStatus receivedStatus = message.getReceivedStatus();
			receivedStatus.setRead();
			message.setReceivedStatus(receivedStatus);
			RongIMClient.getInstance()
					.setMessageReceivedStatus(message.getMessageId(),
							receivedStatus, null);

			// When getIsMeesge returns true for this id, nothing is added, so a message that comes
			// in through two events is listed once.
			if (chatAdapter.getIsMeesge(message.getMessageId())) {

			} else {
				// Only text content is cast to TextMessage; other content types are listed as they are.
				MessageContent content = message.getContent();
				// Only outgoing text messages start the SMS notify request, carrying the text just
				// sent.
				if (message.getMessageDirection() == Message.MessageDirection.SEND
						&& content instanceof TextMessage) {
					smsNotifyRequest.startReq(((TextMessage) content).getContent());
				}
				chatAdapter.add(message);
				chatAdapter.notifyDataSetChanged();
				// Scrolls to the last row so the new message is visible.
				pullListView.setSelection(chatAdapter.getCount() - 1);
			}
		}
	}

	private RongIMClient.ResultCallback<List<Message>> resultCallback = new RongIMClient.ResultCallback<List<Message>>() {

		@Override
		public void onSuccess(List<Message> messages) {

			if (messages != null && messages.size() > 0) {
				// Reverses the order the SDK returned before showing it.
				Collections.reverse(messages);
			} else {
				messages = new ArrayList<Message>();

				// 本地没有消息时，用应用缓存的聊天记录
				if (messages.size() == 0) {
					if (getApp().getChatMsgList() != null
							&& getApp().getChatMsgList().size() > 0) {
						Message message;
						for (ChatMsgData msgData : getApp().getChatMsgList()) {
							message = getMessage(msgData);
							// getMessage returns null for records not between this user and this
							// contact, so those are dropped.
							if (message != null) {
								messages.add(message);
							}
						}
						chatAdapter.clean();
						chatAdapter.addAll(messages);
						pullListView.setSelection(messages.size());
						// The cached list replaces the adapter contents, and the early return
						// skips the shared tail below.
						return;
					}
				}
			}
			chatAdapter.clean();
			chatAdapter.addAll(messages);
			pullListView.setSelection(messages.size());
		}

		@Override
		public void onError(RongIMClient.ErrorCode e) {
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the title bar's right text, "最近订单", is handled, and it opens OrderActivity.
		case R.id.text_right:
			initActivity(OrderActivity.class);
			break;
		}
	}

	@Override
	public void onParseSuccess(Object o, int id, Object callBackData) {
		super.onParseSuccess(o, id, callBackData);
	}

	/**
	 * Turns a cached record into a text Message, with the contact as target in both directions.
	 * For user 5 and contact "8": from 5 to 8 gives SEND with target "8". From 8 to 5 gives
	 * RECEIVE with target "8". From 8 to 9 gives null.
	 */
	public Message getMessage(ChatMsgData msgData) {
		Message message = null;
		TextMessage textMessage = new TextMessage(msgData.getContent());
		if (msgData.getFromUserId() == getApp().getLoginPre().getUserId()
				&& msgData.getToUserId() == Integer.valueOf(chatVo.getId())) {
			message = new Message();
			message.setMessageDirection(Message.MessageDirection.SEND);
			message.setSenderUserId(String.valueOf(msgData.getFromUserId()));
			message.setTargetId(String.valueOf(msgData.getToUserId()));
		} else if (msgData.getToUserId() == getApp().getLoginPre().getUserId()
				&& msgData.getFromUserId() == Integer.valueOf(chatVo.getId())) {
			message = new Message();
			message.setMessageDirection(Message.MessageDirection.RECEIVE);
			message.setSenderUserId(String.valueOf(msgData.getFromUserId()));
			message.setTargetId(String.valueOf(msgData.getFromUserId()));
		}
		if (message != null) {
			message.setContent(textMessage);
			// The record's createTime is parsed with the pattern yyyy-MM-dd HH:mm:ss to set the
			// sent time.
			message.setSentTime(DateUtil.parseDate("yyyy-MM-dd HH:mm:ss",
					msgData.getCreateTime()));
		}
		return message;
	}

}
