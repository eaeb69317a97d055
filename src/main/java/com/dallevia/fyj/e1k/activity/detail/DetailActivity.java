/*
 * Shows the detail page for a single looked-up character and sends other lookups to the page that
 * matches their length. initView records the word in Realm history, sets up loadingDialog, and
 * starts a WordDataLoader thread whose DetailDataCallback receives the result. Tab clicks, likes
 * and scrolling go to DetailClickListener and DetailScrollListener, which read and write the
 * public fields here. The static helpers take the activity as an argument so those classes can
 * reach tab offsets, audio URLs and the media player. openDetail is the entry point: it throttles
 * taps, may spend or require a stored look count, then picks the target activity.
 */
package com.dallevia.fyj.e1k.activity.detail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.idiom.IdiomDetailActivity;
import com.dallevia.fyj.e1k.bean.BasicWordDataBean;
import com.dallevia.fyj.e1k.bean.DetailWordDataBean;
import com.dallevia.fyj.e1k.bean.LikeWordBean;
import com.dallevia.fyj.e1k.bean.UserWordBean;
import com.dallevia.fyj.e1k.view.CustomNestedScrollView2;

import common.helper.CommonUtil;
import app.dict.core.ui.activity.detail.DetailClickListener;
import app.dict.core.ui.activity.detail.DetailDataCallback;
import app.dict.core.ui.activity.detail.DetailScrollListener;
import app.dict.core.ui.activity.detail.LookAdClickListener;
import app.dict.core.ui.activity.detail.RewardAdCallback;
import app.ad.AdLoader;
import app.poetry.adapter.CloseDialogClickListener;
import app.poetry.adapter.DialogAnimator;
import g.f.a.a.d.detail.DetailAdapter;
import app.base.BaseActivity;
import app.dict.core.ui.data.WordDataLoader;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import m.a.a.g_2;

/**
 * @功能:字标详情页面
 */
public class DetailActivity extends BaseActivity {
    @BindView(R.id.rv_zi_detail)
    public RecyclerView rvDetail;
    public DetailAdapter detailAdapter;

    @BindView(R.id.img_like)
    public ImageView img_like;

    @BindView(R.id.tv_title)
    public TextView tv_title;//标题
    @BindView(R.id.pinyin_layout)
    public LinearLayout pinyin_layout;//拼音所在的布局
    public BasicWordDataBean basicWord = new BasicWordDataBean();//基础数据
    public DetailWordDataBean detailWord = new DetailWordDataBean();

    @BindView(R.id.nested_scrollView)
    public CustomNestedScrollView2 customNestedScrollView;//父布局

    @BindView(R.id.tv_tab_one)
    public TextView tv_tab_one;
    @BindView(R.id.tv_tab_two)
    public TextView tv_tab_two;
    @BindView(R.id.tv_tab_three)
    public TextView tv_tab_three;
    @BindView(R.id.tv_tab_four)
    public TextView tv_tab_four;

    @BindView(R.id.tv_detail_bushou)
    public TextView tv_detail_bushou;
    @BindView(R.id.tv_detail_bihua)
    public TextView tv_detail_bihua;
    @BindView(R.id.tv_detail_wubi)
    public TextView tv_detail_wubi;

    @BindView(R.id.tv_detail_bushou_title)
    public TextView tv_detail_bushou_title;
    @BindView(R.id.tv_detail_bihua_title)
    public TextView tv_detail_bihua_title;
    @BindView(R.id.tv_detail_wubi_title)
    public TextView tv_detail_wubi_title;
    @BindView(R.id.ll_detail_pay)
    public LinearLayout ll_detail_pay;
    public List<String> pinyins = new ArrayList<>();//拼音集合
    public List<String> audioUrls = new ArrayList<>();//发音地址集合
    /**
     * playAudio calls reset on this directly, so it must be assigned before any playback request.
     */
    public MediaPlayer mediaPlayer;

    public String word;//搜索的字
    public boolean tabsFollowScroll = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    public g_2 loadingDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Null when the extra is absent; only the history block checks for that, while setText and
        // the loader receive it as is.
        word = getIntent().getStringExtra("word");
        tv_title.setText(word);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(RecyclerView.VERTICAL);
        rvDetail.setLayoutManager(lm);
        // The listener holds the activity so scrolling can act on the tab fields below.
        rvDetail.addOnScrollListener(new DetailScrollListener(this));

