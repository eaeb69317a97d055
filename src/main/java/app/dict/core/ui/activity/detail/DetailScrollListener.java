package app.dict.core.ui.activity.detail;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.activity.detail.DetailActivity;

/**
 * Highlights the tab of the section at the top of the list while the user scrolls it; a scroll
 * started by a tab leaves that tab highlighted.
 */
public class DetailScrollListener extends RecyclerView.OnScrollListener {
    public final DetailActivity activity;

    public DetailScrollListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.tabsFollowScroll = true;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int section = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (!activity.tabsFollowScroll || section < 0) {
            return;
        }
        // The first two tabs both lie in the first section.
        int tab = section == 0 ? Math.min(activity.selectedTab, 1) : section + 1;
        if (tab != activity.selectedTab) {
            DetailClickListener.highlight(activity, tab);
        }
    }
}
