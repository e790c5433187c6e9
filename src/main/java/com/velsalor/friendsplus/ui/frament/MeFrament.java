/*
 * Shows the signed-in user's profile header, counters and menu, or a login prompt when signed out.
 * Each onResume re-reads login state and cached personal info from the app. When signed in and no
 * data has loaded yet, it sends the page-info and coupon-count requests, whose replies arrive in
 * onParseSuccess and fill the counters. Pull-to-refresh resends both requests. Menu taps in
 * onClick are ignored until page info has arrived, while the share and hotline entries use a
 * separate listener that works signed in or not.
 */
package com.velsalor.friendsplus.ui.frament;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.activity.inject.ContentView;
import com.frame.activity.inject.InjectView;
import com.frame.futil.StringUtils;
import com.frame.view.pullview.PullScrollView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.coupon.AllAmountRequest;
import com.velsalor.friendsplus.request.user.MyPageInfoRequest;
import com.velsalor.friendsplus.ui.base.BaseRefreshFrament;
import com.velsalor.friendsplus.ui.friends.FriendsActivity;
import com.velsalor.friendsplus.ui.me.CouponActivity;
import com.velsalor.friendsplus.ui.me.EarningsActivity;
import com.velsalor.friendsplus.ui.me.FavoriteActivity;
import com.velsalor.friendsplus.ui.me.MyListingsActivity;
import com.velsalor.friendsplus.ui.me.OrderActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.me.SettingActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.me.MeIcon;
import com.velsalor.friendsplus.window.SharePopupWidow;

import me.velsalor.protocol.vo.user.coupon.CouponAmountOfEachStatusResp;
import me.velsalor.protocol.vo.user.user.MyPageInfoResp;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

/**
 * 个人中心
 */
@ContentView(R.layout.frament_new_me)
public class MeFrament extends BaseRefreshFrament implements View.OnClickListener {

    @InjectView(R.id.me_oredr)
    private MeIcon order;
    @InjectView(R.id.me_residual)
    private MeIcon residual;
    @InjectView(R.id.me_coupon)
    private MeIcon coupon;
    @InjectView(R.id.me_friend)
    private MeIcon friend;
    @InjectView(R.id.me_avatar)
    private ImageView avatar;
    @InjectView(R.id.me_name)
    private TextView meName;
    @InjectView(R.id.me_age)
    private TextView meAge;
    @InjectView(R.id.me_gender)
    private ImageView meGender;
    @InjectView(R.id.me_collection)
    private MeIcon collection;
    @InjectView(R.id.me_company)
    private TextView meCompany;
    @InjectView(R.id.pull_scroll)
    private PullScrollView pullScrollView;
    @InjectView(R.id.info_view)
    private View infoView;
    /**
     * Set by setInfoData; onClick reads it for the order screen and treats null as not ready.
     */
    private MyPageInfoResp myPageInfoResp;
    private MyPersonalInfoResp personalInfoResp = null;
    /**
     * Once either request succeeds this stays true, so later resumes keep the old counters instead
     * of requesting again; only pull-to-refresh fetches fresh data.
     */
    private boolean isSearch = false;//是否刷新过数据

    public void onOpen() {
        initView();
    }


    private void
    initView() {
        // Listener binding in init happens only while this field is null; initPerson fills it from
        // the app on resume.
        if (personalInfoResp == null) {
            init();
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so a login or profile change made elsewhere shows up when the user
        // returns.
        super.onResume();
        initLogin();
        initPerson();
    }

    //登录界面初始化的问题
    private void
    initLogin() {
        if (getApp().isLogin()) {
            meName.setTextColor(getResources().getColor(R.color.home_stork_back));
            infoView.setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.text_prompt).setVisibility(View.GONE);
            // The refresh listener is registered only in this signed-in branch, so only a
            // signed-in visit sets it.
            pullScrollView.setOnRefreshListener(this);
            if (!isSearch) {
                new AllAmountRequest(this, this);
                new MyPageInfoRequest(this, this);
            }
        } else {
            // Signed-out state: a default avatar, a "登录/注册" label in the c555555 color in place of
            // the name, and the info block hidden behind the prompt text.
            PictureShowUtil.localResource(R.mipmap.icon_landed_avatar, avatar);
            meName.setTextColor(getResources().getColor(R.color.c555555));
            meName.setText("登录/注册");
            infoView.setVisibility(View.GONE);
            getActivity().findViewById(R.id.text_prompt).setVisibility(View.VISIBLE);
        }
    }

