/*
 * Reply to a story detail lookup, mapped by Jackson through its getters and setters. Every getter
 * except getAvatar carries @JsonProperty with the capitalized field name. JSON keys such as
 * StoryId and AuthorName therefore keep their leading capital, instead of the lower-case names
 * Jackson would derive from the getter names. The avatar property has no annotation and keeps
 * Jackson's default key. toString lists all seventeen values for logging.
 */
package me.velsalor.protocol.vo.room.story;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import me.velsalor.protocol.vo.common.HousePhotoData;

/*
* response of get story detail info
* */
public class GetStoryInfoResp {
    private int StoryId;
    private int UserId;
    /**
     * This is the only field named in lower case, and its getter is not annotated, so its JSON key
     * is simply avatar.
     */
    private String avatar;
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
    private List<HousePhotoData> HousePhoto;
    private int CommentNum;
    private int ReadNum;
    private String AddDate;

    /**
     * Without this annotation Jackson would name the property storyId from the getter. An
     * annotation on the getter renames the whole property, so setStoryId reads the same
     * capitalized key when the JSON is parsed.
     */
    @JsonProperty("StoryId")
    public int getStoryId() {
        return StoryId;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }

    @JsonProperty("AddDate")
    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    @JsonProperty("ReadNum")
    public int getReadNum() {
        return ReadNum;
    }

    public void setReadNum(int readNum) {
        ReadNum = readNum;
    }

    @JsonProperty("CommentNum")
    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

    /**
     * The list is renamed the same way. Each HousePhotoData element inside it is mapped by that
     * class's own getters and setters.
     */
    @JsonProperty("HousePhoto")
    public List<HousePhotoData> getHousePhoto() {
        return HousePhoto;
    }

    public void setHousePhoto(List<HousePhotoData> housePhoto) {
        HousePhoto = housePhoto;
    }

    @JsonProperty("HouseAboutus")
    public String getHouseAboutus() {
        return HouseAboutus;
    }

    public void setHouseAboutus(String houseAboutus) {
        HouseAboutus = houseAboutus;
    }

    @JsonProperty("HouseTitle")
    public String getHouseTitle() {
        return HouseTitle;
    }

    public void setHouseTitle(String houseTitle) {
        HouseTitle = houseTitle;
    }

    @JsonProperty("AuthorAboutus")
    public String getAuthorAboutus() {
        return AuthorAboutus;
    }

    public void setAuthorAboutus(String authorAboutus) {
        AuthorAboutus = authorAboutus;
    }

    @JsonProperty("AuthorCompany")
    public String getAuthorCompany() {
        return AuthorCompany;
    }

    public void setAuthorCompany(String authorCompany) {
        AuthorCompany = authorCompany;
    }

    @JsonProperty("AuthorPhoto")
    public String getAuthorPhoto() {
        return AuthorPhoto;
    }

    public void setAuthorPhoto(String authorPhoto) {
        AuthorPhoto = authorPhoto;
    }

    @JsonProperty("AuthorTitle")
    public String getAuthorTitle() {
        return AuthorTitle;
    }

    public void setAuthorTitle(String authorTitle) {
        AuthorTitle = authorTitle;
    }

    @JsonProperty("AuthorName")
    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
    }

    @JsonProperty("Photo")
    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    /**
     * Left unannotated, so if an incoming JSON carries the key Avatar, it does not map to this
     * property.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The getters are annotated in a different order from the field declarations. The key names
     * come from each annotation, not from the order.
     */
    @JsonProperty("UserId")
    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    @JsonProperty("Title")
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @JsonProperty("AuthorWork")
    public String getAuthorWork() {
        return AuthorWork;
    }

    public void setAuthorWork(String authorWork) {
        AuthorWork = authorWork;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null string prints as 'null'. For StoryId 7
        // and Title Home the output starts GetStoryInfoResp{StoryId=7, UserId=0, avatar='null',
        // Title='Home'.
        final StringBuilder sb = new StringBuilder("GetStoryInfoResp{");
        sb.append("StoryId=").append(StoryId);
        sb.append(", UserId=").append(UserId);
        sb.append(", avatar='").append(avatar).append('\'');
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", Photo='").append(Photo).append('\'');
        sb.append(", AuthorName='").append(AuthorName).append('\'');
        sb.append(", AuthorTitle='").append(AuthorTitle).append('\'');
        sb.append(", AuthorPhoto='").append(AuthorPhoto).append('\'');
        sb.append(", AuthorWork='").append(AuthorWork).append('\'');
        sb.append(", AuthorCompany='").append(AuthorCompany).append('\'');
        sb.append(", AuthorAboutus='").append(AuthorAboutus).append('\'');
        sb.append(", HouseTitle='").append(HouseTitle).append('\'');
        sb.append(", HouseAboutus='").append(HouseAboutus).append('\'');
        // HousePhoto is appended without quotes, using the list's own toString, or null when
        // unset.
        sb.append(", HousePhoto=").append(HousePhoto);
        sb.append(", CommentNum=").append(CommentNum);
        sb.append(", ReadNum=").append(ReadNum);
        sb.append(", AddDate='").append(AddDate).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
