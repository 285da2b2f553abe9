/*
 * Shows one tab of stage items under a parent id, reloads them on refresh, load-more and resume,
 * and sells access to locked stages through a bottom purchase dialog. Tapping an unlocked stage
 * records its position and a sprint flag in LoginAccountInfo and opens the mission list. Tapping a
 * locked stage asks the presenter for packages, and the success callback builds the dialog. The
 * dialog's coupon row opens a coupon picker, and an event with code 1012 carrying a
 * CouponModelItem is stored in the open dialog. The pay button sends the selected package and
 * coupon to the presenter, and returned parameters start a WeChat payment.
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
import com.garsavio.mingshibang.listen.adapter.LearningForecastChildAdapter;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModelItem;
import com.garsavio.mingshibang.listen.mvp.presenter.LearningForecastChildPresenter;
import com.garsavio.mingshibang.listen.mvp.view.LearningChildView;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.weight.BuyCourseDialog;
import com.garsavio.mingshibang.wxapi.WXPayUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;

public class ForecastChildFragment extends MvpListFragment<LearningForecastChildPresenter, StageModelItem> implements LearningChildView {

    /**
     * Parent stage id read from the "parent_id" argument in initData and passed unchanged to every
     * list request; it stays null when the fragment has no arguments.
     */
    private
    String mParentId; //父Id

    /**
     * Holds the dialog from the latest package response and stays null until the first one, which
     * is why the event handler checks it; each response replaces it with a fresh dialog.
     */
    private BuyCourseDialog mBuyCourseDialog = null;

    /**
     * Keeps parentId in the fragment arguments under "parent_id" so it survives re-creation and is
     * read back in initData.
     */
    public static ForecastChildFragment newInstance(String parentId) {
        ForecastChildFragment fragment = new ForecastChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parent_id", parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_learning_child;
    }


    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mParentId = bundle.getString("parent_id");
        }

    }


    @Override
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        // Ignores the requested orientation; a one-column grid lays items out as a vertical list.
        return new GridLayoutManager(mActivity, 1);
    }


    //学习页面一级列表
    @Override
    public void getStageParentListSuccess(StageModel.Object object) {
        // Lets the response update its own items before the list is handed to the base class's
        // loadDataSuccess.
        object.updateLearningItemInList();
        loadDataSuccess("", object.getList());
    }

    //购买弹窗列表
    @Override
    public void getBuyPackageListSuccess(BuyPackageModel.Object object) {
        // A new dialog is built for every successful package response, so the listeners below
        // belong to this instance only; it slides in from the bottom and can be cancelled.
        mBuyCourseDialog = new BuyCourseDialog(mActivity);
        mBuyCourseDialog.gravity(Gravity.BOTTOM);
        mBuyCourseDialog.animType(BaseDialog.AnimInType.BOTTOM);
        mBuyCourseDialog.setCancelable(true);
        mBuyCourseDialog.getTvTitle().setText("购买");

        mBuyCourseDialog.setData(object.getList());

        BuyPackageAdapter buyPackageAdapter = mBuyCourseDialog.getmBuyPackageAdapter();
        if (buyPackageAdapter != null) {
            buyPackageAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Single choice: tapping an unselected package selects every item with the
                    // same id and clears all others, then redraws; tapping the selected one does
                    // nothing. With A selected, tapping B leaves only B selected.
                    BookModelItem bookModelItem = buyPackageAdapter.getmList().get(position);
                    if (bookModelItem != null && !bookModelItem.isSelected()) {
                        for (BookModelItem item :
                                buyPackageAdapter.getmList()) {
                            if (item.getId().equals(bookModelItem.getId())) {
                                item.setSelected(true);
                            } else {
                                item.setSelected(false);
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
                // The coupon picker opens only once the dialog reports a selected package; coupon
                // id 0 is sent when no coupon has been chosen.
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
                    BookModelItem bookModelItem = null;
                    // Takes the first selected package in the adapter list; if none is selected no
                    // purchase is requested, but the dialog is still dismissed below.
                    for (BookModelItem item :
                            buyPackageAdapter.getmList()) {
                        if (item.isSelected()) {
                            bookModelItem = item;
                            break;
                        }
                    }

                    if (bookModelItem != null) {
                        // The coupon id falls back to 0 and is sent as text, so a purchase without
                        // a coupon passes "0".
                        int couponId = mBuyCourseDialog.getmSelectedCouponModelItem() != null ? mBuyCourseDialog.getmSelectedCouponModelItem().getId() : 0;
                        mvpPresenter.buyCourse(bookModelItem.getId(), bookModelItem.getProductId(), String.valueOf(couponId));
                    }
                }

                // Runs whether or not a purchase was requested, so every tap on pay closes the
                // dialog.
                mBuyCourseDialog.dismiss();
            }
        });

        mBuyCourseDialog.show();
    }

    @Override
    public void getBuyPackageListFailure(int errorCode, String errorMsg) {
        // Only a toast appears on failure; no dialog is built, so mBuyCourseDialog keeps its
        // previous value.
        ToastUtils.showToast(mActivity, errorMsg);
    }

    //发起微信支付
    @Override
    public void getPayParamsSuccess(PayModel.Object object) {
        //发起支付
        new WXPayUtils.WXPayBuilder()
                .setAppId(object.getAppId())
                .setPartnerId(object.getPartnerId())
                .setPrepayId(object.getPrepayId())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(object.getNonceStr())
                .setTimeStamp(object.getTimeStamp())
                .setSign(object.getSign())
                .build()
                .toWXPayNotSign(mActivity, object.getAppId());

    }

    @Override
    public void getPayParamsFailure(int errorCode, String errorMsg) {
        ToastUtils.showToast(mActivity, errorMsg);
    }


    @Override
    public BaseRecyclerAdapter<StageModelItem> requireAdapter() {
        // Starts empty; rows arrive through loadDataSuccess from getStageParentListSuccess.
        return new LearningForecastChildAdapter(mActivity, new ArrayList<StageModelItem>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more both fetch the full list for the same parent id; no page number is
        // sent.
        mvpPresenter.getStageParentList(mParentId);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getStageParentList(mParentId);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // A locked stage starts the purchase flow; an unlocked one writes the tapped position and
        // mIsSprint = true into the shared LoginAccountInfo before opening the mission list with
        // the stage id and name.
        StageModelItem stageModelItem = mAdapter.getmList().get(position);
        if (stageModelItem != null) {
            if (stageModelItem.isLock()) {
                //锁定
                mvpPresenter.buyMissionPackageList();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("stage_id", stageModelItem.getId());
                bundle.putString("title", stageModelItem.getName());
                LoginAccountInfo.getInstance().mCurrentPosition = position;
                LoginAccountInfo.getInstance().mIsSprint = true;
                pushActivity("/app/mission_forecast_list", bundle);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // With rows already shown, the list reloads through the presenter directly; with an empty
        // list the refresh layout starts its own refresh instead.
        if (mAdapter.getmList().size() > 0) {
            mvpPresenter.getStageParentList(mParentId);
        } else {
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        switch (eventMessage.getCode()) {
            // The data is cast to CouponModelItem and kept only if a dialog exists, so the next
            // coupon or pay click in that dialog uses it.
            case 1012:
                //选择优惠券后返回刷新购买数据
                CouponModelItem data = (CouponModelItem) eventMessage.getData();
                if (mBuyCourseDialog != null) {
                    mBuyCourseDialog.setmSelectedCouponModelItem(data);
                }
                break;
            default:
        }


    }

    @Override
    protected boolean isShowNoMoreData() {
        return true;
    }


    @Override
    protected boolean isRegisteredEventBus() {
        // Opts in to the event bus so onReceiveEvent receives the coupon event.
        return true;
    }
}
