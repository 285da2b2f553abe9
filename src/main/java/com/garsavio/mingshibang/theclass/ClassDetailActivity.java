/*
 * Class detail screen, reached by the route path and opened with a nested "bundle" extra that
 * holds class_id, class_name and action. It asks the presenter for the class detail one page at a
 * time. On success it fills the title, rank, activity and manager views and appends the member
 * list. It also stores the share data and the group, which the invite and return-to-class buttons
 * need later. Failures show an error in the load layout, and a click on that layout retries the
 * request.
 */
package com.garsavio.mingshibang.theclass;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.common.mvp.model.ShareModelItem;
import com.garsavio.mingshibang.theclass.adapter.ClassMemberAdapter;
import com.garsavio.mingshibang.theclass.mvp.model.ClassDetailModel;
import com.garsavio.mingshibang.theclass.mvp.model.ClassManagerModelItem;
import com.garsavio.mingshibang.theclass.mvp.model.ClassMemberModelItem;
import com.garsavio.mingshibang.theclass.mvp.model.ClassModelItem;
import com.garsavio.mingshibang.theclass.mvp.presenter.ClassDetailPresenter;
import com.garsavio.mingshibang.theclass.mvp.view.ClassDetailView;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.weight.ShareDialog;
import com.garsavio.mingshibang.wxapi.WxShareUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;

