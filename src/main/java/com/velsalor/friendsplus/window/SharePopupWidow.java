/*
 * Offers WeChat chat, WeChat Moments and copy-link sharing from a bottom popup. showAtBottom
 * records the share type and, in the five-argument form, the item id, title and description; if a
 * thumbnail image is still loading through Glide, showing waits until onResourceReady. A click
 * closes the popup, shareWeChat fills the link and, for coupon and friend shares, a fixed title,
 * text and bundled logo, then share builds a webpage message with a 99-pixel thumbnail and sends
 * it through IWXAPI. Each step reads fields the earlier ones set, so the order show, click,
 * shareWeChat, share matters.
 */
package com.velsalor.friendsplus.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.app.ServiceApi;
import com.velsalor.friendsplus.pay.wechat.WCUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.window.base.BaseWindow;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class SharePopupWidow extends BaseWindow implements View.OnClickListener {
    /**
     * True sends to Moments (WXSceneTimeline), false to a chat (WXSceneSession); each share button
     * sets it before share runs.
     */
    private boolean isCircle = true;
    private static final int THUMB_SIZE = 99;
    private IWXAPI iwxapi;
    private ShareEnum shareEnum;
    private Bitmap bitmap;
    private String url;
    private String title;
    private String content;
    /**
     * Only STORY and HOUSING put this id into their link.
     */
    private int id;
    private Activity activity;

    /**
     * Set when a show was requested before the image arrived, so the Glide callback knows to open
     * the popup.
     */
    private boolean isShow = false;

    public SharePopupWidow(Context context) {
        super(context);
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    public SharePopupWidow(Context context, String img) {
        super(context);
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // Loads asynchronously; bitmap stays null until onResourceReady fires.
        getBitmap(img);
    }

    @Override
    public void addView(Context context, LinearLayout parentView) {
        parentView.setGravity(Gravity.BOTTOM);
        LayoutInflater.from(context).inflate(R.layout.layout_share_dialog, parentView);
        parentView.findViewById(R.id.share_window).setOnClickListener(this);
        parentView.findViewById(R.id.share_clean).setOnClickListener(this);
        parentView.findViewById(R.id.share_wechat).setOnClickListener(this);
        parentView.findViewById(R.id.share_wechat_friends).setOnClickListener(this);
        parentView.findViewById(R.id.share_copy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click closes the popup first; share_window and share_clean match no case below and
        // share nothing.
        dismiss();
        // Runs before the switch so url is set even for share_copy, which copies it.
        shareWeChat(shareEnum);
        switch (v.getId()) {
            case R.id.share_wechat:
                isCircle = false;
                share();
                break;
            case R.id.share_wechat_friends:
                isCircle = true;
                share();
                break;
            case R.id.share_copy:
                Utils.shareCopy(context, url);
                break;
        }
    }

    /**
     * COUPON and FRIEND overwrite title, content and bitmap with fixed text and the bundled logo;
     * STORY and HOUSING keep what showAtBottom and the Glide load set and only build the link from
     * id, e.g. HOUSING with id 42 gives ServiceApi.API_PHP followed by
     * /html/wx_share/room/detail.html?roomId=42.
     */
    public void shareWeChat(ShareEnum shareEnum) {
        switch (shareEnum) {
            case COUPON:
                url = "http://public.app.example/activity/coupon/home.htm?actId=1";
                title = "我想送你200元住宿基金，但更想推荐这个APP，她叫…";
                content = "下次旅游时，你可以在“朋友家”找到一住就不想走的民宿，希望你喜欢。";
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_logo);
                break;
            case FRIEND:
                url = ServiceApi.API_PHP + "/html/wx_share/index.html?code=" + FriendApplication.getInstance().getMeUserPre().getInvitationCode();
                title = "寻找一看就有意思的人，和一住就不想走的房子";
                content = "因为你是我重要的人，所以邀请你注册熟人社交民宿平台朋友家。这是一个和朋友以及朋友的朋友分享房子的平台，有很多艺术家、设计师、作家。";
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_logo);
                break;
            case STORY:
                url = ServiceApi.API_PHP + "/html/wx_share/story/detail.html?storyId=" + id;
                break;
            case HOUSING:
                url = ServiceApi.API_PHP + "/html/wx_share/room/detail.html?roomId=" + id;
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // createBitmapThumbnail needs a non-null bitmap, so STORY and HOUSING shares depend on the
        // Glide image having loaded.
        Bitmap thumb = createBitmapThumbnail(bitmap);
        // Only the logo decoded in shareWeChat is recycled, after the thumbnail copy is made; it
        // is decoded again on every click, while a Glide-supplied bitmap is left alone.
        if (shareEnum == ShareEnum.COUPON || shareEnum == ShareEnum.FRIEND) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        msg.thumbData = WCUtil.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with a millisecond-based id: the word webpage followed by the current
        // time in milliseconds.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }


    /**
     * Shows at once without waiting for an image and keeps any earlier title, content and id.
     */
    public void showAtBottom(Activity activity, ShareEnum shareEnum) {
        this.shareEnum = shareEnum;
        showAtBottom(activity);
    }

    public void showAtBottom(Activity activity, ShareEnum shareEnum, int id, String title, String content) {
        this.shareEnum = shareEnum;
        this.id = id;
        this.title = title;
        this.content = content;
        this.activity = activity;
        isShow = false;
        // If the image is not ready, the stored activity lets onResourceReady open the popup
        // later.
        if (bitmap != null) {
            showAtBottom(activity);
        } else {
            // Shown once the image has loaded
            isShow = true;
        }
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public Bitmap createBitmapThumbnail(Bitmap bitMap) {
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        int newWidth = THUMB_SIZE;
        int newHeight = THUMB_SIZE;
        // Each axis is scaled on its own, so aspect ratio is not kept: a 198×396 source gives
        // factors 0.5 and 0.25 and a 99×99 result.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        return newBitMap;
    }

    public enum ShareEnum {
        COUPON, FRIEND, STORY, HOUSING
    }

    private void getBitmap(String url) {
        Glide.with(FriendApplication.getInstance()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                bitmap = resource;
                // Opens only for a deferred request and never over a popup that is already
                // visible.
                if (isShow) {
                    if (!isShowing()) {
                        showAtBottom(activity);
                    }
                }
            }
        });
    }
}
