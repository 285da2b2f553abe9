/*
 * Shows an exam's cover, name and price from a BookModelItem passed in the launch bundle, with
 * actions to share it through WeChat or open the purchase screen. initView styles the title bar,
 * initData fills the views, and onClick picks an action by comparing the tapped view with the
 * bound fields. Event bus messages either close the screen or show a share guide.
 */
package com.garsavio.mingshibang.brush;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpActivity;
import com.garsavio.mingshibang.common.mvp.model.ShareModelItem;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.weight.ShareDialog;
import com.garsavio.mingshibang.wxapi.WxShareUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

/**
 * 试卷分享
 */
@Route(path = "/app/share_examination")
public class ShareExaminationActivity extends MvpActivity {

    /**
     * Stays null when the launch bundle lacks "book_model"; the share and buy actions check it
     * before use.
     */
    private BookModelItem mBookModelItem = null;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.bt_share)
    Button btShare;
    @BindView(R.id.fl_buy)
    FrameLayout flBuy;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @Override
    public void initView(Bundle savedInstanceState) {

        super.initView(savedInstanceState);

        initTitleView();
    }

    private void initTitleView() {

        // Dark back icon and title text on a white bar, matching the white status bar set in
        // initImmersionBar.
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    @Override
    public void initData() {

        super.initData();

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {

                // Read as a Serializable. A missing entry leaves the cover, price and title at
                // their layout defaults.
                mBookModelItem = (BookModelItem) bundle.getSerializable("book_model");
                if (mBookModelItem != null) {
                    GlideUtils.loadCourseCover(mActivity, mBookModelItem.getCover(), ivCourse);
                    tvPrice.setText(mBookModelItem.getSalePrice());
                    tvTitleBarTitle.setText(mBookModelItem.getName());
                }
            }
        }
    }

    @OnClick({R.id.iv_title_bar_left, R.id.ll_share, R.id.bt_share, R.id.iv_lock, R.id.fl_buy})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(llShare) || view.equals(btShare) || view.equals(ivLock)) {
            if (mBookModelItem != null && mBookModelItem.getShare() != null) {

                ShareModelItem shareModelItem = mBookModelItem.getShare();

                // The dialog appears at the bottom with a bottom slide-in and can be cancelled.
                final ShareDialog shareDialog = new ShareDialog(mActivity);
                shareDialog.gravity(Gravity.BOTTOM);
                shareDialog.animType(BaseDialog.AnimInType.BOTTOM);
                shareDialog.setCancelable(true);
                shareDialog.setTvShareWechatOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Each option first dismisses the dialog and then shares the book's link,
                        // title, description and image. The two options differ only in the numeric
                        // target passed to shareWeb.
                        shareDialog.dismiss();

                        WxShareUtils.shareWeb(mActivity, "YOUR_WX_APP_ID", 1, shareModelItem.getUrl(), shareModelItem.getTitle(), shareModelItem.getDescription(), shareModelItem.getImage());
                    }
                });

                shareDialog.setTvShareWechatFriendOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        shareDialog.dismiss();

                        WxShareUtils.shareWeb(mActivity, "YOUR_WX_APP_ID", 2, shareModelItem.getUrl(), shareModelItem.getTitle(), shareModelItem.getDescription(), shareModelItem.getImage());
                    }
                });
                shareDialog.show();
            }
        } else if (view.equals(flBuy)) {
            // Buy forwards the same book to the purchase route under the same key it arrived with.
            if (mBookModelItem != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("book_model", mBookModelItem);
                pushActivity("/app/buy_examination", bundle);
            }
        }
    }

    @Override
    public void onReceiveEvent(EventMessage eventBusBean) {
        super.onReceiveEvent(eventBusBean);

        switch (eventBusBean.getCode()) {

            case 1006:
                // Event 1006 closes this screen.
                AppActivityManager.getInstance().killActivity(this);
                break;
            case 1009:

                // alwaysShow makes this guide appear on every 1009 event, unlike the question
                // screen's once-per-label guides. After its own first page it reuses two of those
                // question guide layouts.
                NewbieGuide.with(this)
                        .setLabel("ExaminationShare")//设置引导层标示区分不同引导层
                        .alwaysShow(true)
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_share))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_two))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_three))
                        .show();//开始显示引导层
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_share_examination;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Needed so onReceiveEvent receives codes 1006 and 1009.
        return true;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }
}
