/*
 * Finds the fourteen views of a course row under a given source view and assigns them to the
 * matching MinCourseAdapter fields, including the nested share RecyclerView. Calling unbind later
 * sets each field to null and marks the binding as used. MinCourseAdapter's covert writes to these
 * fields, so they must be bound before any row is filled.
 */
package com.garsavio.mingshibang.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class MinCourseAdapter_ViewBinding implements Unbinder {
    private MinCourseAdapter target;

    public MinCourseAdapter_ViewBinding(MinCourseAdapter target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has a
        // different class, so the source view must hold all fourteen ids with these view types.
        target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
        target.flCourse = Utils.findRequiredViewAsType(source, R.id.fl_course, "field 'flCourse'", FrameLayout.class);
        target.ivCourseMark = Utils.findRequiredViewAsType(source, R.id.iv_course_mark, "field 'ivCourseMark'", ImageView.class);
        target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", TextView.class);
        target.llCourseShare = Utils.findRequiredViewAsType(source, R.id.ll_course_share, "field 'llCourseShare'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvCourseNewUser = Utils.findRequiredViewAsType(source, R.id.tv_course_new_user, "field 'tvCourseNewUser'", TextView.class);
        target.tvCourseBuy = Utils.findRequiredViewAsType(source, R.id.tv_course_buy, "field 'tvCourseBuy'", TextView.class);
        target.tvCourseRecommend = Utils.findRequiredViewAsType(source, R.id.tv_course_recommend, "field 'tvCourseRecommend'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MinCourseAdapter target = this.target;
        // Because target is cleared before the fields, a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the adapter's references to the row's views.
        target.llCourse = null;
        target.flCourse = null;
        target.ivCourseMark = null;
        target.ivCourse = null;
        target.tvCourseName = null;
        target.tvCourseDescription = null;
        target.llCourseShare = null;
        target.tvPrice = null;
        target.tvOriginalPrice = null;
        target.tvCourseNewUser = null;
        target.tvCourseBuy = null;
        target.tvCourseRecommend = null;
        target.tvShare = null;
        target.rvShare = null;
    }
}
