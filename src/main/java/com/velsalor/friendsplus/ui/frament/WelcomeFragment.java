/*
 * Welcome screen with login and register buttons: onCreateView inflates the layout and makes the
 * fragment handle clicks on both, and onClick opens the login or registration screen with the same
 * left-slide transition.
 */
package com.velsalor.friendsplus.ui.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.frame.activity.FrameFragment;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.start.LoginActivity;
import com.velsalor.friendsplus.ui.start.RegisteredActivity;

/**
 * 欢迎页面
 */
public class WelcomeFragment extends FrameFragment implements View.OnClickListener {


    /**
     * 页面view
     */
    private View mContextView;

    private Button login;
    private Button registered;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, leaving attachment to the fragment framework,
        // and kept in mContextView as the fragment's view.
        mContextView = inflater.inflate(R.layout.framen_welcome, container, false);
        login = (Button) mContextView.findViewById(R.id.login);
        registered = (Button) mContextView.findViewById(R.id.registered);
        registered.setOnClickListener(this);
        login.setOnClickListener(this);

        return mContextView;
    }



    /**
     * 点击事件监听器
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Any other view id falls through to default and starts nothing.
        Intent enterIntent;
        switch (v.getId()) {
            case R.id.login:
                /** 登录 */
                enterIntent = new Intent(getActivity(), LoginActivity.class);
                intentUtils.startActivityLeft(getActivity(), enterIntent);
                break;
            case R.id.registered:
                /** 注册 */
                enterIntent = new Intent(getActivity(), RegisteredActivity.class);
                intentUtils.startActivityLeft(getActivity(), enterIntent);
                break;
            default:
                break;
        }
    }

}
