/*
 * Opens the detail screen for an idiom tapped in the liked list, through the fragment's host
 * activity.
 */
package com.dallevia.fyj.e1k.fragment.collect;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.activity.detail.DetailActivity;

/**
 * A tapped liked idiom opens its detail screen.
 */
public class IdiomItemListener {
    public final IdiomFragment fragment;

    public IdiomItemListener(IdiomFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(String idiom) {
        // requireActivity throws if the fragment is detached, and the cast needs the host to be a
        // BFYBaseActivity.
        DetailActivity.openDetail((BFYBaseActivity) fragment.requireActivity(), idiom);
    }
}
