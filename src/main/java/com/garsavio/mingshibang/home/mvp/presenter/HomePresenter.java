/*
 * Runs the home screen's network requests and forwards their results to the attached HomeView.
 * Each Retrofit call is registered through addDisposable. A result counts as success only when the
 * body code equals RESULT_SUCCESS. State is shared through the LoginAccountInfo singleton:
 * getUserInfo saves the account that TUIKitLogin later loads, and getShowSprint records whether
 * the sprint class is shown. prepareThirdPushToken picks a vendor push service by device brand and
 * hands the resulting token to ThirdPushTokenMgr.
 */
package com.garsavio.mingshibang.home.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.garsavio.mingshibang.MSBApplication;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.common.mvp.model.GetCouponModel;
import com.garsavio.mingshibang.common.mvp.model.GetStatusModel;
import com.garsavio.mingshibang.common.mvp.model.SystemVersionModel;
import com.garsavio.mingshibang.home.mvp.view.HomeView;
import com.garsavio.mingshibang.listen.mvp.ShowSprintModel;
import com.garsavio.mingshibang.mine.mvp.model.UserInfoModel;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.theclass.thirdpush.OPPOPushImpl;
import com.garsavio.mingshibang.theclass.thirdpush.ThirdPushTokenMgr;
import com.garsavio.mingshibang.theclass.utils.BrandUtil;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.log.LogUtil;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.AppConst;

public class HomePresenter extends BasePresenter<HomeView> {

    private static final String TAG = HomePresenter.class.getSimpleName();