        //历史记录
        if (word != null) {
            // Any earlier row for the same word is deleted and a fresh row is inserted, so a
            // repeat lookup moves the word to a new entry rather than adding a second one; only
            // the first match is removed, so two pre-existing rows would leave one behind.
            RealmQuery<UserWordBean> historyQuery = realm.where(UserWordBean.class);
            historyQuery.equalTo("word", word);
            final RealmResults<UserWordBean> results = historyQuery.findAll();
            final UserWordBean userWord = new UserWordBean();
            userWord.setWord(word);
            // Realm writes must happen inside a transaction; the delete and insert share one, so
            // they are committed together.
            realm.beginTransaction();
            if (results.size() > 0) {
                results.deleteFirstFromRealm();
            }
            realm.copyToRealm(userWord);
            realm.commitTransaction();
        }

        loadingDialog = new g_2(this);
        loadingDialog.b(R.layout.dialog_loading);
        loadingDialog.b(false);
        loadingDialog.a(false);
        loadingDialog.a(getResources().getColor(R.color.color_000000_60));
        loadingDialog.d(Gravity.CENTER);
        loadingDialog.a(100L);
        loadingDialog.a(new DialogAnimator());
        loadingDialog.b();
        DetailDataCallback callback = new DetailDataCallback(this);
        // Runs on a new thread so the lookup does not block initView; results come back through
        // callback.
        new Thread(new WordDataLoader(word, this, callback)).start();
        //判断是否收藏
        img_like.setImageResource(isLiked() ? R.mipmap.detail_like_selected : R.mipmap.detail_like);
        // One DetailClickListener handles all eight ids.
        addClickListeners(new int[]{R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_tab_three, R.id.tv_tab_four, R.id.ll_detail_pay, R.id.img_back, R.id.img_like, R.id.img_share}, new DetailClickListener(this));
        //初始化TAB线的偏移量
        new Handler().postDelayed(() -> {
            imgWidth = BitmapFactory.decodeResource(getResources(), R.mipmap.detail_tab_line).getWidth();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Centers the line image under the first tab, using integer division: tab width 200
            // and image width 40 give offset1 = 80, so offset2 = 40 + 160 = 200, one tab width,
            // and offset3, offset4, offset5 = 400, 600, 800.
            offset1 = (tv_tab_one.getWidth() - imgWidth) / 2;
            Matrix matrix = new Matrix();
            matrix.postTranslate(offset1, 0);
            //另外几个tab的距离
            offset2 = imgWidth + offset1 * 2;
            offset3 = offset2 * 2;
            offset4 = offset2 * 3;
            offset5 = offset2 * 4;
        }, 30);
    }

    public int imgWidth;//TAB线图片宽度
    /**
     * All offsets stay 0 until the delayed task in initView runs.
     */
    public int offset1 = 0;//x轴偏移量
    public int offset2 = 0;
    public int offset3 = 0;
    public int offset4 = 0;
    public int offset5 = 0;
    public int selectedTab = 0;
    public int isTop = 0;

    /**
     * Static, so the one-second throttle applies across every caller of openDetail in the process.
     */
    public static long lastClickTime;

    public static void openDetail(BFYBaseActivity activity, String word) {
        // The time is stored before the empty check, so even a tap with no word opens a new
        // one-second window.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(word)) {
            return;
        }
        // The look count is spent or required only when is_pro is false, the app is not in review
        // state and ads are on; otherwise the lookup opens directly.
        if (!PreferenceUtil.getBoolean("is_pro", false)) {
            if (!BFYMethod.isReviewState() && BFYMethod.isShowAdState()) {
                // With no looks left the prompt is shown and nothing opens; otherwise one look is
                // used, e.g. 3 becomes 2, before opening.
                if (PreferenceUtil.getInt("lookCount", 0) <= 0) {
                    CommonUtil.onEvent(activity, "005_1.0.0_function2");
                    g_2 loadingDialog = new g_2(activity);
                    loadingDialog.b(R.layout.dialog_number_times);
                    loadingDialog.b(false);
                    loadingDialog.a(false);
                    loadingDialog.a(activity.getResources().getColor(R.color.color_000000_60));
                    loadingDialog.d(Gravity.CENTER);
                    loadingDialog.a(1000L);
                    loadingDialog.a(new DialogAnimator());
                    loadingDialog.b(R.id.iv_close, new CloseDialogClickListener(activity));
                    loadingDialog.b(R.id.ll_look_ad, new LookAdClickListener(activity, word));
                    loadingDialog.b();
                    return;
                } else {
                    PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) - 1);
                }
            }
        }
        Intent intent;
        String key;
        // Chosen by String length in UTF-16 units: 1 opens this activity, 2 or 3 open
        // WordDetailActivity, and 4 or more open IdiomDetailActivity under the key "idiom" instead
        // of "word".
        if (word.length() == 1) {
            intent = new Intent(activity, DetailActivity.class);
            key = "word";
        } else if (word.length() >= 4) {
            intent = new Intent(activity, IdiomDetailActivity.class);
            key = "idiom";
        } else {
            intent = new Intent(activity, WordDetailActivity.class);
            key = "word";
        }
        intent.putExtra(key, word);
        activity.startActivity(intent);
    }

    /**
     * Slides from the stored offset of position to offset on x; with the widths traced in
     * initView, position 1 and offset 400 move from 200 to 400. A position outside 0 to 4 returns
     * null.
     */
    public static Animation createTabAnimation(DetailActivity detailActivity, int position, int offset) {
        TranslateAnimation a = null;
        switch (position) {
            case 0:
                a = new TranslateAnimation(detailActivity.offset1, offset, 0, 0);
                break;
            case 1:
                a = new TranslateAnimation(detailActivity.offset2, offset, 0, 0);
                break;
            case 2:
                a = new TranslateAnimation(detailActivity.offset3, offset, 0, 0);
                break;
            case 3:
                a = new TranslateAnimation(detailActivity.offset4, offset, 0, 0);
                break;
            case 4:
                a = new TranslateAnimation(detailActivity.offset5, offset, 0, 0);
                break;
        }
        return a;
    }

    // 目标项在可见范围内时滚动到其顶部，否则平滑滚动到该位置
    public static void smoothScrollToItem(DetailActivity detailActivity, RecyclerView recyclerView, int position) {
        // First and last come from the attached child views, so the range covers rows that are
        // laid out, including partly visible ones.
        int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstPosition || position > lastPosition) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            // Turns the adapter position into a child index, e.g. first 3 and position 5 give
            // child 2, whose top is the distance to scroll.
            int childIndex = position - firstPosition;
            if (childIndex >= 0 && childIndex < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(childIndex).getTop());
            }
        }
    }

    public static void playAudio(DetailActivity activity, int index) {
        // An index at or past the list size does nothing.
        if (activity.audioUrls.size() > index) {
            try {
                activity.mediaPlayer.reset();
                activity.mediaPlayer.setDataSource(activity, Uri.parse(activity.audioUrls.get(index)));
                // prepareAsync returns at once and the player is not started here; an IOException
                // from setDataSource is only printed.
                activity.mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final Boolean isLiked() {
        //判断是否收藏
        RealmQuery<LikeWordBean> likeQuery = realm.where(LikeWordBean.class);
        likeQuery.equalTo("word", word);
        final LikeWordBean likeWordBean = likeQuery.findFirst();
        return likeWordBean != null;
    }

    /**
     * Static form of isLiked for callers that hold the activity.
     */
    public static Boolean queryLiked(DetailActivity activity) {
        return activity.isLiked();
    }

    public static void showAd(BFYBaseActivity activity, String word, g_2 loadingDialog) {
        // Hands loadingDialog and word on to RewardAdCallback, which receives the outcome of the
        // ad load.
        AdLoader.loadAd(activity, "\u5e7f\u544a\u52a0\u8f7d\u4e2d...", false, new RewardAdCallback(loadingDialog, activity, word));
    }

    /**
     * tv is colored first and the loop runs after it, so tv must not appear in otherItem or it
     * ends up with the unselected color.
     */
    public static void highlightTab(DetailActivity activity, TextView tv, TextView[] otherItem) {
        tv.setTextColor(activity.getResources().getColor(R.color.color_5169FD_100));
        for (int i = 0; i < otherItem.length; i++) {
            otherItem[i].setTextColor(activity.getResources().getColor(R.color.color_94959D_100));
        }
    }

}
