/*
 * Shows the logged-in user's class list with paging, a banner offering a coupon for creating a
 * class, and a chat conversation list cut down to group chats and one customer-service chat.
 * onRefresh, onLoadMore and onResume ask ClassPresenter for the group list. getClassListSuccess
 * passes the page to the adapter, then either hides the banner or fills it with a styled amount.
 * The conversation list is rebuilt on every onResume and again when event code 1014 arrives, which
 * CreateClassActivity posts after it creates a class. Tapping an item opens the class detail
 * screen with that class's id and name.
 */
package com.garsavio.mingshibang.theclass;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.base.MvpListFragment;
import com.garsavio.mingshibang.theclass.adapter.ClassAdapter;
import com.garsavio.mingshibang.theclass.mvp.model.ClassModel;
import com.garsavio.mingshibang.theclass.mvp.model.ClassModelItem;
import com.garsavio.mingshibang.theclass.mvp.presenter.ClassPresenter;
import com.garsavio.mingshibang.theclass.mvp.view.ClassView;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.theclass.utils.PrivateConstants;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.GsonUtils;
import com.youcheng.publiclibrary.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：班级
 */
public class ClassFragment extends MvpListFragment<ClassPresenter, ClassModelItem> implements ClassView {
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    @BindView(R.id.fl_create_class)
    FrameLayout flCreateClass;
    @BindView(R.id.tv_create_class)
    TextView tvCreateClass;

    public static ClassFragment newInstance() {
        return new ClassFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_class;
    }


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected boolean isShowNoMoreData() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    /**
     * 初始化Title
     */
    private void initTitleView() {
        tvTitleBarTitle.setText("班级");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    /**
     * Only tv_create_class is bound to this method, so the identity check against tvCreateClass is
     * the only branch needed.
     */
    @OnClick({R.id.tv_create_class})
    public void onClick(View view) {
        if (view.equals(tvCreateClass)) {
            pushActivity("/app/create_class");
        }
    }

    @Override
    public BaseRecyclerAdapter<ClassModelItem> requireAdapter() {
        // The adapter starts empty and is filled later through loadDataSuccess in
        // getClassListSuccess.
        return new ClassAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more both request whatever page mNextPage currently holds; the value
        // comes from object.getNextPage() passed to loadDataSuccess.
        mvpPresenter.getGroupList(mNextPage);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getGroupList(mNextPage);
    }

    /**
     * Rebuilds the conversation list from the chat SDK, removes unwanted one-to-one conversations,
     * sizes the layout to fit the rows, and shows it only if a group or service chat remains.
     */
    private void initConversationLayout() {
        //会话界面
        //使用默认UI
        conversationLayout.initDefault();
        // The fragment has its own title bar, so the conversation layout's built-in one is hidden.
        conversationLayout.getTitleBar().setVisibility(View.GONE);

        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                MessageManagerUtils.startChatActivity(mActivity, conversationInfo);
            }
        });

        List<String> peerList = new ArrayList<>();
        if (TIMManager.getInstance().getConversationList().size() > 0) {
            UserInfo userInfo = LoginAccountInfo.getInstance().load();
            ViewGroup.LayoutParams layoutParams = conversationLayout.getLayoutParams();
            // The height gives each conversation 70 dp, turned into pixels by the window density.
            // For example, density 3.0 with two conversations gives 3.0 × 70 × 2 = 420 px. The
            // list is sized before any deletions below, so it counts deleted conversations too.
            layoutParams.height = (int) (UIUtil.getWindowDensity(mActivity) * 70.0F * TIMManager.getInstance().getConversationList().size());
            conversationLayout.setLayoutParams(layoutParams);
            // Set when at least one conversation is kept (a group chat or the service chat), and
            // it decides the final visibility.
            boolean isConversation = false;
            for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
                Log.e("====", GsonUtils.toJson(conversation));
                // A conversation counts as a group chat only when both its peer and its group name
                // are non-empty.
                if (!TextUtils.isEmpty(conversation.getPeer()) && !TextUtils.isEmpty(conversation.getGroupName())) {
                    isConversation = true;
                    peerList.add(conversation.getPeer());
                } else {
                    // 非群会话只保留客服会话，其余删除
                    String serviceId = TextUtils.isEmpty(userInfo.getServiceId()) ? PrivateConstants.CUSTOMER_SERVICE_CHAT_ID : userInfo.getServiceId();
                    if (!conversation.getPeer().equals(serviceId)) {
                        // Every other one-to-one conversation is deleted from the SDK, not just
                        // hidden, so it is gone on later loads as well.
                        TIMManager.getInstance().deleteConversation(conversation.getType(), conversation.getPeer());
                    } else {
                        isConversation = true;
                    }
                }
            }

            if (isConversation) {
                conversationLayout.setVisibility(View.VISIBLE);
            } else {
                conversationLayout.setVisibility(View.GONE);
            }

        } else {
            conversationLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void getClassListSuccess(ClassModel.Object object) {
        loadDataSuccess(object.getNextPage(), object.getList());
        if (object.isExist()) {
            flCreateClass.setVisibility(View.GONE);
            // When the user already has a class but the stored group id is still 0, the presenter
            // is asked for the user's own info.
            if (LoginAccountInfo.getInstance().load().getGroupId() == 0) {
                mvpPresenter.getMineInfo();
            }
        } else {
            // The money part is coloured, enlarged and bolded. With minus "50", the prefix is 9
            // characters long, so the spans cover indices 9 to 11 of "创建班级，领取 ¥50 优惠券".
            String prefix = "创建班级，领取 ¥";
            String suffix = " 优惠券";
            String money = object.getMinus();
            String str = prefix + money + suffix;
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));//颜色
            spannableString.setSpan(foregroundColorSpan, prefix.length(),
                    prefix.length() + money.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The true flag makes the size 20 dp instead of 20 px, so it scales with screen
            // density.
            spannableString.setSpan(new AbsoluteSizeSpan(20, true),
                    prefix.length(),
                    prefix.length() + money.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    prefix.length(),
                    prefix.length() + money.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvCreateClass.setText(spannableString);
            flCreateClass.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The position indexes the adapter's own list, so it must match what the adapter is
        // showing.
        ClassModelItem item = mAdapter.getmList().get(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            // These keys match the ones CreateClassActivity puts in its bundle for the same detail
            // route.
            bundle.putString("class_id", item.getId());
            bundle.putString("class_name", item.getName());
            pushActivity("/app/class_detail", bundle);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Code 1014 arrives after a class is created. The banner is hidden and the conversation
        // list rebuilt without waiting for a new list response.
        if (message.getCode() == 1014) {
            // The bound views are nulled on unbind, so an event arriving after the view is gone is
            // ignored.
            if (flCreateClass != null) {
                flCreateClass.setVisibility(View.GONE);
                initConversationLayout();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizes the status-bar placeholder view and asks for dark status-bar icons, using 0.3
        // darkening where dark icons are not available.
        ImmersionBar.with(this)
                .statusBarView(vStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.3f)
                .init();

        initConversationLayout();

        // The list is fetched on resume only while logged in and still on the first page, so paged
        // data already loaded is not requested again.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin() && mNextPage.equals("1")) {
            mvpPresenter.getGroupList(mNextPage);
        }

    }

}
