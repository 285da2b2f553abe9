/*
 * Shows a list of levels passed in through its arguments; the list itself is never fetched from
 * the network. initData, refresh and load-more all put the same argument list into the adapter. A
 * tap on a level opens the level-list screen with that level's data and records the position in
 * LoginAccountInfo. The purchase dialog, coupon event and WeChat pay handling work as in the
 * forecast fragment. onResume asks the presenter for stage parents when the list has items, but
 * that result's handler does nothing.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.base.MvpListFragment;
import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.garsavio.mingshibang.listen.adapter.BuyPackageAdapter;
import com.garsavio.mingshibang.listen.adapter.LearningChildAdapter;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.LevelListModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModel;
import com.garsavio.mingshibang.listen.mvp.presenter.NewLearningChildPresenter;
import com.garsavio.mingshibang.listen.mvp.view.NewLearningChildView;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.weight.BuyCourseDialog;
import com.garsavio.mingshibang.wxapi.WXPayUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class NewLearningChildFragment extends MvpListFragment<NewLearningChildPresenter, LevelListModel> implements NewLearningChildView {

    private String mParentId;
    /**
     * The levels from the arguments; item clicks read from this list rather than from the adapter.
     */
    private List<LevelListModel> mLevelList;

    /**
     * The most recent purchase dialog; coupon events update it.
     */
    private BuyCourseDialog mBuyCourseDialog = null;

    public static NewLearningChildFragment newInstance(String parentId, List<LevelListModel> levelList) {
        NewLearningChildFragment fragment = new NewLearningChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parent_id", parentId);
        // The list is copied into an ArrayList so it can be stored as Serializable; its
        // LevelListModel elements must also be Serializable for the bundle to be written.
        bundle.putSerializable("levels", new ArrayList<>(levelList));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mParentId = bundle.getString("parent_id");
            mLevelList = (ArrayList<LevelListModel>) bundle.getSerializable("levels");
        }
        // The same list is handed to the adapter with an empty next-page value, with no request
        // made.
        loadDataSuccess("", mLevelList);
    }

    @Override
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        // A grid with one column lays items out like a vertical list.
        return new GridLayoutManager(mActivity,1);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registration is needed for onReceiveEvent to get the coupon event 1012.
        return true;
    }

    @Override
    public void getBuyPackageListSuccess(BuyPackageModel.Object object) {
        // A new dialog for every successful package list; the reference is replaced each time.
        mBuyCourseDialog = new BuyCourseDialog(mActivity);
        mBuyCourseDialog.gravity(Gravity.BOTTOM);
        mBuyCourseDialog.animType(BaseDialog.AnimInType.BOTTOM);
        mBuyCourseDialog.setCancelable(true);
        mBuyCourseDialog.setData(object.getList());

        BuyPackageAdapter buyPackageAdapter = mBuyCourseDialog.getmBuyPackageAdapter();
        // With no adapter, package taps get no listener; coupon and pay listeners are still set.
        if (buyPackageAdapter != null) {
            buyPackageAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int selectedPosition) {
                    BookModelItem selectedItem = buyPackageAdapter.getmList().get(selectedPosition);
                    // Re-tapping the selected package returns early and skips the redraw.
                    if (selectedItem == null || selectedItem.isSelected()) return;
                    for (BookModelItem item : buyPackageAdapter.getmList()) {
                        // Marks by id, so every item with the tapped id is selected and the rest
                        // are cleared.
                        if (item.getId().equals(selectedItem.getId())) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                    }
                    buyPackageAdapter.notifyDataSetChanged();
                }
            });
        }
        mBuyCourseDialog.getFlCoupon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon screen opens only with a package selected; coupon_id 0 means none
                // chosen yet.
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
                if (buyPackageAdapter != null) {
                    BookModelItem selectedItem = null;
                    // The first selected package is paid for, with coupon id 0 when none is
                    // chosen.
                    for (BookModelItem item : buyPackageAdapter.getmList()) {
                        if (item.isSelected()) {
                            selectedItem = item;
                            break;
                        }
                    }
                    if (selectedItem != null) {
                        int couponId = mBuyCourseDialog.getmSelectedCouponModelItem() != null ? mBuyCourseDialog.getmSelectedCouponModelItem().getId() : 0;
                        mvpPresenter.buyCourse(selectedItem.getId(), selectedItem.getProductId(), String.valueOf(couponId));
                    }
                }
                // The dialog is dismissed even when nothing was selected and no request was sent.
                mBuyCourseDialog.dismiss();
            }
        });
        mBuyCourseDialog.show();
    }

    @Override
    public void getBuyPackageListFailure(int errorCode, String errorMsg) {    ToastUtils.showToast(mActivity, errorMsg);
    }

    @Override
    public void getPayParamsSuccess(PayModel.Object data) {
        // Builds the WeChat app-pay request with the fixed "Sign=WXPay" package value and the
        // server's sign as returned.
        new WXPayUtils.WXPayBuilder()
                .setAppId(data.getAppId())
                .setPartnerId(data.getPartnerId())
                .setPrepayId(data.getPrepayId())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(data.getNonceStr())
                .setTimeStamp(data.getTimeStamp())
                .setSign(data.getSign())
                .build()
                .toWXPayNotSign(mActivity, data.getAppId());
    }

    @Override
    public void getPayParamsFailure(int errorCode, String errorMsg) {
        ToastUtils.showToast(mActivity, errorMsg);
    }

    @Override
    public BaseRecyclerAdapter<LevelListModel> requireAdapter() {
        return new LearningChildAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_learning_child;
    }

    @Override
    protected boolean isShowNoMoreData() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more make no request; they hand the same argument list to the adapter
        // again.
        loadDataSuccess("", mLevelList);
    }

    @Override
    public void onLoadMore() {
        loadDataSuccess("", mLevelList);
    }


    /**
     * Left empty, so the getStageParentList result requested in onResume changes nothing on
     * screen.
     */
    @Override
    public void getStageParentListSuccess(StageModel.Object object) {

    }

    @Override
    public void onItemClick(int mCurrentPosition) {
        super.onItemClick(mCurrentPosition);
        Bundle bundle = new Bundle();
        bundle.putString("parent_id", mParentId);
        // Title, level and score come from mLevelList at the tapped position, and level and score
        // are sent as strings.
        bundle.putString("title", mLevelList.get(mCurrentPosition).getName());
        bundle.putString("level", String.valueOf(mLevelList.get(mCurrentPosition).getLevel()));
        bundle.putString("score", String.valueOf(mLevelList.get(mCurrentPosition).getScore()));
        // The tapped position is stored in the LoginAccountInfo singleton before navigation.
        LoginAccountInfo.getInstance().mCurrentPosition = mCurrentPosition;
        pushActivity("/app/level_list", bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the adapter already has items, only the stage request is sent; otherwise the
        // refresh layout is started.
        if (mAdapter.getmList().size() > 0) {
            mvpPresenter.getStageParentList(mParentId);
        } else {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.getCode()) {
            case 1012:
                // Event 1012 carries the chosen coupon; with no dialog built yet it is dropped.
                CouponModelItem modelItem = (CouponModelItem) message.getData();
                if (mBuyCourseDialog != null) { mBuyCourseDialog.setmSelectedCouponModelItem(modelItem); }
                break;
            default:
                break;
        }
    }
}
