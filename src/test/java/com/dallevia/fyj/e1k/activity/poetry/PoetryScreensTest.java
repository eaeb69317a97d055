/*
 * Drives the poetry screens under Robolectric against the content server that starts before each
 * test: an author's poem list, the poem detail page, a category's full author list, and the gate
 * that spends a free view, a rewarded ad or VIP status before a poem opens. Helpers build each
 * activity from an intent and block until its data has loaded or its empty-state view shows. A
 * RecyclerView is then laid out at a fixed size so that one row can be fetched and tapped.
 * Free-view counts and VIP status pass through PreferenceUtil, and collected poems go into the
 * default Realm, which the assertions read back directly.
 */
package com.dallevia.fyj.e1k.activity.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.poetry.PoetryDetailActivity;
import com.dallevia.fyj.e1k.activity.vip.BuyVipActivity;
import com.dallevia.fyj.e1k.bean.poetry.CollectionBean;

import io.realm.Realm;
import lib.support.core.common.TestBilling;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PoetryScreensTest extends AppTestCase {
    /**
     * Runs before every test, so each screen opened here loads its data from the content server.
     */
    @Before
    public void server() throws Exception {
        startContentServer();
    }

    /** The author's poems as AuthorChildClickListener opens them. */
    private static AuthorAllPoetryActivity openAuthor(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume. The wait ends once the list
        // adapter is attached or the no-data view is visible, so callers can assert on either
        // outcome.
        AuthorAllPoetryActivity activity = Robolectric.buildActivity(AuthorAllPoetryActivity.class, intent).setup().get();
        waitUntil(() -> activity.rvAuthorPoetry.getAdapter() != null || shows(activity, R.id.tv_none_data));
        return activity;
    }

    /**
     * Uses the same three extras that MoreShowActivity puts on its intent (see the more-list
     * test), with libType fixed at 0.
     */
    private static AuthorAllPoetryActivity openAuthor(String name, String id) throws Exception {
        return openAuthor(new Intent(RuntimeEnvironment.getApplication(), AuthorAllPoetryActivity.class)
                .putExtra("authorName", name).putExtra("id", id).putExtra("libType", 0));
    }

    private static PoetryDetailActivity openPoem(Intent intent) throws Exception {
        PoetryDetailActivity activity = Robolectric.buildActivity(PoetryDetailActivity.class, intent).setup().get();
        // detail is set once the poem has loaded, while an unknown id shows the no-data view
        // instead, so the wait covers both outcomes.
        waitUntil(() -> activity.detail != null || shows(activity, R.id.tv_none_data));
        return activity;
    }

    private static PoetryDetailActivity openPoem(String id) throws Exception {
        return openPoem(new Intent(RuntimeEnvironment.getApplication(), PoetryDetailActivity.class).putExtra("id", id));
    }

    /**
     * Throws NullPointerException if the activity's layout has no view with that id.
     */
    private static boolean shows(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null. The position must also fit inside the
        // 1080 by 1920 area, or itemView is read from null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void anAuthorsPoemsFromTheServerWithTheAuthorHighlighted() throws Exception {
        AuthorAllPoetryActivity activity = openAuthor("李白", "1");
        // Author id 1 has three poems on the server; the second and third are the ones the dialog
        // test taps.
        assertEquals(3, activity.rvAuthorPoetry.getAdapter().getItemCount());
        View first = row(activity.rvAuthorPoetry, 0);
        assertEquals("静夜思", text(first, R.id.poetry_title));
        assertEquals("床前明月光，疑是地上霜。举头望明月，低头思故乡。", text(first, R.id.poetry_content));
        // The author line must be a Spanned; a plain String here fails the cast.
        Spanned author = (Spanned) ((TextView) first.findViewById(R.id.tv_live_time)).getText();
        // Exactly one ForegroundColorSpan must cover the two characters of 李白, whatever colour it
        // uses.
        ForegroundColorSpan[] spans = author.getSpans(0, author.length(), ForegroundColorSpan.class);
        assertEquals("李白", author.toString());
        assertEquals(1, spans.length);
        assertEquals(2, author.getSpanEnd(spans[0]) - author.getSpanStart(spans[0]));
    }

    @Test
    public void aFreeViewOpensThePoemWithItsThreeSections() throws Exception {
        // One free view: tapping row 0 spends it (1 to 0) and opens the poem straight away.
        PreferenceUtil.put("lookCount", 1);
        AuthorAllPoetryActivity activity = openAuthor("李白", "1");
        tap(row(activity.rvAuthorPoetry, 0));
        assertEquals(0, PreferenceUtil.getInt("lookCount", -1));
        // The intent the list actually started is fed to a real PoetryDetailActivity, so the
        // detail checks follow what the list sent.
        PoetryDetailActivity detail = openPoem(shadowOf(activity).getNextStartedActivity());
        View page = detail.getWindow().getDecorView();
        assertEquals("静夜思", text(page, R.id.tv_poetry_title));
        assertEquals("李白", text(page, R.id.tv_poetry_author));
        assertTrue(text(page, R.id.tv_poetry_content).startsWith("床前明月光"));
        RecyclerView sections = detail.findViewById(R.id.rv_poetry_detail);
        // Each pair is a section title and the start of its body, in the order the detail list
        // shows them.
        String[][] expected = {{"释义", "明亮的月光"}, {"赏析", "诗人用朴素的语言"}, {"诗人简介", "李白（701—762）"}};
        for (int i = 0; i < 3; i++) {
            // row() measures and lays out the list again on every call, so each lookup sees bound
            // holders.
            assertEquals(expected[i][0], text(row(sections, i), R.id.tv_title));
            assertTrue(text(row(sections, i), R.id.tv_detail_bottom_content).startsWith(expected[i][1]));
        }
    }

    @Test
    public void withNoFreeViewsTheDialogShowsTheAdOpensThePoemAndCloseLeaves() throws Exception {
        AuthorAllPoetryActivity activity = openAuthor("李白", "1");
        tap(row(activity.rvAuthorPoetry, 1));
        // No lookCount is put here, and the tap on row 1 starts nothing, so the dialog is shown
        // instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.ll_look_ad));
        // Watching the ad opens poem 102, the id of row 1.
        assertEquals("102", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        // Advances 1100 ms so the dialog's delayed dismissal has run before it is checked.
        idleFor(1100);
        assertFalse(dialog.isShowing());
        // The reward paid for that one poem only: the next tap shows the dialog again.
        assertEquals(0, PreferenceUtil.getInt("lookCount", -1));
        tap(row(activity.rvAuthorPoetry, 2));
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        // Closing the dialog finishes the author list, not just the dialog.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVipOpensPoemsWithoutSpendingFreeViews() throws Exception {
        // With TestBilling paid, the buy tap makes this user VIP before the author list opens.
        TestBilling.setPaid(true);
        tap(Robolectric.setupActivity(BuyVipActivity.class).findViewById(R.id.tv_buy));
        PreferenceUtil.put("lookCount", 1);
        AuthorAllPoetryActivity activity = openAuthor("李白", "1");
        tap(row(activity.rvAuthorPoetry, 0));
        assertEquals("101", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        // lookCount is still 1, so a VIP opening spends no free view.
        assertEquals(1, PreferenceUtil.getInt("lookCount", -1));
    }

    @Test
    public void collectingAndRemovingAPoemFollowsInTheStoreAndRemovingReturns233() throws Exception {
        PoetryDetailActivity detail = openPoem("301");
        TextView collect = detail.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());
        tap(collect);
        // Reads the stored copy straight from the default Realm rather than trusting the button
        // label.
        CollectionBean stored = Realm.getDefaultInstance().where(CollectionBean.class).equalTo("id", "301").findFirst();
        assertEquals("春晓", stored.getPoetryName());
        assertEquals("孟浩然", stored.getAuthorName());
        assertEquals("春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。", stored.getContent());
        assertEquals("已收藏", collect.getText().toString());
        // Collecting sets no result; only removal reports back to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
        // Opened again, the poem shows as collected; removing it tells the collection list which one.
        detail = openPoem("301");
        collect = detail.findViewById(R.id.tv_collect);
        assertEquals("已收藏", collect.getText().toString());
        tap(collect);
        assertTrue(Realm.getDefaultInstance().where(CollectionBean.class).findAll().isEmpty());
        assertEquals("收藏", collect.getText().toString());
        // Result code 233 with removeId 301 tells the collection list which entry to drop.
        assertEquals(233, shadowOf(detail).getResultCode());
        assertEquals("301", shadowOf(detail).getResultIntent().getStringExtra("removeId"));
    }

    @Test
    public void moreListsEveryAuthorOfTheCategoryAndATapOpensTheirPoems() throws Exception {
        // parentPosition 0 and type "0" pick the category, and title fills the header text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreShowActivity.class)
                .putExtra("parentPosition", 0).putExtra("type", "0").putExtra("title", "唐代诗人");
        MoreShowActivity activity = Robolectric.buildActivity(MoreShowActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_more_author);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("唐代诗人", ((TextView) activity.findViewById(R.id.tv_set_title)).getText().toString());
        // Nine authors: more than the eight the poetry tab shows per category.
        assertEquals(9, list.getAdapter().getCount());
        // Each item reads as name, two spaces, count and 首; index 8 is the last of the nine.
        assertEquals("杜牧  1首", list.getAdapter().getItem(8));
        idleFor(1000);
        // Clicks position 5 with a null view and id 5; row 5 is 王维, whose author id is 9.
        list.performItemClick(null, 5, 5);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("王维", opened.getStringExtra("authorName"));
        assertEquals("9", opened.getStringExtra("id"));
        assertEquals(0, opened.getIntExtra("libType", -1));
        // The intent the more list started opens a real author list, which links the two screens.
        AuthorAllPoetryActivity poems = openAuthor(opened);
        assertEquals("相思", text(row(poems.rvAuthorPoetry, 0), R.id.poetry_title));
    }

    @Test
    public void anUnknownAuthorOrPoemShowsTheEmptyState() throws Exception {
        // Id 999 gives the author list no adapter and shows the empty view. The poem page shows
        // the empty view and hides its content block.
        AuthorAllPoetryActivity author = openAuthor("无名", "999");
        assertTrue(shows(author, R.id.tv_none_data));
        assertNull(author.rvAuthorPoetry.getAdapter());
        PoetryDetailActivity poem = openPoem("999");
        assertTrue(shows(poem, R.id.tv_none_data));
        assertFalse(shows(poem, R.id.ll_poetry));
    }
}
