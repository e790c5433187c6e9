/*
 * Dialog with a title, a message and two buttons, used for error prompts. Texts come either from a
 * map keyed "title", "content", "save" and "clean", applied in onCreate, or from showErrorDialog,
 * which shows the dialog first and then writes straight to the public view fields. Any click
 * dismisses the dialog, and only save then calls the OnErrorListent.
 */
package com.velsalor.friendsplus.dialog.housing;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;

import java.util.HashMap;
import java.util.Map;

public class ErrorDialog extends Dialog implements View.OnClickListener {
    //标题
    public TextView errorTitle;
    //内容
    public TextView errorContent;
    //取消
    public Button clean;
    //保存
    public Button save;
    /**
     * Copied from the caller in the map constructors; when it is empty, onCreate keeps all layout
     * texts.
     */
    private Map<String, String> map = new HashMap<String, String>();
    private OnErrorListent onErrorListent;

    public ErrorDialog(Context context) {
        super(context, R.style.dialog_frame);
    }

    public ErrorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ErrorDialog(Context context, OnErrorListent onErrorListent) {
        super(context, R.style.dialog_frame);
        this.onErrorListent = onErrorListent;
    }

    public ErrorDialog(Context context, Map<String, String> map) {
        super(context, R.style.dialog_frame);
        this.map.putAll(map);
    }

    public ErrorDialog(Context context, Map<String, String> map, OnErrorListent onErrorListent) {
        super(context, R.style.dialog_frame);
        this.map.putAll(map);
        this.onErrorListent = onErrorListent;
    }

    protected ErrorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unpublished);
        errorTitle = (TextView) findViewById(R.id.error_title);
        errorContent = (TextView) findViewById(R.id.error_content);
        clean = (Button) findViewById(R.id.clean);
        save = (Button) findViewById(R.id.save);
        clean.setOnClickListener(this);
        save.setOnClickListener(this);
        // Each key overrides its view only when StringUtils.hasContent accepts the value, so a
        // missing "clean" keeps the layout's label.
        if (map.size() > 0) {
            if (StringUtils.hasContent(map.get("title"))) {
                errorTitle.setText(map.get("title"));
            }
            if (StringUtils.hasContent(map.get("content"))) {
                errorContent.setText(map.get("content"));
            }
            if (StringUtils.hasContent(map.get("save"))) {
                save.setText(map.get("save"));
            }
            if (StringUtils.hasContent(map.get("clean"))) {
                clean.setText(map.get("clean"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses on every click, then only save runs the listener; with no listener set, save
        // behaves like clean.
        dismiss();
        switch (v.getId()) {
            //是
            case R.id.save:
                if (onErrorListent != null) {
                    onErrorListent.onError();
                }
                break;
        }
    }

    public void setOnErrorListent(OnErrorListent onErrorListent) {
        this.onErrorListent = onErrorListent;
    }

    /**
     * Unlike the map path, the title, content and save texts are set unconditionally, and an empty
     * cancel hides the clean button so only save remains.
     */
    public static void showErrorDialog(final Context context, String title, String content, String cancel, String save, OnErrorListent onErrorListent) {
        ErrorDialog errorDialog = new ErrorDialog(context);
        // Must come before the field writes: the views are bound in onCreate on the first show, so
        // the public fields are null until then.
        errorDialog.show();
        errorDialog.errorTitle.setText(title);
        errorDialog.errorContent.setText(content);
        if (StringUtils.hasContent(cancel)) {
            errorDialog.clean.setText(cancel);
        } else {
            errorDialog.clean.setVisibility(View.GONE);
        }
        errorDialog.save.setText(save);
        // Setting the listener after show still works because it is read only when a button is
        // clicked.
        errorDialog.setOnErrorListent(onErrorListent);
    }

    public interface OnErrorListent {
        void onError();
    }
}
