/*
 * Binds mission rows that show a name, a description, a type icon and either a star rating or a
 * percentage progress bar. covert does not look up views in the holder. It writes to the adapter's
 * own view fields, which MissionListAdapter_ViewBinding fills from a source view. Those fields
 * must therefore be bound before covert runs.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.willy.ratingbar.ScaleRatingBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.listen.mvp.model.MissionModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class MissionListAdapter extends BaseRecyclerAdapter<MissionModelItem> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rating_bar)
    ScaleRatingBar ratingBar;
    @BindView(R.id.iv_mission_type)
    ImageView iv_mission_type;


    public MissionListAdapter(Context context, Collection<MissionModelItem> list) {
        super(context, list);
    }

    @Override
    protected void covert(BaseViewHolder holder, MissionModelItem data, int position) {
        tvName.setText(data.getTypeName());
        tv_desc.setText(data.getTypeDesc());

        // Types 1 to 4 each have their own icon; any other type falls back to the type-1 icon.
        switch (data.getType()) {
            case 1:
                iv_mission_type.setImageResource(R.mipmap.icon_mission_type_1);
                break;
            case 2:
                iv_mission_type.setImageResource(R.mipmap.icon_mission_type_2);
                break;
            case 3:
                iv_mission_type.setImageResource(R.mipmap.icon_mission_type_3);
                break;
            case 4:
                iv_mission_type.setImageResource(R.mipmap.icon_mission_type_4);
                break;
            default:
                iv_mission_type.setImageResource(R.mipmap.icon_mission_type_1);
                break;

        }
        // A star value of -1 marks a mission without a rating, so progress is shown; any other
        // value shows the rating. Each branch sets the visibility of all three widgets so that
        // none keeps the state left by the other branch.
        if (data.getStar() != -1) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(data.getStar());
            progressBar.setVisibility(View.GONE);
            tvProgress.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
            progressBar.setProgress(data.getPercentage());
            // E.g. a percentage of 40 sets the bar's progress to 40 and the label to "40%".
            tvProgress.setText(data.getPercentage() + "%");

        }
    }

    @Override
    protected int getContentView(int viewType) {
        // Every row uses this one layout, whatever its view type.
        return R.layout.list_item_mission_list;
    }

}
