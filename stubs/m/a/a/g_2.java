package m.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the dialog layer library (not served): a real dialog over the activity, with the
 * members the app calls under the names it calls them by. The content layout fills a full-screen
 * window of the background colour at the given gravity; a tap outside the content dismisses when
 * outside-cancelable, the back key when back-cancelable.
 */
public class g_2 {
    /** a.a() dismisses the layer. */
    public final Dismisser a = new Dismisser();

    private final Context context;
    private final List<Object[]> clicks = new ArrayList<>();
    private final List<v.d> binders = new ArrayList<>();
    private int layoutId;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean outsideCancelable = true;
    private boolean backCancelable = true;
    private int gravity = Gravity.CENTER;
    private long duration = -1;
    private v.a animator;
    private Dialog dialog;
    private View content;
    private boolean showing;

    public g_2(Context context) {
        this.context = context;
    }

    /** Content layout. */
    public void b(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Background colour. */
    public void a(int color) {
        backgroundColor = color;
    }

    /** Whether a tap outside the content dismisses. */
    public void b(boolean cancelable) {
        outsideCancelable = cancelable;
    }

    /** Whether the back key dismisses. */
    public void a(boolean cancelable) {
        backCancelable = cancelable;
    }

    public void d(int gravity) {
        this.gravity = gravity;
    }

    /** Duration of the in and out animations. */
    public void a(long duration) {
        this.duration = duration;
    }

    public void a(v.a animator) {
        this.animator = animator;
    }

    /** A click on the view with this id calls the listener. */
    public void a(int viewId, v.c_2 listener) {
        clicks.add(new Object[]{viewId, listener, false});
    }

    /** A click on the view with this id calls the listener, then dismisses. */
    public void b(int viewId, v.c_2 listener) {
        clicks.add(new Object[]{viewId, listener, true});
    }

    /** A click on any of these views dismisses. */
    public void a(int viewId, int... viewIds) {
        clicks.add(new Object[]{viewId, null, true});
        for (int id : viewIds) {
            clicks.add(new Object[]{id, null, true});
        }
    }

    public void a(v.d binder) {
        binders.add(binder);
    }

    /** Shows the layer. */
    public void b() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        root.setOnClickListener(view -> {
            if (outsideCancelable) {
                a.a();
            }
        });
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        content.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(content.getLayoutParams());
        params.gravity = gravity;
        root.addView(content, params);
        for (Object[] click : clicks) {
            View view = content.findViewById((Integer) click[0]);
            v.c_2 listener = (v.c_2) click[1];
            boolean dismiss = (Boolean) click[2];
            view.setOnClickListener(clicked -> {
                if (listener != null) {
                    listener.onClick(this, clicked);
                }
                if (dismiss) {
                    a.a();
                }
            });
        }
        for (v.d binder : binders) {
            binder.a(this);
        }
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(backCancelable);
        dialog.setOnDismissListener(d -> showing = false);
        dialog.show();
        showing = true;
        if (animator != null) {
            start(animator.inAnim(content));
        }
    }

    /** Whether the layer shows. */
    public boolean a() {
        return showing;
    }

    /** The view with this id in the layer's content. */
    public <T extends View> T getView(int viewId) {
        return content.findViewById(viewId);
    }

    private void start(Animator animation) {
        if (duration >= 0) {
            animation.setDuration(duration);
        }
        animation.start();
    }

    public final class Dismisser {
        public void a() {
            if (!showing) {
                return;
            }
            showing = false;
            Dialog shown = dialog;
            if (animator == null) {
                shown.dismiss();
                return;
            }
            Animator out = animator.outAnim(content);
            out.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    shown.dismiss();
                }
            });
            start(out);
        }
    }
}
