package com.garsavio.mingshibang.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseView;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page hosted in a screen. The presenter named by the type argument is created and
 * attached in onCreate, where the page also joins the event bus when isRegisteredEventBus says so.
 * The view comes from getContentViewId and is bound in onCreateView; initView and initData run in
 * onViewCreated, again for each new view. Loading and failures are shown by the host screen.
 */
public abstract class MvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * The host screen, set while the page is attached.
     */
    protected AppCompatActivity mActivity;

    /**
     * Null when the page names no presenter.
     */
    protected P mvpPresenter;

    private Unbinder mUnbinder;

    public abstract int getContentViewId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = MvpActivity.createPresenter(this);
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        // A page in a pager may get a new view; the old binding goes first.
        unbind();
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    protected boolean isRegisteredEventBus() {
        return false;
    }

    /**
     * Receives the bus's events on the main thread while the page is registered. Overrides need no
     * annotation of their own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    public void pushActivity(String path) {
        ARouter.getInstance().build(path).navigation(mActivity);
    }

    /**
     * The opened screen reads bundle as getIntent().getExtras().getBundle("bundle").
     */
    public void pushActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).withBundle("bundle", bundle).navigation(mActivity);
    }

    @Override
    public void showLoading() {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).showLoading();
        }
    }

    @Override
    public void showMessageLoading(String message) {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).showMessageLoading(message);
        }
    }

    @Override
    public void dismissLoading() {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).dismissLoading();
        }
    }

    /**
     * Shows the failure's message as a toast.
     */
    @Override
    public void requestFailure(int code, String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    /**
     * The bound fields stay set until the page itself is destroyed, since replies and events may
     * still arrive for a page whose view a pager has dropped.
     */
    @Override
    public void onDestroy() {
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        unbind();
        super.onDestroy();
    }

    private void unbind() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
