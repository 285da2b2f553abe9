/*
 * Connects BrushFragment's status bar placeholder and title bar fields to views in the fragment
 * layout, after the parent binding has set up the base list views. unbind clears these fields and
 * then the parent's, and throws if it is called a second time.
 */
package com.garsavio.mingshibang.brush;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListFragment_ViewBinding;

public class BrushFragment_ViewBinding extends MvpListFragment_ViewBinding {
    private BrushFragment target;

    public BrushFragment_ViewBinding(BrushFragment target, View source) {
        super(target, source);

        this.target = target;

        // The placeholder needs no cast, so it is bound as a plain View.
        target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BrushFragment target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.vStatusBar = null;
        target.rlTitleBar = null;
        target.tvTitleBarTitle = null;

        super.unbind();
    }
}
