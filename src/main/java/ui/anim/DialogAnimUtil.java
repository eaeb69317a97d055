/*
 * Builds the paired animators that dialogs use to show and hide their content. The entry grows
 * from 80% to full size while fading in, and the exit plays the same steps in reverse. Both come
 * from one helper that runs scale and alpha together.
 */
package ui.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The dialogs' shared animations: the content fades and grows in, and fades and shrinks out.
 */
public final class DialogAnimUtil {
    private DialogAnimUtil() {
    }

    public static Animator createInAnim(View view) {
        return scaleAndFade(view, 0.8f, 1f, 0f, 1f);
    }

    public static Animator createOutAnim(View view) {
        return scaleAndFade(view, 1f, 0.8f, 1f, 0f);
    }

    /**
     * Returns the set unstarted, so the caller starts it and adds any duration or listener.
     */
    private static Animator scaleAndFade(View view, float fromScale, float toScale, float fromAlpha, float toAlpha) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, fromScale, toScale),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, fromScale, toScale),
                ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha));
        return set;
    }
}
