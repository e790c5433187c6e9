/*
 * Lists income records as rows that show their content text, amount and timestamp, all read from
 * the record each time a row is bound.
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

import me.velsalor.protocol.vo.common.IncomeListData;

public class EarningsAdapter extends BaseHolderAdapter<IncomeListData, EarningsAdapter.Holder> {
    public EarningsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(
                R.layout.item_earnings, parent, false);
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
    public void initView(Holder holder, int position, View convertView, ViewGroup viewGroup, IncomeListData income) {
        holder.type.setText(income.getContent());
        holder.price.setText(income.getMoney());
        // addDate is parsed as a long and multiplied by 1000 before formatting to the second, e.g.
        // 1600000000 becomes 1600000000000; a non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        holder.time.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm:ss",Long.valueOf(income.getAddDate()) * 1000));
    }

    /**
     * The fields are private, yet the enclosing adapter can still reach them because Java allows
     * that for nested classes.
     */
    class Holder {
        private TextView type;
        private TextView time;
        private TextView price;
    }
}
