/*
 * Connects AllExaminationActivity's annotated fields and click handler to views in its layout, on
 * top of the base list bindings set up by the parent binding. Each view is looked up by id and
 * cast to its field type. The back icon, chat icon and load-state layout all send clicks to
 * target.onClick. unbind reverses the work and must be called at most once.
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

public class AllExaminationActivity_ViewBinding extends MvpListActivity_ViewBinding {
    private AllExaminationActivity target;

    private View ivTitleBarLeftView;
    private View ivCustomerServiceChatView;
    private View loadDataLayoutView;

    /**
     * Without an explicit root, views are searched under the activity window's decor view.
     */
    public AllExaminationActivity_ViewBinding(AllExaminationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllExaminationActivity_ViewBinding(AllExaminationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // findRequiredView fails if the id is absent, and the description string names the field
        // and method in that error.
        View view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        // References to the clickable views are kept so unbind can remove their listeners.
        ivTitleBarLeftView = view;
        // The debouncing listener ignores a further click that arrives while a click is already
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tableLayout'", SegmentTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat' and method 'onClick'");
        target.ivCustomerServiceChat = Utils.castView(view, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat'", CornerImageView.class);
        ivCustomerServiceChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The load-state layout is looked up here only to attach its click; its field is not
        // assigned in this class.
        view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
        loadDataLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    public void unbind() {
        // A second call finds target null and throws. Otherwise the activity's fields are cleared,
        // the listeners are removed, and the parent bindings are released last.
        AllExaminationActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.rlTitleBar = null;
        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.tableLayout = null;
        target.ivCustomerServiceChat = null;

        ivTitleBarLeftView.setOnClickListener(null);
        ivTitleBarLeftView = null;
        ivCustomerServiceChatView.setOnClickListener(null);
        ivCustomerServiceChatView = null;
        loadDataLayoutView.setOnClickListener(null);
        loadDataLayoutView = null;

        super.unbind();
    }
}
