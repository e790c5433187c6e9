/*
 * Stores one story post in the private preferences file "story_post" and turns it back into a
 * PostReq. setStaryPost writes the id and each text field in a single commit, getStaryPost reads
 * them into a new object, and clean clears the file. The keys are the same as StoryPostEditPre's,
 * but the file name differs, so a post kept here and one kept there do not overwrite each other.
 */
package com.velsalor.friendsplus.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.frame.data.preference.BasePreference;

import me.velsalor.protocol.vo.room.story.PostReq;

public class StoryPostPre extends BasePreference {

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

    public StoryPostPre(Context context) {
        super(context);
    }

    @Override
    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("story_post", Context.MODE_PRIVATE);
    }

    /**
     * All twelve values go through one editor and a single synchronous commit, so a partly written
     * post is never left stored.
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
        // The id is read with 0 as the fallback, so an empty store gives a PostReq whose id is 0.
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
     * Empties the whole "story_post" file and leaves the edit draft in the other file untouched.
     */
    public void clean() {
        this.getEdit().clear().commit();
    }
}
