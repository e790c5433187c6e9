/*
 * Stand-in for the chat SDK's message content base (io.rong.imlib.model.MessageContent), which no
 * registry serves. The only content the app sends or reads is io.rong.message.TextMessage.
 */
package io.rong.imlib.model;

public abstract class MessageContent {
}
