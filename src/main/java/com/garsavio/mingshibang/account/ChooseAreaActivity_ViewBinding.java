/*
 * Binds ChooseAreaActivity's title-bar fields to views in its layout and sends their clicks to its
 * onClick method, then removes both in unbind. The superclass binds the shared list views first.
 * Each required view is looked up by id, cast when a typed field needs it, and given a debouncing
 * listener that calls target.onClick. The three clickable views are kept in fields so unbind can
 * remove their listeners.
 */
package com.garsavio.mingshibang.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;

public class ChooseAreaActivity_ViewBinding extends MvpListActivity_ViewBinding {
    private ChooseAreaActivity target;

    private View view7f09021e;

    private View view7f090413;

    private View view7f090248;

    public ChooseAreaActivity_ViewBinding(ChooseAreaActivity target) {
        // Binding against the window's decor view means the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseAreaActivity_ViewBinding(final ChooseAreaActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout. The description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        view7f09021e = view;
        // The debouncing listener ignores rapid repeated clicks before calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onClick'");
        target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        view7f090413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // load_data_layout has no field in this class; its click goes only to onClick, which
        // matches it against the base class's loadDataLayout.
        view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
        view7f090248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseAreaActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.tvTitleBarRight = null;
        target.tvTitle = null;

        // The listeners are removed so these views no longer hold the activity through the
        // anonymous listener classes.
        view7f09021e.setOnClickListener(null);
        view7f09021e = null;
        view7f090413.setOnClickListener(null);
        view7f090413 = null;
        view7f090248.setOnClickListener(null);
        view7f090248 = null;

        // The superclass unbinds last, after this class's own fields are cleared.
        super.unbind();
    }
}
