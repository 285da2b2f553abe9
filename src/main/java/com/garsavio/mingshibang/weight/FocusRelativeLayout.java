/*
 * A RelativeLayout whose constructors only pass their arguments on, so it lays out its children
 * exactly as its parent class does.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The content box of an answer row.
 */
public class FocusRelativeLayout extends RelativeLayout {

    public FocusRelativeLayout(Context context) {
        super(context);
    }

    public FocusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
