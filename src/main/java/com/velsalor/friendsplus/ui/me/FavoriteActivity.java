/*
 * Shows the user's favorited rooms in a refreshable list, with a text header giving the total
 * count and an empty-state view when there are none. FavoriteRequest is created for the logged-in
 * user. Pulling to refresh calls its refreshPage, and onParseSuccess fills the adapter. refresh
 * lets other code change the favorite flag of a room already listed, without reloading.
 */
package com.velsalor.friendsplus.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.me.FavoriteAdapter;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.user.FavoriteRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.hearder.HeaderNull;

import me.velsalor.protocol.vo.common.FavoriteListData;
import me.velsalor.protocol.vo.user.favorite.CollectionOfRoomListResp;

/**
 * 我的收藏
 */
public class FavoriteActivity extends BaseRefresActivity{

    private TitleBar titleBar;
    private PullListView pullListView;
    private FavoriteAdapter favoriteAdapter;
    private FavoriteRequest favoriteRequest;
    private TextView headerText;
    /**
     * Empty-state view. It is added on a refresh that returns nothing and removed when the next
     * refresh starts.
     */
    private HeaderNull headerNull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_listview);
        init();
    }
    private void init(){
        titleBar=(TitleBar)findViewById(R.id.title_bar);
        pullListView=(PullListView)findViewById(R.id.pull_list);
        pullListView.setOnRefreshListener(this);
        titleBar.setCenterText("我的收藏");
        favoriteAdapter=new FavoriteAdapter(this);
        // Starts in refreshing state so the first reply replaces rows rather than appending to
        // them.
        pullListView.setRefreshing();
        pullListView.setAdapter(favoriteAdapter);
        pullListView.onHeadLoading("正在加载");
        initHeader();
        favoriteRequest=new FavoriteRequest(this,this,getApp().getLoginPre().getUserId());
    }

    private void initHeader(){
        // Count header. It stays in the list and is hidden, not removed, when there are no
        // favorites.
        headerText = (TextView) LayoutInflater.from(this).inflate(R.layout.header_text, null);
        headerNull=new HeaderNull(this);
        headerNull.setContent("收藏喜欢的房子\n想住的时候立马就可以找到了");
        pullListView.addHeaderView(headerText);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pullListView.removeHeaderView(headerNull);
       favoriteRequest.refreshPage();
    }
    

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        BaseVo<CollectionOfRoomListResp> respBaseListVo = (BaseVo<CollectionOfRoomListResp>) o;
        if (respBaseListVo != null && respBaseListVo.getData().getFavoriteList().size() > 0) {
            if (pullListView.isRefreshing()) {
                favoriteAdapter.clean();
            }
            favoriteAdapter.addAll(respBaseListVo.getData().getFavoriteList());
            headerText.setVisibility(View.VISIBLE);
            headerText.setText("共收藏了"+respBaseListVo.getData().getFavoriteCount()+"套房源");
            // Passes true while the number of loaded rows does not exceed the total count. For
            // example, 10 loaded of 25 gives true, while 30 of 25 gives false.
            pullListView.loadMoreCompleted(favoriteAdapter.getCount() <= respBaseListVo.getData().getFavoriteCount());
        }else{
            // An empty reply changes the list only when it came from a refresh. An empty reply
            // outside a refresh leaves the rows as they are.
            if (pullListView.isRefreshing()) {
                favoriteAdapter.clean();
                headerText.setVisibility(View.GONE);
                pullListView.addHeaderView(headerNull);
                pullListView.loadMoreCompleted(false);
            }
        }
        pullListView.refreshCompleted();
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
        pullListView.refreshCompleted();
    }

    /**
     * Marks every row whose room id matches: 1 when favorited, 2 when not, then redraws the list.
     * Each row's string id is parsed with Integer.valueOf and unboxed for the comparison, so rows
     * match by numeric value.
     */
    public void refresh(boolean isFavoriteCheck,int roomId){
        for(FavoriteListData resp:favoriteAdapter.getDateList()){
            if(Integer.valueOf(resp.getRoomId())==roomId){
                if(isFavoriteCheck){
                    resp.setIsFavorite(1);
                }else {
                    resp.setIsFavorite(2);
                }
            }
        }
        favoriteAdapter.notifyDataSetChanged();
    }
}
