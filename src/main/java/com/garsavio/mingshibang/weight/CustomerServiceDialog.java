/*
 * Shows a customer service dialog with a hotline text and a close icon. Only the close icon is
 * wired here, and it dismisses the dialog. What a tap on the hotline does is left to the caller
 * through the setter.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

/**
 * 类作用: 客服弹窗
 */
public class CustomerServiceDialog extends BaseDialog implements View.OnClickListener {

    private TextView tvCustomerServiceHotLine;
    private ImageView ivClose;

    public CustomerServiceDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_customer_service);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvCustomerServiceHotLine = findViewById(R.id.tv_customer_service_hotline);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so its case is the only one that can match.
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * The hotline text has no listener until this is called, so a tap on it does nothing before
     * then.
     */
    public void setTvCustomerServiceHotLineOnClickListener(View.OnClickListener onClickListener) {
        tvCustomerServiceHotLine.setOnClickListener(onClickListener);
    }
}
