/*
 * Exercises the dictionary detail screens under Robolectric. Most tests type into the search
 * screen, take the intent it starts, build the matching character, word or idiom page from that
 * intent, and wait for the page's fetched data before asserting. A free-view counter stored under
 * lookCount gates opening: it starts at ten here, and other tests take it to zero or buy VIP.
 * Further tests cover the pinyin lookup list, pages left before their data arrives, and words the
 * server does not know.
 */
package com.dallevia.fyj.e1k.activity.detail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.idiom.IdiomDetailActivity;
import com.dallevia.fyj.e1k.activity.search.LookupActivity;
import com.dallevia.fyj.e1k.activity.search.SearchActivity;
import com.dallevia.fyj.e1k.activity.vip.BuyVipActivity;
import com.dallevia.fyj.e1k.bean.LikeWordBean;
import com.dallevia.fyj.e1k.bean.UserWordBean;
import com.dallevia.fyj.e1k.bean.idiom.LikeIdiomBean;

import io.realm.Realm;
import lib.support.core.common.TestBilling;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class DictionaryScreensTest extends AppTestCase {
    @Before
    public void freeViewsAndServer() throws Exception {
        // Ten free views lets a search open a page directly. The character test then expects nine,
        // so opening one page takes one view.
        PreferenceUtil.put("lookCount", 10);
        startContentServer();
    }

    /** Searches the text on the search screen and returns what it started, or null. */
    private static Intent search(String text) {
        // Uses a fresh search screen per call and reads the intent from that screen's shadow. Null
        // means it started nothing, as for blank text.
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        tap(search.findViewById(R.id.tv_search));
        return shadowOf(search).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails fast if the search routed to a different screen, before building that screen from
        // the same intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static DetailActivity character(String word) throws Exception {
        DetailActivity activity = open(DetailActivity.class, search(word));
        // Waits for the detail adapter, so that section views and field texts are read after the
        // page has its data.
        waitUntil(() -> activity.detailAdapter != null);
        return activity;
    }

    private static View section(RecyclerView list, int position) {
        // Returns the view bound at that adapter position. A position that is not laid out gives a
        // null holder and a NullPointerException, so only early sections are read this way.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aCharacterShowsItsDataAndItsReadingsPlay() throws Exception {
        DetailActivity activity = character("好");
        assertEquals("好", activity.tv_title.getText().toString());
        assertEquals("女", activity.tv_detail_bushou.getText().toString());
        assertEquals("6", activity.tv_detail_bihua.getText().toString());
        assertEquals("VBG", activity.tv_detail_wubi.getText().toString());
        assertEquals(2, activity.pinyin_layout.getChildCount());
        assertEquals("hào", ((TextView) activity.pinyin_layout.getChildAt(1)).getText().toString());
        assertTrue(text(section(activity.rvDetail, 0), R.id.tv_interpretation).startsWith("1. 优点多的"));
        // Ten before and nine after means one view was taken. The look-up is also recorded exactly
        // once as a UserWordBean for this character.
        assertEquals(9, PreferenceUtil.getInt("lookCount", 0));
        assertEquals(1, Realm.getDefaultInstance().where(UserWordBean.class).equalTo("word", "好").findAll().size());

        // Registers half a second of media for the second reading's audio address, so the shadow
        // player can prepare and start it. audioUrls index 1 pairs with pinyin_layout child 1.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(activity.audioUrls.get(1))),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        tap(activity.pinyin_layout.getChildAt(1));
        idleFor(100);
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void likeThenUnlikeACharacter() throws Exception {
        DetailActivity activity = character("天");
        // Each tap toggles the stored like and swaps the icon resource. The second tap must remove
        // the record and bring back the plain icon.
        tap(activity.img_like);
        assertEquals("天", Realm.getDefaultInstance().where(LikeWordBean.class).findFirst().getWord());
        assertEquals(R.mipmap.detail_like_selected, shadowOf(activity.img_like.getDrawable()).getCreatedFromResId());
        tap(activity.img_like);
        assertNull(Realm.getDefaultInstance().where(LikeWordBean.class).findFirst());
        assertEquals(R.mipmap.detail_like, shadowOf(activity.img_like.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTabScrollsToItsSectionAndHighlights() throws Exception {
        DetailActivity activity = character("天");
        // Tapping the fourth tab must move the list away from the top and color that tab, checked
        // after two seconds of looper time. Tapping the first tab must bring the offset back to
        // exactly 0.
        tap(activity.tv_tab_four);
        idleFor(2000);
        assertTrue(activity.rvDetail.computeVerticalScrollOffset() > 0);
        assertEquals(activity.getResources().getColor(R.color.color_5169FD_100), activity.tv_tab_four.getCurrentTextColor());
        tap(activity.tv_tab_one);
        idleFor(2000);
        assertEquals(0, activity.rvDetail.computeVerticalScrollOffset());
    }

    @Test
    public void aWordShowsItsMeaningWordsSynonymsExamplesAndIdioms() throws Exception {
        WordDetailActivity activity = open(WordDetailActivity.class, search("学习"));
        waitUntil(() -> activity.findViewById(R.id.tv_interpretation) != null);
        assertEquals("xué xí", text(activity.getWindow().getDecorView(), R.id.tv_pinyin));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_interpretation).contains("获得知识"));
        // Each row holds a tab id, a list id and the expected item count. For example, the words
        // tab must fill its list with 4 items and the synonym tab with 2.
        int[][] tabs = {{R.id.tv_tab_words, R.id.rlv_detail_words, 4}, {R.id.tv_tab_synonym, R.id.rlv_detail_synonym, 2},
                {R.id.tv_tab_example, R.id.rlv_detail_example, 1}, {R.id.tv_tab_idiom, R.id.rlv_detail_idiom, 1}};
        for (int[] tab : tabs) {
            tap(activity.findViewById(tab[0]));
            // Each list is waited for only after its own tab is tapped, then counted.
            waitUntil(() -> ((RecyclerView) activity.findViewById(tab[1])).getAdapter() != null);
            assertEquals(tab[2], ((RecyclerView) activity.findViewById(tab[1])).getAdapter().getItemCount());
        }
    }

    @Test
    public void anIdiomShowsItsTabsFoldsItsStoryOpensASynonymAndIsLiked() throws Exception {
        IdiomDetailActivity activity = open(IdiomDetailActivity.class, search("亡羊补牢"));
        waitUntil(() -> activity.basicData != null);
        View page = activity.getWindow().getDecorView();
        assertTrue(text(page, R.id.tv_interpretation).startsWith("羊丢了再去修补羊圈"));
        tap(activity.findViewById(R.id.tv_tab_example));
        assertTrue(text(page, R.id.tv_example).startsWith("这次考试没考好"));
        assertEquals("作宾语、分句；含褒义。", text(page, R.id.tv_grammar));

        // The story first shows folded, ending in "...". The arrow switches it to the full text
        // held in basicData, and a second tap folds it again.
        tap(activity.findViewById(R.id.tv_tab_story));
        idleFor(50);
        String story = activity.basicData.getStory();
        assertTrue(text(page, R.id.tv_story).endsWith("..."));
        View arrow = activity.findViewById(R.id.img_story_pop);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        tap(arrow);
        assertEquals(story, text(page, R.id.tv_story));
        tap(arrow);
        assertTrue(text(page, R.id.tv_story).endsWith("..."));

        tap(activity.findViewById(R.id.tv_tab_synonym));
        GridView synonyms = activity.findViewById(R.id.gv_synonym);
        // Pushes DetailActivity's static last-click time 100000 ms into the past before the grid
        // click. The click must then start a page with the first synonym as its idiom extra.
        DetailActivity.lastClickTime = -100000L;
        synonyms.performItemClick(synonyms.getChildAt(0), 0, 0);
        assertEquals("知错就改", shadowOf(activity).getNextStartedActivity().getStringExtra("idiom"));

        tap(activity.findViewById(R.id.img_like));
        assertEquals("亡羊补牢", Realm.getDefaultInstance().where(LikeIdiomBean.class).findFirst().getIdiom());
    }

    @Test
    public void withNoFreeViewsTheDialogShowsAndTheRewardedAdOpensTheWord() throws Exception {
        // With zero views the search starts nothing and shows a dialog instead. Its ad row then
        // opens the word, and the counter stays at 0.
        PreferenceUtil.put("lookCount", 0);
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("天");
        tap(search.findViewById(R.id.tv_search));
        assertNull(shadowOf(search).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.ll_look_ad));
        assertEquals("天", shadowOf(search).getNextStartedActivity().getStringExtra("word"));
        assertEquals(0, PreferenceUtil.getInt("lookCount", 0));
    }

    @Test
    public void aVipUserIsNeverStopped() {
        // Marks the test billing as paid and buys through the VIP screen. With lookCount then set
        // to 0, a search still opens a page and the counter is left at 0.
        TestBilling.setPaid(true);
        BuyVipActivity vip = Robolectric.setupActivity(BuyVipActivity.class);
        tap(vip.findViewById(R.id.tv_buy));
        PreferenceUtil.put("lookCount", 0);
        assertNotNull(search("天"));
        assertEquals(0, PreferenceUtil.getInt("lookCount", 0));
    }

    @Test
    public void anEmptySearchOpensNothing() {
        // Text of two spaces counts as empty, so no screen starts.
        assertNull(search("  "));
    }

    @Test
    public void lookUpByPinyinAndAKeyTappedWhileTheServerIsDownShowsNoData() throws Exception {
        // Type 1 selects the pinyin key list, the same value the home screen's pinyin entry sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookupActivity.class).putExtra("type", 1);
        LookupActivity activity = Robolectric.buildActivity(LookupActivity.class, intent).setup().get();
        ListView keys = activity.findViewById(R.id.lv_lookup_key);
        waitUntil(() -> keys.getAdapter() != null);
        int position = 0;
        // Scans the key list for tian. If the key were missing, getItem would run past the end and
        // throw.
        while (!keys.getAdapter().getItem(position).equals("tian")) {
            position++;
        }
        keys.performItemClick(null, position, 0);
        RecyclerView words = activity.findViewById(R.id.rv_lookup_word);
        waitUntil(() -> words.getAdapter() != null);
        // Runs the posted binding, so that row 0 has a view holder to tap.
        shadowOf(getMainLooper()).idle();
        tap(words.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("天", shadowOf(activity).getNextStartedActivity().getStringExtra("word"));

        // With the server stopped, tapping the first key again must end with the no-data text
        // visible.
        stopContentServer();
        keys.performItemClick(null, 0, 0);
        View noData = activity.findViewById(R.id.tv_none_data);
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    /** Lets the page's fetch answer, then runs what it posted. */
    private static void letTheAnswerArrive() throws InterruptedException {
        // 300 ms of real time lets a background fetch receive its answer. Idling the main looper
        // then runs whatever the page posted back, even after the page is destroyed.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void backOrAnotherTabBeforeAPageOrItsIdiomTabHasItsDataLeavesCleanly() throws Exception {
        Intent word = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class).putExtra("word", "学习");
        // The page is only created, then backed out of and destroyed before its fetch answers. The
        // answer is let through afterwards, and both pages must simply report destroyed.
        ActivityController<WordDetailActivity> wordPage = Robolectric.buildActivity(WordDetailActivity.class, word).create();
        wordPage.get().onBackPressed();
        wordPage.destroy();
        Intent idiom = new Intent(RuntimeEnvironment.getApplication(), IdiomDetailActivity.class).putExtra("idiom", "亡羊补牢");
        ActivityController<IdiomDetailActivity> idiomPage = Robolectric.buildActivity(IdiomDetailActivity.class, idiom).create();
        idiomPage.get().onBackPressed();
        idiomPage.destroy();
        letTheAnswerArrive();
        assertTrue(wordPage.get().isDestroyed() && idiomPage.get().isDestroyed());

        ActivityController<WordDetailActivity> idiomTab = Robolectric.buildActivity(WordDetailActivity.class, word).setup();
        waitUntil(() -> idiomTab.get().findViewById(R.id.tv_interpretation) != null);
        // Switches to the idioms tab and straight back to words before that tab's data arrives.
        // The late answer must leave the page open and the words list in place.
        idiomTab.get().findViewById(R.id.tv_tab_idiom).performClick();
        idiomTab.get().findViewById(R.id.tv_tab_words).performClick();
        letTheAnswerArrive();
        assertFalse(idiomTab.get().isFinishing());
        assertNotNull(idiomTab.get().findViewById(R.id.rlv_detail_words));
        // Repeats the case, but this time leaves the whole page while the idiom tab is still
        // waiting.
        idiomTab.get().findViewById(R.id.tv_tab_idiom).performClick();
        idiomTab.get().onBackPressed();
        idiomTab.destroy();
        letTheAnswerArrive();
        assertTrue(idiomTab.get().isDestroyed());
    }

    @Test
    public void wordsTheServerDoesNotKnowShowNoData() throws Exception {
        // The server does not know this character, word or idiom. Each page must show its
        // placeholder text or empty view instead.
        DetailActivity character = character("龘");
        assertEquals("暂无基本释义", text(section(character.rvDetail, 0), R.id.tv_interpretation));

        WordDetailActivity word = open(WordDetailActivity.class, search("无此"));
        waitUntil(() -> word.findViewById(R.id.tv_interpretation) != null);
        assertEquals("暂无基本释义", text(word.getWindow().getDecorView(), R.id.tv_interpretation));
        tap(word.findViewById(R.id.tv_tab_words));
        assertEquals(View.VISIBLE, word.findViewById(R.id.cl_none_data).getVisibility());

        IdiomDetailActivity idiom = open(IdiomDetailActivity.class, search("无此成语"));
        waitUntil(() -> idiom.findViewById(R.id.tv_none_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, idiom.findViewById(R.id.tv_none_data).getVisibility());
    }
}
