/*
 * Opens the detail screen for the trimmed text in the search box, either from the search button or
 * from the keyboard's search action.
 */
package com.dallevia.fyj.e1k.activity.search;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.DetailActivity;

import app.base.BaseActivity;

/**
 * Search: what is typed opens through DetailActivity.openDetail, a character, a word or an idiom.
 */
public class SearchActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EditText search = findViewById(R.id.et_search);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        findViewById(R.id.tv_search).setOnClickListener(view -> DetailActivity.openDetail(this, search.getText().toString().trim()));
        search.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Clicking the button keeps both paths on one handler.
                findViewById(R.id.tv_search).performClick();
            }
            // Returns true only for the search action, so other editor actions keep their default
            // handling.
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
    }
}
