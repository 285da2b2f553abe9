/*
 * Shows the privacy-consent dialog at full width and content height. The constructor inflates the
 * layout and caches the two buttons and two link texts. The four setters then attach the caller's
 * click listeners. This class adds no listeners of its own, so any dismissal or navigation on
 * click has to come from those listeners.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

public class PrivacyPolicyDialog extends BaseDialog {

    private Button positiveButton;
    private Button negativeButton;
    private TextView tvUserAgreement;
    private TextView tvPrivacyPolicy;

    public PrivacyPolicyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy_policy);

        // Full width, with height following the layout's content.
        layoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));

        positiveButton = findViewById(R.id.bt_ok);
        negativeButton = findViewById(R.id.bt_cancel);
        tvUserAgreement = findViewById(R.id.tv_user_agreement);
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
    }

    /**
     * Each setter replaces any listener set earlier on the same view; the views exist once the
     * constructor has returned.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    /**
     * Clicks on the user-agreement text, typically used to open that document.
     */
    public void setOnTvUserAgreementListener(View.OnClickListener listener) {
        tvUserAgreement.setOnClickListener(listener);
    }

    public void setOnTvPrivacyPolicy(View.OnClickListener listener) {
        tvPrivacyPolicy.setOnClickListener(listener);
    }

}
