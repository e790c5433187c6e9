/*
 * Describes one comment on a room listing. It records who wrote it (ID, real name, avatar, sex,
 * remark name), the text, star rating, time, listing title, status and a common-friends value. A
 * comment that answers another carries the referenced comment as a nested RoomCmtReferData in
 * ReferData. Every getter is annotated with the capitalized key, so Jackson's JSON names match the
 * fields. toString flattens the whole object, including the nested reply.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class RoomCommentListData implements Serializable {

    /**
     * CommentId and RoomId link the comment to its listing, and both default to 0 when missing
     * from input.
     */
    private int CommentId;

    private int RoomId;

    /**
     * 内容
     */
    private String Content;

    /**
     * 星级
     */
    private int StarNum;

    /**
     * 时间
     */
    private String AddDate;

    /**
     * 评论人ID
     */
    private int UserId;

    /**
     * 真实姓名
     */
    private  String TrueName;

    /**
     * 头像
     */
    private String Avatar;

    /**
     * 性别
     */
    private int Sex;

    /**
     * 备注名
     */
    private String RemarkStr;

    /**
     * 房源名称
     */
    private String Title;

    /**
     * 评论状态
     */
    private byte Status;

    /**
     * 共同好友
     */
    private int ComCurFriendsLine;

    /**
     * 被回复的评论数据
     */
    private RoomCmtReferData ReferData;


    @JsonProperty("RoomId")
    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    @JsonProperty("Content")
    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * StarNum is a plain int, and this class does no range check on it.
     */
    @JsonProperty("StarNum")
    public int getStarNum() {
        return StarNum;
    }

    public void setStarNum(int starNum) {
        StarNum = starNum;
    }

    @JsonProperty("AddDate")
    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    @JsonProperty("UserId")
    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * TrueName and RemarkStr are separate fields, and neither falls back to the other here.
     */
    @JsonProperty("TrueName")
    public String getTrueName() {
        return TrueName;
    }
    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    @JsonProperty("Avatar")
    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    @JsonProperty("Sex")
    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    @JsonProperty("RemarkStr")
    public String getRemarkStr() {
        return RemarkStr;
    }

    public void setRemarkStr(String remarkStr) {
        RemarkStr = remarkStr;
    }

    /**
     * ComCurFriendsLine is an int copied as received; nothing in this class derives it.
     */
    @JsonProperty("ComCurFriendsLine")
    public int getComCurFriendsLine() {
        return ComCurFriendsLine;
    }

    public void setComCurFriendsLine(int comCurFriendsLine) {
        ComCurFriendsLine = comCurFriendsLine;
    }

    @JsonProperty("Title")
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @JsonProperty("CommentId")
    public int getCommentId() {
        return CommentId;
    }

    public void setCommentId(int commentId) {
        CommentId = commentId;
    }

    /**
     * Null when the input has no ReferData object, and toString then prints ReferData=null.
     * Otherwise toString nests RoomCmtReferData's own text.
     */
    @JsonProperty("ReferData")
    public RoomCmtReferData getReferData() {
        return ReferData;
    }

    public void setReferData(RoomCmtReferData referData) {
        ReferData = referData;
    }

    /**
     * Status is a byte, unlike the int status fields of the listing classes. A change of type must
     * be matched in both the getter and the setter.
     */
    @JsonProperty("Status")
    public byte getStatus() {
        return Status;
    }

    public void setStatus(byte status) {
        Status = status;
    }

    /**
     * Wraps each String in single quotes. Status is appended as a number because a byte argument
     * widens to StringBuilder.append(int).
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomCommentListData{");
        sb.append("CommentId=").append(CommentId);
        sb.append(", RoomId=").append(RoomId);
        sb.append(", Content='").append(Content).append('\'');
        sb.append(", StarNum=").append(StarNum);
        sb.append(", AddDate='").append(AddDate).append('\'');
        sb.append(", UserId=").append(UserId);
        sb.append(", TrueName='").append(TrueName).append('\'');
        sb.append(", Avatar='").append(Avatar).append('\'');
        sb.append(", Sex=").append(Sex);
        sb.append(", RemarkStr='").append(RemarkStr).append('\'');
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", Status=").append(Status);
        sb.append(", ComCurFriendsLine=").append(ComCurFriendsLine);
        sb.append(", ReferData=").append(ReferData);
        sb.append('}');
        return sb.toString();
    }
}
