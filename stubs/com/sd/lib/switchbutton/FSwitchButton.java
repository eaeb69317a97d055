package com.sd.lib.switchbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import g.s.a.a.h_2;

/**
 * Stand-in for the switch button library (not served): a small checkable view that toggles on
 * tap and tells its callback. Its colour shows the state: blue on, white off.
 */
public class FSwitchButton extends View implements h_2 {
    private boolean checked;
    private h_2.a callback;

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> a(!checked, true, true));
        showState();
    }

    public void setOnCheckedChangeCallback(h_2.a callback) {
        this.callback = callback;
    }

    /** Sets the state; the callback hears of a change when notify is set. */
    public boolean a(boolean checked, boolean animate, boolean notify) {
        if (this.checked == checked) {
            return false;
        }
        this.checked = checked;
        showState();
        if (notify && callback != null) {
            callback.a(checked, this);
        }
        return true;
    }

    private void showState() {
        setBackgroundColor(checked ? Color.parseColor("#5169FD") : Color.WHITE);
    }
}
