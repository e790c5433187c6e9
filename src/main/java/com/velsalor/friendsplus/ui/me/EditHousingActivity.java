/*
 * Lets a host edit an existing room listing. When a roomId extra is given, StoryAuditRequest loads
 * the room. The reply is turned into a GetAuditResp and stored on the application object. Each
 * time the screen resumes, initData fills the edit, score and service views from that stored
 * object. Submitting builds a ReleaseRoomReq from the same object and sends it with
 * ReleaseRoomRequest; on success the screen tells the listings screen to refresh and closes. The
 * stored object is shared through the application and is cleared in onDestroy.
 */
package com.velsalor.friendsplus.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.frame.view.pullview.PullScrollView;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.housing.ReleaseRoomRequest;
import com.velsalor.friendsplus.request.story.StoryAuditRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.housing.details.DetailsScoreView;
import com.velsalor.friendsplus.view.housing.details.DetailsServiceView;
import com.velsalor.friendsplus.view.housing.details.HousingEditPageView;

import me.velsalor.protocol.vo.room.GetAuditResp;
import me.velsalor.protocol.vo.room.ReleaseRoomReq;
import me.velsalor.protocol.vo.room.ReleaseRoomResp;
import me.velsalor.protocol.vo.user.room.GetRoomDetailResp;

/**
 * 修改房间信息
 */
public class EditHousingActivity extends BaseRefresActivity implements View.OnClickListener{

    private TitleBar titleBar;
    private HousingEditPageView housingEdit;
    private PullScrollView pullScroll;
    /**
     * The same object as the application's stored one, so any view that edits it changes what is
     * later submitted.
     */
    private GetAuditResp roomListResp;
    private DetailsScoreView detailsScore;
    private DetailsServiceView detailsService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_housing);
        init();
    }
    private void init(){
        titleBar=(TitleBar)findViewById(R.id.title_bar);
        housingEdit=(HousingEditPageView)findViewById(R.id.housing_edit_page);
        detailsScore=(DetailsScoreView)findViewById(R.id.details_score);
        detailsService=(DetailsServiceView)findViewById(R.id.details_service);
        pullScroll=(PullScrollView)findViewById(R.id.pull_scroll);
        titleBar.setRightText("预览",this);
        String roomId=getIntent().getStringExtra("roomId");
        // The cancellation part of the service view is hidden on this screen.
        detailsService.cancellationGone();
        // Without a roomId nothing is loaded. initData then shows only whatever audit data is
        // already stored on the application.
        if(StringUtils.hasContent(roomId)){
            loadingDialog.show();
            // The room id extra is a string and is parsed with Integer.valueOf, so a non-numeric
            // id throws NumberFormatException here.
            new StoryAuditRequest(this,this,Integer.valueOf(roomId));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen re-reads the shared object and
        // redraws the views from it.
        initData();
    }

    private void initData(){
        roomListResp=getApp().getGetAuditResp();
        if(roomListResp!=null) {
            housingEdit.setContent(roomListResp);
            detailsScore.setContent(roomListResp,true);
            detailsService.setContent(roomListResp,true);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_modify://提交修改
                loadingDialog.show();
                new ReleaseRoomRequest(this,this,getReleaseRoomReq(roomListResp));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 修改后的文本显示
     * @param data  data
     * @param textView
     */
    private void textShow(Intent data,TextView textView){
        // Puts the "edit" string extra of a returned intent into the given text view.
        textView.setText(data.getStringExtra("edit"));
    }


    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        switch (id){
            case StoryAuditRequest.HASH_CODE://获取房源审核结果
                // The reply is the room's detail (see StoryAuditRequest); its room is read into the
                // audit form by the fields named alike, with the author and story beside it.
                BaseVo<GetRoomDetailResp> baseVo=(BaseVo<GetRoomDetailResp>)o;
                if(baseVo!=null){
                    // The room goes through a JSON string, so the new object shares no instances
                    // with the reply. Author and story are then set on it directly.
                    GetAuditResp auditResp=new Gson().fromJson(new Gson().toJson(baseVo.getData().getRoomData()),GetAuditResp.class);
                    auditResp.setAuthorData(baseVo.getData().getAuthorData());
                    auditResp.setStoryData(baseVo.getData().getStoryData());
                    getApp().setGetAuditResp(auditResp);
                    // Redraws now instead of waiting for the next resume.
                    initData();
                }
                // Scrolls back to the top once the room data is shown.
                pullScroll.smoothScrollTo(0,0);
                break;
            case ReleaseRoomRequest.HASH_CODE://修改房间
                BaseVo<ReleaseRoomResp> respBaseVo=(BaseVo<ReleaseRoomResp>)o;
                if(respBaseVo!=null){
                    showShortTost("修改成功");
                    // Passes the fixed code to MyListingsActivity.updateRefresh so the listings
                    // screen reloads, then closes this screen.
                    MyListingsActivity.updateRefresh(this, 589825);
                    finishRight();
                }
                break;
        }
        // Dismissed after either request, whether or not the reply was null.
        loadingDialog.dismiss();
    }

    /**
     * Simple fields are copied as they are. Nested structures (location, data, address, bathroom,
     * other and service info, friend limit, reception time, amount and photos) are sent as JSON
     * strings, and the tag list goes through Utils.getListString.
     */
    private ReleaseRoomReq getReleaseRoomReq(GetAuditResp roomListResp){
        ReleaseRoomReq releaseRoomReq=new ReleaseRoomReq();
        releaseRoomReq.setRoomId(roomListResp.getRoomId());
        releaseRoomReq.setRoomType(roomListResp.getRoomType());
        releaseRoomReq.setTitle(roomListResp.getTitle());
        releaseRoomReq.setLngAndLat(new Gson().toJson(roomListResp.getLngAndLat()));
        releaseRoomReq.setDataInfo(new Gson().toJson(roomListResp.getDataInfo()));
        releaseRoomReq.setAddressInfo(new Gson().toJson(roomListResp.getAddressInfo()));
        releaseRoomReq.setBathroomInfo(new Gson().toJson(roomListResp.getBathroomInfo()));
        releaseRoomReq.setOtherInfo(new Gson().toJson(roomListResp.getOtherInfo()));
        releaseRoomReq.setServiceInfo(new Gson().toJson(roomListResp.getServiceInfo()));
        releaseRoomReq.setSexLimit(roomListResp.getSexLimit());
        releaseRoomReq.setFriendsLimit(new Gson().toJson(roomListResp.getFriendsLismit()));
        releaseRoomReq.setEndTime(roomListResp.getEndTime());
        releaseRoomReq.setReceptionTime(new Gson().toJson(roomListResp.getReceptionTime()));
        releaseRoomReq.setPayStatus(roomListResp.getPayStatus());
        releaseRoomReq.setRoomTag(Utils.getListString(roomListResp.getRoomTag()));
        releaseRoomReq.setRoomDesc(roomListResp.getRoomDesc());
        releaseRoomReq.setAmount(new Gson().toJson(roomListResp.getAmount()));
        releaseRoomReq.setPayRemark(roomListResp.getPayRemark());
        releaseRoomReq.setMobile(roomListResp.getMobile());
        releaseRoomReq.setPhoto(new Gson().toJson(roomListResp.getPhoto()));
        releaseRoomReq.setHomeRecommendation(roomListResp.getHomeRecommendation());
        releaseRoomReq.setFriendRecommendation(roomListResp.getFriendRecommendation());
        return releaseRoomReq;
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
       loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared audit data so it does not outlive this screen.
        getApp().setGetAuditResp(null);
    }
}
