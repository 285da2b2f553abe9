/*
 * Connects LearningProgressActivity's view fields to the views in its layout and routes taps on
 * the back arrow into its onClick. The one-argument constructor searches the window's decor view.
 * Each lookup is required, so a missing id or a wrong widget class throws with the field name in
 * the message. unbind reverses the work: it nulls every field it set and detaches the click
 * listener, and a second call throws because target is already cleared.
 */
package com.garsavio.mingshibang.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.CircleImageView;

public class LearningProgressActivity_ViewBinding implements Unbinder {
    private LearningProgressActivity target;

    /**
     * Held separately because unbind nulls target.ivTitleBarLeft before it detaches the listener.
     */
    private View ivTitleBarLeftClickView;

    public LearningProgressActivity_ViewBinding(LearningProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LearningProgressActivity_ViewBinding(final LearningProgressActivity target, View source) {
        this.target = target;

        View view;
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // Found untyped first, so the same View can be cast into the field and also given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        ivTitleBarLeftClickView = view;
        // The debouncing listener ignores further taps on any debounced view until the re-enable
        // it posts to the main thread has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvLearningProgress = Utils.findRequiredViewAsType(source, R.id.tv_learning_progress, "field 'tvLearningProgress'", TextView.class);
        target.pbLearning = Utils.findRequiredViewAsType(source, R.id.pb_learning, "field 'pbLearning'", ProgressBar.class);
        target.ivCourseOutLineOne = Utils.findRequiredViewAsType(source, R.id.iv_course_outline_one, "field 'ivCourseOutLineOne'", ImageView.class);
        target.ivCourseOutLineTwo = Utils.findRequiredViewAsType(source, R.id.iv_course_outline_two, "field 'ivCourseOutLineTwo'", ImageView.class);
    }

    @Override
    public void unbind() {
        LearningProgressActivity target = this.target;
        // target is cleared first, so calling unbind a second time fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitleBar = null;
        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.ivUserAvatar = null;
        target.tvUserName = null;
        target.tvLearningProgress = null;
        target.pbLearning = null;
        target.ivCourseOutLineOne = null;
        target.ivCourseOutLineTwo = null;

        ivTitleBarLeftClickView.setOnClickListener(null);
        ivTitleBarLeftClickView = null;
    }
}
