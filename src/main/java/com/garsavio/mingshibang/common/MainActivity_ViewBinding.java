/*
 * Binds MainActivity's avatar and customer-service image views from the layout and routes clicks
 * on both to its single onClick, which tells them apart by view; unbind clears the fields and
 * listeners and may run only once.
 */
package com.garsavio.mingshibang.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListPermissionActivity_ViewBinding;

public class MainActivity_ViewBinding extends MvpListPermissionActivity_ViewBinding {
    /**
     * Bound activity; unbind sets it to null so a second unbind throws.
     */
    private MainActivity target;

    private View ivUserAvatarView;
    private View ivCustomerServiceView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the window's decor view, so the whole activity layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing, naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onClick'");
        target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        ivUserAvatarView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onClick'");
        target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
        ivCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null first so a repeat call hits the exception above.
        this.target = null;

        target.ivUserAvatar = null;
        target.ivCustomerService = null;

        // Listeners are removed so the views no longer reference the activity.
        ivUserAvatarView.setOnClickListener(null);
        ivUserAvatarView = null;
        ivCustomerServiceView.setOnClickListener(null);
        ivCustomerServiceView = null;

        super.unbind();
    }
}
