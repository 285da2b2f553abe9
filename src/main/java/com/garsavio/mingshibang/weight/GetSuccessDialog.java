/*
 * Shows a dialog for a successful claim. It has a course picture, name, description, current and
 * original price, a message, a "know" button and a close icon. Both clickable views only dismiss
 * the dialog. Callers fill the content views through the getters after construction, and the
 * dialog keeps no course data of its own.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

/**
 * 类作用: 领取成功弹窗
 */
public class GetSuccessDialog extends BaseDialog implements View.OnClickListener {

    private ImageView ivCourse;
    private TextView tvCourseName;
    private TextView tvCourseDescription;
    private TextView tvPrice;
    private TextView tvOriginalPrice;
    private TextView tvContent;
    private Button btKnow;
    private ImageView ivClose;

    public GetSuccessDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_get_success);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ivCourse = findViewById(R.id.iv_course);
        tvCourseName = findViewById(R.id.tv_course_name);
        tvCourseDescription = findViewById(R.id.tv_course_description);
        tvPrice = findViewById(R.id.tv_price);
        tvOriginalPrice = findViewById(R.id.tv_original_price);
        tvContent = findViewById(R.id.tv_content);
        btKnow = findViewById(R.id.bt_know);
        btKnow.setOnClickListener(this);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two ids share one branch, so either tap simply closes the dialog.
        switch (v.getId()){
            case R.id.bt_know:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * The getters return the live views from the layout, so text or images set on them appear in
     * the dialog at once.
     */
    public ImageView getIvCourse() {
        return ivCourse;
    }

    public TextView getTvCourseName() {
        return tvCourseName;
    }

    public TextView getTvCourseDescription() {
        return tvCourseDescription;
    }

    public TextView getTvPrice() {
        return tvPrice;
    }

    public TextView getTvOriginalPrice() {
        return tvOriginalPrice;
    }

    public TextView getTvContent() {
        return tvContent;
    }
}
