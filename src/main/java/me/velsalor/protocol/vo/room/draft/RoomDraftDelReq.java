/*
 * Request to delete one draft by its int Id, sent to URI.
 */
package me.velsalor.protocol.vo.room.draft;

/**
 * 删除草稿
 */
public class RoomDraftDelReq {
    public static final String URI = "/api/room/draft/del.do";

    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
