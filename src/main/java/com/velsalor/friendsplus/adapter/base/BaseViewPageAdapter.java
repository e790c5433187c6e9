package com.velsalor.friendsplus.adapter.base;

import android.content.Context;

/**
 * ViewPage控件的适配器基类, 子类通过mConten取上下文
 *
 * @param <T> 加载的数据类型
 * @param <V> view视图类型
 */
public abstract class BaseViewPageAdapter<T, V> extends BasePageAdapter<T, V> {

    protected Context mConten;

    public BaseViewPageAdapter(Context context) {
        super(context);
        mConten = context;
    }

}
