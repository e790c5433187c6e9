/*
 * One friend notice: id, sender avatar and name, message, type and handling status.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 好友通知
 */
public class NoticeResp {
    private int Id;
    private String Avatar;
    private String TrueName;
    private String Content;
    /**
     * The codes are Strings, so compare with "1".equals(getType()) rather than ==, which tests
     * identity; putting the literal on the left also handles null.
     */
    private String Type;// 1好友申请
    /**
     * A null status, as when unset, matches none of the three listed codes.
     */
    private String NoticeStatus;// 1未处理, 2已拒绝, 3已同意

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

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

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getNoticeStatus() {
        return NoticeStatus;
    }

    public void setNoticeStatus(String noticeStatus) {
        NoticeStatus = noticeStatus;
    }
}
