/*
 * Shows either a host story with its comments (type 0) or a reference sample story (type 1) in a
 * list whose header renders the story. For type 0 it fetches the story by id and builds a comment
 * request that the header fires through OnComment. For type 1 it parses a cached JSON copy when
 * one is stored, otherwise it requests the template. Both story responses go through one branch in
 * onParseSuccess, which stores the story, builds the share popup and fills the header. Title-bar
 * and personal-button clicks are ignored until a story has been stored.
 */
package com.velsalor.friendsplus.ui.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.frame.futil.StringUtils;
import com.frame.view.pullview.PullListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.details.CommentsAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.story.ListCommentRequest;
import com.velsalor.friendsplus.request.story.StoryMeRequest;
import com.velsalor.friendsplus.request.story.TemplateRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.hearder.HeaderMasterStory;
import com.velsalor.friendsplus.window.SharePopupWidow;

import java.lang.reflect.Type;

import me.velsalor.protocol.vo.room.story.CommentsListResp;
import me.velsalor.protocol.vo.room.story.GetStoryInfoResp;

/**
 * 主人故事
 */
public class MasterStoryActivity extends BaseActivity implements View.OnClickListener,HeaderMasterStory.OnCommentListent{

    private PullListView listview;
    private TitleBar titleBar;
    private CommentsAdapter commentsAdapter;
    private HeaderMasterStory headerMasterStory;
    private int storyId;//故事ID
    private GetStoryInfoResp detailedInfoResp;
    private SharePopupWidow sharePopupWidow;
    /**
     * Time of the last title tap that showed the hint; used for the double-tap-to-top check in
     * onClick.
     */
    private long mkeyTime;
    /**
     * 0 for a host story, 1 for a reference case; initData handles no other value, so no request
     * is made for them.
     */
    private int type;
    /**
     * Built only for type 0, so OnComment relies on the header's comment bar, which is shown only
     * for type 0.
     */
    private ListCommentRequest commentRequest;//获取评论列表

