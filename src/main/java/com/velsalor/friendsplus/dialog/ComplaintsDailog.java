/*
 * Shows a complaints dialog that asks the user to phone customer service; either button closes it,
 * and only the dial button then places the call.
 */
package com.velsalor.friendsplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.utils.Utils;

/**
 * 投诉建议：请用户拨打客服电话
 */
public class ComplaintsDailog extends Dialog implements View.OnClickListener {

    /**
     * Used both in the message shown and in the number dialed, so the two always match.
     */
    private static final String SERVICE_PHONE = "4000000000";

    /**
     * The page that opened the dialog; dialing starts from it.
     */
    private Context context;

    public ComplaintsDailog(Context context) {
        super(context, R.style.dialog_frame);
        // Kept so dialing starts from the page rather than from the dialog's themed wrapper.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unpublished);
        ((TextView) findViewById(R.id.error_title)).setText("投诉建议");
        ((TextView) findViewById(R.id.error_content)).setText("如您有任何投诉或建议，请拨打朋友家客服电话" + SERVICE_PHONE);
        Button clean = (Button) findViewById(R.id.clean);
        Button save = (Button) findViewById(R.id.save);
        clean.setText("取消");
        save.setText("拨打");
        clean.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click closes the dialog first; the cancel button needs no case of its own.
        dismiss();
        switch (v.getId()) {
            //拨打
            case R.id.save:
                Utils.callPhone(context, SERVICE_PHONE);
                break;
        }
    }
}
