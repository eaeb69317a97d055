/*
 * Binds one row per LibAuthorBean.ChildBean for a nested author grid. Each row shows the child's
 * name and a formatted count, and a click is handed to AuthorChildClickListener with the row
 * position. libType is only stored here so that listener can forward it to the next screen.
 */
package app.poetry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.poetry.LibAuthorBean;

import java.util.List;

import common.helper.CommonUtil;

public class AuthorChildAdapter extends RecyclerView.Adapter {

    /**
     * Read by AuthorChildClickListener through the adapter by position, so it must stay
     * index-aligned with the rows bound below.
     */
    public List<LibAuthorBean.ChildBean> children;
    public Context context;
    public int libType;

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_show_title);
            countView = itemView.findViewById(R.id.show_number);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_author, parent, false);
        return new ChildViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        // With a null list the recycled row keeps whatever it showed before; nothing is cleared.
        if (children != null) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setText(children.get(position).getChildName());
            // The count goes through CommonUtil.formatCount before the fixed suffix is appended.
            viewHolder.countView.setText(CommonUtil.formatCount(children.get(position).getChildCount()) + "\u9996");
            viewHolder.itemView.setOnClickListener(new AuthorChildClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // children must be non-null here; a null list throws NullPointerException before any row
        // is bound.
        return children.size();
    }

    /**
     * CategoryAdapter constructs this with libType 0.
     */
    public AuthorChildAdapter(Context context, List<LibAuthorBean.ChildBean> children, int libType) {
        this.children = children;
        this.context = context;
        this.libType = libType;
    }
}
