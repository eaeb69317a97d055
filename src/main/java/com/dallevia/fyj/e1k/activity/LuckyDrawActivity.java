/*
 * Runs the lucky draw page: initView first overlays prize values and odds from the remote
 * "ad_config" JSON, then draws one prize at once, before the grid is shown, so the result is
 * already fixed when the page opens. getJsonValue and parseDouble turn each config key into a
 * number, and the current value is kept when they fail. The prize values are static, so they are
 * shared by every instance and outlive the page, while the odds belong to each instance. A stored
 * sign-in flag opens the success dialog, and onDialogClose finishes the page.
 */
package com.dallevia.fyj.e1k.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.code.adapter.DrawAdapter;
import app.base.BaseActivity;
import app.core.main.code.listener.LuckyDrawClickListener;
import app.core.main.code.listener.LuckyDrawCloseListener;
import app.core.main.code.listener.LuckyDrawConfirmListener;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.dallevia.fyj.e1k.R;

import lib.data.local.prefs.SpUtil;
import g.n.a.j.d_2;

import java.util.Random;

import m.a.a.g_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 幸运抽奖页面
 */
public class LuckyDrawActivity extends BaseActivity {

    // 各奖品的价值：默认一等奖88，二等奖50，三等奖10，四等奖5
    // 默认抽中会员的概率为0.01%，一等奖0.1%，二等奖9.89%，三等奖30%，其余为四等奖
    // 若 ad_config 中有配置，则以配置中的价值和概率为准
    public static double firstPrize = 88;
    public static double secondPrize = 50;
    public static double thirdPrize = 10;
    public static double fourPrize = 5;
    // 抽中奖品的价值，抽中会员时为 -1
    public int prizeIndex;
    public CountDownTimer countDownTimer;
    @BindView(R.id.rv_draw) public RecyclerView rv_draw;
    public DrawAdapter drawAdapter;

    /**
     * Holds one of the five type constants below and is set by drawPrize; the odds below are
     * percents that drawPrize multiplies by 100, and the fourth prize takes whatever share the
     * four odds leave.
     */
    public int prizeType;
    // 奖品类型：会员
    public static final int VIP = 0;
    // 奖品类型：奖品1
    public static final int FIRST_PRIZE = 1;
    // 奖品类型：奖品2
    public static final int SECOND_PRIZE = 2;
    // 奖品类型：奖品3
    public static final int THIRD_PRIZE = 3;
    // 奖品类型：奖品4
    public static final int FOUR_PRIZE = 4;
    // 会员抽中概率（百分比）
    public double vipProbability = 0.01;
    // 奖品1抽中概率（百分比）
    public double firstPrizeProbability = 0.1;
    // 奖品2抽中概率（百分比）
    public double secondPrizeProbability = 9.89;
    // 奖品3抽中概率（百分比）
    public double thirdPrizeProbability = 30;

    @Override

    public void initView(Bundle savedInstanceState) {
        // With the empty default nothing is parsed, so every prize value and probability keeps its
        // default when no config is delivered; a key that is missing or not a number keeps its own.
        String ad_config = BFYConfig.getOtherParamsForKey("ad_config","");
        if (!ad_config.isEmpty()){
            vipProbability = parseDouble(getJsonValue("vip_probability",ad_config), vipProbability);
            firstPrize = parseDouble(getJsonValue("first_prize",ad_config), firstPrize);
            firstPrizeProbability = parseDouble(getJsonValue("first_prize_probability",ad_config), firstPrizeProbability);
            secondPrize = parseDouble(getJsonValue("second_prize",ad_config), secondPrize);
            secondPrizeProbability = parseDouble(getJsonValue("second_prize_probability",ad_config), secondPrizeProbability);
            thirdPrize = parseDouble(getJsonValue("third_prize",ad_config), thirdPrize);
            thirdPrizeProbability = parseDouble(getJsonValue("third_prize_probability",ad_config), thirdPrizeProbability);
            fourPrize = parseDouble(getJsonValue("four_prize",ad_config), fourPrize);
        }

        // The draw has to come after the config parsing, or it uses the defaults.
        drawPrize();

        // Three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        drawAdapter = new DrawAdapter(this);
        rv_draw.setLayoutManager(gridLayoutManager);
        rv_draw.setAdapter(drawAdapter);

        // 存储中有签到成功弹窗标记时，显示抽奖成功弹窗
        if (SpUtil.getInstance().getInt("isShowSignInSuccessAnyLayer",-1) != -1) {
            showSuccessDialog();
        }
        // Start and close are both routed to one listener that holds this activity.
        addClickListeners(new int[]{R.id.iv_start, R.id.iv_close}, new LuckyDrawClickListener(this));
    }

