/*
 * Shows one text cell per entry in items, each reading the first string of the entry's name list,
 * and gives zero rows when items is null.
 */
package g.f.a.a.d.center;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.teach.DictationDetailModel;

import java.util.ArrayList;

public class DictationAdapter extends RecyclerView.Adapter {


    /**
     * Read at every count and bind, so the owner must notify this adapter after replacing or
     * changing the list.
     */
    public ArrayList<DictationDetailModel.RetArrayBean> items;

    public DictationAdapter(ArrayList<DictationDetailModel.RetArrayBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new DictationViewHolder(inflater.inflate(R.layout.item_list_center_detail_word,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DictationViewHolder viewHolder = (DictationViewHolder)holder;
        viewHolder.position = position;
        // getName() must hold at least one string for every entry; only element 0 is shown, so an
        // entry whose names are [x, y] displays x.
        viewHolder.titleText.setText(viewHolder.getOuter().items.get(viewHolder.position).getName().get(0));
    }

    public class DictationViewHolder extends RecyclerView.ViewHolder {

        public int position;
        public TextView titleText;

        public DictationViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
        }

        /**
         * Gives holder code the enclosing adapter, which bind uses to reach items.
         */
        final DictationAdapter getOuter() {
            return DictationAdapter.this;
        }
    }
}