@Route(path = "/app/class_detail")
public class ClassDetailActivity extends MvpListActivity<ClassDetailPresenter, ClassMemberModelItem> implements ClassDetailView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.iv_monitor_avatar)
    RoundedImageView ivMonitorAvatar;
    @BindView(R.id.tv_monitor_name)
    TextView tvMonitorName;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.fl_invite_friend)
    FrameLayout flInviteFriend;
    @BindView(R.id.tv_invite_friend)
    TextView tvInviteFriend;
    @BindView(R.id.tv_return_class)
    TextView tvReturnClass;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Stays null unless the server returned share data with a non-empty url, so the invite button
     * does nothing without a shareable link.
     */
    private ShareModelItem mShareModelItem = null;
    private String mClassId;
    private String mClassName;
    /**
     * Read with default 0. A value of 0 selects the longer invite text and hides the
     * return-to-class button; any other value shows it.
     */
    private int mAction;
    /**
     * Set from the last successful response. Stays null until then, so the return-to-class button
     * does nothing before data loads.
     */
    private ClassModelItem mClassModelItem = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        // Ties the loading and error states to the main content container.
        loadDataLayout.setBindView(llParent);
    }

    private void initTitleView() {
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.blue_5192FF));
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_white);
        tvTitleBarTitle.setText("");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        tvTitleBarRight.setVisibility(View.VISIBLE);
        tvTitleBarRight.setText("举报");
        tvTitleBarRight.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() == null) {
            return;
        }
        // The values sit in a nested bundle under "bundle", not directly in the extras; without
        // it, nothing is requested and the screen keeps its empty title.
        Bundle bundle = getIntent().getExtras().getBundle("bundle");
        if (bundle == null) {
            return;
        }
        mClassId = bundle.getString("class_id");
        mClassName = bundle.getString("class_name");
        mAction = bundle.getInt("action", 0);
        tvTitleBarTitle.setText(mClassName);
        sendRequest();
    }

    private void sendRequest() {
        loadDataLayout.showLoading();
        // The page sent is whatever mNextPage holds in the base list activity at that moment.
        mvpPresenter.getClassDetail(mClassId, mNextPage);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout, R.id.fl_invite_friend, R.id.ll_parent, R.id.tv_return_class, R.id.tv_title_bar_right})
    public void onClick(View view) {
        // One handler serves all the bound click targets, told apart by comparing the clicked view
        // with each field.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            sendRequest();
        } else if (view.equals(flInviteFriend)) {
            if (mShareModelItem == null) {
                return;
            }
            share();
        } else if (view.equals(llParent)) {

        } else if (view.equals(tvReturnClass)) {
            if (mClassModelItem == null) {
                return;
            }
            ConversationInfo conversationInfo = new ConversationInfo();
            conversationInfo.setId(mClassModelItem.getGroupCode());
            conversationInfo.setGroup(true);
            conversationInfo.setTitle(mClassModelItem.getName());
            // Opens the group chat using the group code as the conversation id, then closes this
            // screen so the chat takes its place.
            MessageManagerUtils.startChatActivity(mActivity, conversationInfo);
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(tvTitleBarRight)){
            pushActivity("/app/report");
        }
    }

    @Override
    public BaseRecyclerAdapter<ClassMemberModelItem> requireAdapter() {
        return new ClassMemberAdapter(mActivity, new ArrayList<>());
    }

    /**
     * Refresh and load-more send the same request. Which page comes back depends on mNextPage as
     * the base class keeps it.
     */
    @Override
    public void onRefresh() {
        mvpPresenter.getClassDetail(mClassId, mNextPage);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getClassDetail(mClassId, mNextPage);
    }

    @Override
    public void getClassDetailSuccess(ClassDetailModel.Object object) {
        // The next page and the member list go to the base class, which fills the list adapter.
        loadDataSuccess(object.getNextPage(), object.getGroupMembers());
        if (object.getShare() == null || TextUtils.isEmpty(object.getShare().getUrl())){
            mShareModelItem = null;
        }else {
            mShareModelItem = object.getShare();
        }
        mClassModelItem = object.getGroup();
        if (mClassModelItem != null){
            tvTitleBarTitle.setText(mClassModelItem.getName());
            tvRank.setText(String.valueOf(mClassModelItem.getRank()));
            tvActive.setText(mClassModelItem.getLively());
            ClassManagerModelItem groupManager = mClassModelItem.getGroupManager();
            if (groupManager != null){
                GlideUtils.loadUserAvatar(mActivity, groupManager.getAvatar(), ivMonitorAvatar);
                tvMonitorName.setText(groupManager.getNickname());
            }
        }
        // The bottom bar with the invite and return buttons shows only when the response marks the
        // user as belonging to the class.
        if (object.isBelong()){
            flBottom.setVisibility(View.VISIBLE);
        }else {
            flBottom.setVisibility(View.GONE);
        }
        String minus = object.getMinus();
        if (mAction == 0){
            // The amount starts at index 8: six characters, a space and the currency sign come
            // first. With minus "10", the white, 20dp, bold spans cover indices 8 to 10.
            SpannableString spannableString = new SpannableString("邀请好友领取 ¥"+ minus +" 优惠券");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 8, 8 + minus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(20,true), 8, 8 + minus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 8, 8 + minus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvInviteFriend.setText(spannableString);
            tvReturnClass.setVisibility(View.GONE);
        }else {
            // In the shorter text the amount starts at index 6, after four characters, a space and
            // the currency sign; with minus "10" the spans cover 6 to 8.
            SpannableString spannableString = new SpannableString("邀请好友 ¥"+ minus);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 6, 6 + minus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(20,true), 6, 6 + minus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 6, 6 + minus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvInviteFriend.setText(spannableString);
            tvReturnClass.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a bottom share dialog with two targets. Both dismiss the dialog and share the stored
     * url, title, description and image; they differ only in the scene code passed, 1 or 2. The
     * dialog is only reached when mShareModelItem is non-null.
     */
    private void share(){
        ShareDialog dialog = new ShareDialog(mActivity);
        dialog.gravity(Gravity.BOTTOM);
        dialog.animType(BaseDialog.AnimInType.BOTTOM);
        dialog.setCancelable(true);
        dialog.setTvShareWechatOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", 1, mShareModelItem.getUrl(), mShareModelItem.getTitle(),
                        mShareModelItem.getDescription(), mShareModelItem.getImage());
            }
        });
        dialog.setTvShareWechatFriendOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", 2, mShareModelItem.getUrl(), mShareModelItem.getTitle(),
                        mShareModelItem.getDescription(), mShareModelItem.getImage());
            }
        });
        dialog.show();
    }

    @Override
    public void requestFailure(int code, String error) {
        super.requestFailure(code, error);
        // The base class handles the failure first; the load layout then shows the error text, and
        // clicking that layout sends the request again.
        loadDataLayout.showError(error);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void initImmersionBar() {
        // Matches the status bar to the blue title bar background and asks for dark status bar
        // text.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.blue_5192FF)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
