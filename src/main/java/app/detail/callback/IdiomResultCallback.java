/*
 * Shows the idioms delivered for the detail page in a two-column grid. When none arrive, it hides
 * the list and shows the empty-data view.
 */
package app.detail.callback;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.fragment.detail.IdiomFragment;

import app.adapter.IdiomAdapter;
import app.listener.IdiomDataListener;

import java.util.List;

public class IdiomResultCallback implements IdiomDataListener {
    public final IdiomFragment fragment;

    public IdiomResultCallback(IdiomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showIdioms(List<String> list) {
        // No loading indicator is dismissed here, unlike the example callback.
        if (list.size() > 0) {
            fragment.rlv_detail_idiom.setHasFixedSize(true);
            fragment.rlv_detail_idiom.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // The adapter takes a BFYBaseActivity, so the host activity must be one or the cast
            // throws ClassCastException.
            fragment.rlv_detail_idiom.setAdapter(new IdiomAdapter((BFYBaseActivity) fragment.requireActivity(), list));
        } else {
            fragment.rlv_detail_idiom.setVisibility(View.GONE);
            fragment.cl_none_data.setVisibility(View.VISIBLE);
        }
    }
}
