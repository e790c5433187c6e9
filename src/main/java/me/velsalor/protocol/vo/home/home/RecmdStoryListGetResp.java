/*
 * Holds one recommended story: id, title, photo, the author's user name and a comment count. Its
 * lowercase field names differ from HomeIndexStoryData, which carries the same data minus
 * userName, so code copying between the two must do it field by field.
 */
package me.velsalor.protocol.vo.home.home;

/**
 * 首页推荐故事
 */
public class RecmdStoryListGetResp {
    private int storyId;
    private String title;
    private String photo;
    private String userName;
    private int commentNum;

    public int getStoryId() {
        return storyId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
