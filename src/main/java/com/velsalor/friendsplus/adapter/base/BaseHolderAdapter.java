package com.velsalor.friendsplus.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 列表适配器基类(holder模式)
 *
 * @param <T> 加载的数据类型
 * @param <H> 行视图的holder类型
 */
public abstract class BaseHolderAdapter<T, H> extends BaseAdapter {

    protected Context context;
    protected List<T> dataList = new ArrayList<T>();
    /**
     * Each row's holder, keyed by the row view. The rows' own tags stay free for the subclasses,
     * which put their data there.
     */
    private WeakHashMap<View, H> holders = new WeakHashMap<View, H>();

    public BaseHolderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A new row is inflated by getRawView and its views are looked up once by initHolder; a
     * recycled row keeps its holder. Every row is then bound by initView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder = convertView == null ? null : holders.get(convertView);
        if (holder == null) {
            convertView = getRawView(context, parent);
            holder = initHolder(convertView);
            holders.put(convertView, holder);
        }
        initView(holder, position, convertView, parent, getItem(position));
        return convertView;
    }

    /** 添加多条数据并刷新 */
    public void addData(List<T> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /** 清空后添加多条数据并刷新 */
    public void addCleanData(List<T> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /** 清空所有数据并刷新 */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * This returns the live list, so edits made through it also need notifyDataSetChanged.
     */
    public List<T> getDataList() {
        return dataList;
    }

    /** 生成一行的视图 */
    public abstract View getRawView(Context context, ViewGroup parent);

    /** 找出一行里的控件 */
    public abstract H initHolder(View view);

    /** 填充一行的数据 */
    public abstract void initView(H holder, int position, View convertView, ViewGroup parent, T item);

}
