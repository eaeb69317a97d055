/*
 * Opens the all-poems screen for one author child, passing the child name, its type as the id
 * string and the adapter's libType.
 */
package app.poetry.adapter;

import android.content.Intent;
import android.view.View;

import com.dallevia.fyj.e1k.activity.main.MainActivity;
import com.dallevia.fyj.e1k.activity.poetry.AuthorAllPoetryActivity;

import app.base.BaseActivity;

public class AuthorChildClickListener implements View.OnClickListener {
    public final AuthorChildAdapter adapter;
    public final int position;

    public AuthorChildClickListener(AuthorChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException unless the adapter's context is a MainActivity, and
        // it runs before the fast-click check.
        MainActivity mainActivity = (MainActivity) adapter.context;
        if (BaseActivity.isFastClick())
            return;
        // The type is converted with String.valueOf, so the id extra is always a string even if
        // the type is numeric.
        String id = String.valueOf(adapter.children.get(position).getType());
        // 携带 ID 参数，跳转到 AuthorAllPoetryActivity
        Intent intent = new Intent(adapter.context, AuthorAllPoetryActivity.class);
        intent.putExtra("authorName", adapter.children.get(position).getChildName());
        intent.putExtra("id", id);
        intent.putExtra("libType", adapter.libType);
        adapter.context.startActivity(intent);
    }
}
