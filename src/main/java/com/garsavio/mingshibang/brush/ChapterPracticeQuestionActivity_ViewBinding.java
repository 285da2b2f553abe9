/*
 * Binds the chapter practice screen's customer-service icon to its field, and sends clicks on that
 * icon and on the load-data layout to the activity's onClick through debouncing listeners. Both
 * views are kept in fields so unbind can remove their listeners. unbind clears the target first
 * and throws if it is called again.
 */
package com.garsavio.mingshibang.brush;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;
import com.youcheng.publiclibrary.widget.CornerImageView;

public class ChapterPracticeQuestionActivity_ViewBinding extends MvpListActivity_ViewBinding {
    private ChapterPracticeQuestionActivity target;

    private View view7f0901fb;

    private View view7f090248;

    public ChapterPracticeQuestionActivity_ViewBinding(ChapterPracticeQuestionActivity target) {
        // Searches the window's decor view, so both ids must be in the activity's layout or
        // findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }

    public ChapterPracticeQuestionActivity_ViewBinding(final ChapterPracticeQuestionActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat' and method 'onClick'");
        target.ivCustomerServiceChat = Utils.castView(view, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat'", CornerImageView.class);
        view7f0901fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
        view7f090248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChapterPracticeQuestionActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCustomerServiceChat = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold the activity.
        view7f0901fb.setOnClickListener(null);
        view7f0901fb = null;
        view7f090248.setOnClickListener(null);
        view7f090248 = null;

        super.unbind();
    }
}
