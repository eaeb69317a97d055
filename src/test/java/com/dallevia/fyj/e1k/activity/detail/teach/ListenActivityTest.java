/*
 * Opens the listen screen for one lesson under Robolectric. It checks that both lists show the
 * lesson's six words, that the first word is highlighted and its audio is playing, and that the
 * next button moves both the highlight and the audio to the second word.
 */
package com.dallevia.fyj.e1k.activity.detail.teach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class ListenActivityTest extends AppTestCase {
    /** The shown words, the highlighted one in brackets. */
    private static String shown(RecyclerView list) {
        // Concatenates each laid-out child's text and brackets the one drawn in white. For
        // example, it returns "[天]地人你我他" when the first of six is current.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView word = (TextView) list.getChildAt(i);
            text.append(word.getCurrentTextColor() == Color.WHITE ? "[" + word.getText() + "]" : word.getText());
        }
        return text.toString();
    }

    private static void assertPlaying(ListenActivity activity, String pinyin) {
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // The expected source is the audio path for the percent-encoded pinyin on the local test
        // server. It is compared as a DataSource because that is what the shadow player records.
        assertEquals(DataSource.toDataSource("http://127.0.0.1:8642/audio/" + pinyin + ".mp3"), player.getDataSource());
    }

    @Test
    public void showsTheLessonsWordsAndPlaysTheCurrentOneThenMovesOn() throws Exception {
        startContentServer();
        // Gives every source one second of media, so the player can start whichever word is
        // current.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListenActivity.class)
                .putExtra("title", "识字1 天地人").putExtra("value", "1101").putExtra("cate", "department")
                .putExtra("grade", "11").putExtra("type", "word");
        ListenActivity activity = Robolectric.buildActivity(ListenActivity.class, intent).setup().get();
        RecyclerView words = activity.findViewById(R.id.rv_dictation_word);
        waitUntil(() -> words.getChildCount() > 0);
        assertEquals("识字1 天地人", ((TextView) activity.findViewById(R.id.tv_set_title)).getText().toString());
        assertEquals("[天]地人你我他", shown(words));
        // The second list shows the same six words, with none drawn in white.
        assertEquals("天地人你我他", shown(activity.findViewById(R.id.rv_dictation)));
        assertPlaying(activity, "ti%C4%81n");

        tap(activity.findViewById(R.id.tv_next));
        assertEquals("天[地]人你我他", shown(words));
        assertPlaying(activity, "d%C3%AC");
    }
}
