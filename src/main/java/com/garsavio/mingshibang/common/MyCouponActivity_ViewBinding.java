/*
 * Binds MyCouponActivity's title bar views by id and forwards back-icon taps to its onClick
 * through a debouncing listener. Without a source view it binds against the activity window's
 * decor view. unbind nulls the bound fields, detaches the listener kept in ivTitleBarLeftView and
 * then unbinds the base class; a second call throws.
 */
package com.garsavio.mingshibang.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;

public class MyCouponActivity_ViewBinding extends MvpListActivity_ViewBinding{
    private MyCouponActivity target;
    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View ivTitleBarLeftView;

    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
        super(target, source);
        this.target = target;
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // A missing id makes the lookup fail with this description of the field and method that
        // need it.
        View view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        ivTitleBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCouponActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rlTitleBar = null;
            target.ivTitleBarLeft = null;
            target.tvTitleBarTitle = null;

            this.ivTitleBarLeftView.setOnClickListener(null);
            this.ivTitleBarLeftView = null;

            super.unbind();
        }
    }
}
