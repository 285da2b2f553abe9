/*
 * Connects ChapterPracticeActivity to its layout on top of the list base class binding. The parent
 * constructor binds the shared list views first, then this class binds the title bar, tab strip
 * and service icon. Clicks on the back arrow, service icon and load layout all go to the
 * activity's single onClick. unbind clears this class's fields and listeners before the parent
 * clears its own.
 */
package com.garsavio.mingshibang.brush;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;
import com.youcheng.publiclibrary.widget.CornerImageView;

public class ChapterPracticeActivity_ViewBinding extends MvpListActivity_ViewBinding {
    private ChapterPracticeActivity target;

    /**
     * These hold the clickable views so unbind can detach their listeners, because the load layout
     * has no field of its own assigned here.
     */
    private View view7f09021e;
    private View view7f0901fb;
    private View view7f090248;

    public ChapterPracticeActivity_ViewBinding(ChapterPracticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChapterPracticeActivity_ViewBinding(final ChapterPracticeActivity target, View source) {
        // Must run before the lookups below, since the parent binding sets up the list views the
        // activity's base class relies on.
        super(target, source);

        this.target = target;

        View view;
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        view7f09021e = view;
        // The debouncing listener drops a repeat tap that comes right after the first, which keeps
        // a double tap from closing the page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tableLayout'", SegmentTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat' and method 'onClick'");
        target.ivCustomerServiceChat = Utils.castView(view, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat'", CornerImageView.class);
        view7f0901fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a click listener is attached here. The activity's loadDataLayout field is not
        // assigned in this class, yet onClick compares against it.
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
        ChapterPracticeActivity target = this.target;
        // Throws on a second call, because target is nulled just after this check.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitleBar = null;
        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.tableLayout = null;
        target.ivCustomerServiceChat = null;

        view7f09021e.setOnClickListener(null);
        view7f09021e = null;
        view7f0901fb.setOnClickListener(null);
        view7f0901fb = null;
        view7f090248.setOnClickListener(null);
        view7f090248 = null;

        // Called last, so the parent clears its own views only after this class has finished
        // releasing its own.
        super.unbind();
    }
}
