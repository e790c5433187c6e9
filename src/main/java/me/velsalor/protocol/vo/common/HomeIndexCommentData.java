/*
 * Serializable holder of one comment string, Content, with a plain getter and setter.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

public class HomeIndexCommentData implements Serializable {
    private String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
