/*
 * Two-button confirm dialog whose message and button labels come from a map keyed "content",
 * "save" and "clean". The labels are applied in onCreate. Either button dismisses the dialog, and
 * only save then notifies the OnRemindListent.
 */
package com.velsalor.friendsplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 是否保存提示弹框
 */

public class RemindDialog extends Dialog implements View.OnClickListener {
    //取消
    private Button clean;
    //保存
    private Button save;
    //提示内容
    private TextView content;
    /**
     * The dialog's own copy of the caller's map, filled in the constructors, so later changes to
     * the caller's map don't reach the dialog.
     */
    private Map<String, String> map = new HashMap<String, String>();
    private OnRemindListent onRemindListent;

    /**
     * Leaves the map empty and the listener null, so the layout's default texts show and save only
     * dismisses.
     */
    public RemindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public RemindDialog(Context context, Map<String, String> map) {
        super(context, R.style.dialog_frame);
        this.map.putAll(map);
    }

    public RemindDialog(Context context, Map<String, String> map, OnRemindListent onRemindListent) {
        super(context, R.style.dialog_frame);
        this.map.putAll(map);
        this.onRemindListent = onRemindListent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind);
        content = (TextView) findViewById(R.id.content);
        clean = (Button) findViewById(R.id.clean);
        save = (Button) findViewById(R.id.save);
        // A key is applied only when StringUtils.hasContent accepts its value; otherwise the
        // layout's text stays.
        if (StringUtils.hasContent(map.get("content"))) {
            content.setText(map.get("content"));
        }
        if (StringUtils.hasContent(map.get("save"))) {
            save.setText(map.get("save"));
        }
        if (StringUtils.hasContent(map.get("clean"))) {
            clean.setText(map.get("clean"));
        }
        clean.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //取消
            case R.id.clean:
                dismiss();
                break;
            //是
            case R.id.save:
                // Dismisses before calling the listener, so the dialog is already closing when the
                // callback runs; with a null listener, save behaves like cancel.
                dismiss();
                if (onRemindListent != null) {
                    onRemindListent.OnRemind();
                }
                break;
        }
    }

    public interface OnRemindListent {
        void OnRemind();
    }
}
