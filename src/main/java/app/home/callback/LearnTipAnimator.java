/*
 * Creates the learn tip's entry and exit animators through DialogAnimUtil. The constructor ignores
 * the fragment it is given.
 */
package app.home.callback;

import android.animation.Animator;
import android.view.View;

import com.dallevia.fyj.e1k.fragment.home.LearnFragment;

import ui.anim.DialogAnimUtil;
import m.a.a.v.a;

public class LearnTipAnimator implements a {
    public LearnTipAnimator(LearnFragment fragment) {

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
