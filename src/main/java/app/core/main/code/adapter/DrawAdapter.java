package app.core.main.code.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.LuckyDrawActivity;

/**
 * The prize grid of the lucky draw: one cell per prize type, in the order of the type numbers,
 * each with its value. The highlighted cell runs round during a draw and stops on the prize drawn.
 */
public class DrawAdapter extends RecyclerView.Adapter<DrawAdapter.ViewHolder> {
    public static final String[] NAMES = {"会员", "一等奖", "二等奖", "三等奖", "四等奖"};

    public final LuckyDrawActivity activity;

    /** The highlighted cell, -1 for none. */
    public int selected = -1;

    public DrawAdapter(LuckyDrawActivity activity) {
        this.activity = activity;
    }

    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_draw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        double[] values = {0, LuckyDrawActivity.firstPrize, LuckyDrawActivity.secondPrize,
                LuckyDrawActivity.thirdPrize, LuckyDrawActivity.fourPrize};
        holder.tv_prize.setText(position == LuckyDrawActivity.VIP ? NAMES[position] : NAMES[position] + "\n" + (int) values[position]);
        holder.tv_prize.setSelected(position == selected);
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_prize;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_prize = itemView.findViewById(R.id.tv_prize);
        }
    }
}
