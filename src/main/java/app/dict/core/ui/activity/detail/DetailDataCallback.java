/*
 * Receives the loaded character data and fills DetailActivity. It stores the data on the activity,
 * builds one tappable pinyin view per reading and shows or hides radical, strokes and wubi. It
 * then creates the DetailAdapter for the sections with the examples and the word.
 */
package app.dict.core.ui.activity.detail;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.DetailActivity;
import com.dallevia.fyj.e1k.bean.BasicWordDataBean;
import com.dallevia.fyj.e1k.bean.DetailWordDataBean;

import app.dict.core.ui.data.WordDataLoader;
import g.f.a.a.d.detail.DetailAdapter;

/**
 * Fills the character screen once its data arrives: the pinyin row (a tap plays the reading),
 * radical, strokes, wubi and the three sections. Without data the sections show their "no data"
 * texts.
 */
public class DetailDataCallback implements WordDataLoader.Callback {
    public final DetailActivity activity;

    public DetailDataCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BasicWordDataBean basicData, DetailWordDataBean detailData) {
        // This is the first step, run before any of the screen is filled.
        if (activity.loadingDialog.a()) {
            activity.loadingDialog.a.a();
        }
        // On null data, whatever basicWord, detailWord, pinyins and audioUrls the activity already
        // holds are kept, and the lines below read them.
        if (basicData != null) {
            activity.basicWord = basicData;
            activity.detailWord = detailData;
            activity.pinyins = basicData.getPinyin();
            activity.audioUrls = basicData.getAudio();
        }
        activity.mediaPlayer = new MediaPlayer();
        // Playback starts only once the player reports it is prepared.
        activity.mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        for (int i = 0; i < activity.pinyins.size(); i++) {
            TextView pinyin = (TextView) activity.getLayoutInflater().inflate(R.layout.item_detail_pinyin, activity.pinyin_layout, false);
            pinyin.setText(activity.pinyins.get(i));
            // Copies the loop index into a final local so each pinyin view plays its own reading.
            int index = i;
            pinyin.setOnClickListener(view -> DetailActivity.playAudio(activity, index));
            activity.pinyin_layout.addView(pinyin);
        }
        show(activity.tv_detail_bushou_title, activity.tv_detail_bushou, activity.basicWord.getRadical());
        show(activity.tv_detail_bihua_title, activity.tv_detail_bihua, activity.basicWord.getStrokes());
        show(activity.tv_detail_wubi_title, activity.tv_detail_wubi, activity.basicWord.getWubi());
        activity.detailAdapter = new DetailAdapter(activity, activity.rvDetail, activity.basicWord, activity.detailWord);
        // Set before setAdapter, so the first bind already sees the examples and their source
        // word.
        activity.detailAdapter.examples = activity.detailWord.getExamples();
        activity.detailAdapter.exampleSource = activity.word;
        activity.rvDetail.setAdapter(activity.detailAdapter);
    }

    /**
     * Hides both title and value when text is empty; text must not be null.
     */
    private static void show(TextView title, TextView value, String text) {
        value.setText(text);
        title.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        value.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
