/*
 * Fills the six view fields of a MissionListAdapter by looking up required views by id inside a
 * source view, and sets them back to null on unbind. The constructor must run before the adapter
 * binds any row. unbind may be called only once: a second call throws IllegalStateException
 * because the target has already been cleared.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.garsavio.mingshibang.R;

public class MissionListAdapter_ViewBinding implements Unbinder {
    private MissionListAdapter target;

    public MissionListAdapter_ViewBinding(MissionListAdapter target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and type; the quoted field name labels the
        // failure message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", ScaleRatingBar.class);
        target.iv_mission_type = Utils.findRequiredViewAsType(source, R.id.iv_mission_type, "field 'iv_mission_type'", ImageView.class);
    }

    @Override
    public void unbind() {
        MissionListAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.tvName = null;
        target.tv_desc = null;
        target.progressBar = null;
        target.tvProgress = null;
        target.ratingBar = null;
        target.iv_mission_type = null;
    }
}
