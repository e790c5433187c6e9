/*
 * Single-choice province list shown in a near full-screen dialog. add supplies the rows and the
 * listener, and onCreate builds the list with the current choice flagged under the "radio" key. A
 * tap moves that flag, dismisses the dialog and passes the row's "content" value to the listener.
 */
package com.velsalor.friendsplus.dialog.housing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.dialog.ProvinceAdapter;

import java.util.List;
import java.util.Map;

/**
 * 选择省份
 */

public class ProvinceDialog extends Dialog implements AdapterView.OnItemClickListener {
    private ListView listView;
    private ProvinceAdapter provinceAdapter;
    /**
     * Selected row index. It is kept across shows because onCreate runs only on the first show,
     * and it starts at 0 so the first row is flagged.
     */
    private int mPostion = 0;
    private List<Map<String, Object>> list = null;
    private OnSelectedListener onSelectedListener;

    public ProvinceDialog(Context context) {
        super(context, R.style.dialog_frame);
    }

    public ProvinceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Must be called before the first show, because init hands list to the adapter only once and
     * the listener is called without a null check.
     */
    public void add(List<Map<String, Object>> list, OnSelectedListener onSelectedListener) {
        this.list = list;
        this.onSelectedListener = onSelectedListener;
    }

    private void init() {
        setContentView(R.layout.layout_province_dialog);
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        // The window is the screen size minus 40dp in each direction.
        lp.width = DensityUtil.getWidth(getContext()) - DensityUtil.dip2px(getContext(), "40dp");
        lp.height = DensityUtil.getHeight(getContext()) - DensityUtil.dip2px(getContext(), "40dp");
        win.setAttributes(lp);
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        provinceAdapter = new ProvinceAdapter(getContext());
        listView.setAdapter(provinceAdapter);
        provinceAdapter.addData(list);
        // Flags the row at mPostion, so the list needs at least one row.
        provinceAdapter.getDataList().get(mPostion).put("radio", true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPostion = position;
        // Clears every row's flag before setting the tapped one, so exactly one row stays marked.
        for (int i = 0; i < provinceAdapter.getDataList().size(); i++) {
            provinceAdapter.getDataList().get(i).put("radio", false);
        }
        provinceAdapter.getDataList().get(position).put("radio", true);
        provinceAdapter.notifyDataSetChanged();
        this.dismiss();
        // Called after dismiss with the tapped row's "content" value, converted with toString.
        onSelectedListener.OnSelected(provinceAdapter.getDataList().get(position).get("content").toString());
    }

    public interface OnSelectedListener {
        void OnSelected(String value);
    }
}
