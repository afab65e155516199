/*
 * A ConstraintLayout that makes itself focusable in both key and touch mode from its inflation
 * constructor, so a remote's D-pad can move focus onto it.
 */
package org.videolan.television.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The root of the TV cards and rows: a ConstraintLayout that takes the remote's focus.
 */
public class FocusableConstraintLayout extends ConstraintLayout {
    public FocusableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}
