/*
 * Serializable holder for one story's full record: the story and user ids, the title and photo,
 * text about the author and the house, a list of house photos, comment and read counts, and the
 * date added. Every member is a plain getter and setter pair with no checks. Unset strings and the
 * photo list therefore stay null, and the counters stay zero.
 */
package me.velsalor.protocol.vo.room.story;

import java.io.Serializable;
import java.util.List;

import me.velsalor.protocol.vo.common.HousePhotoData;

/**
 * The class declares no serialVersionUID, so the JVM computes one from the class shape, and adding
 * or removing a field changes it.
 */
public class DetailedInfoResp implements Serializable {
    private int StoryId;
    private int UserId;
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
     * Here the house photos are a list of HousePhotoData, whereas PostReq carries them as a single
     * string, so a value cannot be copied across directly.
     */
    private List<HousePhotoData> HousePhoto;
    /**
     * CommentNum and ReadNum read as 0 until a value is set.
     */
    private int CommentNum;
    private int ReadNum;
    /**
     * AddDate stays a plain string; nothing in this class parses it or checks its format.
     */
    private String AddDate;

    public int getStoryId() {
        return StoryId;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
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

    public List<HousePhotoData> getHousePhoto() {
        return HousePhoto;
    }

    public void setHousePhoto(List<HousePhotoData> housePhoto) {
        HousePhoto = housePhoto;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

    public int getReadNum() {
        return ReadNum;
    }

    public void setReadNum(int readNum) {
        ReadNum = readNum;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }
}
