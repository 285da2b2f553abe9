/*
 * Assigns the seven view fields of a NewLevelListAdapter from required views found by id in a
 * source view, and sets them back to null on unbind. Binding must happen before the adapter's
 * covert runs, because covert writes to these fields. A second unbind throws IllegalStateException
 * because the target reference has already been cleared.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.garsavio.mingshibang.R;

public class NewLevelListAdapter_ViewBinding implements Unbinder {
    private NewLevelListAdapter target;

    public NewLevelListAdapter_ViewBinding(NewLevelListAdapter target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the quoted name
        // labels the failure message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", ScaleRatingBar.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.iv_enter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
        target.iv_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'iv_right_arrow'", ImageView.class);
        target.iv_new_enter = Utils.findRequiredViewAsType(source, R.id.iv_new_enter, "field 'iv_new_enter'", TextView.class);
        target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackGround'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewLevelListAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.tvName = null;
        target.ratingBar = null;
        target.ivStatus = null;
        target.iv_enter = null;
        target.iv_right_arrow = null;
        target.iv_new_enter = null;
        target.ivBackGround = null;
    }
}
