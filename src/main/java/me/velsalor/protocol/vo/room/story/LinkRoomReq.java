/*
 * Links a room to a story by sending both ids plus an integer State to the link path. The class
 * gives State no named values, so the caller chooses the number.
 */
package me.velsalor.protocol.vo.room.story;

/*
add a linkage between a room and a story
*/
public class LinkRoomReq {
    public static final String URI = "/api/room/story/link";

    private int RoomId;
    private int StoryId;
    private int State;

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    public int getStoryId() {
        return StoryId;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }
}
