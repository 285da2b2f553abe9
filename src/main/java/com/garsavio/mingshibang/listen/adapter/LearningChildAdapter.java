/*
 * Renders study-level cards. Each card shows a name, a summary line built from the knowledge-point
 * count and the score, those two numbers on their own, and a flag, background and icon chosen by
 * level. Levels 1 to 3 each set all three images, the free badge and the score padding.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.listen.mvp.model.LevelListModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class LearningChildAdapter extends BaseRecyclerAdapter<LevelListModel> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;


    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tv_score) TextView tvScore;

    @BindView(R.id.iv_background)
    ImageView ivBG;
    @BindView(R.id.iv_background_hx)
    ImageView ivBackGround;
    @BindView(R.id.iv_ciyao_free)
    ImageView ivFree;
    @BindView(R.id.iv_hong_qi)
    ImageView ivHongQi;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;



    public LearningChildAdapter(Context context, Collection<LevelListModel> collection) {
        super(context, collection);
    }

    @Override
    protected void covert(BaseViewHolder holder, LevelListModel data, int position) {
        // The summary puts the count first and then the score. For example, number 5 and score 20
        // give "5个知识点 | 掌握可得20分".
        tvName.setText(data.getName());
        int score = data.getScore();
        int num = data.getNumber();
        int level = data.getLevel();
        tvTitle.setText(num + "个知识点 | 掌握可得"+ score +"分" );
        tvNum.setText(String.valueOf(num));
        tvScore.setText(String.valueOf(score));

        // A level outside 1 to 3 matches no branch, so the images, badge and padding keep whatever
        // was last set on these views.
        if (level == 1){
            ivHongQi.setImageResource(R.mipmap.new_learning_hongqi3);
            ivBackGround.setImageResource(R.mipmap.bg_new_learning_hexin);
            ivRightIcon.setImageResource(R.mipmap.new_learning_mubiao);
            ivFree.setVisibility(View.GONE);
            // The left padding of the score is 0, 168 or 300 pixels for levels 1, 2 and 3, and
            // only level 3 shows the free badge.
            tvScore.setPadding(0,0,0,0);
        } else if (level == 2){
            ivHongQi.setImageResource(R.mipmap.new_learning_hongqi2);
            ivBackGround.setImageResource(R.mipmap.bg_new_learning_zhongyao);
            ivRightIcon.setImageResource(R.mipmap.new_learning_zan);
            ivFree.setVisibility(View.GONE);
            tvScore.setPadding(168,0,0,0);
        } else if (level == 3){
            ivHongQi.setImageResource(R.mipmap.new_learning_hongqi1);
            ivBackGround.setImageResource(R.mipmap.bg_new_learning_ciyao);
            ivRightIcon.setImageResource(R.mipmap.new_learning_book);
            ivFree.setVisibility(View.VISIBLE);
            tvScore.setPadding(300,0,0,0);
        }
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_learning_child;
    }
}
