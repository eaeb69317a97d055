/*
 * Shows one poem. The "id" extra is sent to PoetryNetApi.poetryDetail, and its answer arrives in
 * showDetail. showDetail fills the title, the author, the cleaned text and a list of sections from
 * that one bean, then reveals the poem block. A null answer shows the no-data view instead. The
 * collect state is looked up in the Realm store by id, both when the poem is shown and on each
 * toggle.
 */
package com.dallevia.fyj.e1k.activity.detail.poetry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.poetry.CollectionBean;
import com.dallevia.fyj.e1k.bean.poetry.PoetryDetailBean;
import com.dallevia.fyj.e1k.netApi.poetry.PoetryNetApi;

import app.base.BaseActivity;
import app.poetry.adapter.PoetryDetailAdapter;
import common.helper.CommonUtil;

/**
 * One poem (extra "id"): title, author, text, and its explanation, appreciation and author sections.
 * The collect button stores or removes the poem's CollectionBean; removing it returns 233 with
 * "removeId", which the collection list drops.
 */
public class PoetryDetailActivity extends BaseActivity {
    public String id;
    public PoetryDetailBean detail;
    public TextView tvCollect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poetry_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getExtras returns null for an intent without extras, so this activity must be started
        // with extras.
        id = getIntent().getExtras().getString("id");
        findViewById(R.id.img_set_back).setOnClickListener(view -> finish());
        tvCollect = findViewById(R.id.tv_collect);
        tvCollect.setOnClickListener(view -> switchCollect());
        PoetryNetApi.poetryDetail(this, id, this::showDetail);
    }

    public void showDetail(PoetryDetailBean bean) {
        if (bean == null) {
            findViewById(R.id.tv_none_data).setVisibility(View.VISIBLE);
            return;
        }
        // The bean is kept because switchCollect copies its title, content and author into the
        // stored record.
        detail = bean;
        ((TextView) findViewById(R.id.tv_poetry_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_poetry_author)).setText(bean.getAuthor());
        ((TextView) findViewById(R.id.tv_poetry_content)).setText(CommonUtil.cleanText(bean.getContent()));
        RecyclerView rvPoetryDetail = findViewById(R.id.rv_poetry_detail);
        rvPoetryDetail.setLayoutManager(new LinearLayoutManager(this));
        rvPoetryDetail.setAdapter(new PoetryDetailAdapter(bean));
        // Collected means that a CollectionBean with this id is stored.
        showCollected(realm.where(CollectionBean.class).equalTo("id", id).findFirst() != null);
        findViewById(R.id.ll_poetry).setVisibility(View.VISIBLE);
    }

    public void switchCollect() {
        // The record is looked up before the transaction. Whether it was found decides the branch,
        // and after the commit it also decides the result and the label.
        CollectionBean stored = realm.where(CollectionBean.class).equalTo("id", id).findFirst();
        realm.beginTransaction();
        if (stored != null) {
            stored.deleteFromRealm();
        } else {
            CollectionBean collection = new CollectionBean();
            collection.setId(id);
            collection.setPoetryName(detail.getTitle());
            collection.setContent(detail.getContent());
            collection.setAuthorName(detail.getAuthor());
            realm.copyToRealm(collection);
        }
        realm.commitTransaction();
        // Only a removal sets a result, so the caller learns which id to drop; adding sets none.
        if (stored != null) {
            setResult(233, new Intent().putExtra("removeId", id));
        }
        // stored == null means the poem was just added, so it now shows as collected; otherwise it
        // was just removed.
        showCollected(stored == null);
    }

    public void showCollected(boolean collected) {
        // The selected state drives the button's look, and the text switches between the two
        // labels.
        tvCollect.setSelected(collected);
        tvCollect.setText(collected ? "\u5df2\u6536\u85cf" : "\u6536\u85cf");
    }
}
