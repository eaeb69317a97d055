/*
 * Binds a list of example sentences to rows of item_example, reusing WordAdapter's Holder. Each
 * row's text is the sentence with the adapter's word passed through CommonUtil.highlightKeyword.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.adapter.WordAdapter.Holder;

import java.util.List;

import common.helper.CommonUtil;

/**
 * Example sentences, one a row, with the word they show marked in colour.
 */
public class ExampleAdapter extends RecyclerView.Adapter<Holder> {
    private final Context context;
    private final List<String> examples;
    private final String word;

    public ExampleAdapter(Context context, List<String> examples, String word) {
        this.context = context;
        this.examples = examples;
        this.word = word;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's, and does not
        // attach the row to the parent.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_example, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The same word is used for every row; only the sentence changes with the position.
        holder.text.setText(CommonUtil.highlightKeyword(word, examples.get(position)));
    }

    @Override
    public int getItemCount() {
        return examples.size();
    }
}
