/*
 * Stand-in for the chat SDK's text message (io.rong.message.TextMessage), which no registry serves.
 * A text and an extra string (the app puts the sender's name and avatar there as JSON); both travel
 * through the backend stand-in's chat relay as the fields "content" and "extra".
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private String content;
    private String extra;

    public TextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
