/*
 * Shows a full-screen popup where the user enters a service phone number. BaseWindow's constructor
 * calls addView, which inflates the layout, wires the cancel and save buttons and may prefill the
 * field from the application's shared commit-room data. Save checks the number, writes it back to
 * that shared data, passes it to OnServiceLineListener and closes the popup.
 */
package com.velsalor.friendsplus.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.window.base.BaseWindow;

public class ServiceLineWindow extends BaseWindow implements View.OnClickListener {

    private EditText editPhone;
    private OnServiceLineListener onServiceLineListener;

    /**
     * super(context) already runs addView, so the listener is not yet assigned at that point and
     * only onClick may use it.
     */
    public ServiceLineWindow(Context context, OnServiceLineListener onServiceLineListener) {
        super(context);
        setAnimationStyle(R.style.AnimRight);
        this.onServiceLineListener = onServiceLineListener;
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setInputMethodMode(16);
    }


    @Override
    public void addView(Context context, LinearLayout parentView) {
        LayoutInflater.from(context).inflate(R.layout.window_service_line, parentView);
        editPhone = (EditText) parentView.findViewById(R.id.edit_phone);
        parentView.findViewById(R.id.service_cancel).setOnClickListener(this);
        parentView.findViewById(R.id.service_save).setOnClickListener(this);
        if (!StringUtils.hasContent(FriendApplication.getInstance().getCommitRoomData().getMobile())) {
            editPhone.setText(FriendApplication.getInstance().getCommitRoomData().getMobile());
        }
    }

    /**
     * Receives the number only after it has passed isMobileNO and been stored in the shared
     * commit-room data.
     */
    public interface OnServiceLineListener {
        void OnServiceLine(String phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_cancel:
                dismiss();
                break;
            case R.id.service_save:
                String phone = editPhone.getText().toString();
                // A number failing isMobileNO only shows a toast; the popup stays open and nothing
                // is stored or reported.
                if (!StringUtils.isMobileNO(phone)) {
                    showShortToast("请输入正确的服务号码");
                    break;
                }
                // Stored before the callback so the listener already finds the new number in the
                // shared data.
                FriendApplication.getInstance().getCommitRoomData().setMobile(phone);
                onServiceLineListener.OnServiceLine(phone);
                dismiss();
                break;
        }
    }
}
