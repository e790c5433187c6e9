/*
 * Warns that unsaved room edits will be lost. The leave button closes the dialog and then the page
 * it belongs to; the continue-editing button calls the page's OnSaveClickListent if one is set, or
 * just closes the dialog.
 */
package com.velsalor.friendsplus.dialog.housing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.frame.futil.IntentUtils;
import com.velsalor.friendsplus.R;

/**
 * 房源未保存时离开的提示：离开则关闭当前页面，继续编辑则交给 OnSaveClickListent。
 */
public class UnpublishedDialog extends Dialog implements View.OnClickListener {

    /**
     * The page the dialog belongs to; the dialog's own context is only a theme wrapper around it.
     */
    private Context context;
    /**
     * Null until setOnSaveClickListent is called.
     */
    private OnSaveClickListent onSaveClickListent;

    public UnpublishedDialog(Context context) {
        super(context, R.style.dialog_frame);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unpublished);
        ((TextView) findViewById(R.id.error_title)).setText("提示");
        ((TextView) findViewById(R.id.error_content)).setText("房源信息还没有保存，现在离开将不会保留这次的修改");
        Button clean = (Button) findViewById(R.id.clean);
        Button save = (Button) findViewById(R.id.save);
        clean.setText("离开");
        save.setText("继续编辑");
        clean.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //离开
            case R.id.clean:
                // Dismissed before the page finishes, so the dialog's window is not left attached
                // to a finishing page.
                dismiss();
                // Closes the page itself, using the stored page context.
                IntentUtils.getIntentUtils().finishRight(context);
                break;
            //继续编辑
            case R.id.save:
                // The page decides what staying means; with no listener the dialog just closes.
                if (onSaveClickListent != null) {
                    // The dialog is not dismissed here; a listener that wants it closed must
                    // dismiss it itself.
                    onSaveClickListent.onSave();
                } else {
                    dismiss();
                }
                break;
        }
    }

    public void setOnSaveClickListent(OnSaveClickListent onSaveClickListent) {
        this.onSaveClickListent = onSaveClickListent;
    }

    /**
     * Called when the user chooses to keep editing.
     */
    public interface OnSaveClickListent {
        void onSave();
    }
}
