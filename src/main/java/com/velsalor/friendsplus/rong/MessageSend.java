/*
 * Sends a private text message through the RongIM client. The current user's display name and
 * avatar are attached as a JSON extra, and NotificationUtils reads that extra back into a ChatVo
 * to title its notification.
 */
package com.velsalor.friendsplus.rong;

import com.google.gson.Gson;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.ChatVo;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class MessageSend {

    //发送文字消息

    public static void seneTextMessage(String tagdId,String messge){
        TextMessage messageContent = new TextMessage(messge);
        ChatVo chatVo = new ChatVo();
        // The personal info is read from the application on each call, so it must already be
        // loaded before any message is sent.
        chatVo.setName(FriendApplication.getInstance().getMyPersonalInfoResp().getTrueName());
        chatVo.setAvatar(FriendApplication.getInstance().getMyPersonalInfoResp().getAvatar());
        // The extra is a Gson-serialised ChatVo holding only name and avatar, and the receiving
        // side parses it with the same class.
        messageContent.setExtra(new Gson().toJson(chatVo));
        // The outcome is only printed to standard output; the caller gets no success or error
        // signal back.
        RongIM.getInstance().
                sendMessage(Conversation.ConversationType.PRIVATE,//会话类型
                        tagdId,//对方id
                        messageContent,//消息内容
                        null,
                        null,
                        null,
                        new RongIMClient.ResultCallback<Message>() {//返回
                            @Override
                            public void onSuccess(Message message) {//发送成功
                                System.out.println("message:"+message);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {//发送失败
                                System.out.println("errorCode:"+errorCode);
                            }
                        });
    }
}
