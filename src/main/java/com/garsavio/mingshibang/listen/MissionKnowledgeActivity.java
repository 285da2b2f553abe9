/*
 * Shows one knowledge mission with its title, HTML description, an optional video and a list of
 * self-rating options, then submits the chosen rating. The mission id, type and name and the
 * stage's finished flag come from the launch bundle. Loading goes through LoadDataLayout, which
 * shows loading, success or the error text and retries when tapped. Picking an option stores its
 * star, and submit sends the mission id and star to the presenter. On success a dialog lets the
 * user close this screen, and one of its choices can post event 1018 so that the mission list
 * closes as well.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpActivity;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.listen.adapter.MissionKnowledgeAdapter;
import com.garsavio.mingshibang.listen.mvp.model.MissionKnowledgeModel;
import com.garsavio.mingshibang.listen.mvp.model.MissionKnowledgeModelItem;
import com.garsavio.mingshibang.listen.mvp.presenter.MissionKnowledgePresenter;
import com.garsavio.mingshibang.listen.mvp.view.MissionKnowledgeView;
import com.garsavio.mingshibang.utils.MyTagHandler;
import com.garsavio.mingshibang.utils.URLImageParser;
import com.garsavio.mingshibang.weight.MissionFinishedDialog;
import com.garsavio.mingshibang.weight.VideoDialog;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.List;

@Route(path = "/app/mission_knowledge")
public class MissionKnowledgeActivity extends MvpActivity<MissionKnowledgePresenter> implements MissionKnowledgeView, URLImageParser.Callback {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_submit)
    Button btSubmit;


    /**
     * The defaults stay when the launch bundle is missing, but then no request is sent at all.
     */
    private String mMissionId = "0";
    private String mMissionName = "";
    private int mMissionType;
    /**
     * Copied from the list screen; returnGameLevelList uses it to decide whether event 1018 is
     * posted.
     */
    private boolean mMissionIsFinished = false;

    /**
     * Set from the loaded info, including empty strings; the video frame click opens it only when
     * it is not null.
     */
    private String mVideoUrl = "";

    /**
     * Index of the option shown as selected; because it starts at 0, the first tap clears item 0
     * before marking the tapped one.
     */
    private int mSelectedPosition = 0;

    /**
     * -1 means no option has been chosen yet, and submit then only shows a toast.
     */
    private int mSelectedStar = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Lets the load layout swap the scroll content with the loading and error states.
        loadDataLayout.setBindView(nsvContent);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // Separates the options with 20dp white gaps.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, UIUtil.dip2px(mActivity, 20), ContextCompat.getColor(this, R.color.white)));

    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mMissionId = bundle.getString("mission_id");
                mMissionName = bundle.getString("mission_name");
                mMissionType = bundle.getInt("mission_type");
                mMissionIsFinished = bundle.getBoolean("mission_is_finished");
                // The title and the request run only after the bundle fields are read, since both
                // use them.
                initTitleView();
                sendRequest();
            }
        }
    }

    private void sendRequest() {
        // Shows the loading state first; getMissionKnowledgeSuccess or requestFailure replaces it.
        loadDataLayout.showLoading();
        mvpPresenter.getMissionLearnList(mMissionId, mMissionType);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mission_knowledge;
    }

    private void initTitleView() {
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        tvTitleBarTitle.setText(mMissionName);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.fl_video, R.id.bt_submit, R.id.nsv_content, R.id.load_data_layout})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(flVideo)) {
            if (mVideoUrl != null) {
                VideoDialog dialog = new VideoDialog(mActivity, mVideoUrl);
                dialog.gravity(Gravity.CENTER);
                dialog.animType(BaseDialog.AnimInType.CENTER);
                dialog.setCancelable(false);
                dialog.show();
            }
        } else if (view.equals(btSubmit)) {
            // Submission needs a picked rating, and mSelectedStar stays -1 until an option is
            // tapped.
            if (mSelectedStar == -1) {
                ToastUtils.showToast(mActivity, "请自测评定");
            } else {
                mvpPresenter.missionFinished(mMissionId, mSelectedStar);
            }
        } else if (view.equals(nsvContent)) {

        } else if (view.equals(loadDataLayout)) {
            // Tapping the error state reloads the same mission.
            sendRequest();
        }
    }

    @Override
    public void getMissionKnowledgeSuccess(MissionKnowledgeModel.Object object) {
        // Without info, the text and video views keep their layout contents.
        loadDataLayout.showSuccess();
        MissionKnowledgeModelItem info = object.getInfo();

        List<MissionKnowledgeModelItem> appraiseList = object.getAppraiseList();

        if (info != null) {
            URLImageParser imageParser = new URLImageParser(tvTitle, mActivity, this, 0);
            tvDescription.setText(Html.fromHtml(info.getContent(), imageParser, new MyTagHandler(mActivity)));
            tvTitle.setText(info.getTitle());

            // With no URL the video block is hidden; otherwise the cover depends on the mission
            // type, and type 3 gets its own background.
            if (TextUtils.isEmpty(info.getUrl())) {
                llVideo.setVisibility(View.GONE);
            } else {
                if (mMissionType == 3) {
                    ivVideoCover.setImageResource(R.mipmap.icon_mission_knowledge_video_bg);
                } else {
                    ivVideoCover.setImageResource(R.mipmap.icon_mission_knowledge_video_bg_2);
                }

                llVideo.setVisibility(View.VISIBLE);

            }
            mVideoUrl = info.getUrl();
        }

        // A new adapter is built on each load, so earlier selection marks are dropped, while
        // mSelectedPosition and mSelectedStar keep their old values.
        if (appraiseList != null) {
            MissionKnowledgeAdapter missionKnowledgeAdapter = new MissionKnowledgeAdapter(this, appraiseList);
            recyclerView.setAdapter(missionKnowledgeAdapter);
            missionKnowledgeAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Example: with 2 selected, tapping 5 unmarks and redraws item 2, marks item
                    // 5, sets the position to 5 and takes the star from item 5.
                    missionKnowledgeAdapter.getmList().get(mSelectedPosition).setSelected(false);
                    missionKnowledgeAdapter.notifyItemChanged(mSelectedPosition);
                    missionKnowledgeAdapter.getmList().get(position).setSelected(true);
                    missionKnowledgeAdapter.notifyItemChanged(position);
                    mSelectedPosition = position;
                    mSelectedStar = missionKnowledgeAdapter.getmList().get(position).getStar();
                }
            });
        }
    }

    @Override
    public void missionFinishedSuccess(ChapterFinishedModel.Object chapterFinishedModel) {
        MissionFinishedDialog dialog = new MissionFinishedDialog(mActivity, new MissionFinishedDialog.Callback() {
            @Override
            public void returnMissionList() {
                // Closes this screen through the activity manager and goes back to the list, which
                // refreshes on resume.
                AppActivityManager.getInstance().killActivity(MissionKnowledgeActivity.class);
            }

            @Override
            public void returnGameLevelList() {
                // Event 1018 is posted only when the stage wasn't complete on entry and the
                // returned star is not -1; the list screen closes on it, so the user ends up
                // further back.
                if (!mMissionIsFinished && chapterFinishedModel.getInfo().getStar() != -1) {
                    EventBusUtils.post(new EventMessage<>(1018, null));
                }
                AppActivityManager.getInstance().killActivity(MissionKnowledgeActivity.class);
            }

            @Override
            public void redoMission() {

            }
        });
        dialog.gravity(Gravity.CENTER);
        dialog.animType(BaseDialog.AnimInType.CENTER);
        dialog.setCancelable(false);
        // The dialog content is filled from the result before it is shown, and
        // setCancelable(false) keeps it open until a callback choice is made.
        dialog.updateStatus(chapterFinishedModel);
        dialog.show();
    }

    @Override
    public void requestFailure(int code, String desc) {
        super.requestFailure(code, desc);
        // The error text replaces the content, and tapping it retries through onClick.
        loadDataLayout.showError(desc);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void htmlImageLoadSuccess(int index) {

    }
}
