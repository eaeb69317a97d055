/*
 * Shows an index's keys in a list, fetched when the screen opens, and on a tap fetches the
 * characters under that key into a four-column grid. Both lookups go through NetApi.request with
 * the same "lookup" and "type" strings. The key lookup adds a "key" pair taken from the tapped
 * list item. A null answer from either shows the no-data view and leaves the list and grid as they
 * were.
 */
package com.dallevia.fyj.e1k.activity.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.util.http.NetApi;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.adapter.IdiomAdapter;
import app.base.BaseActivity;

/**
 * Looks characters up by an index (type 1 pinyin, 2 radical, 3 strokes): the index's keys, then
 * the characters under the chosen key, each opening its page.
 */
public class LookupActivity extends BaseActivity {
    /**
     * The anonymous subclass keeps the List<String> element type at run time, so both answers can
     * be read as lists of strings.
     */
    private static final Type STRINGS = new TypeToken<List<String>>() {
    }.getType();
    private static final String[] TITLES = {"拼音查字", "部首查字", "笔画查字"};

    public String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lookup;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Expects 1 to 3 and defaults to 1; the title is TITLES[index - 1], so 2 gives 部首查字.
        int index = getIntent().getIntExtra("type", 1);
        type = String.valueOf(index);
        ((TextView) findViewById(R.id.tv_title)).setText(TITLES[index - 1]);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        ListView keys = findViewById(R.id.lv_lookup_key);
        RecyclerView words = findViewById(R.id.rv_lookup_word);
        words.setLayoutManager(new GridLayoutManager(this, 4));
        NetApi.request(this, STRINGS, (List<String> found) -> {
            if (found == null) {
                findViewById(R.id.tv_none_data).setVisibility(View.VISIBLE);
                return;
            }
            keys.setAdapter(new ArrayAdapter<>(this, R.layout.item_lookup_key, found));
        }, "lookup", "type", type);
        keys.setOnItemClickListener((parent, view, position, id) -> NetApi.request(this, STRINGS, (List<String> found) -> {
            if (found == null) {
                findViewById(R.id.tv_none_data).setVisibility(View.VISIBLE);
                return;
            }
            words.setAdapter(new IdiomAdapter(this, found));
        }, "lookup", "type", type, "key", (String) parent.getItemAtPosition(position)));
    }
}
