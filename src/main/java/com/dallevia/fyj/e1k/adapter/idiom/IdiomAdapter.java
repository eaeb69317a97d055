/*
 * Binds a list of liked idioms to item_like rows, reusing WordAdapter.Holder, and hands a tapped
 * idiom to the IdiomItemListener. Replacing the list through setIdioms also updates the owning
 * fragment when the new list is empty.
 */
package com.dallevia.fyj.e1k.adapter.idiom;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.adapter.WordAdapter;
import com.dallevia.fyj.e1k.fragment.collect.IdiomFragment;
import com.dallevia.fyj.e1k.fragment.collect.IdiomItemListener;

import java.util.ArrayList;

/**
 * The liked idioms, one a row; a tap goes to the listener. An empty list tells the fragment that it
 * has no data and hides the clear button.
 */
public class IdiomAdapter extends RecyclerView.Adapter<WordAdapter.Holder> {
    private final FragmentActivity activity;
    private final IdiomFragment fragment;
    private final IdiomItemListener listener;
    private ArrayList<String> idioms;

    public IdiomAdapter(FragmentActivity activity, IdiomFragment fragment, ArrayList<String> idioms, IdiomItemListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.idioms = idioms;
        this.listener = listener;
    }

    public void setIdioms(ArrayList<String> idioms) {
        this.idioms = idioms;
        // Only the empty case touches the fragment: a non-empty list leaves hasData and the clear
        // button as they were, and a null list throws here.
        if (idioms.size() == 0) {
            fragment.hasData = false;
            fragment.hideClearButton();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WordAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same layout as WordAdapter, whose Holder casts the root to a TextView.
        return new WordAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_like, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WordAdapter.Holder holder, int position) {
        String idiom = idioms.get(position);
        holder.text.setText(idiom);
        // The idiom is captured when the row is bound, so the listener gets the text shown in that
        // row.
        holder.text.setOnClickListener(view -> listener.onItemClick(idiom));
    }

    @Override
    public int getItemCount() {
        return idioms.size();
    }
}
