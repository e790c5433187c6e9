/*
 * Reply to a template request, with the same story, author and house fields as DetailedInfoResp
 * and the house photos as a list of HousePhotoData. It holds only plain getter and setter pairs,
 * so unset strings and the list stay null and the counters stay zero.
 */
package me.velsalor.protocol.vo.room.story;

import java.util.List;

import me.velsalor.protocol.vo.common.HousePhotoData;

/*response of TemplateReq
 */
public class TemplateResp {


    private int StoryId;
    private int UserId;
    private String Title;
    private String Photo;
    private String AuthorName;
    private String AuthorPhoto;
    private String AuthorTitle;
    private String AuthorWork;
    /**
     * The fields come in a different order from DetailedInfoResp, but the two classes have the
     * same sixteen names apart from Aboutus.
     */
    private List<HousePhotoData> HousePhoto;
    private String AuthorCompany;
    /**
     * Named Aboutus where DetailedInfoResp and GetStoryInfoResp use AuthorAboutus. Any code
     * copying between these types must map this field by name by hand.
     */
    private String Aboutus;
    private String HouseAboutus;
    private String HouseTitle;
    /**
     * CommentNum and ReadNum read as 0 unless they are set.
     */
    private int CommentNum;
    /**
     * AddDate is kept as text and is not parsed here.
     */
    private String AddDate;
    private int ReadNum;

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

    public String getAuthorPhoto() {
        return AuthorPhoto;
    }

    public void setAuthorPhoto(String authorPhoto) {
        AuthorPhoto = authorPhoto;
    }

    public String getAuthorTitle() {
        return AuthorTitle;
    }

    public void setAuthorTitle(String authorTitle) {
        AuthorTitle = authorTitle;
    }

    public String getAuthorWork() {
        return AuthorWork;
    }

    public void setAuthorWork(String authorWork) {
        AuthorWork = authorWork;
    }

    public List<HousePhotoData> getHousePhoto() {
        return HousePhoto;
    }

    public void setHousePhoto(List<HousePhotoData> housePhoto) {
        HousePhoto = housePhoto;
    }

    public String getAuthorCompany() {
        return AuthorCompany;
    }

    public void setAuthorCompany(String authorCompany) {
        AuthorCompany = authorCompany;
    }

    public String getAboutus() {
        return Aboutus;
    }

    public void setAboutus(String aboutus) {
        Aboutus = aboutus;
    }

    public String getHouseAboutus() {
        return HouseAboutus;
    }

    public void setHouseAboutus(String houseAboutus) {
        HouseAboutus = houseAboutus;
    }

    public String getHouseTitle() {
        return HouseTitle;
    }

    public void setHouseTitle(String houseTitle) {
        HouseTitle = houseTitle;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public int getReadNum() {
        return ReadNum;
    }

    public void setReadNum(int readNum) {
        ReadNum = readNum;
    }
}
