/*
 * Supplies the dialog's enter and exit animators by passing each view to DialogAnimUtil's matching
 * factory; SearchItemClickListener installs it on its dialog.
 */
package app.poetry.adapter;

import android.animation.Animator;
import android.view.View;

import ui.anim.DialogAnimUtil;
import m.a.a.v;

public final class DialogAnimator implements v.a {

    @Override
    public Animator inAnim(View view) {
        return DialogAnimUtil.createInAnim(view);
    }

    @Override
    public Animator outAnim(View view) {
        return DialogAnimUtil.createOutAnim(view);
    }
}
