package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;

import java.util.List;

/**
 * Example sentences, one a row, with the word they show marked in colour.
 */
public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.Holder> {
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
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_example, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String example = examples.get(position);
        SpannableString text = new SpannableString(example);
        for (int at = word == null || word.isEmpty() ? -1 : example.indexOf(word); at >= 0; at = example.indexOf(word, at + word.length())) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#5169FD")), at, at + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.text.setText(text);
    }

    @Override
    public int getItemCount() {
        return examples.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView;
        }
    }
}
