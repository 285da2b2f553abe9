package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * A standard player of a list row, started and paused by its screen.
 */
public class DYJzvdStd2 extends JzvdStd {

    public DYJzvdStd2(Context context) {
        super(context);
    }

    public DYJzvdStd2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
