/*
 * Shows the liked words from Realm in a swipe list whose right-hand menu deletes a word. The
 * constructor takes the starting list, sets hasData and builds the WordAdapter before any view
 * exists. initView wires up the list, and onResume replaces words with a fresh load. The words
 * field is shared by the delete handler, updateVisibility and the adapter, so a row position
 * indexes words directly. Each change in the number of likes is reported through callback.
 */
package com.dallevia.fyj.e1k.fragment.collect;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.like.MyLikeActivity;
import com.dallevia.fyj.e1k.adapter.WordAdapter;
import app.base.BaseFragment;
import com.dallevia.fyj.e1k.bean.LikeWordBean;
import com.dallevia.fyj.e1k.fragment.like.LikeFragment;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class NewWordFragment extends BaseFragment {
    @BindView(R.id.rlv_like_zi)
    public SwipeRecyclerView rlv_like_zi;
    @BindView(R.id.cl_none_data)
    public ConstraintLayout cl_none_data;

    @BindView(R.id.rl_like_zi)
    public RelativeLayout rl_like_zi;

    public LikeFragment.Listener callback;
    public WordAdapter adapter;
    /**
     * Holds the rows in adapter order. The delete handler reads and removes entries by the same
     * position that the list reports.
     */
    public List<LikeWordBean> words;
    public boolean hasData = true;

    /**
     * Runs before any view is bound, so only data is prepared here. A null or empty list starts
     * with hasData false.
     */
    public NewWordFragment(BFYBaseActivity activity, List<LikeWordBean> words, LikeFragment.Listener callback) {
        this.words = words;
        this.callback = callback;
        if (this.words == null || this.words.size() == 0) hasData = false;
        adapter = new WordAdapter(activity, this, words);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(Bundle savedInstanceState) {
        rlv_like_zi.setSwipeMenuCreator(swipeMenuCreator);
        rlv_like_zi.smoothCloseMenu();
        rlv_like_zi.setLayoutManager(new LinearLayoutManager(getContext()));
        rlv_like_zi.setOnItemMenuClickListener(menuClickListener);

        rlv_like_zi.setAdapter(adapter);
        updateVisibility();
    }

    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setBackground(
                    getContext().getResources().getDrawable(R.mipmap.like_del_bg)).setText(
                    "删除").setTextColor(
                    getContext().getResources().getColor(R.color.white))
                    .setTextTypeface(Typeface.DEFAULT_BOLD);

            rightMenu.addMenuItem(deleteItem);
            // Any open menu is closed each time a row's menu is built. closeSwipeMenu skips the
            // call while the list field is still null.
            closeSwipeMenu();

        }
    };
    public OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        /**
         * 点击删除按钮
         * @param menuBridge 菜单
         * @param position   点击位置
         */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            //防止双击
            if (isFastClick())
                return;
            closeSwipeMenu();

            if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {

                RealmQuery<LikeWordBean> query = realm.where(LikeWordBean.class);
                // position counts into words, which must match the adapter's rows. Only the first
                // Realm row with that word is deleted.
                query.equalTo("word", words.get(position).getWord());
                LikeWordBean likedWord = query.findFirst();
                // If no stored row matches, nothing is deleted and words stays as it is.
                if (likedWord != null) {
                    realm.beginTransaction();
                    likedWord.deleteFromRealm();
                    realm.commitTransaction();
                    ToastUtils.showShort("删除成功");
                    // The in-memory list is shrunk only after the commit, so words and Realm stay
                    // matched.
                    words.remove(position);
                    updateVisibility();
                    // callback receives whether any word is left. For example, deleting the only
                    // remaining word sends false.
                    if (words.size() == 0) {
                        callback.onChanged(false);
                    } else {
                        callback.onChanged(true);
                    }
                    if (adapter != null) adapter.setWords(words);

                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_like;
    }

    public void closeSwipeMenu() {
        if (rlv_like_zi != null) {
            rlv_like_zi.smoothCloseMenu();
        }
    }

    public void hideClearButton() {
        if (isAdded())
            ((MyLikeActivity) requireActivity()).ll_clear_all_like.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        closeSwipeMenu();
        ArrayList<LikeWordBean> temp = new ArrayList<>();
        // temp is passed to LoadWordsCallback, which runs inside a Realm transaction. temp then
        // becomes both words and the adapter's list, replacing the list given to the constructor.
        realm.executeTransaction(new LoadWordsCallback(this, temp));
        words = temp;
        adapter.setWords(temp);
        updateVisibility();

    }


    public final void updateVisibility() {
        if (words != null && words.size() > 0) {
            cl_none_data.setVisibility(View.GONE);
            rl_like_zi.setVisibility(View.VISIBLE);
            rlv_like_zi.setVisibility(View.VISIBLE);
            adapter.setWords(words);
            hasData = true;
        } else {
            rl_like_zi.setVisibility(View.GONE);
            rlv_like_zi.setVisibility(View.GONE);
        }


        // The empty view and hasData follow rl_like_zi. When words is null or empty, the block
        // above hides it, so this shows cl_none_data and sets hasData false.
        if (rl_like_zi.getVisibility() == View.GONE) {
            cl_none_data.setVisibility(View.VISIBLE);
            hasData = false;
        }


    }


}
