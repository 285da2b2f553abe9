/*
 * Binds NewChapterCourseActivity's views on top of the list base binding. The back, chat and share
 * icons are stored in the activity's fields, and their clicks go to the activity's single onClick,
 * which tells them apart by comparing against those same fields. The pull-up and plus-one images
 * are only looked up and cast. unbind reverses this once: it clears the activity fields and
 * listeners, then lets the base class clean up.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;
import com.youcheng.publiclibrary.widget.CornerImageView;

public class NewChapterCourseActivity_ViewBinding extends MvpListActivity_ViewBinding {

    private NewChapterCourseActivity target;

    private View backView;
    private View chatView;
    private View shareView;

    public NewChapterCourseActivity_ViewBinding(NewChapterCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewChapterCourseActivity_ViewBinding(final NewChapterCourseActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops clicks that follow too closely on an accepted one, so a
        // quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat' and method 'onClick'");
        target.ivCustomerServiceChat = Utils.castView(view, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat'", CornerImageView.class);
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.ivPullUp = Utils.findRequiredViewAsType(source, R.id.iv_pull_up, "field 'ivPullUp'", ImageView.class);
        target.ivAddOne = Utils.findRequiredViewAsType(source, R.id.iv_add_one, "field 'ivAddOne'", ImageView.class);

    }

    @Override
    public void unbind() {

        NewChapterCourseActivity target = this.target;
        // Clearing target before anything else makes a repeated unbind hit this check instead of
        // nulling the fields of an activity that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // The fields are cleared through the local copy of target, because this.target is already
        // null at this point; the listeners are removed afterwards.
        target.ivBack = null;
        target.ivCustomerServiceChat = null;
        target.ivShare = null;
        target.ivPullUp = null;
        target.ivAddOne = null;

        backView.setOnClickListener(null);
        backView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        shareView.setOnClickListener(null);
        shareView = null;

        super.unbind();

    }

}
