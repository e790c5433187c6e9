/*
 * Version upgrade dialog. show(VersionInfoData) sets cancelability from the update style, shows
 * the dialog, then fills the title, change log and PrigressButton from the data. The close icon
 * only dismisses.
 */
package com.velsalor.friendsplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.view.upgrade.PrigressButton;

import me.velsalor.protocol.vo.common.VersionInfoData;

/**
 * 升级界面
 */
public class UpgradeDialog extends Dialog implements View.OnClickListener {
    //标题
    private TextView version;
    //更新提示，升级提示
    private TextView prompt;
    //取消
    private ImageView cancel;
    //升级
    private PrigressButton prigressButton;

    public UpgradeDialog(Context context) {
        super(context, R.style.dialog_frame);
    }

    public UpgradeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UpgradeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upgrade);
        version = (TextView) findViewById(R.id.version);
        prompt = (TextView) findViewById(R.id.prompt);
        prigressButton = (PrigressButton) findViewById(R.id.prigress_button);
        cancel = (ImageView) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
    }

    /**
     * Update style 2 blocks dismissal by back or outside touch and leaves the close icon as the
     * layout set it. Style 1 makes the close icon visible, and any other value changes neither.
     */
    public void show(VersionInfoData versionInfoData) {
        if (versionInfoData.getUpdateStyle() == 2) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
        // Views are looked up in onCreate, which runs on the first show, so the fields used below
        // are non-null only after this call.
        super.show();
        if (versionInfoData.getUpdateStyle() == 1) {
            cancel.setVisibility(View.VISIBLE);
        }
        version.setText("【" + versionInfoData.getVersionName() + "】新版上线");
        prompt.setText(versionInfoData.getChangeLog());
        // The button receives this dialog along with the version data.
        prigressButton.setVersionInfoData(versionInfoData, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //退出
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
