/*
 * Binds QuestionAdapter's loopViewPager field to the view with id looper_view_pager under a given
 * root view, and nulls the field again on unbind.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.weight.LoopViewPager;

public class QuestionAdapter_ViewBinding implements Unbinder {
    private QuestionAdapter target;

    /**
     * The finished rows' layout holds no pager: there the field is null.
     */
    public QuestionAdapter_ViewBinding(QuestionAdapter target, View source) {
        this.target = target;

        target.loopViewPager = Utils.findOptionalViewAsType(source, R.id.looper_view_pager, "field 'loopViewPager'", LoopViewPager.class);
    }

    @Override
    public void unbind() {
        QuestionAdapter target = this.target;
        // A second unbind call throws, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loopViewPager = null;
    }
}
