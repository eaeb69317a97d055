/*
 * Binds a list of strings to item_idiom cells using WordAdapter's Holder. Each cell shows its
 * string, and tapping it calls DetailActivity.openDetail with the hosting activity and that
 * string.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.adapter.WordAdapter.Holder;
import com.dallevia.fyj.e1k.activity.detail.DetailActivity;

import java.util.List;

/**
 * A grid of characters, words or idioms; a tap opens the one tapped.
 */
public class IdiomAdapter extends RecyclerView.Adapter<Holder> {
    private final BFYBaseActivity activity;
    private final List<String> words;

    public IdiomAdapter(BFYBaseActivity activity, List<String> words) {
        this.activity = activity;
        this.words = words;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike ExampleAdapter, inflation uses the parent's context, so the activity field is
        // only needed for the tap.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idiom, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String word = words.get(position);
        holder.text.setText(word);
        // The listener is set again on every bind, so a recycled holder always opens the string
        // now bound to it, not the one it showed before.
        holder.text.setOnClickListener(view -> DetailActivity.openDetail(activity, word));
    }

    @Override
    public int getItemCount() {
        return words.size();
    }
}
