package com.dallevia.fyj.e1k.fragment.collect;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.like.MyLikeActivity;
import com.dallevia.fyj.e1k.adapter.idiom.IdiomAdapter;
import app.base.BaseFragment;
import com.dallevia.fyj.e1k.bean.idiom.LikeIdiomBean;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists liked idioms from Realm with the newest first. Each row has a swipe-out delete item.
 * hasData is false when the list was empty when the view was built or IdiomAdapter is given an empty list,
 * and true again once updateVisibility finds likes.
 */
public class IdiomFragment extends BaseFragment {
    public boolean hasData = true;
    public IdiomAdapter adapter;
    @BindView(R.id.rv_like)
    public SwipeRecyclerView rv_like;
    @BindView(R.id.cl_none_data)
    public ConstraintLayout tv_like_none;
    @BindView(R.id.title)
    public TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_like_idiom;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        List<LikeIdiomBean> idioms = loadIdioms();
        if (idioms.size() != 0) {
            ArrayList<String> words = new ArrayList<>();
            // Walks the stored order backwards. For example, records stored as [A, B, C] are shown
            // as [C, B, A], so row 0 is the last stored record.
            for (int i = idioms.size() - 1; i >= 0; i--) {
                words.add(idioms.get(i).getIdiom());
            }
            // The adapter is only created when there is data. Otherwise it stays null until
            // updateVisibility finds likes and builds the list through here.
            adapter = new IdiomAdapter(requireActivity(), this, words, new IdiomItemListener(this));
            rv_like.setLayoutManager(new LinearLayoutManager(requireActivity()));
            rv_like.setSwipeMenuCreator(menuCreator);
            rv_like.setOnItemMenuClickListener(menuClickListener);
            rv_like.setAdapter(adapter);

            title.setVisibility(View.VISIBLE);
        } else {
            rv_like.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            tv_like_none.setVisibility(View.VISIBLE);
            hasData = false;
        }


    }

    /**
     * 加载数据库中存储的成语数据
     */


    public final List<LikeIdiomBean> loadIdioms() {
        RealmResults<LikeIdiomBean> results = realm.where(LikeIdiomBean.class).findAll();
        // Returns detached copies. Later deletes do not change a list already returned, and
        // callers may reverse or edit it.
        return realm.copyFromRealm(results);
    }

    public SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            SwipeMenuItem deleteItem = new SwipeMenuItem(requireActivity()).setBackground(
                    requireActivity().getDrawable(R.mipmap.like_del_bg)).setText(
                    "删除").setTextColor(
                    getResources().getColor(R.color.white))
                    .setTextTypeface(Typeface.DEFAULT_BOLD);

            rightMenu.addMenuItem(deleteItem);
        }
    };

    public OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        /**
         * 删除一条成语,更改页面
         *
         * @param menuBridge 菜单
         * @param position   点击位置 数据集合从下往上推
         */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            //防止双击
            if (isFastClick())
                return;
            menuBridge.closeMenu();
            // The delete item is only added to the right menu.
            if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                List<LikeIdiomBean> idiomBeans = loadIdioms();
                // Rebuilds the same newest-first order the adapter shows, so position points to
                // the tapped row.
                Collections.reverse(idiomBeans);
                String idiom = idiomBeans.get(position).getIdiom();
                //将这条LikeIdiomBean从数据库先查出
                RealmQuery<LikeIdiomBean> query = realm.where(LikeIdiomBean.class);
                // Matches on the idiom text, so every record with the same text is deleted, not
                // only the tapped one.
                query.equalTo("idiom", idiom);
                final RealmResults<LikeIdiomBean> likes = query.findAll();
                realm.executeTransaction(new DeleteIdiomTransaction(IdiomFragment.this, likes));
                ToastUtils.showShort("已删除");
                // Reloads from the database so the list and the empty view follow what was
                // actually deleted.
                updateVisibility();
            }
        }
    };

    /**
     * Rebuilds the newest-first list from Realm and shows it. When nothing is left, the list and
     * title are hidden and the empty view is shown.
     */
    public final void updateVisibility() {
        List<LikeIdiomBean> likedIdioms = loadIdioms();
        ArrayList<String> words = new ArrayList<>();
        for (int i = likedIdioms.size() - 1; i >= 0; i--) {
            words.add(likedIdioms.get(i).getIdiom());
        }
        if (words.size() > 0) {
            // With nothing liked when the view was built the list was never set up; it is now.
            if (rv_like.getAdapter() == null) {
                initView(null);
            }
            if (adapter != null) {
                adapter.setIdioms(words);
            }
            title.setVisibility(View.VISIBLE);
            rv_like.setVisibility(View.VISIBLE);
            tv_like_none.setVisibility(View.GONE);
            hasData = true;

        } else {
            rv_like.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            tv_like_none.setVisibility(View.VISIBLE);

            if (adapter != null) {
                adapter.setIdioms(words);
            }

        }
    }

    public void hideClearButton() {
        // Hosts other than MyLikeActivity fail the cast. isAdded keeps requireActivity from
        // throwing when the fragment is detached.
        if (isAdded())
            ((MyLikeActivity) requireActivity()).ll_clear_all_like.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up likes added or removed while this fragment was not in front.
        updateVisibility();
    }
}
