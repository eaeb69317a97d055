/*
 * Shows one idiom picked at random from the local Realm table of HomeIdiomBean rows. Each
 * character appears with its pinyin in a horizontal list, the idiom's story or source appears
 * below, and its pronunciation is prepared in a MediaPlayer. initView wires the clicks, sets
 * iv_pro from the "is_pro" preference and calls loadIdiom, which shows loadingDialog and hands the
 * chosen idiom to IdiomDetailLoader on a new thread. The loader's callback fills idiomData and the
 * views, or opens an error dialog whose refresh button runs loadIdiom again. mediaPlayer,
 * playReady, currentIdiom and idiomData are public fields, and each listener object built here
 * receives this fragment.
 */
package com.dallevia.fyj.e1k.fragment.home;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.idiom.BasicDataBean;
import com.dallevia.fyj.e1k.bean.idiom.DetailDataBean;
import com.dallevia.fyj.e1k.bean.idiom.HomeIdiomBean;

import app.base.BaseFragment;
import app.adapter.home.HomeCallbackHost;
import app.task.idiom.IdiomDetailCallback;
import app.task.idiom.IdiomDetailLoader;
import app.home.callback.HomeCallbackStub;
import app.home.callback.HomeClickListener;
import app.home.callback.HomeDialogAnimator;
import app.home.callback.HomeMediaCompletionListener;
import app.home.callback.HomePreparedListener;
import app.home.callback.HomeTipAnimator;

import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import m.a.a.g_2;

public class HomeFragment extends BaseFragment {

    /**
     * Its visibility follows the "is_pro" preference and the BFYMethod check, both here in
     * initView and again on each onResume.
     */
    @BindView(R.id.iv_pro)
    public TextView iv_pro;