    /**
     * The storeId parameter is stored under the "storyId" extra that initData reads.
     */
    public static void startMasterStoryActivity(Context act,int type,int storeId){
        Intent intent = new Intent(act,MasterStoryActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("storyId",storeId);
        FriendApplication.getIntentUtils().startActivityLeft(act,intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_story);
        init();
        initData();
    }

    private void init(){
        listview = (PullListView)findViewById(R.id.listview);
        titleBar = (TitleBar)findViewById(R.id.title_bar);
        commentsAdapter = new CommentsAdapter(this);
        listview.setAdapter(commentsAdapter);
        headerMasterStory = new HeaderMasterStory(this);
        headerMasterStory.setOnCommentListent(this);
        // A tap on the centre title reaches onClick's scroll-to-top case.
        titleBar.setCententTextOnClick(this);
        listview.addHeaderView(headerMasterStory);//添加头部评论栏
        listview.onHeadLoading("正在加载");
    }

    private void initData(){
        type = getIntent().getIntExtra("type",0);
        switch (type) {
            case 0://主人故事
                storyId = getIntent().getIntExtra("storyId",0);
                commentRequest = new ListCommentRequest(this,this,storyId);
                titleBar.setImageRight(R.mipmap.share_btn, this);
                //故事信息请求
                new StoryMeRequest(this, this, storyId);
                break;
            case 1://参考案例
                titleBar.setCenterText("参考案例");
                findViewById(R.id.btn_personal).setVisibility(View.GONE);
                // Type 1 requests the template only when no cached copy is stored; otherwise it
                // parses the cache with Gson, and the TypeToken keeps the generic
                // BaseVo<GetStoryInfoResp> type that erasure would lose.
                if(!StringUtils.hasContent(getApp().getCachingPre().getStoryTemp())){
                    new TemplateRequest(this, this);
                }else{
                    Type noticeType = new TypeToken<BaseVo<GetStoryInfoResp>>() {
                    }.getType();
                    BaseVo<GetStoryInfoResp> detailedInfoRespBaseVo = new Gson().fromJson(getApp().getCachingPre().getStoryTemp(),noticeType);
                    if(detailedInfoRespBaseVo !=null){
                        detailedInfoResp = detailedInfoRespBaseVo.getData();
                        headerMasterStory.setContent(detailedInfoResp);
                    }
                    // No request runs on the cached path, so the header's loading state is ended
                    // here directly.
                    listview.refreshCompleted();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every click target needs the story, so taps before it loads do nothing.
        if(detailedInfoResp!=null){
            switch (v.getId()) {
                case R.id.image_right://点击分享
                    // The share button is wired only for type 0, whose story always arrives
                    // through onParseSuccess, where the popup is built.
                    sharePopupWidow.showAtBottom(this, SharePopupWidow.ShareEnum.STORY,detailedInfoResp.getStoryId(), detailedInfoResp.getTitle(), detailedInfoResp.getAuthorAboutus());
                    break;
                case R.id.text_centen://回顶部
                    // mkeyTime is not updated on the scrolling tap: a first tap at 10,000 ms shows
                    // the hint; taps at 11,500 and 12,500 are both within 2000 ms of 10,000 and
                    // both scroll; a tap at 12,100 after only the first would also scroll.
                    if (System.currentTimeMillis() - mkeyTime > 2000) {
                        mkeyTime = System.currentTimeMillis();
                        showShortTost("再按一次回到顶部");
                    } else {
                        listview.smoothScrollToPosition(0);//回顶部
                    }
                    break;
                case R.id.btn_personal://故事人信息
                    PersonalActivity.startPersonalActivity(this,detailedInfoResp.getUserId());
                    break;
            }
        }
    }

    @Override
    public void onParseSuccess(Object o, int requestId, Object passbackObject) {
        super.onParseSuccess(o, requestId, passbackObject);
        switch (requestId) {
            case StoryMeRequest.HASH_CODE:
            case TemplateRequest.HASH_CODE:
                BaseVo<GetStoryInfoResp> detailedInfoRespBaseVo = (BaseVo<GetStoryInfoResp>)o;
                if(detailedInfoRespBaseVo!=null){
                    detailedInfoResp = detailedInfoRespBaseVo.getData();
                    sharePopupWidow = new SharePopupWidow(this, detailedInfoResp.getPhoto());
                    headerMasterStory.setContent(detailedInfoResp);
                    // Only a host story shows the comment bar, which is where OnComment comes
                    // from.
                    if(type == 0){//主人故事显示评论栏
                        headerMasterStory.setVisibleCommentView();
                    }
                }
                // Called even when the response is null, so the loading header always ends.
                listview.refreshCompleted();
                break;
            case ListCommentRequest.HASH_CODE://评论列表
                BaseVo<CommentsListResp> commentsListRespBaseVo = (BaseVo<CommentsListResp>)o;
                // The count arrives as a string and is parsed with Integer.valueOf; the adapter is
                // cleared before refilling, so each response replaces the whole list.
                if(commentsListRespBaseVo != null && StringUtils.hasContent(commentsListRespBaseVo.getData().getCount())) {
                    headerMasterStory.setCommentNum(Integer.valueOf(commentsListRespBaseVo.getData().getCount()));//评论个数
                    commentsAdapter.clean();
                    commentsAdapter.addAll(commentsListRespBaseVo.getData().getCommentsList());
                }
                break;
        }

    }

    @Override
    public void onFailSession(String msg, int code, int requestId, Object passbackObject) {
        super.onFailSession(msg, code, requestId, passbackObject);
        // Any failed request, story or comments, ends the loading header.
        listview.refreshCompleted();
    }

    @Override
    public void OnComment() {
        // Runs the comment request built in initData again; its result is handled in the
        // ListCommentRequest.HASH_CODE branch above.
        commentRequest.startRequest();//评论
    }
}
