package com.velsalor.friendsplus.rong;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 清除会话的未读数
 */
public class ClearUtil {

    public static void cleanrUnread(String targetId) {
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, null);
    }
}
