package com.frame.view.pull.swipe;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 一行的侧滑菜单. A SwipeMenuCreator fills it with item views (left to right); an
 * item without its own width is 70dp wide.
 */
public class SwipeMenu {

    private List<View> menuItems = new ArrayList<View>();

    public void addMenuItem(View item) {
        menuItems.add(item);
    }

    public List<View> getMenuItems() {
        return menuItems;
    }
}
