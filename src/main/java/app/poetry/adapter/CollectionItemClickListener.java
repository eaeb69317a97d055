/*
 * Opens the poetry detail screen for a saved collection with its id as a string extra, started for
 * a result with request code 233. The adapter's context must therefore be an Activity, or the cast
 * fails.
 */
package app.poetry.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dallevia.fyj.e1k.activity.detail.poetry.PoetryDetailActivity;
import com.dallevia.fyj.e1k.bean.poetry.CollectionBean;

public class CollectionItemClickListener implements View.OnClickListener {
    public final CollectionAdapter adapter;
    public final CollectionBean bean;

    public CollectionItemClickListener(CollectionAdapter adapter, CollectionBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PoetryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(bean.getId()));
        intent.putExtras(bundle);
        ((Activity) adapter.context).startActivityForResult(intent, 233);
    }
}
