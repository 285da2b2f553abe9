/*
 * Wires MissionPracticeActivity's views on top of the list base binding. After the parent binding
 * runs, it looks up the chat icon, stores it in the activity's field, and sends clicks on that
 * icon and on the load-data layout to the activity's onClick. Both clicked views are kept here
 * only so unbind can detach their listeners, and unbind may run once; a second call throws.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;
import com.youcheng.publiclibrary.widget.CornerImageView;

public class MissionPracticeActivity_ViewBinding extends MvpListActivity_ViewBinding {

    private MissionPracticeActivity target;

    private View chatView;
    private View loadDataLayout;

    public MissionPracticeActivity_ViewBinding(MissionPracticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MissionPracticeActivity_ViewBinding(final MissionPracticeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the layout lacks
        // this id, so a layout change fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat' and method 'onClick'");
        target.ivCustomerServiceChat = Utils.castView(view, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat'", CornerImageView.class);
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // This view gets a click handler but no activity field, so only this local reference holds
        // it for unbind.
        view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
        loadDataLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

    }

    @Override
    public void unbind() {

        MissionPracticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivCustomerServiceChat = null;

        chatView.setOnClickListener(null);
        chatView = null;
        loadDataLayout.setOnClickListener(null);
        loadDataLayout = null;

        super.unbind();

    }

}
