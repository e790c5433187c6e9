/*
 * Shows cancellation policies as rows with a title, content text and radio, allows at most one to
 * be chosen, and reports each change to an optional listener. initView stores each row's PolicyVo
 * as a keyed tag. onClick reads that tag back, toggles isSelect, clears the other policies when
 * selecting, and redraws. The listener receives the newly selected policy, or null when the click
 * deselected it.
 */
package com.velsalor.friendsplus.adapter.listings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.entity.housing.PolicyVo;

public class CancellationPolicyAdapter extends BaseHolderAdapter<PolicyVo,CancellationPolicyAdapter.Holder> implements View.OnClickListener{
    /**
     * Callback for selection changes; the argument is null after a deselect.
     */
    public interface OnPolicyListener{
        void OnPalicy(PolicyVo vo);
    }

    /**
     * Null when the one-argument constructor is used; clicks then only update the rows.
     */
    private OnPolicyListener onPolicyListener;

    public CancellationPolicyAdapter(Context context) {
        super(context);
    }

    public CancellationPolicyAdapter(Context context,OnPolicyListener onPolicyListener) {
        super(context);
        this.onPolicyListener = onPolicyListener;
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_cancellation_policy, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.title = (TextView) view.findViewById(R.id.policy_title);
        holder.content = (TextView) view.findViewById(R.id.policy_content);
        holder.radio = (RadioButton) view.findViewById(R.id.type_radio);
        holder.policyView = view.findViewById(R.id.policy_view);
        holder.policyView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void initView(Holder holder, int position, View convertView, ViewGroup viewGroup, PolicyVo policyVo) {
        holder.title.setText(policyVo.getTitle());
        holder.content.setText(policyVo.getContent());
        holder.radio.setChecked(policyVo.isSelect());
        holder.policyView.setTag(R.string.app_name,policyVo);
    }

    @Override
    public void onClick(View v) {
        // Relies on initView having tagged this view with the same key.
        PolicyVo policyVo = (PolicyVo) v.getTag(R.string.app_name);
        // Clicking the selected policy clears it and reports null, so nothing is chosen.
        if(policyVo.isSelect()){
            policyVo.setIsSelect(false);
            policyVo = null;
        }else{
            // All flags are cleared before this one is set, which keeps at most one policy
            // selected.
            refreshData();
            policyVo.setIsSelect(true);
        }
        notifyDataSetChanged();
        if(onPolicyListener != null)onPolicyListener.OnPalicy(policyVo);
    }

    /**
     * Sets isSelect to false on every item in dataList without redrawing; onClick redraws
     * afterwards.
     */
    public void refreshData(){
        for(PolicyVo vo : dataList){
            vo.setIsSelect(false);
        }
    }

    class Holder{
        TextView title;
        TextView content;
        RadioButton radio;
        View policyView;
    }
}
