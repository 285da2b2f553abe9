/*
 * Builds a two-button question dialog from the dialog_custom layout, and its setters write
 * straight into the dialog's title view and two buttons. The constructor inflates the layout and
 * looks up all three views, so every setter depends on it having finished.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

/**
 * A question with a negative and a positive button. The caller sets the texts and what each
 * button does, including dismissing the dialog.
 */
public class CustomDialog extends BaseDialog {

    private TextView tvTitle;
    private Button btNegative;
    private Button btPositive;

    public CustomDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_custom);
        // Asks for the full width and only the height that the content needs.
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTitle = findViewById(R.id.tv_title);
        // The negative button is the layout's bt_cancel and the positive button is bt_ok.
        btNegative = findViewById(R.id.bt_cancel);
        btPositive = findViewById(R.id.bt_ok);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setNegativeTitle(String title) {
        btNegative.setText(title);
    }

    public void setPositiveTitle(String title) {
        btPositive.setText(title);
    }

    /**
     * Each call replaces the button's previous listener.
     */
    public void setOnNegativeListener(View.OnClickListener listener) {
        btNegative.setOnClickListener(listener);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        btPositive.setOnClickListener(listener);
    }
}
