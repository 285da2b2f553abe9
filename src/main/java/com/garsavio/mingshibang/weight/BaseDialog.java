package com.garsavio.mingshibang.weight;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog in the given style whose whole content is the given layout.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int style, int layout) {
        super(context, style);
        setContentView(layout);
    }
}
