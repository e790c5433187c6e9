package com.velsalor.friendsplus.adapter.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.utils.SmileUtils;

import java.util.List;

/**
 * 表情格子的适配器. Each item is the name of a SmileUtils field holding an expression, or
 * "delete" for the delete cell at the end of a page.
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(getContext(), "40dp")));
            textView.setGravity(Gravity.CENTER);
        }
        String filename = getItem(position);
        if ("delete".equals(filename)) {
            textView.setText("删除");
        } else {
            // The cell shows the expression as the input field will show it once inserted.
            try {
                String text = (String) SmileUtils.class.getField(filename).get(null);
                textView.setText(SmileUtils.getSmiledText(getContext(), text));
            } catch (Exception e) {
                textView.setText(filename);
            }
        }
        return textView;
    }
}
