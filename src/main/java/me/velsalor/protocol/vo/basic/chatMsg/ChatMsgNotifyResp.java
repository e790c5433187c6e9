/*
 * Empty type with no fields, constructors or methods of its own.
 */
package me.velsalor.protocol.vo.basic.chatMsg;

public class ChatMsgNotifyResp {
}
