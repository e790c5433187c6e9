/*
 * Edits the payment remark stored in the shared commit-room data, with a 200-character limit and a
 * live counter. init fills the box from the stored remark, and the watcher keeps the counter and
 * the limit. Any click routed to onClick saves the text, marks the room edited and finishes.
 */
package com.velsalor.friendsplus.ui.listings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

public class RemindActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private EditText editFeature;
    private TextView textNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listings_remind);

        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        editFeature = (EditText) findViewById(R.id.edit_feature);
        textNumber = (TextView) findViewById(R.id.text_number);

        editFeature.addTextChangedListener(textWatcher);

        titleBar.setRightText(this);
        String remark = getApp().getCommitRoomData().getPayRemark();
        // The counter is only set here when a remark exists. With none, the layout's own counter
        // text stays.
        if (StringUtils.hasContent(remark)) {
            editFeature.setText(remark);
            textNumber.setText(remark.length() + "/200");
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Over 200 chars, the text is cut to its first 200. The setText reruns this watcher,
            // so the count ends correct either way.
            if (s.length() > 200) {
                editFeature.setText(s.subSequence(0, 200));
                textNumber.setText("200/200");
            } else {
                textNumber.setText(s.length() + "/200");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onClick(View view) {
        // No check is made here, so an empty box stores an empty remark.
        getApp().getCommitRoomData().setPayRemark(editFeature.getText().toString());
        getApp().setIsRoomEdit(true);
        finishRight();
    }
}
