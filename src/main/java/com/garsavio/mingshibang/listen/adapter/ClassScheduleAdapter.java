/*
 * Lists scheduled classes with a name, a grade name, a formatted start time and a status label.
 * The label's text comes from the item and its background depends on the status code. The view
 * fields are filled by the companion binding class.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.listen.mvp.model.ChapterModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

public class ClassScheduleAdapter extends BaseRecyclerAdapter<ChapterModelItem> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    public ClassScheduleAdapter(Context context, Collection<ChapterModelItem> collection) {
        super(context, collection);
    }

    @Override
    protected void covert(BaseViewHolder holder, ChapterModelItem data, int position) {
        tvTitle.setText(data.getName());
        tvContent.setText(data.getGradeName());
        // The start timestamp is formatted by DateUtils with this pattern, which places 日 after
        // the day and then the hour and minute.
        tvTime.setText(DateUtils.stampToStrDate(data.getStartTime(), "yyyy/MM/dd日 HH:mm"));
        tvStatus.setText(data.getStatusName());

        // Statuses 1, 2 and 3 each get their own background. Any other value, including 0 or a
        // negative number, gets the fourth. The label text comes from statusName and does not
        // depend on this check.
        if (data.getStatus() == 1) {
            tvStatus.setBackgroundResource(R.drawable.round_corner_15_class_schedule_status_1);
        } else if (data.getStatus() == 2) {
            tvStatus.setBackgroundResource(R.drawable.round_corner_15_class_schedule_status_2);
        } else if (data.getStatus() == 3) {
            tvStatus.setBackgroundResource(R.drawable.round_corner_15_class_schedule_status_3);
        } else {
            tvStatus.setBackgroundResource(R.drawable.round_corner_15_class_schedule_status_4);
        }
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_class_schedule;
    }
}
