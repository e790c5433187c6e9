package com.frame.view.pull.swipe;

/**
 * @Description: Creates swipe menus.
 */
public interface SwipeMenuCreator {

    /**
     * @param menu 菜单
     */
    public void create(SwipeMenu menu);
}
