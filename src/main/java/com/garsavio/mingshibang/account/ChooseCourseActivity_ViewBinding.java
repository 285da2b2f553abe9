/*
 * Binds ChooseCourseActivity's title-bar fields to its layout and sends clicks on the back icon
 * and load_data_layout to the activity's onClick. The superclass binds the shared list views
 * first. Each clickable view gets a debouncing listener and is kept in a field so unbind can
 * remove that listener. unbind clears the activity's fields, removes the listeners and then calls
 * the superclass.
 */
package com.garsavio.mingshibang.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;

public class ChooseCourseActivity_ViewBinding extends MvpListActivity_ViewBinding {
    private ChooseCourseActivity target;

    private View view7f09021e;

    private View view7f090248;

    public ChooseCourseActivity_ViewBinding(ChooseCourseActivity target) {
        // The decor view is used as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseCourseActivity_ViewBinding(final ChooseCourseActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in the error.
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
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // This view has no field here; onClick recognises it through the base class's
        // loadDataLayout.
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
        ChooseCourseActivity target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.tvTitle = null;

        // The listeners are removed so the views stop referring to the activity.
        view7f09021e.setOnClickListener(null);
        view7f09021e = null;
        view7f090248.setOnClickListener(null);
        view7f090248 = null;

        super.unbind();
    }
}