    @BindView(R.id.rv_home_idiom)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_idiom_desc)
    public TextView tvIdiomDesc;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A single HomeClickListener, given this fragment, serves all ten listed view ids.
        addClickListener(new int[]{R.id.item_photo, R.id.cl_search_internal, R.id.item_pinyin, R.id.item_bushou, R.id.item_bihua,
                        R.id.iv_pro, R.id.ll_change_idiom, R.id.ll_voice, R.id.cl_card,
                        R.id.iv_collected},
                new HomeClickListener(this));
        // GONE when "is_pro" is stored as true, VISIBLE when it is false or absent, since the
        // default is false.
        iv_pro.setVisibility(PreferenceUtil.getBoolean("is_pro", false)?View.GONE:View.VISIBLE);

        // Runs after the preference check, so when this returns true iv_pro is hidden whatever the
        // preference holds.
        if (BFYMethod.isReviewState()) {
            iv_pro.setVisibility(View.GONE);
        }

        // loadIdiom runs before mediaPlayer is assigned below, and it touches mediaPlayer only
        // inside the loader callback, which the loader reaches from a separately started thread.
        loadIdiom();
        // One player is kept for the fragment's view lifetime and reused for every idiom;
        // onDestroyView releases it.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Both listeners get this fragment, so they can read and write its public fields such as
        // playReady.
        mediaPlayer.setOnCompletionListener(new HomeMediaCompletionListener(this));
        mediaPlayer.setOnPreparedListener(new HomePreparedListener(this));
    }

    /**
     * Holds the loading g_2 between calls so that loadIdiom can reuse it instead of building a new
     * one each time.
     */
    public g_2 loadingDialog;

    public final void loadIdiom() {
        // A new g_2 is built when the field is null or when a() on the current one returns true;
        // otherwise only b() is called again on the existing instance.
        if (loadingDialog == null || loadingDialog.a()) {
            loadingDialog = new g_2(requireActivity());
            loadingDialog.b(R.layout.dialog_loading);
            loadingDialog.b(false);
            loadingDialog.a(false);
            loadingDialog.a(getResources().getColor(R.color.color_000000_60));
            loadingDialog.d(Gravity.CENTER);
            loadingDialog.a(new HomeDialogAnimator(this));
            loadingDialog.b();
        } else {
            loadingDialog.b();
        }
        // 查询本地数据库中全部首页成语并加载结果
        // An unfiltered, unsorted query over the HomeIdiomBean table.
        RealmResults<HomeIdiomBean> idiomList = realm.where(HomeIdiomBean.class).findAll();

        ArrayList<String> homeIdiomList = new ArrayList<>();   // 从本地获取数据
        // copyFromRealm yields detached copies, so the titles are read outside the live result
        // set.
        for (HomeIdiomBean homeIdiomBean : this.realm.copyFromRealm(idiomList)) {
            homeIdiomList.add(homeIdiomBean.getIdiom());
        }

        Random r = new Random();
        // With an empty table no loader starts, and the else branch only closes the dialog.
        if (homeIdiomList.size() > 0) {
            // nextInt(size) gives an index from 0 to size−1. With 5 idioms, for example, each of
            // the indexes 0 to 4 is equally likely.
            currentIdiom = homeIdiomList.get(r.nextInt(homeIdiomList.size()));
            // The host activity must be a BFYBaseActivity, or this cast throws a
            // ClassCastException.
            IdiomDetailLoader task = new IdiomDetailLoader(currentIdiom, (BFYBaseActivity) requireActivity(), new IdiomDetailCallback() {
                @Override
                public void onResult(BasicDataBean idiom, DetailDataBean idiomDetail) {
                    // Uses the same a() guard as the empty-table branch before calling a.a() on
                    // the dialog.
                    if (loadingDialog != null && loadingDialog.a()) {
                        loadingDialog.a.a();
                    }
                    // Stored even when null, so idiomData always reflects the latest result.
                    idiomData = idiom;
                    if (idiom != null) {
                        // A null or empty title skips both display and audio, and no error dialog
                        // appears in that case.
                        if (idiomData.getTitle() != null && idiomData.getTitle().length() > 0) {
                            showIdiom(idiomData);
                            showIdiomDesc(idiomData);

                            String pronunciation = idiomData.getPronunciation();
                            if (!pronunciation.isEmpty()) {
                                Uri uri = Uri.parse(pronunciation);
                                try {
                                    // Cleared before the reset, so a ready flag left from the
                                    // previous idiom does not carry over to the new source.
                                    playReady = false;
                                    // MediaPlayer accepts setDataSource only in its idle state, so
                                    // a player that already held an earlier idiom's source must be
                                    // reset first.
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(requireActivity(), uri);
                                    // prepareAsync returns at once. Preparation completes later
                                    // through the HomePreparedListener registered in initView,
                                    // which makes the voice button ready.
                                    mediaPlayer.prepareAsync();
                                } catch (IOException e) {
                                    // The failure is only printed; the text is already shown and
                                    // the voice stays unprepared.
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // A null idiom from the loader opens the separate error dialog with its
                        // retry button.
                        showIdiomErrView();
                    }
                }
            });
            // The loader runs off the calling thread, so loadIdiom returns at once and the result
            // arrives through onResult.
            new Thread(task).start();
        } else {
            if (loadingDialog != null && loadingDialog.a()) {
                loadingDialog.a.a();
            }
        }
    }

    /**
     * Both arguments are ignored; a retry simply repeats the whole loadIdiom sequence.
     */
    public void onRetryClick(g_2 dialog, View view) {
        loadIdiom();
    }

    /**
     * 显示成语典故，没有典故时显示出处
     *
     * @param basicBean
     */
    private void showIdiomDesc(BasicDataBean basicBean) {
        String desc = basicBean.getStory();
        // A story of zero or one character counts as missing, so a value of "" or "-" falls back
        // to the source.
        if (desc == null || desc.length() <= 1) {
            desc = basicBean.getSource();
        }
        if (desc != null && desc.length() > 1) {
            tvIdiomDesc.setText(desc);
        } else {
            // Used when both the story and the source are null or at most one character long.
            tvIdiomDesc.setText("该成语暂无典故。");
        }
    }

    /**
     * Picked in loadIdiom, and replaced on each reload.
     */
    public String currentIdiom;//当前随机选中的成语
    public BasicDataBean idiomData;
    /**
     * Reset to false before each new data source is prepared.
     */
    public boolean playReady = false;

    private void showIdiom(BasicDataBean basicDataBean) {
        String title = basicDataBean.getTitle();
        String pinyin = basicDataBean.getPinyin();

        // Isolates brackets and full-width commas as separate tokens. For example, "[ab cd，ef]"
        // becomes "[ ab cd , ef ]" and splits into "[", "ab", "cd", ",", "ef", "]".
        pinyin = pinyin
                .replace("，", " , ")
                .replace("[", "[ ")
                .replace("]", " ]")
                .replace("  ", " ");
        String[] split = pinyin.split(" ");
        // Drops the first token, which is "[" when the pinyin starts with one, leaving "ab", "cd",
        // ",", "ef", "]" in that example.
        List<String> pinyinList = new ArrayList<>(Arrays.asList(split).subList(1, split.length));
        ArrayList<HashMap<String, String>> wordInfoControls = new ArrayList<>();
        // Each character takes the next remaining token in order. Characters past the end of the
        // tokens get no "pinyin" key, and leftover tokens such as "]" go unused.
        for (int i = 0; i < title.length(); i++) {
            HashMap<String, String> data = new HashMap<>();
            data.put("word", title.substring(i, i + 1));
            if (pinyinList.size() > 0) {
                data.put("pinyin", pinyinList.get(0));
                pinyinList.remove(0);
            }
            wordInfoControls.add(data);
        }
        HomeCallbackHost wordAdapter = new HomeCallbackHost(wordInfoControls);
        // A new horizontal layout manager and adapter replace the old ones on every idiom shown.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        wordAdapter.itemClickListener = new HomeCallbackStub(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wordAdapter);
    }

    /**
     * 成语数据出错时，显示异常提示
     */
    private void showIdiomErrView() {
        // A new dialog is built on each error and is held in no field, so loadingDialog is not
        // affected.
        g_2 errDialog = new g_2(requireActivity());
        errDialog.b(R.layout.dialog_err_web);
        errDialog.b(false);
        errDialog.a(false);
        errDialog.a(getResources().getColor(R.color.color_000000_60));
        errDialog.d(Gravity.CENTER);
        errDialog.a(100L);
        errDialog.a(new HomeTipAnimator(this));
        // The refresh button leads through onRetryClick back into loadIdiom.
        errDialog.b(R.id.tv_err_web_refresh, (dialog, view) -> onRetryClick(dialog, view));
        errDialog.b();
    }

    public MediaPlayer mediaPlayer;


    @Override
    public void onDestroyView() {
        // The player is released when the view is destroyed, and the field is nulled so the
        // released instance is not reused.
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume so that a change to "is_pro" made elsewhere shows up; this branch
        // keeps the view's space by using INVISIBLE and disables it.
        if (PreferenceUtil.getBoolean("is_pro", false) || BFYMethod.isReviewState()) {
            iv_pro.setVisibility(View.INVISIBLE);
            iv_pro.setEnabled(false);
        } else {
            iv_pro.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A static entry point that just runs loadIdiom on the given fragment.
     */
    public static void reload(HomeFragment fragment) {
        fragment.loadIdiom();
    }
}
