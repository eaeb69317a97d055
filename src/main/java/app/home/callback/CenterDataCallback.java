/*
 * Handles the category list returned for the center screen. On success it stores the categories
 * and sets the title from the selected category and grade. It then refreshes the list adapter and
 * asks the fragment to load details. On failure or an empty list, the network view is shown and
 * loading closes after half a second.
 */
package app.home.callback;

import android.os.Handler;
import android.view.View;

import com.dallevia.fyj.e1k.bean.teach.CenterListModel;
import com.dallevia.fyj.e1k.fragment.home.CenterFragment;
import com.dallevia.fyj.e1k.util.http.NetApi;

/**
 * Fills CenterFragment's category list. A failure or an empty list shows the network view.
 */
public class CenterDataCallback implements NetApi.Center_screen_block {
    public final CenterFragment fragment;

    public CenterDataCallback(CenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void get_result(CenterListModel centerListModel, boolean success) {
        if (!success || centerListModel == null || centerListModel.getRet_array() == null || centerListModel.getRet_array().size() <= 0) {
            // new Handler() binds to the calling thread's Looper, so this callback must arrive on
            // a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CenterFragment.dismissLoading(fragment);
                }
            }, 500L);
            fragment.netOk = true;
            fragment.netword_view.setVisibility(View.VISIBLE);
        } else {
            fragment.netword_view.setVisibility(View.GONE);
            fragment.listModel.setRet_array(centerListModel.getRet_array());
            // cateIndex and gradeIndex must be valid for the new list, or get() throws. Example:
            // indexes 0 and 1 join the first category's name with its second grade's name.
            String title =
                    fragment.listModel.getRet_array().get(fragment.cateIndex).getDisplay_name() + fragment.listModel.getRet_array().get(fragment.cateIndex).getItems().get(fragment.gradeIndex).getDisplay_name();
            fragment.title_text.setText(title);
            fragment.listAdapter.notifyDataSetChanged();
            // needLoading is cleared before loadDetail runs, so that call sees the new value.
            fragment.needLoading = false;
            fragment.loadDetail();
            centerListModel.getRet_array().size();
        }
    }
}
