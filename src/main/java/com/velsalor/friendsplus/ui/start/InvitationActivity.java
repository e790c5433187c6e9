/*
 * Takes an invite code: a non-empty code is checked with AuthInvitecodeRequest, and on success the
 * code and returned recommend id are stored on the app's pending register request before
 * RegisteredActivity opens. A skip button opens RegisteredActivity without setting either value.
 */
package com.velsalor.friendsplus.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.user.AuthInvitecodeRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;

import me.velsalor.protocol.vo.user.auth.InviteCodeResp;

public class InvitationActivity extends BaseActivity implements View.OnClickListener {
    private EditText editInvutation;
    private String invitation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        init();
    }

    private void init(){
        editInvutation = (EditText)findViewById(R.id.edit_invitation);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                invitation = editInvutation.getText().toString();
                if (!StringUtils.hasContent(invitation)) {
                    showShortTost("请输入邀请码");
                } else {
                    loadingDialog.show();
                    new AuthInvitecodeRequest(this, this, invitation);
                }
                break;
            case R.id.btn_jump:
                intentUtils.startActivityLeft(this, new Intent(this, RegisteredActivity.class));
                break;
        }
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        // No id check is made because this screen sends only AuthInvitecodeRequest; a null reply
        // closes the loading dialog without navigating.
        super.onParseSuccess(o, id, callBackData);
        loadingDialog.dismiss();
        BaseVo<InviteCodeResp> codeRespBaseVo = (BaseVo<InviteCodeResp>)o;
        if(codeRespBaseVo != null){
            //跳转注册页面
            getApp().getRegisterLastReq().setIcode(Integer.valueOf(invitation));
            getApp().getRegisterLastReq().setRecommendId(codeRespBaseVo.getData().getRecommendId());
            initActivity(RegisteredActivity.class);
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        loadingDialog.dismiss();
        // Only the exact message Code Is Error produces a toast; other failures just close the
        // loading dialog, and the base failure handler is not called.
        if(errorInfo.equals("Code Is Error") == true){
            showShortTost("邀请码不正确，请重新输入");
        }
    }
}
