/*
 * Carries one story list entry as a mutable bean of six fields with getters, setters and a
 * toString. Nothing is validated or converted, and StoryId starts at 0 while the other fields
 * start null until set.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 动态列表模型
 */
public class StoryListData implements Serializable{
    private int StoryId;
    private String Photo;
    private String Title;
    private String HouseAboutus;
    private String AddDate;
    /**
     * Stored and returned by reference, so a list passed to setLinkRoom and later changed by the
     * caller changes what this bean reports.
     */
    private List<String> LinkRoom;

    public int getStoryId() {
        return StoryId;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getHouseAboutus() {
        return HouseAboutus;
    }

    public void setHouseAboutus(String houseAboutus) {
        HouseAboutus = houseAboutus;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public List<String> getLinkRoom() {
        return LinkRoom;
    }

    public void setLinkRoom(List<String> linkRoom) {
        LinkRoom = linkRoom;
    }

    @Override
    public String toString() {
        // Only the String fields are quoted. A StoryId of 7 with Title "x" prints StoryId=7,
        // Title='x', and an unset Photo prints Photo='null'.
        final StringBuilder sb = new StringBuilder("StoryListData{");
        sb.append("StoryId=").append(StoryId);
        sb.append(", Photo='").append(Photo).append('\'');
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", HouseAboutus='").append(HouseAboutus).append('\'');
        sb.append(", AddDate='").append(AddDate).append('\'');
        sb.append(", LinkRoom=").append(LinkRoom);
        sb.append('}');
        return sb.toString();
    }
}
