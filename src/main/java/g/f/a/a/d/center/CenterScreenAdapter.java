package g.f.a.a.d.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.teach.CenterListModel;

/**
 * Lists the items of the one group at index groupIndex in model.getRet_array(). To show another
 * group, set groupIndex and notify the adapter.
 */
public class CenterScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int groupIndex = 0;
    public CenterListModel model;

    public CenterScreenAdapter(CenterListModel model, Context context) {
        this.model = model;
    }

    @Override
    public int getItemCount() {
        // An empty ret array gives zero rows, so get(groupIndex) is never reached on an empty list.
        // A non-empty array still needs groupIndex inside its range.
        if (model.getRet_array().size() <= 0) {
            return 0;
        }
        return model.getRet_array().get(groupIndex).getItems().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ScreenViewHolder(inflater.inflate(R.layout.item_list_center_screen, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScreenViewHolder viewHolder = (ScreenViewHolder) holder;
        // groupIndex picks the group, and the parameter picks the item within it.
        viewHolder.titleText.setText(model.getRet_array().get(groupIndex).getItems().get(position).getDisplay_name());
    }

    public class ScreenViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public ScreenViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
        }
    }
}
