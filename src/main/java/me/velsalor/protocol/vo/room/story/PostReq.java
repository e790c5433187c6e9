/*
 * Carries the contents of a story to post: a title, a cover photo, author details, the house title
 * and description, and house photos. The class is Serializable and has only getter and setter
 * pairs with no validation. Any string left unset therefore stays null. PostResp returns the
 * StoryId after a successful post.
 */
package me.velsalor.protocol.vo.room.story;

import java.io.Serializable;

/*
post a story
* */
public class PostReq implements Serializable {
    public static final String URI = "/api/room/story/post";

    /**
     * StoryId is an int, so it reads 0 whenever the caller never sets it.
     */
    private int StoryId;
    private String Title;
    private String Photo;
    private String AuthorName;
    private String AuthorTitle;
    private String AuthorPhoto;
    private String AuthorWork;
    private String AuthorCompany;
    private String AuthorAboutus;
    private String HouseTitle;
    private String HouseAboutus;
    /**
     * HousePhoto is one string here, while DetailedInfoResp, GetStoryInfoResp and TemplateResp
     * hold house photos as a list of HousePhotoData. Code that builds this request from one of
     * those replies has to convert the list into a single string.
     */
    private String HousePhoto;

    public int getStoryId() {
        return StoryId;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
    }

    public String getAuthorTitle() {
        return AuthorTitle;
    }

    public void setAuthorTitle(String authorTitle) {
        AuthorTitle = authorTitle;
    }

    public String getAuthorPhoto() {
        return AuthorPhoto;
    }

    public void setAuthorPhoto(String authorPhoto) {
        AuthorPhoto = authorPhoto;
    }

    public String getAuthorWork() {
        return AuthorWork;
    }

    public void setAuthorWork(String authorWork) {
        AuthorWork = authorWork;
    }

    public String getAuthorCompany() {
        return AuthorCompany;
    }

    public void setAuthorCompany(String authorCompany) {
        AuthorCompany = authorCompany;
    }

    public String getAuthorAboutus() {
        return AuthorAboutus;
    }

    public void setAuthorAboutus(String authorAboutus) {
        AuthorAboutus = authorAboutus;
    }

    public String getHouseTitle() {
        return HouseTitle;
    }

    public void setHouseTitle(String houseTitle) {
        HouseTitle = houseTitle;
    }

    public String getHouseAboutus() {
        return HouseAboutus;
    }

    public void setHouseAboutus(String houseAboutus) {
        HouseAboutus = houseAboutus;
    }

    public String getHousePhoto() {
        return HousePhoto;
    }

    public void setHousePhoto(String housePhoto) {
        HousePhoto = housePhoto;
    }
}
