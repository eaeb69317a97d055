/*
 * Builds a two-level list from one CenterDetailModel. Each outer row gets its group name and a new
 * WordListAdapter that reads the same model and is pointed at that group through groupIndex. The
 * owner sets wordType and listener on this adapter after construction. Each bind copies wordType
 * into the nested adapter and, if listener is already set, hooks taps on both the row and its
 * words. Both kinds of tap report the group's index through openListen, never a word index.
 */
package g.f.a.a.d.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.teach.CenterDetailModel;

/**
 * Outer list with one row per group in model.getRet_array(). Each row shows the group name and a
 * horizontal nested list of that group's words.
 */
public class CenterDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public CenterDetailModel model;

    /**
     * Copied into every nested adapter at bind; it must be non-null by the first bind, because
     * onBindViewHolder calls equals on it.
     */
    public String wordType;

    /**
     * Read only at bind time, so a listener assigned after rows are bound takes effect only for
     * rows bound later.
     */
    public ItemClickListener listener;

    public CenterDetailAdapter(CenterDetailModel model, Context context) {
        this.context = context;
        this.model = model;
    }

    @Override
    public int getItemCount() {
        return model.getRet_array().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GroupViewHolder(inflater.inflate(R.layout.item_list_center_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder viewHolder = (GroupViewHolder)holder;
        viewHolder.titleText.setText(model.getRet_array().get(position).getName());
        model.getRet_array().get(position).getWords().size();
        wordType.equals("word");

        // A new nested adapter is made on every bind, so a recycled row never keeps the previous
        // group's adapter or state.
        viewHolder.wordAdapter = new WordListAdapter(model, context);

        viewHolder.wordList.setAdapter(viewHolder.wordAdapter);
        viewHolder.wordAdapter.groupIndex = position;
        viewHolder.wordAdapter.wordType = wordType;
        // The notify runs after groupIndex and wordType are assigned, so the nested list reads its
        // count and words from this row's group rather than from the constructor's default group
        // 0.
        viewHolder.wordAdapter.notifyDataSetChanged();
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured at this bind, and it is passed on as the
                    // group index.
                    listener.openListen(position);
                }
            });
        }
    }


    public class GroupViewHolder extends RecyclerView.ViewHolder {


        public TextView titleText;

        public RecyclerView wordList;

        public WordListAdapter wordAdapter;
        public LinearLayoutManager layoutManager;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            TextView numText = itemView.findViewById(R.id.num_text);
            wordList = itemView.findViewById(R.id.word_list_view);

            layoutManager = new LinearLayoutManager(wordList.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            wordList.setLayoutManager(layoutManager);

        }
    }

    /**
     * Shows the words of a single group. The field groupIndex selects the group in
     * model.getRet_array(), and the bind parameter position selects the word within it.
     */
    public class WordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Set by the outer bind right after the adapter is attached; it is group 0 until then.
         */
        public int groupIndex = 0;
        public CenterDetailModel model;
        public String wordType;
        public WordListAdapter(CenterDetailModel model, Context context) {
            this.model = model;
            groupIndex = 0;
            model.getRet_array();

        }

        /**
         * A group of up to 30 words shows all of them, but one with more than 30 shows only the
         * first 20; for example, 30 words give 30 rows and 31 words give 20.
         */
        @Override
        public int getItemCount() {
            if(model.getRet_array().get(groupIndex).getWords().size()>30){
                return 20;
            }
            return model.getRet_array().get(groupIndex).getWords().size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new WordViewHolder(inflater.inflate(R.layout.item_list_center_detail_word, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WordViewHolder viewHolder = (WordViewHolder) holder;
            viewHolder.titleText.setText(model.getRet_array().get(groupIndex).getWords().get(position));
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A word tap reports the group index, the same value a tap on the
                        // enclosing row reports.
                        listener.openListen(groupIndex);
                    }
                });
            }
        }

        public class WordViewHolder extends RecyclerView.ViewHolder {

            public TextView titleText;

            public WordViewHolder(@NonNull View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.title_text);
            }
        }
    }

    /**
     * Receives the index of a group in model.getRet_array() from taps on outer rows and on their
     * words.
     */
    public interface ItemClickListener {
        void openListen(int index);
    }

}
