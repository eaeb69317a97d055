/*
 * Binds a list of liked characters and words to rows inflated from item_like, and each row's text
 * opens that word's detail screen. The list can be swapped with setWords, which redraws every row.
 */
package com.dallevia.fyj.e1k.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.DetailActivity;
import com.dallevia.fyj.e1k.bean.LikeWordBean;
import com.dallevia.fyj.e1k.fragment.collect.NewWordFragment;

import java.util.List;

/**
 * The liked characters and words, one a row; a tap opens the one tapped.
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.Holder> {
    private final BFYBaseActivity activity;
    /**
     * Must not be null, because getItemCount reads its size.
     */
    private List<LikeWordBean> words;

    public WordAdapter(BFYBaseActivity activity, NewWordFragment fragment, List<LikeWordBean> words) {
        this.activity = activity;
        this.words = words;
    }

    public void setWords(List<LikeWordBean> words) {
        this.words = words;
        // Redraws every row, since the new list may differ anywhere.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_like, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String word = words.get(position).getWord();
        holder.text.setText(word);
        // The word is captured at bind time, so a recycled row opens whatever it was last bound
        // to.
        holder.text.setOnClickListener(view -> DetailActivity.openDetail(activity, word));
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /** A row of one text: the liked lists, the word grids and the examples. */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            // The cast requires item_like's root view to be a TextView; any other root throws
            // ClassCastException when the row is created.
            text = (TextView) itemView;
        }
    }
}
