package m.a.a;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for the dialog layer library (not served): the interfaces the app hands to g_2.
 */
public final class v {
    private v() {
    }

    /** Makes the animators that bring the content in and take it out. */
    public interface a {
        Animator inAnim(View view);

        Animator outAnim(View view);
    }

    /** A click on a view of the layer. */
    public interface c_2 {
        void onClick(g_2 layer, View view);
    }

    /** Called with the layer once its content exists, before it shows. */
    public interface d {
        void a(g_2 layer);
    }
}
