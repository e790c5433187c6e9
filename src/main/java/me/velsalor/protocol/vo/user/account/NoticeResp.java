/*
 * One account notice: sender avatar and name, text, add date, a screen selector and a linked id.
 */
package me.velsalor.protocol.vo.user.account;

/**
 * 账户通知
 */
public class NoticeResp {
    private String Avatar;
    private String TrueName;
    private String Content;
    /**
     * A plain String with no format fixed here, unlike IncomeListData where AddDate is seconds.
     */
    private String AddDate;
    /**
     * A value of 0, which it holds when unset, falls outside the 1-9 range, so the screen dispatch
     * needs a default branch.
     */
    private int Url;// 1-9, picks the screen to open
    /**
     * An int that reads 0 when absent.
     */
    private int LinkId;

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public int getUrl() {
        return Url;
    }

    public void setUrl(int url) {
        Url = url;
    }

    public int getLinkId() {
        return LinkId;
    }

    public void setLinkId(int linkId) {
        LinkId = linkId;
    }
}
