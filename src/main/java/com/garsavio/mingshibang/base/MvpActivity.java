package com.garsavio.mingshibang.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.theclass.utils.PrivateConstants;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseView;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate sets the layout from getContentViewId, binds the views, creates
 * the presenter named by the type argument and attaches this screen to it, sets the status bar,
 * joins the event bus when isRegisteredEventBus says so, and then calls initView and initData.
 * onDestroy undoes all of it.
 */
public abstract class MvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Unread messages from customer service, as last counted by updateCustomerServiceUnReadCount.
     */
    private static long mCustomerServiceUnreadNum;

    protected AppCompatActivity mActivity;

    /**
     * Null when the screen names no presenter.
     */
    protected P mvpPresenter;

    private Unbinder mUnbinder;

    private ProgressDialog mLoadingDialog;

    public abstract int getContentViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getContentViewId());
        mUnbinder = ButterKnife.bind(this);
        mvpPresenter = createPresenter(this);
        initImmersionBar();
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
        initView(savedInstanceState);
        initData();
    }

    /**
     * Creates the first BasePresenter subclass among the view's type arguments and attaches the
     * view to it. Returns null when there is none, as for screens declared without one.
     */
    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P createPresenter(Object view) {
        for (Class<?> cls = view.getClass(); cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        P presenter = (P) ((Class<?>) argument).getDeclaredConstructor().newInstance();
                        presenter.attachView(view);
                        return presenter;
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create " + argument, e);
                    }
                }
            }
        }
        return null;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    /**
     * A transparent status bar over the content; screens with a title bar override it.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    protected boolean isRegisteredEventBus() {
        return false;
    }

    /**
     * Receives the bus's events on the main thread while the screen is registered. Overrides need
     * no annotation of their own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    /**
     * Opens the screen registered under path.
     */
    public void pushActivity(String path) {
        ARouter.getInstance().build(path).navigation(this);
    }

    /**
     * Opens the screen registered under path; it reads bundle as getIntent().getExtras()
     * .getBundle("bundle").
     */
    public void pushActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).withBundle("bundle", bundle).navigation(this);
    }

    public long getmCustomerServiceUnreadNum() {
        return mCustomerServiceUnreadNum;
    }

    /**
     * Counts again whenever the IM's unread count changes, from the first count on.
     */
    private static final ConversationManagerKit.MessageUnreadWatcher CUSTOMER_SERVICE_UNREAD_WATCHER = new ConversationManagerKit.MessageUnreadWatcher() {
        @Override
        public void updateUnread(int count) {
            countCustomerServiceUnread();
        }
    };

    /**
     * Counts the unread messages of the signed-in user's customer service conversation (the
     * service id, or "800" without one) and tells every screen with event 1017; later changes of
     * the IM's unread count do the same.
     */
    public void updateCustomerServiceUnReadCount() {
        ConversationManagerKit.getInstance().addUnreadWatcher(CUSTOMER_SERVICE_UNREAD_WATCHER);
        countCustomerServiceUnread();
    }

    private static void countCustomerServiceUnread() {
        UserInfo userInfo = LoginAccountInfo.getInstance().load();
        if (userInfo == null) {
            return;
        }
        String serviceId = TextUtils.isEmpty(userInfo.getServiceId()) ? PrivateConstants.CUSTOMER_SERVICE_CHAT_ID : userInfo.getServiceId();
        long unreadNum = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C && serviceId.equals(conversation.getPeer())) {
                unreadNum = conversation.getUnreadMessageNum();
            }
        }
        mCustomerServiceUnreadNum = unreadNum;
        EventBusUtils.post(new EventMessage(1017));
    }

    @Override
    public void showLoading() {
        showMessageLoading(null);
    }

    @Override
    public void showMessageLoading(String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(message);
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Shows the failure's message as a toast.
     */
    @Override
    public void requestFailure(int code, String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
