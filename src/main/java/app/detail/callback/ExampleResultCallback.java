/*
 * Shows the example sentences loaded for a word in the fragment's list. When the list is empty, it
 * swaps the list for the empty-data view instead.
 */
package app.detail.callback;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevia.fyj.e1k.fragment.detail.ExampleFragment;

import app.adapter.ExampleAdapter;
import app.listener.ExampleDataListener;

import java.util.List;

/**
 * Fills the fragment's example list; word goes into every ExampleAdapter built here.
 */
public class ExampleResultCallback implements ExampleDataListener {
    public final ExampleFragment fragment;
    public final String word;

    public ExampleResultCallback(ExampleFragment fragment, String word) {
        this.fragment = fragment;
        this.word = word;
    }

    @Override
    public void showExamples(List<String> examples) {
        // Loading is dismissed before any check, so it closes even for a null list. A null list
        // then leaves both views as they were.
        ExampleFragment.dismissLoading(fragment);
        if (examples != null) {
            if (examples.size() > 0) {
                fragment.rlv_detail_example.setHasFixedSize(true);
                // One span in the vertical direction gives a single-column list.
                fragment.rlv_detail_example.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                fragment.rlv_detail_example.setAdapter(new ExampleAdapter(fragment.getContext(), examples, word));
            } else {
                fragment.rlv_detail_example.setVisibility(View.GONE);
                fragment.cl_none_data.setVisibility(View.VISIBLE);
            }
        }
    }
}
