/*
 * Lists collected poems from Realm in reverse stored order in a swipe list, with a title and an
 * empty view. initView sets up the list and creates the CollectionAdapter only when Realm has
 * poems. onResume reloads the shared collections list on each return and calls initView once the
 * first poems appear. onResume, onActivityResult and updateVisibility all read collections, and
 * hasData follows whether it is empty.
 */
package com.dallevia.fyj.e1k.fragment.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.like.MyLikeActivity;
import app.poetry.adapter.CollectionAdapter;
import app.base.BaseFragment;
import com.dallevia.fyj.e1k.bean.poetry.CollectionBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class PoetryFragment extends BaseFragment
{
	@BindView(R.id.rv_collection)
	public SwipeRecyclerView rvCollection;
	@BindView(R.id.cl_none_data)
	public ConstraintLayout tvNoCollect;
	/**
	 * Starts empty rather than null, so its size can be read at any point.
	 */
	public List<CollectionBean> collections = new ArrayList<>();
	public CollectionAdapter adapter;
	public boolean hasData = true;
	@BindView(R.id.title)
	public TextView title;

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_like_collection;
	}

	@Override
	public void initView(Bundle savedInstanceState)
	{
		LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		rvCollection.setLayoutManager(manager);
		rvCollection.setSwipeMenuCreator(new PoetrySwipeMenuCreator(this));
		rvCollection.setOnItemMenuClickListener(new PoetryMenuClickListener(this));

		collections = queryCollections();
		if (collections.size() > 0)
		{
			// The adapter is created only when there is data. A reload in onResume that finds
			// the first poems builds it through here.
			adapter = new CollectionAdapter(requireActivity(), this, collections);
			rvCollection.setVisibility(View.VISIBLE);
			title.setVisibility(View.VISIBLE);
			rvCollection.setAdapter(adapter);
			tvNoCollect.setVisibility(View.GONE);
			hasData = true;
		} else
		{
			rvCollection.setVisibility(View.GONE);
			title.setVisibility(View.GONE);
			tvNoCollect.setVisibility(View.VISIBLE);
			hasData = false;
		}
	}

	public final List<CollectionBean> queryCollections()
	{
		RealmResults<CollectionBean> res = realm.where(CollectionBean.class).findAll();

		List<CollectionBean> collections = new ArrayList<>();
		if (res.size() > 0)
		{
			// Walks the Realm results from the end so the last stored row comes first. With three
			// rows, i runs 3, 2, 1 and reads indexes 2, 1, 0.
			for (int i = res.size(); i > 0; i--)
			{
				collections.add(res.get(i - 1));
			}
		}
		return collections;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A removal is applied only when both the request code and the result code are 233.
		if (requestCode == 233 && resultCode == 233)
		{
			String removeId = data.getStringExtra("removeId");
			for (int i = 0; i < collections.size(); i++)
			{
				// Matches by substring: any poem whose id contains removeId is dropped from the
				// list. Realm is not touched here.
				if (collections.get(i).getId().contains(removeId))
				{
					collections.remove(i);
					// While there is no adapter yet, neither the refresh nor updateVisibility
					// runs.
					if (adapter != null)
					{
						adapter.notifyDataSetChanged();
						updateVisibility();
					}
				}
			}
		}
	}


    @Override
    public void onResume() {
        super.onResume();
        RealmResults<CollectionBean> res=null;
        // A failed query leaves res null, which falls through to the empty state below.
        try {
            res= realm.where(CollectionBean.class).findAll();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (res!=null&&res.size()>0) {
            collections.clear();
            // Same reversed order as queryCollections, but written into the existing list object.
            for (int i = res.size(); i > 0; i--) {
                CollectionBean bean = res.get(i - 1);
                collections.add(bean);
            }
            // With nothing collected when the view was built the list has no adapter yet.
            if (rvCollection.getAdapter() == null) {
                initView(null);
            }
            if (adapter != null) {
                // The cast holds because collections is only ever assigned ArrayLists, from its
                // initializer and from queryCollections.
                adapter.setCollections((ArrayList<CollectionBean>) collections);
                adapter.notifyDataSetChanged();
            }
            tvNoCollect.setVisibility(View.GONE);
            hasData = true;
        }
        else{
            collections.clear();
            if (adapter != null) {
                adapter.setCollections((ArrayList<CollectionBean>) collections);
                adapter.notifyDataSetChanged();
            }
            tvNoCollect.setVisibility(View.VISIBLE);
            hasData = false;
        }
        // Runs after both branches so that the title and empty view match collections. It leaves
        // the visibility of rvCollection itself unchanged.
        updateVisibility();

    }

    public void hideClearButton() {
        if (isAdded())
            ((MyLikeActivity) requireActivity()).ll_clear_all_like.setVisibility(View.GONE);
    }

    /**
     * Sets hasData, the title and the empty view from whether collections has entries. It does not
     * show or hide rvCollection.
     */
    public final void updateVisibility() {
        if (collections.size() > 0) {
            hasData = true;
            title.setVisibility(View.VISIBLE);
            tvNoCollect.setVisibility(View.GONE);
        } else {
            hasData = false;
            title.setVisibility(View.GONE);
            tvNoCollect.setVisibility(View.VISIBLE);
        }
    }
}
