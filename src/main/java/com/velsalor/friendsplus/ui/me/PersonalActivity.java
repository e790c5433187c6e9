/*
 * Shows a user's profile page for the "userId" extra, or for the logged-in user when that is 0.
 * initData shows the loading dialog and sends four requests: profile, comments, rooms and
 * impressions. onParseSuccess passes each reply to the PersonalIntroduce view and dismisses the
 * dialog once that view's getIsLoading returns true. Scrolling past the bottom of the floating
 * back view swaps it for the title bar. The impression button either adds the user as a friend or
 * writes an impression, depending on whether the profile's friendsLine contains "一度好友".
 */
package com.velsalor.friendsplus.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.ChatVo;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.reviews.PersonalCommentListRequest;
import com.velsalor.friendsplus.request.user.ImpressListRequest;
import com.velsalor.friendsplus.request.user.MeRequest;
import com.velsalor.friendsplus.request.user.RoomMeRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.friends.AddFriendsActivity;
import com.velsalor.friendsplus.ui.messgae.ChatActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;
import com.velsalor.friendsplus.utils.SettingsUtils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.me.PersonalIntroduce;
import com.velsalor.friendsplus.view.me.SlidingScrollView;

import me.velsalor.protocol.vo.common.RoomCmtReferData;
import me.velsalor.protocol.vo.common.RoomCommentListData;
import me.velsalor.protocol.vo.room.comment.CommentListResp;
import me.velsalor.protocol.vo.user.friends.ImpressListResp;
import me.velsalor.protocol.vo.user.room.RoomListResp;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

/**
 * 个人信息
 */
public class PersonalActivity extends BaseActivity implements SlidingScrollView.OnScrollListener, View.OnClickListener {

    /**
     * 个人介绍View
     */
    private PersonalIntroduce personalIintor;

    /**
     * 标题栏
     */
    private TitleBar titleBar;

    /**
     * 滚动View
     */
    private SlidingScrollView scrollView;

    /**
     * Hidden when the page shows the logged-in user's own profile.
     */
    private View clickView;

    /**
     * 顶部Value
     */
    private int top;

    /**
     * Its bottom edge, measured once on the first window focus, is the scroll threshold for
     * showing the title bar.
     */
    private View backView;

    /**
     * 用户id
     */
    private int userId;

    /**
     * 写好友印象 / 添加好友 的请求码
     */
    public final int CODE = 0x1001;
    /**
     * Request code for launching AddFriendsActivity; CODE is used for FriendsImpressionActivity.
     */
    public final int ADD_CODE = 0x1002;

    /**
     * 朋友Button
     */
    private Button friendsImpression;

    /**
     * 是否好友
     */
    private boolean isFriends = false;

    /**
     * 个人信息
     */
    private MyPersonalInfoResp personalInfo;

    /**
     * Set after the first full load if the user is logged in. From then on each onResume fetches
     * the profile again.
     */
    private boolean isLogin = false;

    /**
     * Makes onWindowFocusChanged measure top only on the first focus gain, after layout has given
     * backView its size.
     */
    private boolean isFocus = true;

    /**
     * 是否透明样式
     */
    private boolean isTransparent;

