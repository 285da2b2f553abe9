/*
 * Connects MineFragment's fifteen view fields to the views under a given root and wires seven of
 * them to the fragment's single onClick. Each lookup is required, so a missing id or a view of the
 * wrong class throws with the field name in the message. The click views are also kept in their
 * own fields, because unbind nulls the fragment's fields first and still needs those views to
 * detach their listeners. unbind may run once per binding; a second call throws.
 */
package com.garsavio.mingshibang.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garsavio.mingshibang.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    private View ivTitleBarRightClickView;
    private View llUserDataClickView;
    private View tvCouponClickView;
    private View tvHaveBuyCourseClickView;
    private View ivSwitchClickView;
    private View tvUserAgreementClickView;
    private View tvPrivacyPolicyClickView;

    /**
     * Unlike the activity binding there is no one-argument form, so the caller supplies the root
     * view to search as source.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // vStatusBar is declared as a plain View, so no cast is needed.
        target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // The left title icon is bound but gets no listener here, unlike in the activity.
        target.ivTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        // Each clickable view follows one pattern: find it untyped, cast it into the fragment
        // field, keep it for unbind, then attach a listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "field 'ivTitleBarRight' and method 'onClick'");
        target.ivTitleBarRight = Utils.castView(view, R.id.iv_title_bar_right, "field 'ivTitleBarRight'", ImageView.class);
        ivTitleBarRightClickView = view;
        // All seven listeners forward to the same MineFragment.onClick, which tells them apart by
        // comparing the view with its fields. Debouncing drops a second tap that arrives before
        // the posted re-enable has run, so a quick double tap opens one screen or dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_data, "field 'llUserData' and method 'onClick'");
        target.llUserData = Utils.castView(view, R.id.ll_user_data, "field 'llUserData'", LinearLayout.class);
        llUserDataClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Avatar, name, activity and rank are display-only and get no listener.
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", RoundedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onClick'");
        target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        tvCouponClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_have_buy_course, "field 'tvHaveBuyCourse' and method 'onClick'");
        target.tvHaveBuyCourse = Utils.castView(view, R.id.tv_have_buy_course, "field 'tvHaveBuyCourse'", TextView.class);
        tvHaveBuyCourseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
        target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
        ivSwitchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
        tvUserAgreementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onClick'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        tvPrivacyPolicyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // target is cleared before the fields, so a repeated call fails here instead of touching a
        // half-cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vStatusBar = null;
        target.rlTitleBar = null;
        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.ivTitleBarRight = null;
        target.llUserData = null;
        target.ivUserAvatar = null;
        target.tvUserName = null;
        target.tvActive = null;
        target.tvRank = null;
        target.tvCoupon = null;
        target.tvHaveBuyCourse = null;
        target.ivSwitch = null;
        target.tvUserAgreement = null;
        target.tvPrivacyPolicy = null;

        // Listeners are removed through the saved references because the fragment fields were
        // nulled above. This stops a late tap from reaching onClick after the fragment's views are
        // gone.
        ivTitleBarRightClickView.setOnClickListener(null);
        ivTitleBarRightClickView = null;
        llUserDataClickView.setOnClickListener(null);
        llUserDataClickView = null;
        tvCouponClickView.setOnClickListener(null);
        tvCouponClickView = null;
        tvHaveBuyCourseClickView.setOnClickListener(null);
        tvHaveBuyCourseClickView = null;
        ivSwitchClickView.setOnClickListener(null);
        ivSwitchClickView = null;
        tvUserAgreementClickView.setOnClickListener(null);
        tvUserAgreementClickView = null;
        tvPrivacyPolicyClickView.setOnClickListener(null);
        tvPrivacyPolicyClickView = null;
    }
}
