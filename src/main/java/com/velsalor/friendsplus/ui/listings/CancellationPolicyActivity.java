/*
 * Screen for choosing one of four cancellation policies for the room being edited, whose data is
 * held in the application-wide CommitRoomData. initData builds policies numbered 1 to 4 and
 * preselects the one whose number matches the stored cancelPolicyId. The adapter reports each
 * selection change through OnPalicy, which updates the remembered choice and the detail view.
 * Pressing the title bar's right text writes the chosen number back to the shared data, marks the
 * room as edited and closes the screen. The shared room data must already exist before this screen
 * opens.
 */
package com.velsalor.friendsplus.ui.listings;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.listings.CancellationPolicyAdapter;
import com.velsalor.friendsplus.entity.housing.PolicyVo;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.listings.CancellationPolicyView;
import com.velsalor.friendsplus.view.toast.ToastCustomize;

import java.util.ArrayList;
import java.util.List;

/**
 * 退订政策
 */
public class CancellationPolicyActivity extends BaseActivity implements
        CancellationPolicyAdapter.OnPolicyListener, View.OnClickListener {
    // VIEW
    private TitleBar titleBar;
    private ListView policyList;
    /**
     * Detail view that shows the content of the currently chosen policy. It stays hidden until a
     * policy is chosen.
     */
    private CancellationPolicyView cancellationPolicy;
    // ADAPTER
    private CancellationPolicyAdapter policyAdapter;
    // OTHER
    private PolicyVo policyVo;

    private ToastCustomize toastCustomize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_policy);
        init();

    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        policyList = (ListView) findViewById(R.id.policy_list);
        cancellationPolicy = (CancellationPolicyView) findViewById(R.id.cancellation_policy);
        policyAdapter = new CancellationPolicyAdapter(this, this);
        policyList.setAdapter(policyAdapter);
        initData();
        titleBar.setRightText(this);

        toastCustomize = new ToastCustomize(this);

    }

    private void initData() {
        List<PolicyVo> policyVos = new ArrayList<PolicyVo>();
        // The loop index is both the policy number and the id stored in the room data. For
        // example, a stored id of 3 preselects the third item.
        for (int i = 1; i <= 4; i++) {
            PolicyVo policyVo = new PolicyVo();
            policyVo.setTitle(Utils.getPolicyTitle(i));
            policyVo.setContent(Utils.getPolicyContent(i));
            policyVo.setPosition(i);
            if (getApp().getCommitRoomData().getCancelPolicyId() == i) {
                policyVo.setIsSelect(true);
                this.policyVo = policyVo;
            }
            policyVos.add(policyVo);
        }
        policyAdapter.addData(policyVos);

        // A stored id of 0 means no policy has been chosen yet, so the detail view keeps its
        // layout default.
        if (getApp().getCommitRoomData().getCancelPolicyId() > 0) {
            cancellationPolicy.setVisibility(View.VISIBLE);
            cancellationPolicy.setContent(getApp().getCommitRoomData().getCancelPolicyId());
        }
    }

    @Override
    public void OnPalicy(PolicyVo policyVo) {
        this.policyVo = policyVo;
        // The adapter passes null when the selection is cleared, so the detail view is hidden
        // again.
        if (policyVo != null) {
            cancellationPolicy.setVisibility(View.VISIBLE);
            cancellationPolicy.setContent(policyVo.getPosition());
        } else {
            cancellationPolicy.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (policyVo == null) {
            toastCustomize
                    .show("请选择一个退订政策");

        } else {
            // Sets the edited flag so that the listing editor asks to save a draft when the user
            // backs out.
            getApp().setIsRoomEdit(true);
            getApp().getCommitRoomData().setCancelPolicyId(policyVo.getPosition());
            finishRight();
        }
    }

}
