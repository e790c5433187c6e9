/*
 * Shows a list of income records: getRawView inflates the item_earnings row, initHolder finds its
 * three text views once and keeps them in a Holder, and initView fills them from one
 * IncomeListResp with the message, the money amount and a formatted time.
 */
package com.velsalor.friendsplus.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.frame.futil.DateUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;

import me.velsalor.protocol.vo.user.income.IncomeListResp;

public class IncomeAdapter extends BaseHolderAdapter<IncomeListResp, IncomeAdapter.Holder> {
    public IncomeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_earnings, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.type = (TextView) view.findViewById(R.id.type);
        holder.time = (TextView) view.findViewById(R.id.time);
        holder.price = (TextView) view.findViewById(R.id.price);
        return holder;
    }

    @Override
    public void initView(Holder holder, int position, View convertView, ViewGroup viewGroup, IncomeListResp s) {
        holder.type.setText(s.getMessage());
        holder.price.setText(s.getMoney());
        // add_date is read as seconds and multiplied by 1000 to get milliseconds before
        // formatting, so 1500000000 becomes 1500000000000; the pattern gives 24-hour time with
        // seconds.
        holder.time.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", Long.valueOf(s.getAdd_date()) * 1000));
    }

    class Holder {
        private TextView type;
        private TextView time;
        private TextView price;
    }
}
