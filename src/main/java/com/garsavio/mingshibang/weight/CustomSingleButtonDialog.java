/*
 * Shows a dialog with a title, a content text and one OK button. The constructor inflates the
 * layout and makes this class the button's click listener, so a tap on OK dismisses the dialog.
 * Callers fill the texts through the setters or the returned content view, and can replace the
 * button's handler.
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
 * 类作用: 自定义的单按钮弹窗
 */
public class CustomSingleButtonDialog extends BaseDialog implements View.OnClickListener {

    private Button btOk;
    private TextView tvTitle;
    private TextView tvContent;

    public CustomSingleButtonDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_custom_single_button);
        // Requests match-parent width and wrap-content height for the dialog's layout.
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        btOk = findViewById(R.id.bt_ok);
        btOk.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(btOk)) {
            dismiss();
        }
    }

    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleResId) {
        this.tvTitle.setText(titleResId);
    }

    public TextView getContentView() {
        return tvContent;
    }

    public void setContent(String content) {
        this.tvContent.setText(content);
    }

    /**
     * Replaces the listener set in the constructor. After this call, a tap on OK runs only the
     * given handler and no longer dismisses the dialog unless that handler does so itself.
     */
    public void setBtOkOnClickListener(View.OnClickListener onClick) {
        this.btOk.setOnClickListener(onClick);
    }
}
