package me.velsalor.protocol.vo.room.draft;

/**
 * 保存草稿返回; Id stays 0 when nothing was saved.
 */
public class RoomDraftSaveResp {
    private int Id;// 草稿Id

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
