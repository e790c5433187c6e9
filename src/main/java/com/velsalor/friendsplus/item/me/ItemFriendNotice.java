/*
 * Shows one friend notice and, for friend requests, an accept button whose appearance follows the
 * notice status. setContnet stores the NoticeResp as the button's tag; a tap reads it back, keeps
 * it in a field and sends a FriendsStatusRequest with the value 3 for that notice id. When the
 * reply carries a friends id, the stored notice is marked with status "3", and
 * FriendNoticeActivity, if registered in ActivityContext, has notifyData called on it.
 */
package com.velsalor.friendsplus.item.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.futil.StringUtils;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.friends.FriendsStatusRequest;
import com.velsalor.friendsplus.ui.messgae.FriendNoticeActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import dialog.LoadingDialog;

import me.velsalor.protocol.vo.user.friends.NoticeResp;
import me.velsalor.protocol.vo.user.friends.ProcessApplicationResp;

public class ItemFriendNotice extends LinearLayout implements View.OnClickListener,OnParseObserver<Object>,OnFailSessionObserver{
    private ImageView avatar;
    private TextView name;
    private TextView content;
    private Button accept;
    /**
     * The notice of the last tapped row, kept so onParseSuccess can update the notice that sent
     * the request.
     */
    private NoticeResp noticeResp;
    /**
     * Created on the first tap and reused for later taps.
     */
    private LoadingDialog loadingDialog;

    public ItemFriendNotice(Context context) {
        super(context);
        init();
    }

    public ItemFriendNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemFriendNotice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.item_friend_notice,this);
        avatar = (ImageView) findViewById(R.id.avatar);
        name = (TextView) findViewById(R.id.name);
        content = (TextView) findViewById(R.id.content);
        accept = (Button) findViewById(R.id.btn_accept);
        accept.setOnClickListener(this);
    }
    /**
     * type and noticeStatus are strings parsed with Integer.valueOf, so a non-numeric value throws
     * NumberFormatException.
     */
    public void setContnet(NoticeResp noticeResp){
        PictureShowUtil.loadAvatarPicture(noticeResp.getAvatar(), avatar, Utils.getAvatar(1));
        name.setText(noticeResp.getTrueName());
        content.setText(noticeResp.getContent());
        accept.setTag(noticeResp);
        // Only type 1 shows the button; any other type makes it INVISIBLE, so it still takes up
        // its space in the layout.
        if(Integer.valueOf(noticeResp.getType()) == 1){
            accept.setVisibility(VISIBLE);
            // Status 1 gives a green, clickable "接受" button; statuses 2 and 3 give a grey,
            // unclickable label, and any other status keeps whatever text the button showed
            // before.
            if(Integer.valueOf(noticeResp.getNoticeStatus()) == 1){
                accept.setClickable(true);
                accept.setBackgroundResource(R.drawable.btn_story_green);
                accept.setTextColor(getResources().getColor(R.color.white));
                accept.setText("接受");
            }else {
                accept.setClickable(false);
                accept.setBackgroundColor(getResources().getColor(R.color.transparent));
                accept.setTextColor(getResources().getColor(R.color.c999999));
                if(Integer.valueOf(noticeResp.getNoticeStatus()) == 2){
                    accept.setText("已拒绝");
                }else if(Integer.valueOf(noticeResp.getNoticeStatus()) == 3){
                    accept.setText("已添加");
                }
            }
        }else{
            accept.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag comes from setContnet; a button without a tag does nothing.
        noticeResp = (NoticeResp) v.getTag();
        if(noticeResp != null){
            if(loadingDialog == null){
                loadingDialog = new LoadingDialog(getContext());
            }
            loadingDialog.show();
            // The value 3 matches the status "3" written on success, which renders as "已添加".
            new FriendsStatusRequest(this,this,noticeResp.getId(),3);
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
        loadingDialog.dismiss();
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        loadingDialog.dismiss();
        BaseVo<ProcessApplicationResp> respBaseVo = (BaseVo<ProcessApplicationResp>)o;
        // Only a reply whose data has a non-empty friends id counts as accepted; any other reply
        // leaves the row as it was.
        if(respBaseVo != null && StringUtils.hasContent(respBaseVo.getData().getFriendsId())){
            // Updates the tagged notice object in place, so a later setContnet with this object
            // shows "已添加".
            noticeResp.setNoticeStatus("3");
            FriendNoticeActivity friendNoticeActivity = ActivityContext.get(FriendNoticeActivity.class);
            if(friendNoticeActivity !=  null){
                friendNoticeActivity.notifyData();
            }
        }
    }
}
