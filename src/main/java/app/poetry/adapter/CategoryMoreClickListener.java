/*
 * Opens the more screen for one category, sending the row's tag as parentPosition, a fixed type
 * string and the category name as the title.
 */
package app.poetry.adapter;

import android.content.Intent;
import android.view.View;

import com.dallevia.fyj.e1k.activity.main.MainActivity;
import com.dallevia.fyj.e1k.activity.poetry.MoreShowActivity;

import app.base.BaseActivity;

public class CategoryMoreClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CategoryAdapter.CategoryViewHolder holder;
    public final int position;

    public CategoryMoreClickListener(CategoryAdapter adapter, CategoryAdapter.CategoryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException unless the context is a MainActivity, before the
        // fast-click check runs.
        MainActivity mainActivity = (MainActivity) adapter.context;
        if (BaseActivity.isFastClick())
            return;
        Intent intent = new Intent(adapter.context, MoreShowActivity.class);
        // The tag is read at click time from the holder, while the title uses the position
        // captured at bind; unboxing a missing tag would throw.
        intent.putExtra("parentPosition", (Integer) holder.itemView.getTag());
        intent.putExtra("type", "0");
        intent.putExtra("title", adapter.categories.get(position).getName());
        adapter.context.startActivity(intent);
    }
}
