/*
 * Lists entries by the first string of each entry's name list and marks the one row whose index
 * equals selectedPosition. A null items list gives zero rows.
 */
package g.f.a.a.d.center;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.teach.DictationDetailModel;

import java.util.ArrayList;

public class DictationWordAdapter extends RecyclerView.Adapter {


    public ArrayList<DictationDetailModel.RetArrayBean> items;
    /**
     * Starts at the first row. Nothing in this class changes it, so the owner sets it and notifies
     * the adapter to move the mark.
     */
    public int selectedPosition = 0;

    public DictationWordAdapter(ArrayList<DictationDetailModel.RetArrayBean> items) {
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
        return new DictationWordViewHolder(inflater.inflate(R.layout.item_list_center_detail_word, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DictationWordViewHolder viewHolder = (DictationWordViewHolder) holder;
        viewHolder.position = position;
        // Each entry needs a non-empty name list because element 0 is read.
        viewHolder.titleText.setText(viewHolder.getOuter().items.get(viewHolder.position).getName().get(0));
        // Both branches set colour and background because holders are reused, and a holder that
        // last showed the marked row must be reset when it binds an unmarked one. For example,
        // with selectedPosition 2, only row 2 gets white text on the selected background.
        if (viewHolder.getOuter().selectedPosition == viewHolder.position) {
            viewHolder.titleText.setTextColor(Color.WHITE);
            viewHolder.titleText.setBackgroundResource(R.mipmap.ic_teach_item_tian_bg_selected);

        } else {
            viewHolder.titleText.setTextColor(Color.parseColor("#3A3A40"));
            viewHolder.titleText.setBackgroundResource(R.mipmap.ic_teach_item_tian_bg);

        }
    }

    public class DictationWordViewHolder extends RecyclerView.ViewHolder {

        public int position;
        public TextView titleText;

        public DictationWordViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);

        }

        final DictationWordAdapter getOuter() {
            return DictationWordAdapter.this;
        }
    }
}
