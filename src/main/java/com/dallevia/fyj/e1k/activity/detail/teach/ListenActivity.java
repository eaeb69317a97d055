/*
 * Runs a dictation session. One list of words feeds two adapters: a horizontal strip that marks
 * the current word and a four-column grid. NetApi.request fetches the lesson using the cate, type,
 * grade and value extras. On success the words are added, both adapters are refreshed and the
 * first word plays. The strip adapter's selectedPosition is the shared cursor: play reads it and
 * the next button advances it. One MediaPlayer is reused for every word and released when the
 * activity is destroyed.
 */
package com.dallevia.fyj.e1k.activity.detail.teach;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.teach.DictationDetailModel;
import com.dallevia.fyj.e1k.util.http.NetApi;

import java.io.IOException;
import java.util.ArrayList;

import app.base.BaseActivity;
import common.helper.CommonUtil;
import g.f.a.a.d.center.DictationAdapter;
import g.f.a.a.d.center.DictationWordAdapter;

/**
 * Dictation of one lesson (extras title, value, cate, grade, type): plays its words one by one,
 * the current one highlighted; "next" moves on.
 */
public class ListenActivity extends BaseActivity {
    /**
     * Both adapters are given this same list, so the screen fills when words are added to it and
     * both adapters are notified.
     */
    public ArrayList<DictationDetailModel.RetArrayBean> words = new ArrayList<>();
    public DictationWordAdapter wordAdapter = new DictationWordAdapter(words);
    public DictationAdapter listAdapter = new DictationAdapter(words);
    public MediaPlayer mediaPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_set_title)).setText(intent.getStringExtra("title"));
        findViewById(R.id.img_set_back).setOnClickListener(view -> finish());
        RecyclerView wordList = findViewById(R.id.rv_dictation_word);
        wordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        wordList.setAdapter(wordAdapter);
        RecyclerView list = findViewById(R.id.rv_dictation);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(listAdapter);
        mediaPlayer = new MediaPlayer();
        // prepareAsync in play returns at once; playback starts from this listener when preparing
        // finishes.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        findViewById(R.id.tv_next).setOnClickListener(view -> {
            // The cursor stops at the last word. Before any words arrive the bound is -1, so for
            // any position from 0 up the button does nothing.
            if (wordAdapter.selectedPosition < words.size() - 1) {
                wordAdapter.selectedPosition++;
                wordAdapter.notifyDataSetChanged();
                // Scrolls the strip so that the new current word is on screen.
                wordList.scrollToPosition(wordAdapter.selectedPosition);
                play();
            }
        });
        NetApi.request(this, DictationDetailModel.class, (DictationDetailModel model) -> {
            // A null model means the request failed: a toast is shown and nothing plays.
            if (model == null) {
                CommonUtil.showToast(this, "网络异常，请稍后重试");
                return;
            }
            words.addAll(model.getRet_array());
            wordAdapter.notifyDataSetChanged();
            listAdapter.notifyDataSetChanged();
            play();
        }, "center/dictation", "cate", intent.getStringExtra("cate"), "type", intent.getStringExtra("type"),
                "grade", intent.getStringExtra("grade"), "value", intent.getStringExtra("value"));
    }

    /** Plays the current word's sound; a word is [text, pinyin, sound address]. */
    public final void play() {
        try {
            // reset stops the previous word if it is still playing and returns the player to the
            // idle state, which setDataSource needs.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, Uri.parse(words.get(wordAdapter.selectedPosition).getName().get(2)));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources; play must not run after this.
        mediaPlayer.release();
        super.onDestroy();
    }
}
