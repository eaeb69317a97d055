package app.core.main.code.listener;

import android.os.CountDownTimer;
import android.view.View;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.LuckyDrawActivity;

import app.core.main.code.adapter.DrawAdapter;
import common.helper.CommonUtil;

/**
 * Taps on the lucky draw: start runs the highlight round the grid for three seconds and stops it
 * on the prize drawPrize chose when the screen opened, then names it and shows the success dialog;
 * close leaves.
 */
public class LuckyDrawClickListener implements View.OnClickListener {
    public final LuckyDrawActivity activity;

    public LuckyDrawClickListener(LuckyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_start:
                // One draw per visit.
                if (activity.countDownTimer != null) {
                    return;
                }
                DrawAdapter adapter = activity.drawAdapter;
                activity.countDownTimer = new CountDownTimer(3000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        adapter.select((adapter.selected + 1) % adapter.getItemCount());
                    }

                    @Override
                    public void onFinish() {
                        adapter.select(activity.prizeType);
                        CommonUtil.showToast(activity, "恭喜抽中" + DrawAdapter.NAMES[activity.prizeType]
                                + (activity.prizeIndex == -1 ? "" : " " + activity.prizeIndex));
                        activity.showSuccessDialog();
                    }
                }.start();
                break;
            case R.id.iv_close:
                activity.finish();
                break;
        }
    }
}
