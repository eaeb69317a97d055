/*
 * Routes taps on the home screen's views. After dropping rapid repeat taps, it switches on the
 * view id. Most cases build an intent and break to a single startActivity at the end. The idiom
 * card, change-idiom, voice and photo cases act directly and return instead. A screen already on
 * top of the stack is not opened again, and the photo case runs the camera permission flow, whose
 * outcomes end in one result callback.
 */
package app.home.callback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.idiom.IdiomDetailActivity;
import com.dallevia.fyj.e1k.activity.like.MyLikeActivity;
import com.dallevia.fyj.e1k.activity.search.LookupActivity;
import com.dallevia.fyj.e1k.activity.search.SearchActivity;
import com.dallevia.fyj.e1k.activity.vip.BuyVipActivity;
import com.dallevia.fyj.e1k.fragment.home.HomeFragment;

import app.base.BaseFragment;
import app.util.PermissionDenyListener;
import app.util.PermissionRequestListener;
import app.util.PermissionResultCallback;
import common.helper.CommonUtil;
import m.a.a.g_2;

public class HomeClickListener implements BaseFragment.OnFastClickListener {
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (BaseFragment.isFastClick()) {
            return;
        }
        // intent is assigned in every case that breaks, and every other case returns, so it is
        // always set when startActivity is reached.
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_collected:
                // Checking the top activity avoids stacking a second copy of the same screen.
                if (CommonUtil.getTopActivity() instanceof MyLikeActivity) {
                    return;
                }
                intent = new Intent(fragment.getContext(), MyLikeActivity.class);
                break;
            case R.id.iv_pro:
                CommonUtil.onEvent(fragment.getActivity(), "009_1.0.0_function3");
                intent = new Intent(fragment.getActivity(), BuyVipActivity.class);
                intent.putExtra("source", "home");
                break;
            case R.id.cl_card:
                CommonUtil.onEvent(fragment.getActivity(), "016_1.0.0_function5");
                // Opens the detail for fragment.currentIdiom through the activity's start helper,
                // so no intent is built here.
                IdiomDetailActivity.start((BFYBaseActivity) fragment.requireActivity(), fragment.currentIdiom);
                return;
            case R.id.ll_change_idiom:
                CommonUtil.onEvent(fragment.getActivity(), "015_1.0.0_function4");
                // Returns so the shared startActivity below is skipped.
                HomeFragment.reload(fragment);
                return;
            case R.id.ll_voice:
                // playReady gates playback. It is cleared here and set again by the prepared and
                // completion listeners, so a tap during playback does nothing.
                if (fragment.playReady) {
                    fragment.playReady = false;
                    fragment.mediaPlayer.start();
                }
                return;
            case R.id.cl_search_internal:
                if (CommonUtil.getTopActivity() instanceof SearchActivity) {
                    return;
                }
                CommonUtil.onEvent(fragment.getActivity(), "018_2.0.0_function11");
                intent = new Intent(fragment.requireActivity(), SearchActivity.class);
                break;
            case R.id.item_photo: {
                if (CommonUtil.getTopActivity() instanceof CameraActivity) {
                    return;
                }
                final Context context = fragment.requireContext();
                final String[] permissions = new String[] {Manifest.permission.CAMERA};
                // One callback serves both outcomes. If granted, it opens the camera for a result
                // with request code 1; if not, it shows a toast pointing to the system permission
                // settings.
                PermissionResultCallback resultCallback = (granted) -> {
                    if (granted) {
                        fragment.startActivityForResult(new Intent(fragment.requireContext(), CameraActivity.class), 1);
                    } else {
                        CommonUtil.showToast(fragment.requireContext(), "请到设置-应用-权限管理中开启相机权限");
                    }
                };
                // When the permission is already held, the camera opens without the tip dialog.
                if (CommonUtil.hasPermissions(context, permissions)) {
                    resultCallback.onResult(true);
                    return;
                }
                CommonUtil.permissionRequested = true;
                // A previous denial is remembered, so the tip dialog is not shown again
                if (PreferenceUtil.getBoolean("camera_HomeFragment", false)) {
                    resultCallback.onResult(false);
                    return;
                }
                // Tip dialog: tvAllow requests the permission with code 10001, and tvDeny reports
                // a denial. Both pass the same preference key that is read just above.
                g_2 allowDialog = new g_2(context);
                allowDialog.b(R.layout.dialog_permission_tip);
                allowDialog.b(false);
                allowDialog.a(false);
                allowDialog.a(ContextCompat.getColor(context, R.color.cl_90000));
                allowDialog.a(R.id.tvAllow, new PermissionRequestListener(context, permissions,
                        10001, resultCallback, "camera_HomeFragment"));
                allowDialog.a(R.id.tvDeny, new PermissionDenyListener(resultCallback, "camera_HomeFragment"));
                // Shows the camera-use explanation with the dialog's layer.
                allowDialog.a((layer) -> CommonUtil.showPermissionTip("相机权限：用于用户拍摄图片后可从图片上识别文字以快速查找文字的相关信息", context, layer));
                allowDialog.b();
                return;
            }
            case R.id.item_bushou:
                if (CommonUtil.getTopActivity() instanceof LookupActivity) {
                    return;
                }
                CommonUtil.onEvent(fragment.getActivity(), "015_2.0.0_function8");
                intent = new Intent(fragment.getContext(), LookupActivity.class);
                // type selects the lookup mode: 2 here, 3 for item_bihua and 1 for item_pinyin,
                // all on LookupActivity.
                intent.putExtra("type", 2);
                break;
            case R.id.item_bihua:
                if (CommonUtil.getTopActivity() instanceof LookupActivity) {
                    return;
                }
                CommonUtil.onEvent(fragment.getActivity(), "016_2.0.0_function9");
                intent = new Intent(fragment.getContext(), LookupActivity.class);
                intent.putExtra("type", 3);
                break;
            case R.id.item_pinyin:
                if (CommonUtil.getTopActivity() instanceof LookupActivity) {
                    return;
                }
                CommonUtil.onEvent(fragment.getActivity(), "014_2.0.0_function7");
                intent = new Intent(fragment.getContext(), LookupActivity.class);
                intent.putExtra("type", 1);
                break;
            default:
                // Ids not listed return without starting anything.
                return;
        }
        fragment.startActivity(intent);
    }
}
