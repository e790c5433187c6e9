/*
 * Backs a list widget with a list of items, where the row type V is itself the row View, so no
 * separate holder object is kept. getView either builds a new row with initView() or reuses the
 * recycled one, then fills it through the second initView hook.
 */
package com.velsalor.friendsplus.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseViewAdapter<T, V> extends BaseAdapter {

    /**
     * Edited in place by the add, addAll and remove methods and exposed by getDateList; only the
     * addAll overloads and add(int, T) notify the widget themselves.
     */
    protected List<T> dateList = new ArrayList<T>();
    protected Context mContext;
    private OnDataCountListener listener;

    /**
     * 适配器基类
     *
     * @param context上下文内容
     */
    public BaseViewAdapter(Context context, OnDataCountListener listener) {
        mContext = context;
        this.listener = listener;
    }

    public BaseViewAdapter(Context context) {
        this(context, null);
    }

    /**
     * adapter数据总条数
     */
    @Override
    public int getCount() {
        return dateList.size();
    }

    /**
     * 获取list的中的某条数据
     *
     * @param position指定的位置
     */
    @Override
    public T getItem(int position) {
        return dateList.get(position);
    }

    /**
     * adapter数据内容的id
     *
     * @param position指定的位置
     */
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id shifts when earlier items are inserted or
        // removed.
        return position;
    }

    /**
     * 填充view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        V holder;
        // A null convertView means no recycled row is available; otherwise the recycled view is
        // cast back to V, which requires every row in this list to come from initView().
        if (convertView == null) {
            holder = initView();
            convertView = (View) holder;
        } else {
            holder = (V) convertView;
        }
        // Binding runs for new and recycled rows alike, so the hook must set every field to avoid
        // content left over from a previous item.
        initView(holder, position, convertView, parent, getItem(position));
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /** 添加多条数据 */
    public void addAll(Collection<T> list) {
        dateList.addAll(list);
       notifyDataSetChanged();
    }

    /** 添加多条数据 */
    public void addAll(int position, Collection<T> list) {
        dateList.addAll(position, list);
        notifyDataSetChanged();
    }

    /** 添加一条数据 */
    public void add(T item) {
        // Unlike add(int, T), this does not notify; call notifyDataSetChanged afterwards.
        dateList.add(item);
    }

    public void add(int postion, T item) {
        dateList.add(postion, item);
        notifyDataSetChanged();
    }

    /** 清空所有数据 */
    public void clean() {
        dateList.clear();
    }

    /** 移除指定的数据内容 */
    public void remove(T date) {
        dateList.remove(date);
    }

    public void remove(int position) {
        dateList.remove(position);
    }

    public List<T> getDateList() {
        return dateList;
    }

    public abstract V initView();

    public abstract void initView(V holder, int position, View convertView, ViewGroup parent, T item);


    public interface OnDataCountListener {
        public void onCount(int count);
    }

}
