/*
 * Bundles a room's detail view: the draft ID plus author, room and story sections as nested
 * objects, each exposed under its capitalized JSON key. Unlike its siblings, this class does not
 * implement Serializable.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RoomDetailData {

    private int DraftId;

    /**
     * The fields share the simple names of their types. In type positions, such as the getter
     * return types, Java still resolves AuthorData and StoryData as classes.
     */
    private AuthorData AuthorData;

    private RoomListViewData RoomData;

    private StoryData StoryData;



    @JsonProperty("DraftId")
    public int getDraftId() {
        return DraftId;
    }

    public void setDraftId(int draftId) {
        DraftId = draftId;
    }

    @JsonProperty("AuthorData")
    public AuthorData getAuthorData() {
        return AuthorData;
    }

    public void setAuthorData(AuthorData authorData) {
        AuthorData = authorData;
    }

    /**
     * The RoomData key holds a RoomListViewData, so the property name and its type differ.
     */
    @JsonProperty("RoomData")
    public RoomListViewData getRoomData() {
        return RoomData;
    }

    public void setRoomData(RoomListViewData roomData) {
        RoomData = roomData;
    }

    @JsonProperty("StoryData")
    public StoryData getStoryData() {
        return StoryData;
    }

    public void setStoryData(StoryData storyData) {
        StoryData = storyData;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomDetailData{");
        sb.append("DraftId=").append(DraftId);
        sb.append(", AuthorData=").append(AuthorData);
        sb.append(", RoomData=").append(RoomData);
        sb.append(", StoryData=").append(StoryData);
        sb.append('}');
        return sb.toString();
    }
}
