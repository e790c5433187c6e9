package com.velsalor.friendsplus.dialog.housing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velsalor.friendsplus.R;

/**
 * 删除图片确认框。The confirm button goes to the page's listener, which removes the photo and
 * closes the dialog; cancel only closes it.
 */
public class PhotoDeleteDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener onClickListener;

    public PhotoDeleteDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.style.dialog_frame);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_delete);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(onClickListener);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