    /** 抽奖成功弹窗：继续留在本页，关闭离开本页 */
    public void showSuccessDialog() {
        g_2 dialog = new g_2(this);
        dialog.b(R.layout.dialog_lucky_draw_success); // 设置布局
        dialog.a(ContextCompat.getColor(this, R.color.black_20)); // 背景颜色
        dialog.b(false);
        dialog.a(new LuckyDrawCloseListener(this)); // 关闭按钮监听
        dialog.a(new LuckyDrawConfirmListener(this)); // 确认按钮监听
        dialog.a(R.id.tv_continue, new int[0]);
        dialog.b();
    }

    @Override
    public int getLayoutId() { return R.layout.activity_lucky_draw; }

    @Override
    public void onPrepareCreate() {
        // A LayoutInflater accepts a single factory, so this has to run before anything else sets
        // one on this inflater.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new g.n.a.g.a(d_2.NONE));
    }

    public final void drawPrize() {
        // nextInt(10000) gives 0 to 9999, so one value is 0.01 percent and a probability of p
        // percent covers p*100 values.
        int randomNum = new Random().nextInt(10000);
        // With the defaults the cut points come to about 1, 11, 1000 and 4000. So 0 gives the
        // member prize, 1 to 10 the first prize and about 11 to 999 the second. About 1000 to 3999
        // gives the third and 4000 to 9999 (60 percent) the fourth.
        if (randomNum < vipProbability * 100) {
            prizeType = VIP;
            // -1 marks the member prize, which has no value.
            prizeIndex = -1;
        } else if (randomNum >= vipProbability * 100 && randomNum < (vipProbability + firstPrizeProbability) * 100) {
            prizeType = FIRST_PRIZE;
            // The cast drops any fraction, so a configured 88.9 is stored as 88.
            prizeIndex = (int) firstPrize;
        } else if (randomNum >= (vipProbability + firstPrizeProbability) * 100 && randomNum < (vipProbability + firstPrizeProbability + secondPrizeProbability) * 100) {
            prizeType = SECOND_PRIZE;
            prizeIndex = (int) secondPrize;
        } else if (randomNum >= (vipProbability + firstPrizeProbability + secondPrizeProbability) * 100 && randomNum < (vipProbability + firstPrizeProbability + secondPrizeProbability + thirdPrizeProbability) * 100) {
            prizeType = THIRD_PRIZE;
            prizeIndex = (int) thirdPrize;
        } else {
            prizeType = FOUR_PRIZE;
            prizeIndex = (int) fourPrize;
        }
        Log.i("weibo", "getPrize: "+prizeType+"sss"+randomNum);
    }

    public static void onDialogConfirm(g_2 dialog, View view) {
    }

    public void onDialogClose(g_2 dialog, View view) {
        // Leaving the page is the whole close action.
        finish();
    }


    /** The number in value, or defValue when value is empty or not a number. */
    public static double parseDouble(String value, double defValue) {
        try {
            // getJsonValue gives "" rather than null when it fails, and "" also throws here, so it
            // yields defValue.
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * Reads one key of a JSON object text as a string. It returns "" when either argument is
     * empty, the text is not a JSON object, the key is missing, or its value is empty.
     */
    public static String getJsonValue(String field, String source) {
        String value = "";
        if (TextUtils.isEmpty(field) || TextUtils.isEmpty(source)) {
            return value;
        }
        try {
            // The text is parsed again for every key, which makes eight parses per initView.
            JSONObject jsonObject = new JSONObject(source);
            // getString turns a number such as 0.5 into its text, so numeric config values reach
            // parseDouble as strings; a missing key throws JSONException.
            String fieldValue = jsonObject.getString(field);
            if (!TextUtils.isEmpty(fieldValue)) {
                value = fieldValue;
            }
        } catch (JSONException e) {
            // The failure is only printed; the caller gets "" and keeps its default.
            e.printStackTrace();
        }
        return value;
    }

}
