/*
 * Fragments that extend this class receive their request callbacks here. A parsed success lands in
 * onParseSuccess, which is empty so that subclasses can switch on the request id. A failure closes
 * the loading dialog and toasts the message. The load start and finish callbacks show and dismiss
 * that same inherited dialog, and getApp returns the application singleton.
 */
package com.velsalor.friendsplus.ui.base;

import com.frame.activity.FrameFragment;
import com.frame.futil.StringUtils;
import com.frame.network.interfaces.LoadObserver;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.app.FriendApplication;

/**
 * 应用的fragment基类：请求的回调（成功、失败、加载）
 */
public class BaseFrament extends FrameFragment implements OnParseObserver<Object>, OnFailSessionObserver, LoadObserver {

    public FriendApplication getApp() {
        return FriendApplication.getInstance();
    }

    /**
     * 请求成功，子类按请求id处理
     */
    @Override
    public void onParseSuccess(Object bodyClass, int requestId, Object callBackData) {
    }

    /**
     * 请求失败：关闭加载框，提示失败信息
     */
    @Override
    public void onFailSession(String error, int failCode, int requestId, Object callBackData) {
        // The dialog is dismissed only when it exists and is showing; otherwise only the message
        // is handled.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Only a message with content is toasted; the dialog is closed either way.
        if (StringUtils.hasContent(error)) {
            showShortTost(error);
        }
    }

    /**
     * 开始加载：显示加载框
     */
    @Override
    public void onPreLoadObserver() {
        loadingDialog.show();
    }

    /**
     * 加载结束：关闭加载框
     */
    @Override
    public void onLoadFinishObserver() {
        loadingDialog.dismiss();
    }
}
