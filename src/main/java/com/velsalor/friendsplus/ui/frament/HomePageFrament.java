/*
 * Shows recommended stories as full-screen pages in a vertical pager and pulls in more as the user
 * nears the end. onOpen wires up the pager, the adapter and the request once. Each successful
 * reply appends its stories and sets isLoad. onPageSelected reads isLoad to decide whether to ask
 * for the next page, and onTouch reads it to pick the message shown on an upward swipe past the
 * last page. currentItem, updated on every page change, links the page listener to the touch
 * handler.
 */
package com.velsalor.friendsplus.ui.frament;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.frame.activity.inject.ContentView;
import com.frame.activity.inject.InjectView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.home.HomePageAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.story.RecmdStoryListGetRequest;
import com.velsalor.friendsplus.ui.base.BaseRefreshFrament;
import com.velsalor.friendsplus.ui.home.HomeActivity;
import com.velsalor.friendsplus.view.pull.page.VerticalViewPager;

import me.velsalor.protocol.vo.home.home.RecmdStoryListGetResp;

/**
 * 首页推荐故事分页
 */
@ContentView(R.layout.frament_home_page)
public class HomePageFrament extends BaseRefreshFrament implements View.OnClickListener,ViewPager.OnPageChangeListener,View.OnTouchListener{

    @InjectView(R.id.verifica_page)
    private VerticalViewPager verticalViewPager;
    private HomePageAdapter homePageAdapter;
    @InjectView(R.id.home_list)
    private ImageView homeList;
    private RecmdStoryListGetRequest recmdStoryListGetRequest;
    /**
     * True while the last reply had stories; an empty or null reply sets it false, which stops
     * further prefetching.
     */
    private boolean isLoad = true;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            recmdStoryListGetRequest.refreshPage();
        }
    };

    public void onOpen() {
       // The adapter doubles as a first-run flag, so repeated onOpen calls do not recreate the
       // adapter or the request, which would drop pages already loaded.
       if(homePageAdapter==null){
           verticalViewPager.setOnTouchListener(this);
           homeList.setOnClickListener(this);
           homePageAdapter=new HomePageAdapter(getActivity());
           verticalViewPager.setAdapter(homePageAdapter);
           recmdStoryListGetRequest=new RecmdStoryListGetRequest(this,this);
           verticalViewPager.setOnPageChangeListener(this);
       }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.home_list:
                intentActivity(HomeActivity.class);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object response, int requestTag, Object object) {
        switch (requestTag){
            case  RecmdStoryListGetRequest.HASH_CODE:
                BaseListVo<RecmdStoryListGetResp> baseListVo = (BaseListVo<RecmdStoryListGetResp>) response;
                // Anything other than a non-empty list counts as the end of the data.
                if(baseListVo!=null&&baseListVo.getData().size()>0){
                    isLoad = true;
                      homePageAdapter.addAll(baseListVo.getData());
                }else{
                    isLoad = false;
                }
                break;
        }
        super.onParseSuccess(response, requestTag, object);
    }

    @Override
    public void onFailSession(String error, int failCode, int requestTag, Object object) {
        super.onFailSession(error, failCode, requestTag, object);
    }


    int currentItem=0;
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        currentItem=position;
        // Uses == so the next page is requested once, when exactly three pages remain: with 10
        // loaded, selecting position 7 triggers it, while positions 8 and 9 do not.
        if(isLoad&&(homePageAdapter.getCount()-position)==3){
            recmdStoryListGetRequest.nextPage();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }
    float startY;
    float endY;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startY=motionEvent.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Covers a gesture whose ACTION_DOWN was not seen by taking the first move point
                // as the start instead.
                if (startY<=0){
                    startY=motionEvent.getY();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                endY=motionEvent.getY();
                // An upward swipe is startY - endY of at least 50 pixels, e.g. from 400 to 340
                // gives 60. On the last page it tells the user either that more is loading or that
                // this is the final page.
                if(currentItem==(homePageAdapter.getCount()-1)&&(startY-endY)>=50){
                      if(isLoad){
                          showShortTost("正在加载中");
                      }else{
                          showShortTost("已经是最后一页");
                      }
                }
                break;
            }
        }
        // Returns false so the pager still receives and handles the touch.
        return false;
    }
}
