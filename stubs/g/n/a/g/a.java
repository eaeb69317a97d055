package g.n.a.g;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import g.n.a.j.d_2;

/**
 * Stand-in for a layout-inflater factory library (not served). NONE, its only mode, replaces no
 * view, so the inflater creates every view itself.
 */
public class a implements LayoutInflater.Factory2 {
    public a(d_2 mode) {
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
