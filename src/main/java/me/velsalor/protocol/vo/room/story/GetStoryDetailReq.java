/*
 * Request for story detail keyed by room id rather than a story id, sent to URI.
 */
package me.velsalor.protocol.vo.room.story;

/**
 * 房源故事
 */
public class GetStoryDetailReq {
    public static final String URI = "/api/user/story/detail.do";

    private int RoomId;

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }
}
