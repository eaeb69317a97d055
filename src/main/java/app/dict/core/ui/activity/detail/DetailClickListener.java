/*
 * Routes taps on the character detail screen by view id. Tab taps highlight the tab, stop the tabs
 * from following the scroll and smooth-scroll the list to the tab's section. Like toggles a
 * LikeWordBean for the word in the activity's realm and sets the icon. Share sends the word and
 * its interpretation as plain text, and the pay row opens BuyVipActivity with source "detail".
 */
package app.dict.core.ui.activity.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.DetailActivity;
import com.dallevia.fyj.e1k.activity.vip.BuyVipActivity;
import com.dallevia.fyj.e1k.bean.LikeWordBean;

import app.base.BaseActivity;

/**
 * Taps on the character screen: the four tabs scroll to their section (the first two both lie in
 * the first), back, like, share and VIP.
 */
public class DetailClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public DetailClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (BaseActivity.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_tab_one:
                selectTab(0, 0);
                break;
            case R.id.tv_tab_two:
                selectTab(1, 0);
                break;
            case R.id.tv_tab_three:
                selectTab(2, 1);
                break;
            case R.id.tv_tab_four:
                selectTab(3, 2);
                break;
            case R.id.img_back:
                activity.finish();
                break;
            case R.id.img_like:
                like();
                break;
            case R.id.img_share:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, activity.word + "：" + activity.basicWord.getInterpretation());
                activity.startActivity(Intent.createChooser(share, activity.word));
                break;
            case R.id.ll_detail_pay:
                activity.startActivity(new Intent(activity, BuyVipActivity.class).putExtra("source", "detail"));
                break;
        }
    }

    /**
     * tab is 0 to 3 and section is the list position: tabs 0 and 1 both map to 0, tab 2 to 1, tab
     * 3 to 2.
     */
    private void selectTab(int tab, int section) {
        highlight(activity, tab);
        // Cleared so DetailScrollListener leaves this tab alone while the list scrolls to it; the
        // next user drag sets it back.
        activity.tabsFollowScroll = false;
        DetailActivity.smoothScrollToItem(activity, activity.rvDetail, section);
    }

    /**
     * Also called by DetailScrollListener. tab must be 0 to 3; any other value fills the third
     * slot and then overruns the array.
     */
    public static void highlight(DetailActivity activity, int tab) {
        TextView[] tabs = {activity.tv_tab_one, activity.tv_tab_two, activity.tv_tab_three, activity.tv_tab_four};
        TextView[] others = new TextView[3];
        // Collects every tab but the chosen one in order; for tab 2 that is one, two, four.
        for (int i = 0, j = 0; i < tabs.length; i++) {
            if (i != tab) {
                others[j++] = tabs[i];
            }
        }
        DetailActivity.highlightTab(activity, tabs[tab], others);
        activity.selectedTab = tab;
    }

    private void like() {
        // Reads the current state before the write, and that state decides both the branch and the
        // icon.
        boolean liked = DetailActivity.queryLiked(activity);
        activity.realm.beginTransaction();
        if (liked) {
            // Deletes every entry for the word, so duplicate rows are removed too.
            activity.realm.where(LikeWordBean.class).equalTo("word", activity.word).findAll().deleteAllFromRealm();
        } else {
            LikeWordBean like = new LikeWordBean();
            like.setWord(activity.word);
            activity.realm.copyToRealm(like);
        }
        activity.realm.commitTransaction();
        // The icon shows the new state: a word that was liked gets the plain icon.
        activity.img_like.setImageResource(liked ? R.mipmap.detail_like : R.mipmap.detail_like_selected);
    }
}
