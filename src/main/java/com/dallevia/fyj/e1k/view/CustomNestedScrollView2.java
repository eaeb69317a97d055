package com.dallevia.fyj.e1k.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling head of the character screen.
 */
public class CustomNestedScrollView2 extends NestedScrollView {
    public CustomNestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