    private void
    initPerson() {
        personalInfoResp = getApp().getMyPersonalInfoResp();
        // Nothing is updated when the app holds no personal info, so the views keep whatever they
        // already show.
        if (personalInfoResp != null) {
            meName.setText(Utils.getNameSize(personalInfoResp.getTrueName(), 4));
            PictureShowUtil.loadJudeAvatar(personalInfoResp.getAvatar(), avatar,
                    Utils.getAvatar(personalInfoResp.getSex()));
            meGender.setBackgroundResource(Utils.getMeGender(personalInfoResp.getSex()));
            // The age tag gets a suffix, e.g. "90" becomes "90后". An empty tag hides the view with
            // INVISIBLE, so its space stays in the layout.
            meAge.setText(personalInfoResp.getAgeTag() + "后");
            meAge.setVisibility(StringUtils.hasContent(personalInfoResp.getAgeTag()) ? View.VISIBLE : View.INVISIBLE);
            if (StringUtils.hasContent(personalInfoResp.getCompany())) {
                meCompany.setVisibility(View.VISIBLE);
                meCompany.setText(personalInfoResp.getCompany());
            } else {
                meCompany.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void init() {
        pullScrollView.setEnableOverScroll(true);
        order.setOnClickListener(this);
        residual.setOnClickListener(this);
        coupon.setOnClickListener(this);
        friend.setOnClickListener(this);
        collection.setOnClickListener(this);
        getActivity().findViewById(R.id.me_house).setOnClickListener(this);
        getActivity().findViewById(R.id.me_setting).setOnClickListener(this);
        getActivity().findViewById(R.id.me_personal).setOnClickListener(this);
        // These two entries use personalClick, which has no login check, unlike the views above
        // that go through onClick.
        getActivity().findViewById(R.id.me_share_friend).setOnClickListener(personalClick);
        getActivity().findViewById(R.id.consumer_hotline).setOnClickListener(personalClick);
    }


    @Override
    public void onClick(View view) {
        //判断是否登录
        if (!LoginActivity.whetherLoginActivity(getActivity()) || myPageInfoResp == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.me_oredr:
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("housing", myPageInfoResp.getMyHousesAmount());
                startActivityLeft(intent);
                break;
            case R.id.me_residual:
                intentActivity(EarningsActivity.class);
                break;
            case R.id.me_house:
                intentActivity(MyListingsActivity.class);
                break;
            case R.id.me_coupon:
                intentActivity(CouponActivity.class);
                break;
            case R.id.me_friend:
                intentActivity(FriendsActivity.class);
                break;
            case R.id.me_collection:
                intentActivity(FavoriteActivity.class);
                break;
            case R.id.me_setting:
                intentActivity(SettingActivity.class);
                break;
            case R.id.me_personal:
                PersonalActivity.startPersonalActivity(getActivity(), 0);
                break;
        }
    }

    @Override
    public void onFailSession(String error, int failCode, int requestTag, Object object) {
        super.onFailSession(error, failCode, requestTag, object);
        // Ends the pull-refresh animation on failure so it does not keep spinning.
        pullScrollView.refreshCompleted();
    }

    @Override
    public void onParseSuccess(Object response, int requestTag, Object object) {
        super.onParseSuccess(response, requestTag, object);
        switch (requestTag) {
            case MyPageInfoRequest.HASH_CODE:
                // Either reply marks the data as fetched, even if the other request fails.
                isSearch = true;
                BaseVo<MyPageInfoResp> myPageInfoRespBaseVo = (BaseVo<MyPageInfoResp>) response;
                setInfoData(myPageInfoRespBaseVo.getData());
                // Only the page-info reply ends the refresh animation; the coupon reply does not.
                pullScrollView.refreshCompleted();
                break;
                //优惠券数据返回
            case AllAmountRequest.HASH_CODE:
                isSearch = true;
                BaseVo<CouponAmountOfEachStatusResp> couponResp = (BaseVo<CouponAmountOfEachStatusResp>) response;
                // Expiring coupons take priority: 3 expiring shows "3张即将过期", while 0 expiring and
                // 5 activated shows "5".
                coupon.setContent(couponResp.getData().getExpiringAmount() > 0 ? couponResp.getData().getExpiringAmount() + "张即将过期" : couponResp.getData().getActivatedAmount() + "");
                break;
        }
    }

    /**
     * 刷新
     */

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Sends both requests regardless of isSearch; the replies go through the same
        // onParseSuccess path as the first load.
        new MyPageInfoRequest(this, this);
        new AllAmountRequest(this, this);
    }

    private void setInfoData(MyPageInfoResp myPageInfoResp) {
        this.myPageInfoResp = myPageInfoResp;
        // The order count carries a plus sign and its own color, e.g. 2 orders show "+2"; the
        // other counters are plain numbers.
        order.setContent("+"+myPageInfoResp.getMyOrdersAmount(), R.color.home_stork_back);
        residual.setContent(myPageInfoResp.getMyBalance() + "");
        collection.setContent(myPageInfoResp.getMyFavoritesAmount() + "");
        friend.setContent(myPageInfoResp.getMyFriendsAmount() + "");
    }

    private View.OnClickListener personalClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //有登录和没有登录
            switch (view.getId()) {
                case R.id.me_share_friend:
                    // Opens the share popup in its coupon mode at the bottom of the screen.
                    new SharePopupWidow(getActivity()).showAtBottom(getActivity(), SharePopupWidow.ShareEnum.COUPON);
                    break;
                case R.id.consumer_hotline:
                    Utils.callPhone(getActivity(), "4000000000");
                    break;
            }


        }
    };


}
