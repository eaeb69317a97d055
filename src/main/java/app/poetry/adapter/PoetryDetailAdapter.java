/*
 * Shows up to three fixed sections of one PoetryDetailBean, all in the same item layout. Position
 * 0 shows getExplain(), position 1 getEnjoy() and position 2 getAuthorDes(), each under a fixed
 * title with the content passed through CommonUtil.cleanText. The row count is decided once in the
 * constructor, and each position maps to a view type of the same number, which selects the holder
 * class and the section bound.
 */
package app.poetry.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.poetry.PoetryDetailBean;

import common.helper.CommonUtil;

public class PoetryDetailAdapter extends RecyclerView.Adapter {

    /**
     * Public and mutable, but itemCount is set only in the constructor, so assigning detail later
     * does not change how many rows appear.
     */
    public PoetryDetailBean detail;
    /**
     * Either 0 or 3; a count above 3 would yield view type -1 for the extra rows.
     */
    public int itemCount;

    @Override
    public int getItemViewType(int position) {
        // Position n maps to view type n for 0 to 2; any other position gets -1.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                vh = new ExplainHolder(inflater.inflate(R.layout.item_poetry, parent, false));
                break;
            case 1:
                vh = new EnjoyHolder(inflater.inflate(R.layout.item_poetry, parent, false));
                break;
            case 2:
                vh = new PoetryIntroHolder(inflater.inflate(R.layout.item_poetry, parent, false));
                break;
            default:
                // Type -1 gets no holder; this stays unreachable while itemCount is 0 or 3.
                vh = null;
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's view type, so each cast matches the class created for that
        // type in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case 0:
                ExplainHolder holder1 = (ExplainHolder) holder;
                // detail is checked again at bind because the public field can be set to null
                // after construction.
                if (detail != null) {
                    holder1.titleView.setText("\u91ca\u4e49");
                    // Section content goes through CommonUtil.cleanText before display.
                    holder1.contentView.setText(CommonUtil.cleanText(detail.getExplain()));
                }
                break;
            case 1:
                EnjoyHolder holder2 = (EnjoyHolder) holder;
                if (detail != null) {
                    holder2.titleView.setText("\u8d4f\u6790");
                    holder2.contentView.setText(CommonUtil.cleanText(detail.getEnjoy()));
                }
                break;
            case 2:
                PoetryIntroHolder holder3 = (PoetryIntroHolder) holder;
                if (detail != null) {
                    holder3.titleView.setText("\u8bd7\u4eba\u7b80\u4ecb");
                    holder3.contentView.setText(CommonUtil.cleanText(detail.getAuthorDes()));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public class ExplainHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public TextView titleView;

        public ExplainHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_detail_bottom_content);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public class EnjoyHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public TextView titleView;

        public EnjoyHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_detail_bottom_content);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public class PoetryIntroHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public TextView titleView;

        public PoetryIntroHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_detail_bottom_content);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public PoetryDetailAdapter(PoetryDetailBean detail) {
        this.detail = detail;
        // Example: a non-null bean gives three rows of types 0, 1 and 2; a null bean gives none.
        itemCount = detail == null ? 0 : 3;
    }
}
