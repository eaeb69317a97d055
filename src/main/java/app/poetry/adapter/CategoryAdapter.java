/*
 * Builds the category list. Each row shows a category name, a more link handled by
 * CategoryMoreClickListener, and a nested four-column staggered grid of that category's authors
 * through a fresh AuthorChildAdapter. The bound position is stored as the row's tag, which the
 * more listener reads back when it opens the next screen.
 */
package app.poetry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.poetry.LibAuthorBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Must be non-null for getItemCount; positions index straight into it.
     */
    public List<LibAuthorBean> categories;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout moreView;
        public RecyclerView childView;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.cate_name);
            moreView = itemView.findViewById(R.id.ll_more);
            childView = itemView.findViewById(R.id.rv_show_less);
            // Each holder gets its own layout manager because a RecyclerView layout manager can be
            // attached to only one RecyclerView; four vertical spans.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4
                    , StaggeredGridLayoutManager.VERTICAL);
            childView.setLayoutManager(staggeredGridLayoutManager);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lib_type_rec, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        if (categories != null) {
            // Only the last row gets 20 px of bottom padding, e.g. with 5 categories only position
            // 4; other rows are reset to zero so a recycled former last row drops it.
            if (position == categories.size() - 1) {
                viewHolder.itemView.setPadding(0, 0, 0, 20);
            } else {
                viewHolder.itemView.setPadding(0, 0, 0, 0);
            }
            // CategoryMoreClickListener reads this tag back as the parentPosition extra.
            viewHolder.itemView.setTag(position);
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setText(categories.get(position).getName());

            viewHolder.moreView.setOnClickListener(new CategoryMoreClickListener(this, viewHolder, position));

            // The nested adapter is attached only when the category has children; a reused row
            // drops the authors of the category it showed before.
            ArrayList<LibAuthorBean.ChildBean> child = categories.get(position).getChild();
            if (child != null && child.size() > 0) {
                // A new child adapter is created on every bind, always with libType 0.
                AuthorChildAdapter authorChildAdapter = new AuthorChildAdapter(context, child,0);
                viewHolder.childView.setAdapter(authorChildAdapter);
            } else {
                viewHolder.childView.setAdapter(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // categories must be non-null; a null list throws NullPointerException here.
        return categories.size();
    }

    public CategoryAdapter(Context context, List<LibAuthorBean> categories) {
        this.context = context;
        this.categories = categories;
    }
}
