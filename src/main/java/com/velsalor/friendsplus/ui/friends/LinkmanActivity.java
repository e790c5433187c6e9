/*
 * Shows the phone's contacts from Utils.getLinkmanData in a list and filters them by name as the
 * user types in a search box placed in the list header. phoneVos keeps the full list, and
 * searchPhone is a buffer rebuilt on each text change. The adapter is handed either the filtered
 * buffer or the full list through addCleanData.
 */
package com.velsalor.friendsplus.ui.friends;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.frame.futil.StringUtils;
import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.friend.LinkmanAdapter;
import com.velsalor.friendsplus.entity.PhoneVo;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class LinkmanActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    private TitleBar titleBar;

    private EditText search;

    private PullListView pullList;

    private LinkmanAdapter linkmanAdapter;

    /**
     * Full contact list, read but not modified after init. Every search filters from it.
     */
    private List<PhoneVo> phoneVos;

    /**
     * Reused buffer, cleared before each filter so results from earlier keystrokes do not
     * accumulate.
     */
    private List<PhoneVo> searchPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkman);
        init();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setCenterText("看看手机里谁在玩");
        linkmanAdapter = new LinkmanAdapter(this);
        pullList = (PullListView) findViewById(R.id.pull_list);
        pullList.setAdapter(linkmanAdapter);
        phoneVos = Utils.getLinkmanData(this);
        searchPhone = new ArrayList<>();
        // A null or empty contact list adds nothing to the adapter.
        if (phoneVos != null && phoneVos.size() > 0) {
            linkmanAdapter.addData(phoneVos);
        }
        View header = LayoutInflater.from(this).inflate(R.layout.header_friend_linkman, null);
        search = (EditText) header.findViewById(R.id.linkman_search);
        pullList.addHeaderView(header);
        // The hint includes the number of loaded contacts.
        search.setHint("搜索好友" + phoneVos.size() + "个，总页数" + 1);
        search.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Matching is a case-sensitive substring test on the name. Example: typing "Li" keeps
        // contacts whose name contains "Li", and clearing the box hands the full list back.
        String name = s.toString();
        if (StringUtils.hasContent(name)) {
            searchPhone.clear();
            for (PhoneVo phone : phoneVos) {
                if (phone.getName().contains(name)) {
                    searchPhone.add(phone);
                }
            }
            linkmanAdapter.addCleanData(searchPhone);
        } else {
            // Empty text restores every contact instead of filtering.
            linkmanAdapter.addCleanData(phoneVos);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                break;
        }
    }
}
