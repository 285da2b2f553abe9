/*
 * Hosts a full-screen, vertically paged feed of videos and text pages, where
 * ViewPagerLayoutManager paging callbacks decide per item type whether to play, pause or hand
 * swipes to the page's own scroll view. At start a cached list restores the feed and the last
 * viewed page; without one a refresh fetches it. Each successful load renumbers the items, caches
 * them for logged-in users and passes them to the list base class. Adapter callbacks for
 * answering, sharing, buying and login go to the presenter or become dialogs and navigation.
 * mCurrentPosition is shared by paging, clicks and onStop to find the visible item view, and
 * initListener relies on initLinearLayoutManager having already created the manager.
 */
package com.garsavio.mingshibang.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.base.MvpListPermissionActivity;
import com.garsavio.mingshibang.common.adapter.AnswerSingleAdapter;
import com.garsavio.mingshibang.common.adapter.MainAdapter;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.common.mvp.model.GetStatusModel;
import com.garsavio.mingshibang.common.mvp.model.SystemVersionModel;
import com.garsavio.mingshibang.common.mvp.model.VideoModel;
import com.garsavio.mingshibang.common.mvp.model.VideoModelItem;
import com.garsavio.mingshibang.common.mvp.presenter.MainPresenter;
import com.garsavio.mingshibang.common.mvp.view.MainView;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.utils.AppUpdateManager;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.utils.SoundManager;
import com.garsavio.mingshibang.weight.CustomerServiceDialog;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.garsavio.mingshibang.weight.GetFailureDialog;
import com.garsavio.mingshibang.weight.GetSuccessDialog;
import com.garsavio.mingshibang.weight.ShareDialog;
import com.garsavio.mingshibang.weight.layoutmanager.OnViewPagerListener;
import com.garsavio.mingshibang.weight.layoutmanager.ViewPagerLayoutManager;
import com.garsavio.mingshibang.wxapi.WXPayUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends MvpListPermissionActivity<MainPresenter, VideoModelItem> implements MainView, MainAdapter.Callback {

    String TAG = MainActivity.class.getName();
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;

    /**
     * Created in initLinearLayoutManager; used to find the item view for a position and to switch
     * whether the pager may scroll.
     */
    ViewPagerLayoutManager mViewPagerLayoutManager = null;
    /**
     * Adapter position of the page last handled by slidingLogic; onPageSelected compares against
     * it so the same page is not handled twice.
     */
    private int mCurrentPosition = 0;
    private long touchTime = 0;
    
    /**
     * Course remembered when a purchase starts (buyCourse or the failure dialog's buy button), so
     * the purchase event can open the success page with it.
     */
    private BookModelItem mCourseModelItem = null;

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A non-empty cached list is shown at once, and the saved video index picks the start
        // page; since getVideoSuccess numbers items 0..n-1, the index equals the adapter position,
        // e.g. saved index 3 restores page 3, and no match leaves position 0.
        VideoModel.Object object = AppSharedPreferencesUtils.getInstance().getVideoList();
        if (object != null && object.getList().size() > 0) {
            getVideoSuccess(AppSharedPreferencesUtils.getInstance().getVideoList());
            for (int i = 0; i < object.getList().size(); i++) {
                if (object.getList().get(i).getIndex() == AppSharedPreferencesUtils.getInstance().getVideoIndex()) {
                    mCurrentPosition = object.getList().get(i).getIndex();
                }
            }
        } else {
            // Without a usable cache an automatic refresh is started to fetch the list.
            refreshLayout.autoRefresh();
        }

        // onInitComplete from this listener runs slidingLogic for the restored position once the
        // first layout is done.
        initListener();

        // The avatar and customer-service buttons are shown only to logged-in users.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            ivUserAvatar.setVisibility(View.VISIBLE);
            ivCustomerService.setVisibility(View.VISIBLE);
            GlideUtils.loadUserAvatar(mActivity, LoginAccountInfo.getInstance().load().getAvatar(), ivUserAvatar);
        } else {
            ivUserAvatar.setVisibility(View.GONE);
            ivCustomerService.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Only logged-in users query the status whose result may open the success or failure
        // dialog.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            mvpPresenter.getStatus();
        }
        // Posted so the jump to the restored page runs after the RecyclerView has laid out its
        // items.
        recyclerView.post(() -> mViewPagerLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0));
        mvpPresenter.appUpdate();
    }

    /**
     * Raw Y of the last ACTION_DOWN on a scrollable text page, compared with each ACTION_MOVE to
     * tell the drag direction.
     */
    float mLastTouchY;

    /**
     * The avatar opens the mine page; the customer-service button first pauses the current item,
     * then shows a dialog whose hot-line entry goes through the call-phone permission check.
     */
    @OnClick({R.id.iv_user_avatar, R.id.iv_customer_service})
    public void onClick(View view) {
        if (view.equals(ivUserAvatar)) {
            pushActivity("/app/mine");
        } else if (view.equals(ivCustomerService)) {
            View itemView = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
            if (itemView != null) {
                mvpPresenter.pause(itemView);
            }

            CustomerServiceDialog dialog = new CustomerServiceDialog(mActivity);
            dialog.gravity(Gravity.CENTER);
            dialog.animType(BaseDialog.AnimInType.CENTER);
            dialog.setCancelable(true);
            dialog.setTvCustomerServiceHotLineOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCallPhonePermission();
                }
            });
            dialog.show();
        }
    }

    /**
     * EasyPermissions calls this again once request 1004 is granted, so the call is placed after
     * the user allows it; without the permission it asks with a rationale under the same code.
     */
    @AfterPermissionGranted(1004)
    public void requestCallPhonePermission() {
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.callPhonePermission)) {
            AppPermissionUtils.callPhone(mActivity, "12345678901");
        } else {
            EasyPermissions.requestPermissions(this, "这个应用程序需要访问电话权限，这样就可以拨打电话了。",
                    1004, AppPermissionUtils.callPhonePermission);
        }
    }

    /**
     * Saves the item's index as the resume point, then acts by type: type 1 plays, types 2 and 20
     * pause the video and let a scrollable page scroll itself until it hits an edge, and other
     * types pause. It returns early on an empty list, or after saving the index when the item view
     * is not laid out yet.
     */
    private void slidingLogic(int position) {
        if (mAdapter.getmList() == null || mAdapter.getmList().size() <= 0) {
            return;
        }
        VideoModelItem item = mAdapter.getmList().get(position);
        AppSharedPreferencesUtils.getInstance().setVideoIndex(item.getIndex());
        View itemView = mViewPagerLayoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }

        if (item.getType() == 1) {
            //自动播放
            recyclerView.post(() -> mvpPresenter.playVideos(itemView));
        } else if (item.getType() == 2 || item.getType() == 20) {
            // The video left behind is paused before the text page takes over.
            JzvdStd.goOnPlayOnPause();
            NestedScrollView nsv = itemView.findViewById(R.id.nsv_item);
            // Posted so the scroll view's content is measured before isCanScroll checks it.
            nsv.post(() -> {
                View child = nsv.getChildAt(0);
                if (isCanScroll(nsv)) {
                    // Paging is locked while the page's content scrolls; the touch listener
                    // unlocks it only when a drag pushes past an edge.
                    mViewPagerLayoutManager.setScroll(false);
                    nsv.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_MOVE:
                                    float moveY = event.getRawY();
                                    if (moveY > mLastTouchY) {//刚刚开始向下滚动
                                        if (nsv.getScrollY() == 0) {
                                            mIsTop = true;    //   滚动到顶部
                                            Log.e(TAG, "向下滑动到达顶部");
                                        } else {
                                            mIsTop = false;    //   没有滚动到顶部
                                            Log.e(TAG, "向下滑动到未达顶部");
                                        }
                                    } else if (moveY < mLastTouchY) {//刚刚开始向上滚动
                                        // Bottom means content height equals scroll offset plus
                                        // viewport, e.g. a 1800 px child in a 1200 px view at
                                        // scrollY 600.
                                        if (child != null && child.getMeasuredHeight() == (nsv.getScrollY() + nsv.getHeight())) {
                                            mIsBottom = true;    //   滚动到底部
                                            Log.e(TAG, "向上滑动到达底部");
                                        } else {
                                            mIsBottom = false;    //   没有滚动到底部
                                            Log.e(TAG, "向上滑动到未达底部");
                                        }
                                    }
                                    // The pager gets the drag only when it continues past a
                                    // reached edge: downward at the top or upward at the bottom;
                                    // every other move stays with the scroll view.
                                    if ((mIsTop && moveY > mLastTouchY) || (mIsBottom && moveY < mLastTouchY)) {
                                        mViewPagerLayoutManager.setScroll(true);
                                    } else {
                                        mViewPagerLayoutManager.setScroll(false);
                                    }
                                    break;
                                case MotionEvent.ACTION_DOWN:
                                    mLastTouchY = event.getRawY();
                                    break;
                            }
                            // Returning false leaves the event to the scroll view so its own
                            // scrolling still works.
                            return false;
                        }
                    });
                }
            });
        } else {
            JzvdStd.goOnPlayOnPause();
        }
    }

    private void initListener() {
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                // First layout is complete, so the restored page gets its playback or scroll
                // handling.
                slidingLogic(mCurrentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // When a type 1 page leaves, its player is paused if its state is 3 or all videos
                // are reset if it is 1; other states and types are left alone.
                View itemView = mViewPagerLayoutManager.findViewByPosition(position);
                if (mAdapter.getmList().get(position).getType() == 1) {
                    if (itemView != null) {
                        DYJzvdStd jz = itemView.findViewById(R.id.video_player);
                        if (jz.state == 3) {
                            JzvdStd.goOnPlayOnPause();
                        } else if (jz.state == 1) {
                            JzvdStd.resetAllVideos();
                        }
                    }
                }
            }


            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Pull-to-refresh is allowed only on the first page.
                if (position == 0) {
                    refreshLayout.setEnableRefresh(true);
                } else {
                    refreshLayout.setEnableRefresh(false);
                }

                VideoModelItem videoModelItem = mAdapter.getmList().get(position);
                // A page that is already current is skipped, so slidingLogic does not rerun after
                // onInitComplete handled it.
                if (mCurrentPosition == position) {
                    return;
                }
                mCurrentPosition = position;
                slidingLogic(position);

                // A type 20 item switches load-more off; on other items, reaching the last page
                // switches it back on so a further pull can call onLoadMode.
                if (videoModelItem.getType() == 20) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableAutoLoadMore(false);
                } else {
                    if (isBottom) {
                        Log.e(TAG, "isBottom");
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
            }
        });
    }

    //判断是否能上下滑动
    public boolean isCanScroll(NestedScrollView scrollView) {
        boolean canScrollDown = scrollView.canScrollVertically(1);
        boolean canScrollUp = scrollView.canScrollVertically(-1);
        if (canScrollDown || canScrollUp) {
            return true;
        }
        return false;
    }

    /**
     * Edge flags set on ACTION_MOVE; they persist between gestures and are shared by the listeners
     * of every scrollable page.
     */
    boolean mIsBottom = false, mIsTop = false;

    @Override
    public LinearLayoutManager initLinearLayoutManager(int layoutManagerType) {
        // Vertical paging manager, kept in a field so the paging callbacks and click handlers can
        // reach it.
        mViewPagerLayoutManager = new ViewPagerLayoutManager(mActivity, OrientationHelper.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter<VideoModelItem> requireAdapter() {
        // The adapter starts empty and reports answer, share, buy and login actions back through
        // this activity's callbacks.
        return new MainAdapter(mActivity, new ArrayList<>(), this);
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more both request the list from the presenter.
        mvpPresenter.getVideoList();
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getVideoList();
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Tapping a page toggles playback only when its item view is on screen.
        View itemView = mViewPagerLayoutManager.findViewByPosition(position);
        if (itemView != null) {
            mvpPresenter.playOrPause(itemView);
        }
    }

    @Override
    public void getVideoSuccess(VideoModel.Object object) {
        // Indices are rewritten to list positions so the saved video index later maps straight to
        // an adapter position.
        if (object.getList() != null) {
            for (int i = 0; i < object.getList().size(); i++) {
                object.getList().get(i).setIndex(i);
            }
        }

        // A non-empty list is cached only for logged-in users, so the next start can restore it
        // without a request.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin() && object.getList() != null && object.getList().size() > 0) {
            AppSharedPreferencesUtils.getInstance().saveVideoList(object);
        }
        loadDataSuccess("", object.getList());
    }

    @Override
    public void loadDataSuccess(String msg, List<VideoModelItem> listModels) {
        super.loadDataSuccess(msg, listModels);
    }

    @Override
    public void submitAnswerMoreSuccess() {

    }

    @Override
    public void getPayParamsSuccess(PayModel.Object object) {
        // Builds a payment request from the server's parameters, with the package value fixed as
        // shown, and launches it.
        new WXPayUtils.WXPayBuilder().setAppId(object.getAppId())
                .setPartnerId(object.getPartnerId()).setPrepayId(object.getPrepayId())
                .setPackageValue("Sign=WXPay").setNonceStr(object.getNonceStr())
                .setTimeStamp(object.getTimeStamp()).setSign(object.getSign())
                .build().toWXPayNotSign(mActivity, object.getAppId());
    }

    @Override
    public void getStatusSuccess(GetStatusModel.Object object) {
        // Status 1 fills and shows the success dialog; status 2 shows the failure dialog whose buy
        // button remembers the course and opens the buy page; other values show nothing.
        if (object.getStatus() == 0) {

        } else if (object.getStatus() == 1) {
            BookModelItem itemModel = object.getInfo();
            GetSuccessDialog getSuccessDialog = new GetSuccessDialog(mActivity);
            getSuccessDialog.gravity(Gravity.CENTER);
            getSuccessDialog.animType(BaseDialog.AnimInType.CENTER);
            getSuccessDialog.setCancelable(true);
            if (itemModel != null){
                GlideUtils.loadCourseCover(mActivity, itemModel.getCover(), getSuccessDialog.getIvCourse());
                getSuccessDialog.getTvCourseName().setText(itemModel.getName());
                // Prices carry a yuan sign, and the original price is struck through.
                getSuccessDialog.getTvPrice().setText("¥" + itemModel.getSalePrice());
                getSuccessDialog.getTvOriginalPrice().setText("¥" + itemModel.getMarketPrice());
                getSuccessDialog.getTvOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                getSuccessDialog.getTvContent().setText("恭喜你获得好友“" + itemModel.getFromUser().getNickname() + "”赠送的“" + itemModel.getName() + "”！赶快开始学习吧！");
            }
            getSuccessDialog.show();
        } else if (object.getStatus() == 2) {
            BookModelItem itemModel = object.getInfo();
            GetFailureDialog getFailureDialog = new GetFailureDialog(mActivity);
            getFailureDialog.gravity(Gravity.CENTER);
            getFailureDialog.animType(BaseDialog.AnimInType.CENTER);
            getFailureDialog.setCancelable(true);
            getFailureDialog.setBtBuyOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remembered so the purchase event can open the success page for this course.
                    mCourseModelItem = itemModel;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("course_model", itemModel);
                    pushActivity("/app/buy_course", bundle);
                }
            });
            if (itemModel != null){
                GlideUtils.loadCourseCover(mActivity, itemModel.getCover(), getFailureDialog.getIvCourse());
                getFailureDialog.getTvCourseName().setText(itemModel.getName());
                getFailureDialog.getTvPrice().setText("¥" + itemModel.getSalePrice());
                getFailureDialog.getTvOriginalPrice().setText("¥" + itemModel.getMarketPrice());
                getFailureDialog.getTvOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                getFailureDialog.getTvContent().setText("你来晚了，好友““" + itemModel.getFromUser().getNickname() + "”赠送的“" + itemModel.getName() + "”，已被其他人抢光了！ 您可以免费体验部分课程！");
            }
            getFailureDialog.show();

        }
    }

    @Override
    public void checkAppUpdateSuccess(SystemVersionModel.Object version) {
        // Version info fetched by appUpdate is handed to AppUpdateManager.
        AppUpdateManager appUpdateUtils = new AppUpdateManager(mActivity);
        appUpdateUtils.checkUpdateInfo(version);
    }

    @Override
    public void submitAnswerSingleSuccess(VideoModelItem itemModel, AnswerSingleAdapter adapter, int position) {
        //刷新数据状态
        itemModel.getInfo().setAnswer(true);//设置为已经回答
        itemModel.getInfo().getAnswerList().get(position).setAnswer(true);//对点击的选项进行标记
        adapter.showRightAnswer(itemModel.getInfo().getAnswerList().get(position).isRight(),position);//显示答对和答错
        adapter.notifyItemRangeChanged(0, itemModel.getInfo().getAnswerList().size());
    }

    @Override
    public void answerQuestionSingle(VideoModelItem itemModel, AnswerSingleAdapter adapter, int position) {
        mvpPresenter.submitAnswerSingle(itemModel, adapter, position);
    }

    @Override
    public void answerQuestionMore(String about, boolean isRight) {
        // The matching sound plays locally before the result goes to the presenter.
        if (isRight){
            SoundManager.getInstance().playSoundSuccess();
        }else {
            SoundManager.getInstance().playSoundFailure();
        }
        mvpPresenter.submitAnswerMore(about, isRight);
    }

    @Override
    public void shareVideo(VideoModelItem videoModelItem, int copy) {
        // Shows a toast and a bottom share dialog; the copy option places the item's URL on the
        // clipboard and confirms with a toast.
        ToastUtils.showToast(mActivity, "分享");
        ShareDialog shareDialog = new ShareDialog(mActivity);
        shareDialog.gravity(Gravity.BOTTOM);
        shareDialog.animType(BaseDialog.AnimInType.BOTTOM);
        shareDialog.setCancelable(true);
        shareDialog.setTvShareWechatOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        shareDialog.setTvShareWechatFriendOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        shareDialog.setTvCopyUrl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip;
                String text = videoModelItem.getInfo().getUrl();
                myClip = ClipData.newPlainText("Label", text);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast(mActivity, "复制链接成功");
            }
        });
        shareDialog.show();
    }

    @Override
    public void register() {
        pushActivity("/app/login");
    }

    @Override
    public void buyCourse(VideoModelItem itemModel, int p) {
        // The course is remembered before the presenter starts payment, for the success page.
        mCourseModelItem = itemModel.getInfo();
        mvpPresenter.buyCourse(itemModel);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // On event code 1006 the feed reloads and, if a course purchase was started, its success
        // page opens with that course.
        if (event.getCode() == 1006) {
            mvpPresenter.getVideoList();
            if (mCourseModelItem != null){
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_model", mCourseModelItem);
                pushActivity("/app/buy_course_success", bundle);
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the current video page when the activity stops; mCurrentPosition must be a valid
        // position in the list here.
        if (mAdapter.getmList().size() > 0) {
            if (mAdapter.getmList().get(mCurrentPosition).getType() == 1) {
                View itemView = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
                if (itemView != null) {
                    mvpPresenter.pause(itemView);
                }
            }
        }
    }

    // 返回键回到桌面，不关闭页面
    @Override
    public void onBackPressed() {
        // Back sends the app to the home screen instead of finishing, so the feed and its position
        // stay alive.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels version-check work tied to this activity.
        AllenVersionChecker.getInstance().cancelAllMission(this);
    }

    @Override
    public void permissionGranted(int requestCode) {

    }

    @Override
    public void permissionDenied(int requestCode) {

    }

    @Override
    public void permissionPermanentRefused(int requestCode) {

    }

    @Override
    public void onActivityResultForAppSetting() {

    }
}