    /*检查版本更新*/
    public void appUpdate() {
        final int versionCode = AppConst.VERSION_CODE;
        // Sends the platform string with the built-in version code. Only a success body reaches
        // the view; failures and non-success codes are dropped without notice.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).systemUpdate("android", versionCode), new ApiCallback<SystemVersionModel>() {
            @Override
            public void onSuccess(SystemVersionModel model) {
                // The HTTP call succeeding is not enough, because the body's own code must also
                // equal RESULT_SUCCESS before the result is forwarded.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.checkAppUpdateSuccess(model.getResult());
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /*查看开关*/
    public void getStatus() {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getStatus(), new ApiCallback<GetStatusModel>() {
            @Override
            public void onSuccess(GetStatusModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getStatusSuccess(model.getResult());
                } else {
                    // A non-success body code and a transport failure both end in requestFailure,
                    // so the view handles both through one path.
                    mvpView.requestFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.requestFailure(code, errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /*获取用户信息*/
    public void getUserInfo() {
        // dismissLoading in onFinish closes this indicator.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).userInfo(), new ApiCallback<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // The info must be saved before TUIKitLogin runs, because TUIKitLogin reads
                    // the id and IM sign back from LoginAccountInfo.load(). Reversing these two
                    // steps would log in with whatever account was stored before.
                    LoginAccountInfo.getInstance().save(model.getResult().getInfo());
                    TUIKitLogin();
                } else {
                    // Both a bad body code and a transport failure give the view only
                    // getUserInfoFailure, without a code or message.
                    mvpView.getUserInfoFailure();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.getUserInfoFailure();
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }

    /*是否显示判卷冲刺班*/
    public void getShowSprint() {
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).showSprint(), new ApiCallback<ShowSprintModel>() {
            @Override
            public void onSuccess(ShowSprintModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // Only a success body whose showSprint is true leads to getShowSprintSuccess.
                    // Every other path, such as a network error or a non-success code, sets the
                    // flag false and calls getShowSprintFailure.
                    if (model.getResult().getShowSprint()) {
                        // mShowSprint follows the pages that are built: true only with the
                        // forecast page.
                        LoginAccountInfo.getInstance().mShowSprint = true;
                        mvpView.getShowSprintSuccess();
                    } else {
                        LoginAccountInfo.getInstance().mShowSprint = false;
                        mvpView.getShowSprintFailure();
                    }
                } else {
                    // A rejected response is treated the same as showSprint being false.
                    LoginAccountInfo.getInstance().mShowSprint = false;
                    mvpView.getShowSprintFailure();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                LoginAccountInfo.getInstance().mShowSprint = false;
                mvpView.getShowSprintFailure();
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }

    public void showCoupon() {
        // Both coupon requests report to the same getCouponSuccess, so the view cannot tell a
        // member coupon from a visitor one. Failures are silent.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getCoupon(), new ApiCallback<GetCouponModel>() {
            @Override
            public void onSuccess(GetCouponModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getCouponSuccess(model.getResult());
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {}

            @Override
            public void onFinish() {}
        });
    }

    /*游客模式优惠券*/
    public void showVisitorCoupon() {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getVisitorCoupon(), new ApiCallback<GetCouponModel>() {
            @Override
            public void onSuccess(GetCouponModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getCouponSuccess(model.getResult());
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {}

            @Override
            public void onFinish() {}
        });
    }

    /*取消订单*/
    public void orderCancel() {
        // The outcome of this request is not forwarded to the view, and every callback is empty.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).orderCancel(), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onFailure(int code, String errorMsg) {}

            @Override
            public void onFinish() {}

            @Override
            public void onSuccess(BaseClassResultBean bean) {}
        });
    }

    public void TUIKitLogin() {
        // The account that getUserInfo saved supplies the TUIKit user id and its sign.
        UserInfo account = LoginAccountInfo.getInstance().load();
        TUIKit.login(account.getId(), account.getImSign(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.d(TAG, "login succ");
                // The conversation list is loaded with an ignored result. mTUIKitLoginSuccess
                // fires straight after and does not wait for the load to finish.
                ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {}

                    @Override
                    public void onError(String module, int errCode, String errMsg) {}
                });
                mvpView.mTUIKitLoginSuccess();
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // Error codes other than 6206 are only logged, and the view is not notified.
                LogUtil.d(TAG, "login failed. code: " + errCode + " errmsg: " + errMsg);
                // 6206: 用户签名失效，重新获取用户信息后再登录
                if (errCode == 6206){
                    // getUserInfo calls TUIKitLogin again on success. A 6206 error therefore
                    // fetches fresh user info and retries the login, and this can repeat if every
                    // login fails the same way.
                    getUserInfo();
                }
            }
        });
    }

    public void prepareThirdPushToken(Context context) {
        // 厂商推送
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        // The brand checks run in order: Huawei, then vivo, then OPPO support. A device that
        // matches none of them gets only the preceding setPushTokenToTIM call.
        if (BrandUtil.isBrandHuawei()) {
            // 华为离线推送，获取 token 需在子线程中执行
            new Thread() {
                @Override
                public void run() {
                    try {
                        // The app id comes from the AGConnect config key client/app_id and is
                        // requested with the HCM scope.
                        String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                        LogUtil.e(TAG, "huawei get token:" + token);
                        // An empty token is skipped, so the token already stored is neither
                        // replaced nor re-sent.
                        if (!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    } catch (ApiException e) {
                        // Only ApiException is caught here. The failure is logged, and no token is
                        // set.
                        LogUtil.e(TAG, "huawei get token failed, " + e);
                    }
                }
            }.start();
        } else if (BrandUtil.isBrandVivo()){
            // vivo 离线推送
            LogUtil.e(TAG, "vivo support push: " +PushClient.getInstance(MSBApplication.getContext()).isSupport());
            PushClient.getInstance(MSBApplication.getContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // A state of 0 is logged as success. Only then is the registration id stored
                    // as the push token and sent to TIM. Any other state is only logged.
                    if (state == 0) {
                        String regId = PushClient.getInstance(MSBApplication.getContext()).getRegId();
                        LogUtil.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        LogUtil.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else if (HeytapPushManager.isSupportPush()) {
            // OPPO 离线推送
            // 设置消息回调
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            // The notification channel is created before registering, so notifications posted
            // after registration have a channel on Android versions that require one.
            oppoPush.createNotificationChannel(context);
            HeytapPushManager.register(context, "OPPO_PUSH_APP_KEY_PLACEHOLDER", "OPPO_PUSH_APP_SECRET_PLACEHOLDER", oppoPush);
        }
    }
}
