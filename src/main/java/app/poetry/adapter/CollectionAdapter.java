/*
 * Lists a PoetryFragment's saved collections with title, cleaned content and author, and opens the
 * detail screen on click through CollectionItemClickListener. Whenever the list it receives is
 * null or empty, in the constructor or in setCollections, it sets the fragment's hasData to false
 * and hides the fragment's clear button, so that fragment state follows the adapter's data.
 */
package app.poetry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.poetry.CollectionBean;
import com.dallevia.fyj.e1k.fragment.collect.PoetryFragment;

import java.util.ArrayList;
import java.util.List;

import common.helper.CommonUtil;

public class CollectionAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<CollectionBean> collections;
    public PoetryFragment fragment;

    public class CollectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView authorView;

        public CollectionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.poetry_title);
            contentView = itemView.findViewById(R.id.poetry_content);
            authorView = itemView.findViewById(R.id.tv_live_time);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_rec, parent, false);
        return new CollectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectionViewHolder viewHolder = (CollectionViewHolder) holder;
        // A null entry skips binding, leaving the recycled row's old text and click listener in
        // place.
        CollectionBean collection = collections.get(position);
        if (collection != null) {
            viewHolder.titleView.setText(collection.getPoetryName());
            String content = CommonUtil.cleanContent(collection.getContent());
            viewHolder.contentView.setText(content);
            viewHolder.authorView.setText(collection.getAuthorName());
            viewHolder.itemView.setOnClickListener(new CollectionItemClickListener(this, collection));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        if (collections == null)
            return 0;
        return collections.size();
    }

    public CollectionAdapter(Context context, PoetryFragment fragment, List<CollectionBean> collections) {
        this.context = context;
        this.collections = collections;
        this.fragment = fragment;
        // fragment is dereferenced only for a null or empty list, but in that case it must be
        // non-null.
        if (collections == null || collections.size() == 0) {
            fragment.hideClearButton();
            fragment.hasData = false;
        }
    }

    /**
     * Replaces the list and redraws every row; a non-empty list does not set hasData back to true
     * or show the clear button again.
     */
    public void setCollections(ArrayList<CollectionBean> collections) {
        this.collections = collections;
        if (collections == null || collections.size() == 0) {
            fragment.hasData = false;
            fragment.hideClearButton();
        }
        this.notifyDataSetChanged();
    }
}
