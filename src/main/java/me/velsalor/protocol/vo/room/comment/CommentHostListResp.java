/*
 * Describes one order row still awaiting a comment, with order id, room title and type, nested
 * DataInfoData, end date, the other party's avatar and name, a count and a position. As a
 * Serializable class without a declared serialVersionUID, its stream identity is computed from the
 * fields, so any field change makes older serialized copies unreadable.
 */
package me.velsalor.protocol.vo.room.comment;

import java.io.Serializable;

import me.velsalor.protocol.vo.common.DataInfoData;

/**
 * 待评价的房东. Same shape as CommentGuestListResp.
 */
public class CommentHostListResp implements Serializable {
    private int OrderId;
    private String Title;
    private String RoomType;
    /**
     * May be null when the response omits it; guard before reading its members.
     */
    private DataInfoData DataInfo;
    /**
     * SimpleDateFormat with this pattern parses it; null or text of another shape makes parsing
     * throw.
     */
    private String EndDate;// yyyy-MM-dd
    private String Avatar;
    private String TrueName;
    /**
     * A String, not an int; converting it with Integer.parseInt fails with NumberFormatException
     * on null or non-digit text.
     */
    private String Count;
    /**
     * Lowercase like MeAuditResp.position; the adapter keeps the row index in it.
     */
    private int position;

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public DataInfoData getDataInfo() {
        return DataInfo;
    }

    public void setDataInfo(DataInfoData dataInfo) {
        DataInfo = dataInfo;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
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

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
