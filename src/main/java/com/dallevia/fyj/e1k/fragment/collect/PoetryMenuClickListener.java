package com.dallevia.fyj.e1k.fragment.collect;

import com.blankj.utilcode.util.ToastUtils;
import com.dallevia.fyj.e1k.bean.poetry.CollectionBean;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import app.base.BaseFragment;

/**
 * The swipe menu's "删除" on a collected poem: removes it from the store and from the list.
 */
public class PoetryMenuClickListener implements OnItemMenuClickListener {
    public final PoetryFragment fragment;

    public PoetryMenuClickListener(PoetryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        if (BaseFragment.isFastClick())
            return;
        menuBridge.closeMenu();
        if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
            // The list holds the stored beans themselves: the id is read before they are deleted.
            String id = fragment.collections.get(position).getId();
            fragment.realm.executeTransaction(realm -> realm.where(CollectionBean.class).equalTo("id", id).findAll().deleteAllFromRealm());
            ToastUtils.showShort("已删除");
            fragment.collections.remove(position);
            fragment.adapter.setCollections((ArrayList<CollectionBean>) fragment.collections);
            fragment.updateVisibility();
        }
    }
}
