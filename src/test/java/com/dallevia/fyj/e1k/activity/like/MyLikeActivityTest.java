/*
 * Tests the likes screen, whose three tabs list liked characters or words, liked idioms and
 * collected poems from Realm. storeLikes writes two records for each kind in one transaction. The
 * helpers lay out a tab's list at a fixed size so its row views exist, then read rows or tap a
 * row, its swipe delete or the clear-all bar. The tests check newest-first order, per-tab deletion
 * and clearing, empty views, rebuilding after recreation, reloading after a stop, and the extras
 * passed to the detail screens.
 */
package com.dallevia.fyj.e1k.activity.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.WordDetailActivity;
import com.dallevia.fyj.e1k.activity.detail.idiom.IdiomDetailActivity;
import com.dallevia.fyj.e1k.activity.detail.poetry.PoetryDetailActivity;
import com.dallevia.fyj.e1k.bean.LikeWordBean;
import com.dallevia.fyj.e1k.bean.idiom.LikeIdiomBean;
import com.dallevia.fyj.e1k.bean.poetry.CollectionBean;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyLikeActivityTest extends AppTestCase {
    /**
     * TABS, LIKES and the arrays inside the helpers share one index: 0 for characters and words, 1
     * for idioms, 2 for poems.
     */
    private static final int[] TABS = {R.id.tv_tab_word, R.id.tv_tab_idiom, R.id.tv_tab_poetry};
    private static final List<Class<? extends RealmModel>> LIKES = Arrays.asList(LikeWordBean.class, LikeIdiomBean.class, CollectionBean.class);
    /** What storeLikes stores, as each tab lists it: the newest first. */
    private static final List<List<String>> NEWEST_FIRST = Arrays.asList(Arrays.asList("天空", "大"), Arrays.asList("画蛇添足", "一心一意"), Arrays.asList("春晓", "静夜思"));

    /** Likes as the detail screens store them, oldest first. */
    private static void storeLikes() {
        Realm realm = Realm.getDefaultInstance();
        // One transaction holds all six records, since copyToRealm must run inside an open
        // transaction.
        realm.beginTransaction();
        for (String word : new String[]{"大", "天空"}) {
            LikeWordBean like = new LikeWordBean();
            like.setWord(word);
            realm.copyToRealm(like);
        }
        for (String idiom : new String[]{"一心一意", "画蛇添足"}) {
            LikeIdiomBean like = new LikeIdiomBean();
            like.setIdiom(idiom);
            realm.copyToRealm(like);
        }
        // Each poem row is an id, a title and an author. The content is built from the title, and
        // the first test reads the author back.
        for (String[] poem : new String[][]{{"101", "静夜思", "李白"}, {"301", "春晓", "孟浩然"}}) {
            CollectionBean collection = new CollectionBean();
            collection.setId(poem[0]);
            collection.setPoetryName(poem[1]);
            collection.setAuthorName(poem[2]);
            collection.setContent(poem[1] + "的诗句");
            realm.copyToRealm(collection);
        }
        realm.commitTransaction();
    }

    private static int stored(int tab) {
        return Realm.getDefaultInstance().where(LIKES.get(tab)).findAll().size();
    }

    /** The screen with the tab shown (its button tapped). */
    private static MyLikeActivity open(int tab) {
        MyLikeActivity activity = Robolectric.setupActivity(MyLikeActivity.class);
        tap(activity.findViewById(TABS[tab]));
        return activity;
    }

    private static RecyclerView list(MyLikeActivity activity, int tab) {
        // Picks the list out of the fragment held by the activity for that tab.
        RecyclerView[] lists = {activity.newWordFragment.rlv_like_zi, activity.idiomFragment.rv_like, activity.poetryFragment.rvCollection};
        RecyclerView list = lists[tab];
        // Measures and lays out the list at 320 by 2000 pixels, which gives it room to bind every
        // stored row. findViewHolderForAdapterPosition then finds a holder for each row.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list;
    }

    /** The row's text: the character, word or idiom, or the poem's title. */
    private static List<String> rows(MyLikeActivity activity, int tab) {
        RecyclerView list = list(activity, tab);
        List<String> rows = new ArrayList<>();
        // A list that is not visible yields no rows, which the empty-state check relies on.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getItemCount(); i++) {
            View content = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.swipe_content);
            View title = content.findViewById(R.id.poetry_title);
            // Poem rows have a poetry_title view. Other rows take the first child of their swipe
            // content as their text.
            rows.add(((TextView) (title != null ? title : ((ViewGroup) content).getChildAt(0))).getText().toString());
        }
        return rows;
    }

    /** Taps the row where a finger would land: its content if that is clickable, else the swipe layout. */
    private static void tapRow(MyLikeActivity activity, int tab, int position) {
        View row = list(activity, tab).findViewHolderForAdapterPosition(position).itemView;
        View content = ((ViewGroup) row.findViewById(R.id.swipe_content)).getChildAt(0);
        tap(content.isClickable() ? content : row);
    }

    /** Taps the "删除" item of the row's right-hand swipe menu, which hands the library's bridge on. */
    private static void swipeDelete(MyLikeActivity activity, int tab, int position) {
        View row = list(activity, tab).findViewHolderForAdapterPosition(position).itemView;
        ViewGroup menu = row.findViewById(R.id.swipe_right);
        // Checks that the first menu item carries the delete label before tapping it, so a changed
        // menu fails here rather than as a wrong deletion.
        assertEquals("删除", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).getText().toString());
        tap(menu.getChildAt(0));
    }

    private static boolean emptyViewShown(MyLikeActivity activity, int tab) {
        View[] empty = {activity.newWordFragment.cl_none_data, activity.idiomFragment.tv_like_none, activity.poetryFragment.tvNoCollect};
        // A tab counts as empty only when its empty view is visible and its list yields no rows.
        return empty[tab].getVisibility() == View.VISIBLE && rows(activity, tab).isEmpty();
    }

    private static boolean clearShown(MyLikeActivity activity) {
        return activity.ll_clear_all_like.getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachTabListsItsLikesNewestFirst() {
        storeLikes();
        for (int tab = 0; tab < 3; tab++) {
            MyLikeActivity activity = open(tab);
            assertEquals(NEWEST_FIRST.get(tab), rows(activity, tab));
            assertTrue(clearShown(activity));
        }
        // Row 1 of the poem tab is the older poem, whose author was stored as 李白.
        View poem = list(open(2), 2).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("李白", text(poem, R.id.tv_live_time));
    }

    @Test
    public void swipeDeleteLeavesStoreAndListAndTheLastShowsTheEmptyView() {
        storeLikes();
        // These are the older records of each tab, the ones left after deleting row 0, which is
        // the newest.
        String[] kept = {"大", "一心一意", "静夜思"};
        for (int tab = 0; tab < 3; tab++) {
            MyLikeActivity activity = open(tab);
            swipeDelete(activity, tab, 0);
            assertEquals(1, stored(tab));
            assertEquals(Arrays.asList(kept[tab]), rows(activity, tab));
            assertTrue(clearShown(activity));
            swipeDelete(activity, tab, 0);
            assertEquals(0, stored(tab));
            assertTrue(emptyViewShown(activity, tab));
            // Once the last record is deleted, the clear-all bar must hide as well.
            assertFalse(clearShown(activity));
        }
    }

    @Test
    public void clearAllEmptiesOnlyTheTabInView() {
        storeLikes();
        MyLikeActivity activity = Robolectric.setupActivity(MyLikeActivity.class);
        for (int tab = 0; tab < 3; tab++) {
            tap(activity.findViewById(TABS[tab]));
            // Clear-all acts only on the tab in view. Until its own turn, the next tab must still
            // hold its two records.
            tap(activity.ll_clear_all_like);
            assertEquals(0, stored(tab));
            assertTrue("tab " + tab, emptyViewShown(activity, tab));
            assertFalse(clearShown(activity));
            if (tab < 2) {
                assertEquals(2, stored(tab + 1));
            }
        }
    }

    @Test
    public void turningThePhoneBuildsTheTabsOnceAgain() {
        storeLikes();
        ActivityController<MyLikeActivity> controller = Robolectric.buildActivity(MyLikeActivity.class).setup();
        // After recreation there must be exactly three fragments, and the first tab must still
        // list its rows.
        controller.recreate();
        MyLikeActivity turned = controller.get();
        assertEquals(3, turned.getSupportFragmentManager().getFragments().size());
        assertEquals(NEWEST_FIRST.get(0), rows(turned, 0));
    }

    @Test
    public void withNothingStoredEveryTabShowsItsEmptyViewAndLikesMadeMeanwhileShowOnReturn() {
        List<ActivityController<MyLikeActivity>> screens = new ArrayList<>();
        for (int tab = 0; tab < 3; tab++) {
            ActivityController<MyLikeActivity> controller = Robolectric.buildActivity(MyLikeActivity.class).setup();
            tap(controller.get().findViewById(TABS[tab]));
            assertTrue(emptyViewShown(controller.get(), tab));
            assertFalse(clearShown(controller.get()));
            // Each screen is left stopped while the likes are stored, so the restart below must
            // pick them up from Realm.
            screens.add(controller.pause().stop());
        }
        storeLikes();
        for (int tab = 0; tab < 3; tab++) {
            MyLikeActivity activity = screens.get(tab).restart().start().resume().get();
            assertEquals(NEWEST_FIRST.get(tab), rows(activity, tab));
            assertFalse(emptyViewShown(activity, tab));
        }
    }

    @Test
    public void aTapOpensTheDetailAndAPoemUncollectedThereLeavesTheList() throws Exception {
        storeLikes();
        // Gives three free views so the word row can open its detail. Idiom row 1 is the older
        // idiom, 一心一意.
        PreferenceUtil.put("lookCount", 3);
        MyLikeActivity activity = open(0);
        tapRow(activity, 0, 0);
        Intent word = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), word.getComponent().getClassName());
        assertEquals("天空", word.getStringExtra("word"));
        tap(activity.findViewById(R.id.tv_tab_idiom));
        tapRow(activity, 1, 1);
        Intent idiom = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdiomDetailActivity.class.getName(), idiom.getComponent().getClassName());
        assertEquals("一心一意", idiom.getStringExtra("idiom"));

        tap(activity.findViewById(R.id.tv_tab_poetry));
        tapRow(activity, 2, 0);
        Intent poem = shadowOf(activity).getNextStartedActivity();
        startContentServer();
        // Builds the real poem detail from the row's intent and taps collect there to uncollect
        // it. Its result is fed back to the list screen, which must then drop 春晓 and keep 静夜思.
        PoetryDetailActivity detail = Robolectric.buildActivity(PoetryDetailActivity.class, poem).setup().get();
        waitUntil(() -> detail.detail != null);
        tap(detail.findViewById(R.id.tv_collect));
        shadowOf(activity).receiveResult(poem, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(Arrays.asList("静夜思"), rows(activity, 2));
    }
}
