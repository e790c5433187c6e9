/*
 * Response holding a single string, commentary, with a plain getter and setter.
 */
package me.velsalor.protocol.vo.basic;

/**
 * 搜索页的推荐语
 */
public class SettingsCommentaryGetResp {
    private String commentary;

    public String getCommentary() {
        return commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }
}
