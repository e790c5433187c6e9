/*
 * Lists age options as stacked text buttons, giving the first and last rows their own top and
 * bottom backgrounds and all other rows plain white.
 */
package com.velsalor.friendsplus.adapter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;

public class EditAgeAdapter extends BaseHolderAdapter<String, EditAgeAdapter.Holedr> {

    public EditAgeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.layout_age_btn, parent, false);
    }

    @Override
    public Holedr initHolder(View view) {
        Holedr holedr = new Holedr();
        holedr.textView = (TextView) view.findViewById(R.id.age);
        return holedr;
    }

    @Override
    public void initView(Holedr holder, int position, View convertView, ViewGroup viewGroup, String age) {
        holder.textView.setText(age);
        // 0 means no drawable, since valid resource ids are never 0. With 5 items, position 0 gets
        // bg_age_top, position 4 gets bg_age_bottom and positions 1 to 3 get white; a single item
        // gets only the top one because position 0 is checked first.
        int res=0;
        if(position==0)
            res=R.drawable.bg_age_top;
        else if(position==getCount()-1)
            res=R.drawable.bg_age_bottom;
        // Both branches set a background, so a recycled row never keeps the top or bottom drawable
        // from its old position.
        if(res==0)
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.white));
        else
            holder.textView.setBackgroundResource(res);
    }

    class Holedr {
        TextView textView;
    }
}
