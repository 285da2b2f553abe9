/*
 * Shows the settings menu dialog at full width and content height. It offers four text entries:
 * edit data, log out, cancel and cancel account. The constructor caches them, and each setter
 * attaches the caller's click listener to one entry.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

public class SettingDialog extends BaseDialog {

    private TextView tvEditData;
    private TextView tvLogOut;
    private TextView tvCancel;
    private TextView tvCancelAccount;

    public SettingDialog(Context context) {
        super(context);
        // The content view must be set before findViewById, which searches it.
        setContentView(R.layout.dialog_setting);

        layoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        tvEditData = findViewById(R.id.tv_edit_data);
        tvLogOut = findViewById(R.id.tv_log_out);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancelAccount = findViewById(R.id.tv_cancel_account);
    }

    /**
     * Each setter replaces any earlier listener on that entry; the dialog dismisses nothing
     * itself, so the caller's listener must handle closing it.
     */
    public void setTvEditDataOnClickListener(View.OnClickListener listener) {
        tvEditData.setOnClickListener(listener);
    }

    public void setTvLogOutOnClickListener(View.OnClickListener listener) {
        tvLogOut.setOnClickListener(listener);
    }

    public void setTvCancelOnClickListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    /**
     * Clicks on the cancel-account entry, kept separate from the plain cancel entry above.
     */
    public void setTvCancelAccountOnClickListener(View.OnClickListener listener) {
        tvCancelAccount.setOnClickListener(listener);
    }
}
