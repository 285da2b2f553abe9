/*
 * Binds ListenFragment's avatar, progress, customer service, share, pull-up and "+1" views from
 * the layout after the base binding runs. Clicks on the customer service and share views go to
 * ListenFragment.onClick through debouncing listeners. unbind clears the fields and listeners, and
 * calling it a second time throws.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListFragment_ViewBinding;
import com.youcheng.publiclibrary.widget.GradientRoundProgress;

public class ListenFragment_ViewBinding extends MvpListFragment_ViewBinding {
    private ListenFragment target;
    /**
     * Both click views are kept only so unbind can detach their listeners.
     */
    private View view7f0901fa;
    private View view7f090214;

    public ListenFragment_ViewBinding(final ListenFragment target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup fails with the quoted field description when the id is missing from
        // the layout.
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'",
                ImageView.class);
        target.grpAvatarProgress = Utils.findRequiredViewAsType(source, R.id.grp_avatar_progress,
                "field 'grpAvatarProgress'", GradientRoundProgress.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onClick'");
        target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'",
                ImageView.class);
        view7f0901fa = view;
        // The debouncing listener drops rapid repeat taps before passing the view on, so onClick
        // tells the two buttons apart by comparing the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        target.ivPullUp = Utils.findRequiredViewAsType(source, R.id.iv_pull_up, "field 'ivPullUp'", ImageView.class);
        target.ivAddOne = Utils.findRequiredViewAsType(source, R.id.iv_add_one, "field 'ivAddOne'", ImageView.class);
    }

    @Override
    public void unbind() {
        final ListenFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.ivUserAvatar = null;
        target.grpAvatarProgress = null;
        target.ivCustomerService = null;
        target.ivShare = null;
        target.ivPullUp = null;
        target.ivAddOne = null;

        view7f0901fa.setOnClickListener(null);
        view7f0901fa = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;

        // The base bindings are released last, after this class's fields.
        super.unbind();
    }
}
