/*
 * Binds a list of maps to item_home_word cells, one cell per map, each showing the map's "pinyin"
 * value above its "word" value. The list is held as given, so changes to it show only after the
 * adapter is notified.
 */
package app.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The home card's idiom, one cell per character with its pinyin above it.
 */
public class HomeCallbackHost extends RecyclerView.Adapter<HomeCallbackHost.Holder> {
    /** Listens to the cells. */
    public interface HomeCallback {
    }

    /**
     * Public, so the owner can assign a HomeCallback.
     */
    public HomeCallback itemClickListener;

    private final ArrayList<HashMap<String, String>> words;

    public HomeCallbackHost(ArrayList<HashMap<String, String>> words) {
        this.words = words;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_word, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each map is expected to carry the keys "pinyin" and "word"; any other keys are ignored.
        HashMap<String, String> word = words.get(position);
        holder.pinyin.setText(word.get("pinyin"));
        holder.word.setText(word.get("word"));
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * Looks up both text views once per inflated cell, so binding only sets their text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView pinyin;
        final TextView word;

        Holder(View itemView) {
            super(itemView);
            pinyin = itemView.findViewById(R.id.tv_home_pinyin);
            word = itemView.findViewById(R.id.tv_home_word);
        }
    }
}
