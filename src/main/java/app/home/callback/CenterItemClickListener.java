/*
 * Opens the listen screen for a tapped item in the center list, gated by a free-use counter kept
 * in preferences. The intent is built from the fragment's detail and category models before the
 * gate is checked. It is started only when the user is exempt or still has a free count. When no
 * count remains, it builds the no-listen-times dialog on the fragment instead. That dialog's
 * close, buy-VIP and watch-ad views are wired to the listeners in this package.
 */
package app.home.callback;

import android.content.Intent;
import android.view.Gravity;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.teach.ListenActivity;
import com.dallevia.fyj.e1k.fragment.home.CenterFragment;

import g.f.a.a.d.center.CenterDetailAdapter;
import app.base.BaseFragment;
import common.helper.CommonUtil;
import m.a.a.g_2;

public class CenterItemClickListener implements CenterDetailAdapter.ItemClickListener {
    public final CenterFragment fragment;

    public CenterItemClickListener(CenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openListen(final int index) {
        if (BaseFragment.isFastClick()) {
            return;
        }
        final Intent intent = new Intent(fragment.getActivity(), ListenActivity.class);
        // index must be valid for detailModel, and cateIndex and gradeIndex must be valid for
        // listModel, or get() throws.
        intent.putExtra("title", fragment.detailModel.getRet_array().get(index).getName());
        intent.putExtra("value", Integer.toString(fragment.detailModel.getRet_array().get(index).getValue()));
        intent.putExtra("cate", fragment.listModel.getRet_array().get(fragment.cateIndex).getCate());
        intent.putExtra("grade", Integer.toString(fragment.listModel.getRet_array().get(fragment.cateIndex).getItems().get(fragment.gradeIndex).getValue()));
        intent.putExtra("type", fragment.type);
        // The stored counter starts from the remote freeCount parameter, which defaults to "3";
        // parseInt throws if that value is not a number. Example: a stored 1 passes, is saved as 0
        // and the listen opens; the next tap reads 0 and shows the dialog.
        int count = PreferenceUtil.getInt("listenFreeCount", Integer.parseInt(BFYConfig.getOtherParamsForKey("freeCount", "3")));
        // Without VIP each listen uses up a free count; once none are left, offer VIP or a rewarded ad
        if (!BFYMethod.isShowAdState() || BFYMethod.isReviewState() || PreferenceUtil.getBoolean("is_pro", false)) {
            // Exempt users (ads off, review state or is_pro) neither use up nor need a count.
            CommonUtil.onEvent(fragment.requireActivity(), "018_1.0.0_function7");
        } else if (count <= 0) {
            final BFYBaseActivity activity = (BFYBaseActivity) fragment.requireActivity();
            CommonUtil.onEvent(activity, "019_1.0.0_function8");
            // The new dialog is stored in noListenTimesDialog, replacing any earlier one.
            fragment.noListenTimesDialog = new g_2(activity);
            fragment.noListenTimesDialog.b(R.layout.dialog_no_listen_times);
            fragment.noListenTimesDialog.b(false);
            fragment.noListenTimesDialog.a(false);
            fragment.noListenTimesDialog.a(activity.getResources().getColor(R.color.color_000000_60));
            fragment.noListenTimesDialog.d(Gravity.CENTER);
            fragment.noListenTimesDialog.a(1000L);
            fragment.noListenTimesDialog.a(new CenterDialogAnimator(fragment));
            fragment.noListenTimesDialog.b(R.id.iv_cloce, new CenterDialogClickListener(fragment));
            fragment.noListenTimesDialog.a(R.id.ll_buy_vip, new BuyVipClickListener(fragment, activity));
            // index goes to the watch-ad listener, so a rewarded view can open this same item
            // through CenterFragment.startListen.
            fragment.noListenTimesDialog.a(R.id.ll_look_ad, new WatchAdClickListener(fragment, activity, index));
            fragment.noListenTimesDialog.b();
            // Returns without starting the intent built above.
            return;
        } else {
            count -= 1;
            PreferenceUtil.put("listenFreeCount", count);
        }
        fragment.startActivity(intent);
    }
}
