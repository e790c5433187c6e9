/*
 * Each call to create adds a single centred TextView holding the given title to the menu it is
 * handed. The context from the constructor is used for the view and for the colour lookups.
 */
package com.velsalor.friendsplus.view.pull;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.frame.view.pull.swipe.SwipeMenu;
import com.frame.view.pull.swipe.SwipeMenuCreator;
import com.velsalor.friendsplus.R;

/**
 * 侧滑删除菜单: 每行一个红底白字的按钮, 文字由调用方给出
 */
public class DelSwipeMenu implements SwipeMenuCreator {

    private Context context;
    private String title;

    public DelSwipeMenu(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    @Override
    public void create(SwipeMenu menu) {
        // A new TextView is made on every call, so no two menus share an item.
        TextView item = new TextView(context);
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        // With one argument setTextSize takes scaled pixels, so the label follows the user's font
        // size.
        item.setTextSize(16);
        item.setTextColor(context.getResources().getColor(R.color.white));
        item.setBackgroundColor(context.getResources().getColor(R.color.red));
        menu.addMenuItem(item);
    }
}
