package com.bafenyi.zh.bafenyilib.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maker's SDK (not served): its base activity. The swipe-back gesture is not part
 * of this stand-in, so its switches do nothing.
 */
public class BFYBaseActivity extends AppCompatActivity {
    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
    }

    public static final class SwipeBackLayout {
        public void setEnableGesture(boolean enable) {
        }
    }
}
