/*
 * Builds the full-screen result dialog shown after a practice run finishes, then fills it from the
 * chapter result. The constructor inflates the layout, caches its views and styles the system
 * bars. updateStatus then picks titles, labels and trophy or star images from the star count, and
 * wires the replay, next and close areas. Each of those areas dismisses the dialog before calling
 * back into the Callback, so the owner decides where to navigate. The code attaches no click
 * listeners until updateStatus has run.
 */
package com.garsavio.mingshibang.weight;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

/**
 * 完成刷题后的弹出页
 */

public class MissionFinishedDialog extends BaseDialog {
    /**
     * Receives the navigation choice; it is used without a null check, so a null callback makes
     * any click throw.
     */
    private Callback mCallback;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivStarLeft;
    private ImageView ivStarCenter;
    private ImageView ivStarRight;
    private TextView tvReplay;
    private TextView tvNext;
    private ImageView ivClose;
    private FrameLayout flNext, flReplay;

    public MissionFinishedDialog(Context context, Callback callback) {
        super(context);
        mCallback = callback;
        // The content view must be set before the findViewById calls below, which search this
        // layout.
        setContentView(R.layout.list_item_mission_finished);

        // Stretches the dialog to fill the window in both directions.
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flNext = findViewById(R.id.fl_next);
        flReplay = findViewById(R.id.fl_replay);
        tvReplay = findViewById(R.id.tv_replay);
        tvNext = findViewById(R.id.tv_next);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        ivStarLeft = findViewById(R.id.iv_star_left);
        ivStarCenter = findViewById(R.id.iv_star_center);
        ivStarRight = findViewById(R.id.iv_star_right);
        ivClose = findViewById(R.id.iv_close);

        // The cast requires an Activity context; any other Context throws ClassCastException here.
        // The bar settings hide the navigation bar and keep a transparent status bar with light
        // text over the dialog.
        ImmersionBar.with((Activity) context, MissionFinishedDialog.this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(false)//状态栏字体是深色，不写默认为亮色
                .fullScreen(false)
                .navigationBarColor(R.color.white)  //底部NavigationBar颜色
                .navigationBarDarkIcon(true)  //底部NavigationBar深色（字体图标颜色）
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    /**
     * Every call re-sets texts, images and listeners, so calling it again with newer data replaces
     * the earlier wiring.
     */
    public void updateStatus(ChapterFinishedModel.Object newData) {
        int star = newData.getInfo().getStar();
        // A star value of -1 marks a finished mission rather than a passed level: only the centre
        // image shows, as a trophy, and "next" leads back to the mission list.
        if (star == -1) {
            tvTitle.setText("任务完成！");
            tvReplay.setText("重做任务");
            tvNext.setText("继续");
            ivStarLeft.setVisibility(View.INVISIBLE);
            ivStarCenter.setVisibility(View.VISIBLE);
            ivStarCenter.setImageResource(R.mipmap.icon_mission_finished_trophy);
            ivStarRight.setVisibility(View.INVISIBLE);
            flReplay.setVisibility(View.VISIBLE);
            flNext.setVisibility(View.VISIBLE);
            flReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first so the dialog is gone before the callback navigates
                    // elsewhere.
                    dismiss();
                    mCallback.redoMission();
                }
            });

            flNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    mCallback.returnMissionList();
                }
            });
        } else {
            tvTitle.setText("恭喜过关！");
            tvReplay.setText("重做本关");
            tvNext.setText("继续");
            // The side stars are shown only for 0 to 3; a value such as 4 changes neither
            // visibility nor images, so they keep their earlier state.
            if (star >= 0 && star <= 3) {
                ivStarLeft.setVisibility(View.VISIBLE);
                ivStarRight.setVisibility(View.VISIBLE);
            }
            // Selected stars fill from the left: for example, star 2 gives left and centre
            // selected and right unselected.
            if (star == 0) {
                ivStarLeft.setImageResource(R.mipmap.icon_mission_finished_unselected_star);
                ivStarCenter.setImageResource(R.mipmap.icon_mission_finished_unselected_star);
                ivStarRight.setImageResource(R.mipmap.icon_mission_finished_unselected_star);
            } else if (star == 1) {
                ivStarLeft.setImageResource(R.mipmap.icon_mission_finished_selected_star);
                ivStarCenter.setImageResource(R.mipmap.icon_mission_finished_unselected_star);
                ivStarRight.setImageResource(R.mipmap.icon_mission_finished_unselected_star);
            } else if (star == 2) {
                ivStarLeft.setImageResource(R.mipmap.icon_mission_finished_selected_star);
                ivStarCenter.setImageResource(R.mipmap.icon_mission_finished_selected_star);
                ivStarRight.setImageResource(R.mipmap.icon_mission_finished_unselected_star);
            } else if (star == 3) {
                ivStarLeft.setImageResource(R.mipmap.icon_mission_finished_selected_star);
                ivStarCenter.setImageResource(R.mipmap.icon_mission_finished_selected_star);
                ivStarRight.setImageResource(R.mipmap.icon_mission_finished_selected_star);
            }
            // Re-shown here because the same dialog may be reused after a call that changed them.
            flReplay.setVisibility(View.VISIBLE);
            flNext.setVisibility(View.VISIBLE);
            flReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    mCallback.redoMission();
                }
            });

            // In this branch "next" goes to the level list, unlike the -1 branch, which returns to
            // the mission list.
            flNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    mCallback.returnGameLevelList();
                }
            });
        }
        // Set after both branches, so closing returns to the mission list whatever the star value.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCallback.returnMissionList();
            }
        });

    }


    /**
     * The owner implements these three navigation targets; each is called after the dialog has
     * been dismissed.
     */
    public interface Callback {
        void redoMission();

        void returnMissionList();

        void returnGameLevelList();
    }
}
