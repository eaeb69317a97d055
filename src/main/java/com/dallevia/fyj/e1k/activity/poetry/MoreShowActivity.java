/*
 * Lists every author of one category. TypeNetApi.typeResult loads the categories of the given
 * type, the category at parentPosition is picked, and its children become text rows in a ListView.
 * Tapping a row opens AuthorAllPoetryActivity for that author. A failed call, an index past the
 * end or a category with no children all end in the no-data view.
 */
package com.dallevia.fyj.e1k.activity.poetry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.poetry.LibAuthorBean;
import com.dallevia.fyj.e1k.netApi.poetry.TypeNetApi;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import common.helper.CommonUtil;

/**
 * Every author of one category (extras parentPosition, type and title, as CategoryMoreClickListener
 * sends them); a tap opens the author's poems.
 */
public class MoreShowActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_more_show;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // parentPosition is 0 when the extra is absent.
        int parentPosition = getIntent().getIntExtra("parentPosition", 0);
        String type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tv_set_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.img_set_back).setOnClickListener(view -> finish());
        // parentPosition indexes the categories of this type, so they are loaded again, all authors each.
        TypeNetApi.typeResult(this, type, "999", "999", "", new TypeNetApi.TypeResultCallback() {
            @Override
            public void onSuccess(ArrayList<LibAuthorBean> data) {
                // The index is checked against the reloaded list before use. An index out of
                // range, or a category with no children, falls through to onFailed.
                if (parentPosition < data.size() && !data.get(parentPosition).getChild().isEmpty()) {
                    // type is also parsed as the int libType for the next screen, so it must be a
                    // number string.
                    showAuthors(data.get(parentPosition).getChild(), Integer.parseInt(type));
                } else {
                    onFailed();
                }
            }

            @Override
            public void onFailed() {
                findViewById(R.id.tv_none_data).setVisibility(View.VISIBLE);
            }
        });
    }

    public void showAuthors(List<LibAuthorBean.ChildBean> children, int libType) {
        List<String> rows = new ArrayList<>();
        for (LibAuthorBean.ChildBean child : children) {
            // Each row is the author's name, two spaces, the count as formatCount renders it, and
            // a fixed suffix.
            rows.add(child.getChildName() + "  " + CommonUtil.formatCount(child.getChildCount()) + "\u9996");
        }
        ListView list = findViewById(R.id.lv_more_author);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_more_author, rows));
        // The same extras as AuthorChildClickListener sends from the category list.
        list.setOnItemClickListener((parent, view, position, rowId) -> {
            // A tap that comes too fast after the last one is dropped.
            if (isFastClick())
                return;
            Intent intent = new Intent(this, AuthorAllPoetryActivity.class);
            intent.putExtra("authorName", children.get(position).getChildName());
            // The "id" extra carries the child's type value, turned into a string.
            intent.putExtra("id", String.valueOf(children.get(position).getType()));
            intent.putExtra("libType", libType);
            startActivity(intent);
        });
    }
}
