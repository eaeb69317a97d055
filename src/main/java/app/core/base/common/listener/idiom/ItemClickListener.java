package app.core.base.common.listener.idiom;

import android.view.View;
import android.widget.AdapterView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.activity.detail.DetailActivity;
import com.dallevia.fyj.e1k.fragment.idiom.SynonymFragment;

import java.util.Map;

/**
 * A tapped synonym or antonym of an idiom opens it.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final SynonymFragment fragment;

    public ItemClickListener(SynonymFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each cell's map holds its one word, under the synonym or the antonym key.
        Map<String, String> item = (Map<String, String>) parent.getItemAtPosition(position);
        DetailActivity.openDetail((BFYBaseActivity) fragment.requireActivity(), item.values().iterator().next());
    }
}
