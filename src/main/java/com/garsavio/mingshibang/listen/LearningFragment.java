/*
 * Shows a stage-based learning screen: once the view is set up it asks the presenter for the
 * top-level stage list, and the success callback turns each stage into a tab title plus a child
 * page fed with that stage's levels. Load state is shown through the load layout, which wraps the
 * content and also acts as the retry target when clicked. The pay button asks the presenter for
 * purchasable packages. Their arrival opens a bottom dialog where one package is picked and a
 * coupon may be chosen, and pressing pay there requests a course purchase whose payment parameters
 * are then handed to the WeChat Pay helper. Status bar styling is set when the view is created and
 * re-applied on each resume.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.base.MvpFragment;
import com.garsavio.mingshibang.common.adapter.CommonFragmentTitlePagerAdapter;
import com.garsavio.mingshibang.listen.adapter.BuyPackageAdapter;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.LevelListModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModelItem;
import com.garsavio.mingshibang.listen.mvp.presenter.LearningPresenter;
import com.garsavio.mingshibang.listen.mvp.view.LearningView;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.weight.BuyCourseDialog;
import com.garsavio.mingshibang.wxapi.WXPayUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.NoScrollViewPager;
import com.youcheng.publiclibrary.widget.SlidingTabLayout;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class LearningFragment extends MvpFragment<LearningPresenter> implements LearningView {

    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.btn_material)
    Button btMaterial;
    @BindView(R.id.btn_pay)
    Button btPay;
    @BindView(R.id.btn_exam)
    Button btExam;

    /**
     * Tab titles and pages are rebuilt together on each successful stage load, so index i in one
     * list matches index i in the other.
     */
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;
    /**
     * Scratch list reused per stage: it is filled with one stage's levels, passed to that stage's
     * page, then cleared before the next stage.
     */
    private List<LevelListModel> mLevelList;
    /**
     * A new dialog is created on each package-list success, and the coupon and pay listeners read
     * the current selection back through this field.
     */
    private BuyCourseDialog mBuyCourseDialog = null;

    public static LearningFragment newInstance() {
        return new LearningFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_learning;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the placeholder status bar view for the host activity; onResume later applies the
        // full bar styling.
        ImmersionBar.setStatusBarView(mActivity, vStatusBar);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Lets the load layout switch the content container between its loading, error and success
        // states.
        loadDataLayout.setBindView(llContent);
        initTitleView();
    }

    private void sendRequest() {
        // The spinner is shown before the call, so a retry from the error state gives visible
        // feedback; the reply arrives in getStageParentListSuccess or requestFailure.
        loadDataLayout.showLoading();
        mvpPresenter.getStageParentList("0");
    }

    @Override
    public void initData() {
        super.initData();
        sendRequest();
    }

    /**
     * 标题栏
     */
    private void initTitleView() {
        tvTitleBarTitle.setText("闯关学习");
    }

    /**
     * Five bound views share this handler, and the branch is picked by comparing the clicked view
     * with the bound fields. A click on the load layout, for example on its error state, re-sends
     * the stage request.
     */
    @OnClick({R.id.load_data_layout, R.id.ll_content, R.id.btn_material, R.id.btn_pay, R.id.btn_exam})
    public void onClick(View view) {
        if (view.equals(loadDataLayout)) {
            sendRequest();
        } else if (view.equals(llContent)) {

        } else if (view.equals(btMaterial)) {
            pushActivity("/app/miniapp");
        } else if (view.equals(btPay)) {
            mvpPresenter.buyMissionPackageList();
        } else if (view.equals(btExam)) {
            pushActivity("/app/all_examination");
        }
    }

    @Override
    public void getStageParentListSuccess(StageModel.Object object) {
        loadDataLayout.showSuccess();
        // Fresh lists are made on every success; if the response has no stages, the block below is
        // skipped and the pager keeps whatever adapter it already had.
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mLevelList = new ArrayList<>();
        Log.d("TAG", "getStageParentListSuccess: " + object);
        if (object.getList() != null && object.getList().size() > 0) {
            for (StageModelItem stageModelItem : object.getList()) {
                mTitleList.add(stageModelItem.getName());
                if (stageModelItem.getList() != null && stageModelItem.getList().size() > 0) {
                    for (LevelListModel levelListModel : stageModelItem.getList()) {
                        Log.d("TAG", "getStageParentListSuccess: " + levelListModel.getScore());
                        mLevelList.add(levelListModel);
                    }
                }
                // One page per stage, built from the stage id and the levels gathered just above;
                // a stage with a null or empty level list adds no levels.
                mFragmentList.add(NewLearningChildFragment.newInstance(stageModelItem.getId(), mLevelList));
                mLevelList.clear();
            }

            // With this behavior only the visible page is moved to resumed, while the other
            // attached pages stay at started.
            CommonFragmentTitlePagerAdapter pagerAdapter = new CommonFragmentTitlePagerAdapter(getChildFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                    mTitleList,
                    mFragmentList);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setScroll(false);
            // One page on each side of the current one is kept attached.
            viewPager.setOffscreenPageLimit(1);
            // Tabs are attached after the adapter is set so the strip can read titles from it;
            // selecting tab 0 and firing onPageSelected(0) starts the first tab and first page in
            // step.
            slidingTabLayout.setViewPager(viewPager);
            slidingTabLayout.setCurrentTab(0);
            slidingTabLayout.onPageSelected(0);
        }
    }

    @Override
    public void getBuyPackageListSuccess(BuyPackageModel.Object object) {
        // Each response gets a new dialog, so the listed packages and any earlier selection start
        // over every time.
        mBuyCourseDialog = new BuyCourseDialog(mActivity);
        mBuyCourseDialog.gravity(Gravity.BOTTOM);
        mBuyCourseDialog.animType(BaseDialog.AnimInType.BOTTOM);
        mBuyCourseDialog.setCancelable(true);
        mBuyCourseDialog.setData(object.getList());
        BuyPackageAdapter buyPackageAdapter = mBuyCourseDialog.getmBuyPackageAdapter();
        if (buyPackageAdapter != null) {
            buyPackageAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Single selection: only a click on an unselected item changes anything, and
                    // then the item whose id matches is marked while every other item is cleared.
                    // For example, with A selected among A, B and C, clicking C leaves only C
                    // selected, and clicking C again does nothing.
                    BookModelItem bookModelItem = buyPackageAdapter.getmList().get(position);
                    if (bookModelItem != null && !bookModelItem.isSelected()) {
                        for (BookModelItem bVo : buyPackageAdapter.getmList()) {
                            if (bVo.getId().equals(bookModelItem.getId())) {
                                bVo.setSelected(true);
                            } else {
                                bVo.setSelected(false);
                            }
                        }
                        buyPackageAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        mBuyCourseDialog.getFlCoupon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a coupon needs a chosen package, so without one the click is ignored;
                // when no coupon is chosen yet, 0 is sent as coupon_id.
                if (mBuyCourseDialog.getmSelectedBookModelItem() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_id", mBuyCourseDialog.getmSelectedBookModelItem().getId());
                    bundle.putInt("coupon_id", mBuyCourseDialog.getmSelectedCouponModelItem() != null ? mBuyCourseDialog.getmSelectedCouponModelItem().getId() : 0);
                    pushActivity("/app/buy_coupon", bundle);
                }
            }
        });
        mBuyCourseDialog.getBtPay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first selected package in the adapter list; with no selection no
                // purchase is requested, but the dialog is still dismissed.
                BookModelItem sbVo = null;
                if (buyPackageAdapter != null) {
                    for (BookModelItem bVo : buyPackageAdapter.getmList()) {
                        if (bVo.isSelected()) {
                            sbVo = bVo;
                            break;
                        }
                    }
                }
                if (sbVo != null) {
                    // A missing coupon is sent as "0", and coupon 12 is sent as "12".
                    int couponId = mBuyCourseDialog.getmSelectedCouponModelItem() != null ? mBuyCourseDialog.getmSelectedCouponModelItem().getId() : 0;
                    mvpPresenter.buyCourse(sbVo.getId(), sbVo.getProductId(), String.valueOf(couponId));
                }
                mBuyCourseDialog.dismiss();
            }
        });
        mBuyCourseDialog.show();

    }

    @Override
    public void getBuyPackageListFailure(int code, String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void getPayParamsSuccess(PayModel.Object object) {

        LoginAccountInfo.getInstance().load().setVipId(1);
        // Every field except the package value comes from the server's pay-params reply; the
        // package value is a fixed literal.
        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder()
                .setAppId(object.getAppId())
                .setPartnerId(object.getPartnerId())
                .setPrepayId(object.getPrepayId())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(object.getNonceStr())
                .setTimeStamp(object.getTimeStamp())
                .setSign(object.getSign());
        builder.build().toWXPayNotSign(mActivity, object.getAppId());
    }

    @Override
    public void getPayParamsFailure(int code, String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void requestFailure(int code, String error) {
        super.requestFailure(code, error);
        // The error text is shown in the load layout, and a click on it re-sends the stage
        // request.
        loadDataLayout.showError(error);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on each resume, not only once, with dark status bar text requested and
        // keyboard adjustment turned off.
        ImmersionBar.with(this)
                .statusBarView(vStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.3f)
                .init();
    }
}