    /**
     * Passing 0 as userId opens the logged-in user's own profile.
     */
    public static void startPersonalActivity(Context context, int userId) {
        Intent personalIntent = new Intent(context, PersonalActivity.class);
        personalIntent.putExtra("userId", userId);
        FriendApplication.getIntentUtils().startActivityLeft(context, personalIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before setContentView. When it is true, init adds top padding to the title bar.
        isTransparent = SettingsUtils.titleTransparent(this);
        SettingsUtils.initSettingTitle(this);

        setContentView(R.layout.activity_personal);

        init();
    }

    /**
     * 初始化
     */
    private void init() {
        isLogin =false;
        personalIintor = (PersonalIntroduce) findViewById(R.id.personal_intor);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        scrollView = (SlidingScrollView) findViewById(R.id.scrollView);
        clickView = findViewById(R.id.click_view);
        friendsImpression = (Button) findViewById(R.id.friends_impression);
        backView = findViewById(R.id.personal_back_view);

        scrollView.setOnScrollListener(this);

        findViewById(R.id.personal_back).setOnClickListener(this);
        findViewById(R.id.personal_edit).setOnClickListener(this);

        // Defaults to 0, which initData replaces with the logged-in user's id.
        userId = getIntent().getIntExtra("userId", 0);

        if(isTransparent)
            titleBar.setPaddintTop();

        initData();
    }


    /**
     * 初始化数据
     */

    private void initData() {
        // Shown before all four requests and dismissed in onParseSuccess once the introduce view
        // reports the load is done.
        loadingDialog.show();
        // Own-profile mode: it shows the edit entry points and sets the title bar's right text,
        // whose click arrives as text_right.
        if (userId == 0) {
            userId = getApp().getLoginPre().getUserId();
            clickView.setVisibility(View.GONE);
            findViewById(R.id.personal_edit).setVisibility(View.VISIBLE);
            titleBar.setRightText("编辑", this);
            findViewById(R.id.click_view).setVisibility(View.GONE);
        }
        personalIintor.setUserId(userId);
        // Also true when the caller passed its own id explicitly, so friend and chat actions are
        // hidden in both cases.
        if (userId == getApp().getLoginPre().getUserId()){
            findViewById(R.id.friends_impression).setVisibility(View.GONE);
            findViewById(R.id.chat_with).setVisibility(View.GONE);
            personalIintor.setImpressionGone();
            personalIintor.setImpressionText("您可以邀请好友给你写个印象");
        }
        new MeRequest(this, this, userId);
        new PersonalCommentListRequest(this, this, userId, 3);
        new RoomMeRequest(this, this, userId);
        new ImpressListRequest(this, this, userId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws the user's own profile from the application's cached info, so edits made in
        // MeEditActivity show without a new request.
        if(userId == getApp().getLoginPre().getUserId())
            personalIintor.authContent(getApp().getMyPersonalInfoResp());

        // Skipped until the first load has finished, so the initial resume does not repeat the
        // MeRequest already sent by initData.
        if(isLogin)
            new MeRequest(this, this, userId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // For example, if backView's bottom is 300 px, the title bar appears once scrollY reaches
        // 300.
        if (hasFocus && isFocus) {
            top = backView.getBottom();
            isFocus = false;
        }
    }

    @Override
    public void onScroll(int scrollY) {
        // The visibility checks make each swap happen once per crossing of top, not on every
        // scroll event.
        if (scrollY >= top && titleBar.getVisibility() == View.GONE) {
            backView.setVisibility(View.GONE);
            SettingsUtils.titleWhite(this);
            titleBar.setVisibility(View.VISIBLE);
        } else if (scrollY < top && backView.getVisibility() == View.GONE) {
            titleBar.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
            SettingsUtils.titleTransparent(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.personal_back:
                finishRight();
                break;

            // text_right is the title bar's right-side text set in initData; both ids open the
            // editor.
            case R.id.text_right:
            case R.id.personal_edit:

                initActivity(MeEditActivity.class);
                break;

            case R.id.chat_with:
                // Chat needs a login. The name and avatar come from personalInfo, which the
                // profile reply sets.
                if (LoginActivity.whetherLoginActivity(this)) {
                    ChatVo chatVo = new ChatVo();
                    chatVo.setId(String.valueOf(userId));
                    chatVo.setName(personalInfo.getTrueName());
                    chatVo.setAvatar(personalInfo.getAvatar());
                    ChatActivity.startChatActivity(this, chatVo, 1, "");
                }
                break;

            case R.id.friends_impression:
                if (LoginActivity.whetherLoginActivity(this)) {
                    // isFriends is set from the profile's friendsLine or by a "成功" reply in
                    // onParseSuccess. The result of the impression screen is handled in
                    // onActivityResult.
                    if (isFriends) {  //写朋友印象
                        Intent friendsImpressionIntent = new Intent(this, FriendsImpressionActivity.class);
                        friendsImpressionIntent.putExtra("userId", userId);
                        startActivityForResultLeft(friendsImpressionIntent, CODE);
                    } else { //加为朋友
                        Intent friendsImpressionIntent = new Intent(this, AddFriendsActivity.class);
                        friendsImpressionIntent.putExtra("userId", userId);
                        startActivityForResultLeft(friendsImpressionIntent, ADD_CODE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        switch (id) {
            case MeRequest.HASH_CODE://个人信息
                BaseVo<MyPersonalInfoResp> myPersonalInfoRespBaseVo = (BaseVo<MyPersonalInfoResp>) o;
                personalInfo = myPersonalInfoRespBaseVo.getData();
                personalIintor.authContent(myPersonalInfoRespBaseVo.getData());
                String friendsLine = myPersonalInfoRespBaseVo.getData().getFriendsLine();

                // Any friendsLine containing "一度好友" counts as a direct friend, which turns the
                // button into writing an impression.
                if (StringUtils.hasContent(friendsLine) && friendsLine.contains("一度好友")) {
                    isFriends = true;
                    friendsImpression.setText("写好友印象");
                } else
                    friendsImpression.setText("加为一度好友");

                break;

            case PersonalCommentListRequest.HASH_CODE://评论
                BaseVo<CommentListResp> commentList = (BaseVo<CommentListResp>) o;
                personalIintor.commentContent(commentList.getData());
                // Jumps back to the top after the comments fill in, since adding content can move
                // the scroll position.
                scrollView.scrollTo(0, 0);
                break;

            case RoomMeRequest.HASH_CODE://房源
                BaseListVo<RoomListResp> respBaseListVo = (BaseListVo<RoomListResp>) o;
                personalIintor.housingContent(respBaseListVo.getData());
                break;

            case -2031134446://印象
                BaseListVo<ImpressListResp> impressList = (BaseListVo<ImpressListResp>) o;
                personalIintor.impressionContent(impressList.getData());
                break;

            // A "成功" reply switches the button to impression mode, the same as a friendsLine
            // match.
            case 53639683://添加好友
                loadingDialog.dismiss();
                String s = (String) o;

                if ("成功".equals(s)){
                    isFriends = true;
                    friendsImpression.setText("写好友印象");
                }
                break;
            default:
                break;
        }

        // Checked after every reply. Once the introduce view reports loading done, the dialog
        // closes, and a logged-in user's profile is fetched again on each later resume.
        if (personalIintor.getIsLoading()) {
            loadingDialog.dismiss();
            if(getApp().isLogin())
                isLogin = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case CODE:
                // The text returned under "imperss" is added straight into the impression list
                // without reloading it.
                String imperss = data.getStringExtra("imperss");
                personalIintor.addImpression(imperss);
                break;

            default:
                break;
        }
    }

    /**
     * Lets other code holding this activity remove a review or reply from the introduce view
     * without reloading the page.
     */
    public void reviewsRemove(boolean isReply, RoomCommentListData commentListData) {
        personalIintor.removeReviews(isReply, commentListData);
    }

    /**
     * Adds a reply under the comment with the given id in the introduce view.
     */
    public void addReply(int commentId, RoomCmtReferData referData) {
        personalIintor.addReply(commentId, referData);
    }

}
