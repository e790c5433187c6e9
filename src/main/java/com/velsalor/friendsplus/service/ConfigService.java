package com.velsalor.friendsplus.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.entity.json.FriendsNumVo;
import com.velsalor.friendsplus.request.friends.FriendsGetnumRequest;
import com.velsalor.friendsplus.request.housing.GetNormalListRequest;
import com.velsalor.friendsplus.request.reviews.CommentGuestListRequest;
import com.velsalor.friendsplus.request.reviews.CommentHostListRequest;
import com.velsalor.friendsplus.request.sms.ChatMsgListRequest;
import com.velsalor.friendsplus.request.user.AccountGetNumRequest;
import com.velsalor.friendsplus.request.user.InvitationCodeRequest;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.frament.MeFrament;

import me.velsalor.protocol.vo.basic.chatMsg.ChatMsgListResp;
import me.velsalor.protocol.vo.user.account.UnreadMsgResp;
import me.velsalor.protocol.vo.user.friends.UnreadMsgCountResp;
import me.velsalor.protocol.vo.user.invitation.GenerateMyInviteCodeResp;
import com.velsalor.friendsplus.request.friends.FriendsNumRequest;

public class ConfigService extends Service implements OnParseObserver<Object>,OnFailSessionObserver{

    private MainActivity mainActivity;
    private MeFrament meFrament;
    private FriendApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        mainActivity = ActivityContext.get(MainActivity.class);
        meFrament = ActivityContext.get(MeFrament.class);
        application = FriendApplication.getInstance();
        if(application.getLoginPre().getUserId()>0){
            new FriendsGetnumRequest(this,this);
            new AccountGetNumRequest(this,this);
            new ChatMsgListRequest(this,this);
            new CommentHostListRequest(this,this,FriendApplication.getInstance().getLoginPre().getUserId());
            new CommentGuestListRequest(this,this,FriendApplication.getInstance().getLoginPre().getUserId());
            new GetNormalListRequest(this,this,FriendApplication.getInstance().getLoginPre().getUserId());

            if(application.getMeUserPre().getInvitationCode() <= 0){
                new InvitationCodeRequest(this,this,application.getLoginPre().getUserId());
            }
        }
    }


    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {

    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        switch (id){
            case FriendsNumRequest.HASH_CODE://好友数量
                BaseVo<FriendsNumVo> friendsNumVoBaseVo = (BaseVo)o;
                if(friendsNumVoBaseVo.getData() !=null){
                    application.getMeUserPre().setFriendsNum(friendsNumVoBaseVo.getData());
                }
                break;
            case 463159058://账户未读消息数
                BaseVo<UnreadMsgResp> account = (BaseVo)o;
                application.setAccountNum(account.getData().getCount());
                if(mainActivity != null){
                    mainActivity.messageRefresh();
                }
                break;
            case FriendsGetnumRequest.HASH_CODE://好友未读消息数
                BaseVo<UnreadMsgCountResp> friends = (BaseVo)o;
                application.setFriendsNum(friends.getData().getCount());
                if(mainActivity != null){
                    mainActivity.messageRefresh();
                }
                break;
            case ChatMsgListRequest.HASH_CODE://聊天消息列表
                BaseVo<ChatMsgListResp> msgList =(BaseVo<ChatMsgListResp>)o;
                if(msgList !=null){
                    if(msgList.getData().getChatMsgList().size()>0){
                        application.setChatMsgList(msgList.getData().getChatMsgList());
                    }
                }
                break;
            case InvitationCodeRequest.HASH_CODE://邀请码
                BaseVo<GenerateMyInviteCodeResp> respBaseVo = (BaseVo)o;
                application.getMeUserPre().setInvitationCode(respBaseVo.getData().getCode());
                break;

            default:
                break;
        }
    }
}
