/*
 * Shows grade labels as round chips and keeps one of them selected. A tap stores the chip's row
 * index in selectedPosition, copies it to the popup's gradeIndex and rebinds every row. The chosen
 * chip then shows blue with white text, and the rest show gray.
 */
package g.f.a.a.d.center;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.VersionPopup;

import com.dallevia.fyj.e1k.R;

import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter {


    public Context context;
    public List<String> items;
    public int selectedPosition = 0;
    /**
     * Popup whose gradeIndex mirrors selectedPosition after each tap; the starting value 0 is not
     * written to it until a chip is tapped.
     */
    public VersionPopup selector;

    public GradeAdapter(Context context, VersionPopup selector,List<String> items) {
        this.context = context;
        this.selector = selector;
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
        return new GradeViewHolder(inflater.inflate(R.layout.item_grade, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GradeViewHolder viewHolder = (GradeViewHolder)holder;
        // The row index is kept on the holder because its click listener is made once in the
        // constructor and must read whichever row the holder shows now.
        viewHolder.position = position;

        if (viewHolder.getOuter().selectedPosition == viewHolder.position) {
            viewHolder.textView.setBackground(viewHolder.getOuter().context.getResources().getDrawable(R.drawable.shape_circle_blue,null));
            viewHolder.textView.setTextColor(Color.WHITE);
        } else {
            viewHolder.textView.setBackground(viewHolder.getOuter().context.getResources().getDrawable(R.drawable.shape_circle_gray,null));
            viewHolder.textView.setTextColor(Color.parseColor("#B7B8C1"));
        }
        viewHolder.textView.setText(viewHolder.getOuter().items.get(viewHolder.position));
    }

    public class GradeViewHolder extends RecyclerView.ViewHolder {

        public int position;
        public TextView textView;

        public GradeViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_grade);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOuter().selectedPosition = GradeViewHolder.this.position;
                    selector.gradeIndex = getOuter().selectedPosition;
                    // A full notify is needed because the previously selected chip must also be
                    // redrawn gray; for example, going from row 0 to row 2 sets both fields to 2
                    // and restyles rows 0 and 2.
                    getOuter().notifyDataSetChanged();
                }
            });
        }

        final GradeAdapter getOuter() {
            return GradeAdapter.this;
        }
    }
}
