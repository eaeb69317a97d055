package app.dict.core.ui.activity.detail;

import android.animation.Animator;
import android.view.View;

import com.dallevia.fyj.e1k.activity.detail.DetailActivity;

import m.a.a.v;
import ui.anim.DialogAnimUtil;

/**
 * The loading dialog's animations on the character screen: DialogAnimUtil's shared ones.
 */
public class LoadingAnimator implements v.a {
    public LoadingAnimator(DetailActivity activity) {
    }

    @Override
    public Animator inAnim(View view) {
        return DialogAnimUtil.createInAnim(view);
    }

    @Override
    public Animator outAnim(View view) {
        return DialogAnimUtil.createOutAnim(view);
    }
}
