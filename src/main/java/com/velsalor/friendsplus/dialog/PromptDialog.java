/*
 * Single-button message dialog. The text and button label are captured in the constructor and
 * applied in onCreate, and the button either runs a caller listener or dismisses the dialog.
 */
package com.velsalor.friendsplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velsalor.friendsplus.R;

/**
 * 提示框
 */
public class PromptDialog extends Dialog implements View.OnClickListener {
    private TextView errorEontent;
    private Button save;
    private String content;
    private String buttonText;
    private View.OnClickListener onClickListener;

    /**
     * With a caller listener, tapping the button runs only that listener, so the caller must
     * dismiss the dialog itself.
     */
    public PromptDialog(Context context, String content, String buttonText, View.OnClickListener onClickListener) {
        super(context, R.style.dialog_frame);
        this.content = content;
        this.buttonText = buttonText;
        this.onClickListener = onClickListener;
    }

    public PromptDialog(Context context, String content, String buttonText) {
        super(context, R.style.dialog_frame);
        this.content = content;
        this.buttonText = buttonText;
    }

    /**
     * Leaves content and buttonText null, so both views receive null text in onCreate.
     */
    public PromptDialog(Context context) {
        super(context,R.style.dialog_frame);
    }

    protected PromptDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);
        errorEontent = (TextView) findViewById(R.id.error_content);
        save = (Button) findViewById(R.id.butt_save);
        errorEontent.setText(content);
        save.setText(buttonText);
        // Without a listener the dialog handles the click itself, which only dismisses it.
        if (onClickListener == null) {
            onClickListener = this;
        }
        save.setOnClickListener(onClickListener);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
