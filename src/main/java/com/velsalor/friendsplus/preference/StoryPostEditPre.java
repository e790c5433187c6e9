/*
 * Holds one story-post draft in the private preferences file "story_post_edit", with one key for
 * each PostReq field. setStaryPost writes every field in one commit, getStaryPost builds a new
 * PostReq from what is stored, and getStoryId reads only the id. clean empties the file. The keys
 * are the same as in StoryPostPre, but the separate file name keeps the two stores apart.
 */
package com.velsalor.friendsplus.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.frame.data.preference.BasePreference;

import me.velsalor.protocol.vo.room.story.PostReq;

public class StoryPostEditPre extends BasePreference {

    public String STORYID = "story_id";
    public String TITLE = "title";
    public String PHOTO = "photo";
    public String AUTHORNAME = "author_name";
    public String AUTHORTITLE = "author_title";
    public String AUTHORPHOTO = "author_photo";
    public String AUTHORWORK = "author_work";
    public String AUTHORCOMPANY = "author_company";
    public String AUTHORABOUTUS = "author_aboutus";
    public String HOUSETITLE = "house_title";
    public String HOUSEABOUTUS = "house_aboutus";
    public String HOUSEPHOTO = "house_photo";

    public StoryPostEditPre(Context context) {
        super(context);
    }

    @Override
    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("story_post_edit", Context.MODE_PRIVATE);
    }

    /**
     * Reads just the stored id without building the whole PostReq. It uses the single-argument
     * getInt, while getStaryPost passes 0 explicitly.
     */
    public int getStoryId() {
        return this.getInt(STORYID);
    }

    /**
     * One editor chain ends in commit, so the id and every text field are replaced together and
     * written synchronously.
     */
    public void setStaryPost(PostReq post) {
        this.getEdit().putInt(STORYID, post.getStoryId()).putString(TITLE, post.getTitle())
                .putString(PHOTO, post.getPhoto()).putString(AUTHORNAME, post.getAuthorName())
                .putString(AUTHORTITLE, post.getAuthorTitle()).putString(AUTHORPHOTO, post.getAuthorPhoto())
                .putString(AUTHORWORK, post.getAuthorWork()).putString(AUTHORCOMPANY, post.getAuthorCompany())
                .putString(AUTHORABOUTUS, post.getAuthorAboutus()).putString(HOUSETITLE, post.getHouseTitle())
                .putString(HOUSEABOUTUS, post.getHouseAboutus()).putString(HOUSEPHOTO, post.getHousePhoto()).commit();
    }

    public PostReq getStaryPost() {
        PostReq postReq = new PostReq();
        postReq.setStoryId(this.getInt(STORYID, 0));
        postReq.setTitle(this.getString(TITLE));
        postReq.setPhoto(this.getString(PHOTO));
        postReq.setAuthorName(this.getString(AUTHORNAME));
        postReq.setAuthorTitle(this.getString(AUTHORTITLE));
        postReq.setAuthorPhoto(this.getString(AUTHORPHOTO));
        postReq.setAuthorWork(this.getString(AUTHORWORK));
        postReq.setAuthorCompany(this.getString(AUTHORCOMPANY));
        postReq.setAuthorAboutus(this.getString(AUTHORABOUTUS));
        postReq.setHouseTitle(this.getString(HOUSETITLE));
        postReq.setHouseAboutus(this.getString(HOUSEABOUTUS));
        postReq.setHousePhoto(this.getString(HOUSEPHOTO));
        return postReq;
    }

    /**
     * Removes every key in this file, so a later getStoryId or getStaryPost finds nothing stored.
     */
    public void clean() {
        this.getEdit().clear().commit();
    }
}
