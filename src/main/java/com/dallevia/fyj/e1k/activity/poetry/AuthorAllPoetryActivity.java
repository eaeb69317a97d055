/*
 * Lists one author's poems. The title shows authorName, and PoetryNetApi.authorPoetry is called
 * with the id and libType extras. A non-empty answer becomes a SearchResultAdapter given that same
 * name and libType. A null or empty answer shows the no-data view.
 */
package com.dallevia.fyj.e1k.activity.poetry;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.netApi.poetry.PoetryNetApi;

import app.base.BaseActivity;
import app.poetry.adapter.SearchResultAdapter;

/**
 * All poems of one author (extras authorName, id and libType), the author's name highlighted in
 * each row. A tap on a row opens the poem through SearchItemClickListener.
 */
public class AuthorAllPoetryActivity extends BaseActivity {
    public RecyclerView rvAuthorPoetry;

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_all_poetry;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String authorName = getIntent().getStringExtra("authorName");
        // libType is 0 when the extra is absent, and that value is also passed to the adapter.
        int libType = getIntent().getIntExtra("libType", 0);
        ((TextView) findViewById(R.id.tv_set_title)).setText(authorName);
        findViewById(R.id.img_set_back).setOnClickListener(view -> finish());
        rvAuthorPoetry = findViewById(R.id.rv_author_poetry);
        rvAuthorPoetry.setLayoutManager(new LinearLayoutManager(this));
        PoetryNetApi.authorPoetry(this, getIntent().getStringExtra("id"), libType, poems -> {
            if (poems == null || poems.isEmpty()) {
                findViewById(R.id.tv_none_data).setVisibility(View.VISIBLE);
                return;
            }
            // The adapter is set only in the callback, so the list stays empty until the poems
            // arrive.
            rvAuthorPoetry.setAdapter(new SearchResultAdapter(this, poems, authorName, libType));
        });
    }
}
