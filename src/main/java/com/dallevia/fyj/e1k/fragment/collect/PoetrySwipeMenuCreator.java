/*
 * Builds the swipe menus for collected poems: the right-hand menu gets a single bold white "删除"
 * item on the like_del_bg background, and the left-hand menu stays empty.
 */
package com.dallevia.fyj.e1k.fragment.collect;

import android.graphics.Typeface;

import com.dallevia.fyj.e1k.R;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

/**
 * Gives each collected poem a "删除" item in its right-hand swipe menu.
 */
public class PoetrySwipeMenuCreator implements SwipeMenuCreator {
    public final PoetryFragment fragment;

    public PoetrySwipeMenuCreator(PoetryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // requireActivity needs the fragment attached when the menu is built and throws otherwise.
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.requireActivity())
                .setBackground(fragment.requireActivity().getDrawable(R.mipmap.like_del_bg))
                .setText("删除")
                .setTextColor(fragment.getResources().getColor(R.color.white))
                .setTextTypeface(Typeface.DEFAULT_BOLD);
        // Only the right menu is filled, and PoetryMenuClickListener acts only on the right
        // direction.
        rightMenu.addMenuItem(deleteItem);
    }
}
