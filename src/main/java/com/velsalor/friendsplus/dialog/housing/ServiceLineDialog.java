/*
 * Dialog for entering a service hotline number. onCreate pre-fills the field from the mobile
 * stored in FriendApplication's commit-room data. Confirm validates the input, stores it back
 * there, notifies the listener and closes the dialog, while cancel only closes it.
 */
package com.velsalor.friendsplus.dialog.housing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;

/**
 * 客服热线弹框
 */

public class ServiceLineDialog extends Dialog implements View.OnClickListener {
    private OnServiceLineListener onServiceLineListener;
    private EditText editPhone;

    public ServiceLineDialog(Context context, OnServiceLineListener onServiceLineListener) {
        super(context, R.style.dialog_frame);
        this.onServiceLineListener = onServiceLineListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_service_line);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        findViewById(R.id.service_cancel).setOnClickListener(this);
        findViewById(R.id.service_save).setOnClickListener(this);
        if (StringUtils.hasContent(FriendApplication.getInstance().getCommitRoomData().getMobile())) {
            editPhone.setText(FriendApplication.getInstance().getCommitRoomData().getMobile());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //取消
            case R.id.service_cancel:
                dismiss();
                break;
            //确定
            case R.id.service_save:
                String mobile = editPhone.getText().toString();
                // Input rejected by StringUtils.isMobileNO shows a toast and returns, leaving the
                // dialog open for correction.
                if (!StringUtils.isMobileNO(mobile)) {
                    showShortToast("请输入正确的服务号码");
                    return;
                }
                //存储手机号码
                FriendApplication.getInstance().getCommitRoomData().setMobile(mobile);
                // The number is stored before the callback, so reopening the dialog shows it; with
                // a null listener it is still saved.
                if (onServiceLineListener != null) {
                    onServiceLineListener.OnServiceLine(mobile);
                }
                dismiss();
                break;
        }
    }

    /**
     * Short toast shown with the dialog's context.
     */
    public void showShortToast(String content) {
        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
    }

    public interface OnServiceLineListener {
        void OnServiceLine(String mobile);
    }
}
